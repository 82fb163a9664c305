/*
 * Binds layout_camera_result: a FrameLayout root holding source and target text, language names
 * and flags, a result container, camera, gallery and clear buttons, and an included actions row
 * bound as LayoutResultActionsBinding. FragmentTranslateBinding calls bind on its result view, and
 * this binding can also be inflated on its own through inflate. bind looks up eleven ids in order,
 * throws for the first one missing, and builds the binding only after all are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltania.cameratranslate.aitranslate.R;

/**
 * View binding of layout_camera_result: recognised and translated text with the language pair and actions.
 */
public final class LayoutCameraResultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A nested binding over the view with id actions; its buttons are reached as
     * actions.copyButton and so on.
     */
    @NonNull
    public final LayoutResultActionsBinding actions;

    /**
     * Bound from result_camera_button, not camera_button, so it is a different view from the
     * same-named field of FragmentTranslateBinding on the empty state.
     */
    @NonNull
    public final View cameraButton;

    @NonNull
    public final View clearButton;

    /**
     * Likewise bound from result_gallery_button.
     */
    @NonNull
    public final View galleryButton;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final ImageView sourceFlag;

    @NonNull
    public final TextView sourceLanguageText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final ImageView targetFlag;

    @NonNull
    public final TextView targetLanguageText;

    @NonNull
    public final TextView translatedText;

    /**
     * Receives only views that bind has already checked are not null; only bind calls it.
     */
    private LayoutCameraResultBinding(@NonNull FrameLayout rootView, @NonNull LayoutResultActionsBinding actions, @NonNull View cameraButton, @NonNull View clearButton, @NonNull View galleryButton, @NonNull LinearLayout resultLayout, @NonNull ImageView sourceFlag, @NonNull TextView sourceLanguageText, @NonNull TextView sourceText, @NonNull ImageView targetFlag, @NonNull TextView targetLanguageText, @NonNull TextView translatedText) {
        this.rootView = rootView;
        this.actions = actions;
        this.cameraButton = cameraButton;
        this.clearButton = clearButton;
        this.galleryButton = galleryButton;
        this.resultLayout = resultLayout;
        this.sourceFlag = sourceFlag;
        this.sourceLanguageText = sourceLanguageText;
        this.sourceText = sourceText;
        this.targetFlag = targetFlag;
        this.targetLanguageText = targetLanguageText;
        this.translatedText = translatedText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params written on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCameraResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent supplies the layout params even though the view is not attached.
        View root = inflater.inflate(R.layout.layout_camera_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCameraResultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup first stores its id, so a break leaves id naming the missing view; if only
        // source_text is absent, the lookups from actions through source_language_text have passed
        // and id holds R.id.source_text.
        missingId: {
            id = R.id.actions;
            // The actions view is checked first; if one of its own buttons is missing,
            // LayoutResultActionsBinding.bind throws with that button's id before any later id
            // here is checked.
            View actionsView = ViewBindings.findChildViewById(rootView, id);
            if (actionsView == null) {
                break missingId;
            }
            LayoutResultActionsBinding actions = LayoutResultActionsBinding.bind(actionsView);

            id = R.id.result_camera_button;
            View cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

            id = R.id.clear_button;
            View clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.result_gallery_button;
            View galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) {
                break missingId;
            }

            id = R.id.result_layout;
            LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.source_flag;
            ImageView sourceFlag = ViewBindings.findChildViewById(rootView, id);
            if (sourceFlag == null) {
                break missingId;
            }

            id = R.id.source_language_text;
            TextView sourceLanguageText = ViewBindings.findChildViewById(rootView, id);
            if (sourceLanguageText == null) {
                break missingId;
            }

            id = R.id.source_text;
            TextView sourceText = ViewBindings.findChildViewById(rootView, id);
            if (sourceText == null) {
                break missingId;
            }

            id = R.id.target_flag;
            ImageView targetFlag = ViewBindings.findChildViewById(rootView, id);
            if (targetFlag == null) {
                break missingId;
            }

            id = R.id.target_language_text;
            TextView targetLanguageText = ViewBindings.findChildViewById(rootView, id);
            if (targetLanguageText == null) {
                break missingId;
            }

            id = R.id.translated_text;
            TextView translatedText = ViewBindings.findChildViewById(rootView, id);
            if (translatedText == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root.
            return new LayoutCameraResultBinding((FrameLayout) rootView, actions, cameraButton, clearButton, galleryButton, resultLayout, sourceFlag, sourceLanguageText, sourceText, targetFlag, targetLanguageText, translatedText);
        }
        // The message carries the missing view's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
