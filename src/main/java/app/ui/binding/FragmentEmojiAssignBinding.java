/*
 * Wraps the fragment_emoji_assign layout, whose ConstraintLayout root contains a TextView, a
 * LinearLayout and a RecyclerView. inflate creates the tree and bind fetches the three children by
 * id. bind returns an instance only when each child is present and otherwise throws a
 * NullPointerException that names the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltania.cameratranslate.aitranslate.R;

public final class FragmentEmojiAssignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView createNewPacket;

  @NonNull
  public final LinearLayout emptyPacketLayout;

  @NonNull
  public final RecyclerView stickerPacketRecycler;

  public FragmentEmojiAssignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createNewPacket, @NonNull LinearLayout emptyPacketLayout,
      @NonNull RecyclerView stickerPacketRecycler) {
    this.rootView = rootView;
    this.createNewPacket = createNewPacket;
    this.emptyPacketLayout = emptyPacketLayout;
    this.stickerPacketRecycler = stickerPacketRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_emoji_assign, parent, false);
    // With a false flag the root stays detached for the caller to add; attachToParent with a null
    // parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiAssignBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor; id then holds the id of the lookup that
    // returned null, for example empty_packet_layout when createNewPacket was found but that view
    // was not.
    missingId: {
      id = R.id.create_new_packet;
      TextView createNewPacket = ViewBindings.findChildViewById(rootView, id);
      if (createNewPacket == null) {
        break missingId;
      }

      id = R.id.empty_packet_layout;
      LinearLayout emptyPacketLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPacketLayout == null) {
        break missingId;
      }

      id = R.id.sticker_packet_recycler;
      RecyclerView stickerPacketRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stickerPacketRecycler == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new FragmentEmojiAssignBinding((ConstraintLayout) rootView, createNewPacket,
          emptyPacketLayout, stickerPacketRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
