package lib.module.translate.ui.menu;

/**
 * Injects the fragment's fields.
 */
public interface HistoryFragment_GeneratedInjector {
  /**
   * Sets the injected fields directly on the fragment instance passed in.
   */
  void injectHistoryFragment(HistoryFragment instance);
}
