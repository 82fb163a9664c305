package app.keys;

/**
 * Key module of the History view model: marks it as a Hilt view model in the lazy class-key map.
 */
public final class HistoryViewModelKey {
  private HistoryViewModelKey() {}

  /**
   * The returned value is only a marker; being in the map is what counts.
   */
  public static boolean provide() {
    return true;
  }
}
