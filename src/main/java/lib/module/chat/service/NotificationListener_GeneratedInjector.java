package lib.module.chat.service;

/**
 * Injects the service's fields.
 */
public interface NotificationListener_GeneratedInjector {
  /**
   * Takes the service instance whose fields get filled in.
   */
  void inject(NotificationListener instance);
}
