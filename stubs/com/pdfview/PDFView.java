// Stand-in for the PDF view of com.dmitryborodin:pdfview-android, which no registry here serves:
// fromFile(file).show() lays out every page of the file, one under the other, drawn by the served
// PdfBox-Android renderer into ImageViews.
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Renders all pages eagerly at 1.5 scale on the calling thread inside show(), replacing earlier
 * pages; fromFile only stores the file, and a load or render IOException is rethrown unchecked.
 */
public class PDFView extends ScrollView {
    private final LinearLayout pages;
    private File file;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    public void show() {
        pages.removeAllViews();
        PDFBoxResourceLoader.init(getContext().getApplicationContext());
        try (PDDocument document = PDDocument.load(file)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                Bitmap bitmap = renderer.renderImage(i, 1.5f);
                ImageView page = new ImageView(getContext());
                page.setAdjustViewBounds(true);
                page.setImageBitmap(bitmap);
                pages.addView(page, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
