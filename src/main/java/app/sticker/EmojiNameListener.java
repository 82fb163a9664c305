package app.sticker;

/**
 * Receives the name the user typed for a new emoji.
 */
public interface EmojiNameListener {
    /**
     * name may be empty and keeps any surrounding whitespace.
     */
    void onNameEntered(String name);
}
