package lib.module.chat;

/**
 * Injects the activity's fields.
 */
public interface ChatMainActivity_GeneratedInjector {
  /**
   * Takes the activity instance whose fields get filled in.
   */
  void injectChatMainActivity(ChatMainActivity instance);
}
