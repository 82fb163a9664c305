package app.injection;

import lib.module.chat.service.NotificationListener;

import repository.ChatRepository;

/**
 * Members injector of NotificationListener: sets its chat repository field.
 */
public final class NotificationListenerInjector {
  private NotificationListenerInjector() {}

  /**
   * Writes the field directly, so chatRepository must stay non-private on NotificationListener.
   */
  public static void injectRepository(NotificationListener instance, ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }
}
