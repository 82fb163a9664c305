/*
 * Binds the document preview screen's ConstraintLayout root to eight typed child views, including
 * a PDFView, the save and share texts and the toolbar. inflate builds the tree from the layout
 * resource and hands its root to bind. bind resolves the children by id in a fixed order and
 * constructs the binding only once all eight are found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pdfview.PDFView;

import doctranslate.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDocumentPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout docContainer;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final AppCompatTextView share;

  @NonNull
  public final FrameLayout toolbar;

  public FragmentDocumentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull AppCompatImageView back,
      @NonNull LinearLayout docContainer, @NonNull AppCompatTextView fileName,
      @NonNull PDFView pdfView, @NonNull AppCompatTextView save, @NonNull AppCompatTextView share,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.back = back;
    this.docContainer = docContainer;
    this.fileName = fileName;
    this.pdfView = pdfView;
    this.save = save;
    this.share = share;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with the parent only for layout params and attach false, then adds the root itself
   * when attachToParent is true; parent must then be non-null or addView throws.
   */
  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.doctranslate_fragment_document_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentPreviewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it identifies the missing view;
    // with several views missing, the first one in this order is reported, e.g. action_container
    // before back.
    int id;
    missingId: {
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.doc_container;
      LinearLayout docContainer = ViewBindings.findChildViewById(rootView, id);
      if (docContainer == null) {
        break missingId;
      }

      id = R.id.file_name;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // If a view exists under this id but is not a PDFView, the implicit cast of the generic
      // result throws ClassCastException here instead of reaching the missing-id path.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout whose root has another type fails here with
      // ClassCastException, even after all lookups succeed.
      return new FragmentDocumentPreviewBinding((ConstraintLayout) rootView, actionContainer, back,
          docContainer, fileName, pdfView, save, share, toolbar);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
