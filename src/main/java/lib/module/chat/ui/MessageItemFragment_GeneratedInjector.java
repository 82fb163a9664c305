package lib.module.chat.ui;

/**
 * Injects the fragment's fields.
 */
public interface MessageItemFragment_GeneratedInjector {
  /**
   * Sets the injected fields directly on the fragment instance passed in.
   */
  void injectMessageItemFragment(MessageItemFragment instance);
}
