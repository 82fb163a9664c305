package lib.module.conversation;

/**
 * Injects the fragment's fields.
 */
public interface ConversationFragment_GeneratedInjector {
  /**
   * Sets the injected fields directly on the fragment instance passed in.
   */
  void injectConversationFragment(ConversationFragment instance);
}
