package app.providers;

import app.dao.ChatDao;

import dagger.internal.Preconditions;

import lib.module.core.database.AppDatabase;

/**
 * Provides the chat message DAO of the database.
 */
public final class ChatDaoProvider {
  /**
   * Private because the class only holds the static provide method.
   */
  private ChatDaoProvider() {}

  public static ChatDao provide(AppDatabase database) {
    // Throws NullPointerException if the database returns a null chat DAO.
    return Preconditions.checkNotNullFromProvides(database.chatDao());
  }
}
