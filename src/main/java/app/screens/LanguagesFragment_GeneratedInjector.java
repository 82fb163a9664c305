package app.screens;

/**
 * Injects the fragment's fields.
 */
public interface LanguagesFragment_GeneratedInjector {
  /**
   * Implemented by the generated component; LanguagesFragment declares no injected fields.
   */
  void injectFragment(LanguagesFragment instance);
}
