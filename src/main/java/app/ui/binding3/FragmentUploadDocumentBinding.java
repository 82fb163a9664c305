/*
 * Binds the upload-document screen: a FrameLayout root and twenty-one required child views of
 * image, text, button and layout types. Their ids cover file choice, source and target languages,
 * history and loading state. inflate builds the view tree from its layout resource and delegates
 * to bind, which looks up every child by id in one fixed order. bind constructs the binding only
 * when all children exist. The class holds references only; callers read and drive its public
 * final fields.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import doctranslate.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUploadDocumentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to this type, so the layout's outermost view
   * must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final ShapeableImageView docFlag;

  @NonNull
  public final LinearLayout docLangContainer;

  @NonNull
  public final AppCompatTextView docLanguage;

  @NonNull
  public final AppCompatImageView fileChoose;

  @NonNull
  public final FrameLayout fileChooseContainer;

  @NonNull
  public final LinearLayout fileContainer;

  @NonNull
  public final AppCompatImageView fileDone;

  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final AppCompatImageView history;

  @NonNull
  public final LinearLayout languageContainer;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ConstraintLayout loadingDialog;

  @NonNull
  public final ShapeableImageView targetFlag;

  @NonNull
  public final LinearLayout targetLangContainer;

  @NonNull
  public final AppCompatTextView targetLanguage;

  @NonNull
  public final FrameLayout toolbar;

  public FragmentUploadDocumentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatButton button,
      @NonNull ConstraintLayout content, @NonNull AppCompatTextView desc,
      @NonNull ShapeableImageView docFlag, @NonNull LinearLayout docLangContainer,
      @NonNull AppCompatTextView docLanguage, @NonNull AppCompatImageView fileChoose,
      @NonNull FrameLayout fileChooseContainer, @NonNull LinearLayout fileContainer,
      @NonNull AppCompatImageView fileDone, @NonNull AppCompatImageView fileIcon,
      @NonNull AppCompatTextView fileName, @NonNull AppCompatImageView history,
      @NonNull LinearLayout languageContainer, @NonNull ConstraintLayout loadingContainer,
      @NonNull ConstraintLayout loadingDialog, @NonNull ShapeableImageView targetFlag,
      @NonNull LinearLayout targetLangContainer, @NonNull AppCompatTextView targetLanguage,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.content = content;
    this.desc = desc;
    this.docFlag = docFlag;
    this.docLangContainer = docLangContainer;
    this.docLanguage = docLanguage;
    this.fileChoose = fileChoose;
    this.fileChooseContainer = fileChooseContainer;
    this.fileContainer = fileContainer;
    this.fileDone = fileDone;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.history = history;
    this.languageContainer = languageContainer;
    this.loadingContainer = loadingContainer;
    this.loadingDialog = loadingDialog;
    this.targetFlag = targetFlag;
    this.targetLangContainer = targetLangContainer;
    this.targetLanguage = targetLanguage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params, then attaches
    // manually; with attachToParent true the parent must be non-null, since addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.doctranslate_fragment_upload_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDocumentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a break leaves the block it names
    // the missing view; lookups run in this order, so with file_name and toolbar both absent only
    // file_name is reported.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // button is the only AppCompatButton; any other view type under this id throws
      // ClassCastException at the assignment.
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // docFlag and targetFlag are Material ShapeableImageViews, looked up the same way as the
      // plain image views.
      id = R.id.doc_flag;
      ShapeableImageView docFlag = ViewBindings.findChildViewById(rootView, id);
      if (docFlag == null) {
        break missingId;
      }

      id = R.id.doc_lang_container;
      LinearLayout docLangContainer = ViewBindings.findChildViewById(rootView, id);
      if (docLangContainer == null) {
        break missingId;
      }

      id = R.id.doc_language;
      AppCompatTextView docLanguage = ViewBindings.findChildViewById(rootView, id);
      if (docLanguage == null) {
        break missingId;
      }

      id = R.id.file_choose;
      AppCompatImageView fileChoose = ViewBindings.findChildViewById(rootView, id);
      if (fileChoose == null) {
        break missingId;
      }

      id = R.id.file_choose_container;
      FrameLayout fileChooseContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileChooseContainer == null) {
        break missingId;
      }

      id = R.id.file_container;
      LinearLayout fileContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer == null) {
        break missingId;
      }

      id = R.id.file_done;
      AppCompatImageView fileDone = ViewBindings.findChildViewById(rootView, id);
      if (fileDone == null) {
        break missingId;
      }

      id = R.id.file_icon;
      AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      // R ids are app-wide, so file_name here is the same constant the preview binding uses; the
      // search is confined to this rootView's tree.
      id = R.id.file_name;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.history;
      AppCompatImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.language_container;
      LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.loading_container;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // If a view exists under this id but is not a ConstraintLayout, the implicit cast of the
      // generic result throws ClassCastException here instead of reaching the missing-id message.
      id = R.id.loading_dialog;
      ConstraintLayout loadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialog == null) {
        break missingId;
      }

      id = R.id.target_flag;
      ShapeableImageView targetFlag = ViewBindings.findChildViewById(rootView, id);
      if (targetFlag == null) {
        break missingId;
      }

      id = R.id.target_lang_container;
      LinearLayout targetLangContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetLangContainer == null) {
        break missingId;
      }

      id = R.id.target_language;
      AppCompatTextView targetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (targetLanguage == null) {
        break missingId;
      }

      // Checked last, so toolbar is reported missing only after all twenty earlier lookups
      // succeeded.
      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many parameters share a type,
      // such as the five AppCompatImageView views, so a swapped pair would still compile but bind
      // the wrong views.
      return new FragmentUploadDocumentBinding((FrameLayout) rootView, back, button, content, desc,
          docFlag, docLangContainer, docLanguage, fileChoose, fileChooseContainer, fileContainer,
          fileDone, fileIcon, fileName, history, languageContainer, loadingContainer, loadingDialog,
          targetFlag, targetLangContainer, targetLanguage, toolbar);
    }
    // getResourceName maps the numeric id to its package-qualified name, so the exception message
    // shows the view's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
