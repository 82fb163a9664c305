package app.providers;

import app.dao.RoomDao;

import dagger.internal.Preconditions;

import lib.module.core.database.AppDatabase;

/**
 * Provides the favourites ("records") DAO of the database.
 */
public final class RoomDaoProvider {
  private RoomDaoProvider() {}

  public static RoomDao provide(AppDatabase database) {
    // Throws NullPointerException if the database returns a null records DAO.
    return Preconditions.checkNotNullFromProvides(database.roomDao());
  }
}
