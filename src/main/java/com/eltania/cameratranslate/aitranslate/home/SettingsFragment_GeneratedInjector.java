package com.eltania.cameratranslate.aitranslate.home;

/**
 * Injects the fragment's fields.
 */
public interface SettingsFragment_GeneratedInjector {
  /**
   * Sets the injected fields on the fragment instance passed in.
   */
  void injectFragment(SettingsFragment instance);
}
