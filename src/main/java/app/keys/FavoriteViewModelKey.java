package app.keys;

/**
 * Key module of the Favorite view model: marks it as a Hilt view model in the lazy class-key map.
 */
public final class FavoriteViewModelKey {
  private FavoriteViewModelKey() {}

  /**
   * The returned value is only a marker; being in the map is what counts.
   */
  public static boolean provide() {
    return true;
  }
}
