package app.providers;

import android.content.Context;

import androidx.room.Room;

import dagger.internal.Preconditions;

import lib.module.core.database.AppDatabase;

/**
 * Provides the app's Room database, built once per component by the scoped provider.
 */
public final class DatabaseProvider {
  private DatabaseProvider() {}

  public static AppDatabase provide(Context context) {
    // Every call builds a new database instance, so call it once and share the result.
    return Preconditions.checkNotNullFromProvides(
        Room.databaseBuilder(context, AppDatabase.class, AppDatabase.NAME).build());
  }
}
