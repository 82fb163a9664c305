/*
 * Binds the fragment_packet layout, a LinearLayout root with a RecyclerView and two TextViews, to
 * typed fields. inflate builds the view tree and hands it to bind, which finds each child by id
 * and either returns a binding with all three or throws naming the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltania.cameratranslate.aitranslate.R;

/**
 * View binding of fragment_packet: a packet's name, author and emoji grid.
 */
public final class FragmentPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView emojiRecycler;

  @NonNull
  public final TextView packetAuthor;

  @NonNull
  public final TextView packetName;

  private FragmentPacketBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView emojiRecycler, @NonNull TextView packetAuthor, @NonNull TextView packetName) {
    this.rootView = rootView;
    this.emojiRecycler = emojiRecycler;
    this.packetAuthor = packetAuthor;
    this.packetName = packetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make layout params for parent's
    // type without adding the view; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id at the
    // missing view, for example R.id.packet_author when only that TextView is absent.
    missingId: {
      id = R.id.emoji_recycler;
      RecyclerView emojiRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecycler == null) {
        break missingId;
      }

      id = R.id.packet_author;
      TextView packetAuthor = ViewBindings.findChildViewById(rootView, id);
      if (packetAuthor == null) {
        break missingId;
      }

      id = R.id.packet_name;
      TextView packetName = ViewBindings.findChildViewById(rootView, id);
      if (packetName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentPacketBinding((LinearLayout) rootView, emojiRecycler, packetAuthor, packetName);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view's
    // id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
