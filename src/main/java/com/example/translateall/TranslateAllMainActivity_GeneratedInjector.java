package com.example.translateall;

/**
 * Injects the activity's fields.
 */
public interface TranslateAllMainActivity_GeneratedInjector {
  /**
   * Takes the concrete activity type; fields are filled on exactly the instance passed in.
   */
  void injectTranslateAllMainActivity(TranslateAllMainActivity instance);
}
