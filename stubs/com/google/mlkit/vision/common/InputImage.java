// Stand-in for ML Kit vision-common's InputImage (com.google.mlkit:text-recognition pulls it in);
// the recogniser behind it cannot run on the JVM, see text/TextRecognizer.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public final class InputImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * Takes any rotation; the real one allows only 0, 90, 180, 270.
     */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, rotationDegrees);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
