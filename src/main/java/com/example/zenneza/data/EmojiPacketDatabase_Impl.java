/*
 * Creates and checks the SQLite schema for Room and hands out the two DAOs. createOpenDelegate
 * returns a delegate that Room calls to create, drop, open, pre-migrate and validate the tables;
 * createInvalidationTracker watches both entity tables so observers learn of writes. getPacketDao
 * and getEmojiDao each build their DAO lazily, once per database instance, passing this database
 * to it. Schema validation compares the table found on disk with the expected column set, one
 * table at a time, and reports the first one that differs.
 */
package com.example.zenneza.data;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import app.emoji.db.EmojiDao;
import app.emoji.db.EmojiDaoImpl;
import app.emoji.db.StickerPacketDao;
import app.emoji.db.StickerPacketDaoImpl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database implementation Room's builder looks up by name (EmojiPacketDatabase + "_Impl"),
 * written in the form Room's compiler generates: schema version 1 with emoji_table and
 * packet_table as the entities EmojiObject and StickerPacket describe.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class EmojiPacketDatabase_Impl extends EmojiPacketDatabase {
  // Volatile so a DAO assigned under the lock in getPacketDao is seen fully built by threads that
  // read the field without locking.
  private volatile StickerPacketDao _stickerPacketDao;

  private volatile EmojiDao _emojiDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The identity hash is passed in both hash slots and is also written into room_master_table
    // below; keeping all copies the same lets Room match the stored schema with this one when
    // opening.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "20a52dd8f379b0f581839bbe5bbd8aee", "20a52dd8f379b0f581839bbe5bbd8aee") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // IF NOT EXISTS makes the create step harmless on a file that already has the table; id is
        // the autoincrement key, packetId is a required integer, and the other three columns are
        // nullable text.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `emoji_table` (`emoji_url` TEXT, `packet_class` TEXT, `emoji_name` TEXT, `packetId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // In packet_table, name and author are NOT NULL text, while icon may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `packet_table` (`stickerCount` INTEGER NOT NULL, `name` TEXT NOT NULL, `author` TEXT NOT NULL, `icon` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key keeps a single identity row however often the create
        // step runs.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20a52dd8f379b0f581839bbe5bbd8aee')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the two entity tables are dropped; room_master_table stays in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `emoji_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `packet_table`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Sets up change tracking on each opened connection, so invalidation for emoji_table and
        // packet_table works from the first query.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes Room's FTS sync triggers before a migration changes the schema.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Column arguments are name, type affinity, NOT NULL flag, primary key position (1 for id,
        // 0 elsewhere), default value and origin. They mirror the CREATE TABLE text above, so
        // changing a column's type, nullability or key in only one place makes the equality check
        // fail; for example, packetId is declared NOT NULL and therefore has the flag true.
        final Map<String, TableInfo.Column> _columnsEmojiTable = new HashMap<String, TableInfo.Column>(5);
        _columnsEmojiTable.put("emoji_url", new TableInfo.Column("emoji_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmojiTable.put("packet_class", new TableInfo.Column("packet_class", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmojiTable.put("emoji_name", new TableInfo.Column("emoji_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmojiTable.put("packetId", new TableInfo.Column("packetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmojiTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEmojiTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesEmojiTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmojiTable = new TableInfo("emoji_table", _columnsEmojiTable, _foreignKeysEmojiTable, _indicesEmojiTable);
        // Reads the live columns, foreign keys and indices of the table so they can be compared
        // with the expected description.
        final TableInfo _existingEmojiTable = TableInfo.read(connection, "emoji_table");
        if (!_infoEmojiTable.equals(_existingEmojiTable)) {
          // Returns before packet_table is checked, so when both tables differ only emoji_table's
          // expected and found schemas are reported.
          return new RoomOpenDelegate.ValidationResult(false, "emoji_table(com.example.zenneza.data.objects.EmojiObject).\n"
                  + " Expected:\n" + _infoEmojiTable + "\n"
                  + " Found:\n" + _existingEmojiTable);
        }
        // Same check for packet_table; the capacity of 5 matches its five columns.
        final Map<String, TableInfo.Column> _columnsPacketTable = new HashMap<String, TableInfo.Column>(5);
        _columnsPacketTable.put("stickerCount", new TableInfo.Column("stickerCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPacketTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPacketTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPacketTable.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPacketTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPacketTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPacketTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPacketTable = new TableInfo("packet_table", _columnsPacketTable, _foreignKeysPacketTable, _indicesPacketTable);
        final TableInfo _existingPacketTable = TableInfo.read(connection, "packet_table");
        if (!_infoPacketTable.equals(_existingPacketTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "packet_table(com.example.zenneza.data.objects.StickerPacket).\n"
                  + " Expected:\n" + _infoPacketTable + "\n"
                  + " Found:\n" + _existingPacketTable);
        }
        // Reached only when both tables matched their expected descriptions.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no database views, both maps are empty and only the two named
    // entity tables are tracked.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "emoji_table", "packet_table");
  }

  @Override
  public void clearAllTables() {
    // Empties both entity tables through RoomDatabase's shared clearing routine.
    super.performClear(true, "emoji_table", "packet_table");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check that the required converters were supplied to the builder.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StickerPacketDao.class, StickerPacketDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EmojiDao.class, EmojiDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared for this schema.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are generated; the list is empty whatever specs are passed in.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public StickerPacketDao getPacketDao() {
    // Fast path without the lock once the DAO exists.
    if (_stickerPacketDao != null) {
      return _stickerPacketDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null before locking still
        // create only one StickerPacketDaoImpl.
        if(_stickerPacketDao == null) {
          _stickerPacketDao = new StickerPacketDaoImpl(this);
        }
        return _stickerPacketDao;
      }
    }
  }

  @Override
  public EmojiDao getEmojiDao() {
    // Same double-checked creation as getPacketDao, guarded by the same lock on this database.
    if (_emojiDao != null) {
      return _emojiDao;
    } else {
      synchronized(this) {
        // The second check under the lock keeps a single EmojiDaoImpl per database when threads
        // race past the first check.
        if(_emojiDao == null) {
          _emojiDao = new EmojiDaoImpl(this);
        }
        return _emojiDao;
      }
    }
  }
}
