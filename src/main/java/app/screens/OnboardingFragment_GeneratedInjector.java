package app.screens;

/**
 * Injects the fragment's fields.
 */
public interface OnboardingFragment_GeneratedInjector {
  /**
   * Implemented by the generated component; OnboardingFragment declares no injected fields.
   */
  void injectFragment(OnboardingFragment instance);
}
