package app.sticker;

/**
 * Lets a component hand a user-facing text message to its host to display.
 */
public interface MessageCallback {
    void showMessage(String message);
}
