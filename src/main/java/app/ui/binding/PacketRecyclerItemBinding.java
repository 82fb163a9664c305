/*
 * Binds one packet-list row: the pack and author names, the sticker count and the options icon,
 * found by id under a LinearLayout root. The row is inflated through this class, or an existing
 * row view is passed to bind. bind fails on the first missing child instead of returning partial
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltania.cameratranslate.aitranslate.R;

/**
 * View binding of packet_recycler_item: one row of the packet list.
 */
public final class PacketRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView packName;

  @NonNull
  public final ImageView packetOptions;

  @NonNull
  public final TextView stickerCount;

  private PacketRecyclerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView authorName, @NonNull TextView packName, @NonNull ImageView packetOptions, @NonNull TextView stickerCount) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.packName = packName;
    this.packetOptions = packetOptions;
    this.stickerCount = stickerCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PacketRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PacketRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the row itself; attaching, when asked, is a
    // separate addView on the parent, which must then not be null.
    View root = inflater.inflate(R.layout.packet_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PacketRecyclerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the absent view; for
    // example, a row lacking sticker_count fails after the three earlier finds succeeded.
    missingId: {
      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.pack_name;
      TextView packName = ViewBindings.findChildViewById(rootView, id);
      if (packName == null) {
        break missingId;
      }

      id = R.id.packet_options;
      ImageView packetOptions = ViewBindings.findChildViewById(rootView, id);
      if (packetOptions == null) {
        break missingId;
      }

      id = R.id.sticker_count;
      TextView stickerCount = ViewBindings.findChildViewById(rootView, id);
      if (stickerCount == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast requires the row layout's top
      // view to be a LinearLayout.
      return new PacketRecyclerItemBinding((LinearLayout) rootView, authorName, packName, packetOptions, stickerCount);
    }
    // The id is reported by resource name rather than as a number, which makes the missing view
    // readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
