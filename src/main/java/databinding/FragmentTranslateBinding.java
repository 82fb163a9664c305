/*
 * Binds the fragment_translate layout: a FrameLayout root with camera and gallery buttons, an
 * empty-state image and layout, and an included result layout bound as LayoutCameraResultBinding.
 * inflate inflates the tree and hands it to bind, which checks the five ids in order and, once all
 * are found, builds the nested result binding and then this binding. The nested bind in turn
 * requires every view of the result layout and of its actions row, so one missing view anywhere in
 * that chain makes the whole bind throw.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltania.cameratranslate.aitranslate.R;

/**
 * View binding of fragment_translate: camera translate's empty state and result.
 */
public final class FragmentTranslateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as a plain View, so any view class may carry this id; it is a different id from
     * result_camera_button, which the result layout uses for its own camera button.
     */
    @NonNull
    public final View cameraButton;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final View galleryButton;

    /**
     * A nested binding over the view with id result, through which the result's texts, flags and
     * action buttons are reached.
     */
    @NonNull
    public final LayoutCameraResultBinding result;

    private FragmentTranslateBinding(@NonNull FrameLayout rootView, @NonNull View cameraButton, @NonNull ImageView emptyImage, @NonNull LinearLayout emptyLayout, @NonNull View galleryButton, @NonNull LayoutCameraResultBinding result) {
        this.rootView = rootView;
        this.cameraButton = cameraButton;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.galleryButton = galleryButton;
        this.result = result;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_translate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTranslateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.camera_button;
            View cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.gallery_button;
            View galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) {
                break missingId;
            }

            id = R.id.result;
            // Only this view itself is checked here; LayoutCameraResultBinding.bind then looks up
            // its children and throws with the name of its own missing id rather than result.
            View resultView = ViewBindings.findChildViewById(rootView, id);
            if (resultView == null) {
                break missingId;
            }
            LayoutCameraResultBinding result = LayoutCameraResultBinding.bind(resultView);

            // The cast requires the inflated root to be a FrameLayout.
            return new FragmentTranslateBinding((FrameLayout) rootView, cameraButton, emptyImage, emptyLayout, galleryButton, result);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
