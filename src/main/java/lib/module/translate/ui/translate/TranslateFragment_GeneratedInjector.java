package lib.module.translate.ui.translate;

/**
 * Injects the fragment's fields.
 */
public interface TranslateFragment_GeneratedInjector {
  /**
   * Sets the injected fields directly on the fragment instance passed in.
   */
  void injectTranslateFragment(TranslateFragment instance);
}
