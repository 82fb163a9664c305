/*
 * Wraps the inflated target-language layout, a FrameLayout with a flag image, a selection row and
 * a country label, in typed fields. The inflate overloads inflate the layout resource and hand its
 * root to bind, which finds each child by ID and returns the binding or throws naming the first
 * absent ID. Callers use the public fields for the children and getRoot for the root itself.
 */
package com.example.translateall.databinding;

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
 * View binding of layout_right_language: the target side of the language bar.
 */
public final class LayoutRightLanguageBinding implements ViewBinding {
    /**
     * Root given to getRoot; bind casts its argument to FrameLayout, so a root of any other type
     * throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final LinearLayout rightLangSelection;

    @NonNull
    public final TextView tvCountry;

    private LayoutRightLanguageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFlag, @NonNull LinearLayout rightLangSelection, @NonNull TextView tvCountry) {
        this.rootView = rootView;
        this.ivFlag = ivFlag;
        this.rightLangSelection = rightLangSelection;
        this.tvCountry = tvCountry;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRightLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ XML attributes produce no layout params until the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRightLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root proper layout params while
        // inflate still returns the inflated root, which bind needs rather than the parent.
        View root = inflater.inflate(R.layout.layout_right_language, parent, false);
        if (attachToParent) {
            // Added after inflation so the binding still wraps the layout's root and not the
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRightLanguageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so a break exits with id holding the first missing ID;
        // lookups go iv_flag, right_lang_selection, tv_country, and that order decides which ID is
        // reported when several are absent.
        missingId: {
            id = R.id.iv_flag;
            ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.right_lang_selection;
            LinearLayout rightLangSelection = ViewBindings.findChildViewById(rootView, id);
            if (rightLangSelection == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            return new LayoutRightLanguageBinding((FrameLayout) rootView, ivFlag, rightLangSelection, tvCountry);
        }
        // Resolves the integer ID to its "package:id/name" text, e.g. a missing
        // right_lang_selection yields a message ending in ":id/right_lang_selection".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
