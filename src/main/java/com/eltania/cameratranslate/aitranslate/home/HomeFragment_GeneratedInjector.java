package com.eltania.cameratranslate.aitranslate.home;

/**
 * Injects the fragment's fields.
 */
public interface HomeFragment_GeneratedInjector {
  /**
   * Sets the injected fields on the fragment instance passed in.
   */
  void injectFragment(HomeFragment instance);
}
