package app.keys;

/**
 * Key module of the Conversation view model: marks it as a Hilt view model in the lazy class-key map.
 */
public final class ConversationViewModelKey {
  private ConversationViewModelKey() {}

  /**
   * The returned value is only a marker; being in the map is what counts.
   */
  public static boolean provide() {
    return true;
  }
}
