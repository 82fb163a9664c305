/*
 * Binds the on_boarding layout's views to typed fields. inflate builds the view tree, and bind
 * looks up the back button, front container, mediation debugger view and pager by id below the
 * root, then hands them to the private constructor. bind throws NullPointerException at the first
 * id it cannot find, so every field of a returned binding is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.eltania.cameratranslate.aitranslate.R;

/**
 * View binding of the onboarding screen (layout on_boarding): the pager, the container for views
 * shown above it, the back button and the mediation debugger trigger.
 */
public final class OnBoardingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout, so a layout with another root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout containerFront;

  @NonNull
  public final View mediationDebugger;

  @NonNull
  public final ViewPager2 pager;

  private OnBoardingBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout containerFront, @NonNull View mediationDebugger,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.containerFront = containerFront;
    this.mediationDebugger = mediationDebugger;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent still supplies layout params. Adding the view by hand afterwards keeps bind working
    // on the right view. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view;
    // views after it are not looked up.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container_front;
      FrameLayout containerFront = ViewBindings.findChildViewById(rootView, id);
      if (containerFront == null) {
        break missingId;
      }

      id = R.id.mediation_debugger;
      View mediationDebugger = ViewBindings.findChildViewById(rootView, id);
      if (mediationDebugger == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new OnBoardingBinding((FrameLayout) rootView, backButton, containerFront,
          mediationDebugger, pager);
    }
    // getResourceName turns the integer into the package:type/entry form, so the message names the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
