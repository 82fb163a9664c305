// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition): its recogniser is
// native code that cannot run on the JVM. This one "recognises" two lines that plainly say they
// are a stand-in, computed from the image: its size and its mean colour.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.io.Closeable;
import java.util.Arrays;

public final class TextRecognizer implements Closeable {
    TextRecognizer() {}

    /**
     * Rotation is ignored; the real recogniser turns the image upright first.
     */
    public Task<Text> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        long r = 0, g = 0, b = 0;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int stepX = Math.max(1, w / 32), stepY = Math.max(1, h / 32), n = 0;
        for (int y = 0; y < h; y += stepY) {
            for (int x = 0; x < w; x += stepX) {
                int p = bitmap.getPixel(x, y);
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
                n++;
            }
        }
        if (n == 0) n = 1;
        String colour = String.format("#%02x%02x%02x", r / n, g / n, b / n);
        return Tasks.forResult(new Text(Arrays.asList(
                "Stand-in text recognition of a " + w + "x" + h + " image",
                "Mean colour " + colour)));
    }

    @Override
    public void close() {}
}
