// Stand-in for ML Kit text recognition's result (com.google.mlkit:text-recognition), whose
// native recogniser cannot run on the JVM.
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only block strings; unlike ML Kit, blocks have no lines or bounding boxes.
 */
public final class Text {
    private final List<TextBlock> blocks = new ArrayList<>();

    Text(List<String> blockTexts) {
        for (String b : blockTexts) blocks.add(new TextBlock(b));
    }

    public String getText() {
        StringBuilder sb = new StringBuilder();
        for (TextBlock b : blocks) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(b.getText());
        }
        return sb.toString();
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    public static class TextBlock {
        private final String text;

        TextBlock(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
