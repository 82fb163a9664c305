package app.pages;

/**
 * Injects the fragment's fields.
 */
public interface IntroFragment_GeneratedInjector {
  /**
   * Nothing to set, since IntroFragment declares no injected fields.
   */
  void injectFragment(IntroFragment instance);
}
