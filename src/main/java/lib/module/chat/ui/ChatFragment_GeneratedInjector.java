package lib.module.chat.ui;

/**
 * Injects the fragment's fields.
 */
public interface ChatFragment_GeneratedInjector {
  /**
   * Takes the fragment instance whose fields get filled in.
   */
  void injectChatFragment(ChatFragment instance);
}
