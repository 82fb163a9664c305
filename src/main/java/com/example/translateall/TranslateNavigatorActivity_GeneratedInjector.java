package com.example.translateall;

/**
 * Injects the activity's fields. The navigator is TranslateAllMainActivity under its other name.
 */
public interface TranslateNavigatorActivity_GeneratedInjector {
  /**
   * The parameter type, not the method name, decides which activity gets injected.
   */
  void injectTranslateNavigatorActivity(TranslateAllMainActivity instance);
}
