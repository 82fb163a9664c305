package com.eltania.cameratranslate.aitranslate.favorited;

/**
 * Injects the fragment's fields.
 */
public interface FavoriteFragment_GeneratedInjector {
  /**
   * Sets the injected fields on the fragment instance passed in.
   */
  void injectFavoriteFragment(FavoriteFragment instance);
}
