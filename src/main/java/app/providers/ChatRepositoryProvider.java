package app.providers;

import app.dao.ChatDao;

import dagger.internal.Preconditions;

import repository.ChatRepository;

/**
 * Provides the chat repository over the chat DAO.
 */
public final class ChatRepositoryProvider {
  private ChatRepositoryProvider() {}

  public static ChatRepository provide(ChatDao chatDao) {
    // Each call builds a new repository over the given chat DAO.
    return Preconditions.checkNotNullFromProvides(new ChatRepository(chatDao));
  }
}
