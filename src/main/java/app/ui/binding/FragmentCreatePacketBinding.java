/*
 * Gives typed access to the fragment_create_packet layout: a LinearLayout root with two TextView
 * buttons, an ImageView divider and two EditText fields. inflate builds the tree from the layout
 * and passes its root to bind. bind resolves the five children by id in field order and builds the
 * binding only when every one is found; otherwise it throws a NullPointerException carrying the
 * missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltania.cameratranslate.aitranslate.R;

public final class FragmentCreatePacketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelCreatePacketBtn;

  @NonNull
  public final TextView createPacketBtn;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final EditText packageNameAuthor;

  @NonNull
  public final EditText packageNameInput;

  public FragmentCreatePacketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelCreatePacketBtn, @NonNull TextView createPacketBtn,
      @NonNull ImageView divider, @NonNull EditText packageNameAuthor,
      @NonNull EditText packageNameInput) {
    this.rootView = rootView;
    this.cancelCreatePacketBtn = cancelCreatePacketBtn;
    this.createPacketBtn = createPacketBtn;
    this.divider = divider;
    this.packageNameAuthor = packageNameAuthor;
    this.packageNameInput = packageNameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters without
    // attaching it, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_create_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePacketBinding bind(@NonNull View rootView) {
    int id;
    // With several views missing, the error names the earliest in lookup order, since the first
    // failed lookup breaks out with id set to it.
    missingId: {
      id = R.id.cancel_create_packet_btn;
      TextView cancelCreatePacketBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelCreatePacketBtn == null) {
        break missingId;
      }

      id = R.id.create_packet_btn;
      TextView createPacketBtn = ViewBindings.findChildViewById(rootView, id);
      if (createPacketBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.package_name_author;
      EditText packageNameAuthor = ViewBindings.findChildViewById(rootView, id);
      if (packageNameAuthor == null) {
        break missingId;
      }

      id = R.id.package_name_input;
      EditText packageNameInput = ViewBindings.findChildViewById(rootView, id);
      if (packageNameInput == null) {
        break missingId;
      }

      // Only reached once all five lookups returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new FragmentCreatePacketBinding((LinearLayout) rootView, cancelCreatePacketBtn,
          createPacketBtn, divider, packageNameAuthor, packageNameInput);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
