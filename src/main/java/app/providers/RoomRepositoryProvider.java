package app.providers;

import app.dao.RoomDao;

import dagger.internal.Preconditions;

import repository.RoomDBRepository;

/**
 * Provides the favourites repository over the records DAO.
 */
public final class RoomRepositoryProvider {
  private RoomRepositoryProvider() {}

  public static RoomDBRepository provide(RoomDao roomDao) {
    // Each call builds a new repository over the given records DAO.
    return Preconditions.checkNotNullFromProvides(new RoomDBRepository(roomDao));
  }
}
