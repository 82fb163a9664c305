/*
 * Implements AppDatabase for Room. On a fresh database the open delegate creates both tables and
 * Room's master table, and on each open it checks that the tables on disk match the expected
 * columns. The invalidation tracker and clearAllTables use the same two table names, and no auto
 * migrations are declared. Each DAO is built once on first request and reused.
 */
package lib.module.core.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.dao.ChatDao;
import app.dao.ChatDao_Impl;
import app.dao.RoomDao;
import app.dao.RoomDao_Impl;

import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so an instance published inside the synchronized block is seen by threads that read
  // it without the lock.
  private volatile ChatDao _chatDao;

  private volatile RoomDao _roomDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 matches the @Database annotation. The hash string here is the one the master-table
    // insert stores, and Room compares the two when it opens an existing file.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "5bc38963a7256bfd4bd0fb19f75a9ab6", "5bc38963a7256bfd4bd0fb19f75a9ab6") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Only isOutgoing and isTranslated are NOT NULL; every text column in chat_messages
        // accepts NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chat_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT, `appName` TEXT, `message` TEXT, `title` TEXT, `time` TEXT, `isOutgoing` INTEGER NOT NULL, `isTranslated` INTEGER NOT NULL)");
        // Unlike chat_messages, every records column except id and date is NOT NULL, so an insert
        // with null text or a null language fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sourceText` TEXT NOT NULL, `translatedText` TEXT NOT NULL, `sourceLang` TEXT NOT NULL, `targetLang` TEXT NOT NULL, `type` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `date` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row, so running creation again overwrites the
        // stored hash instead of adding a row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5bc38963a7256bfd4bd0fb19f75a9ab6')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the two entity tables are dropped; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_messages`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `records`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Each open sets up the invalidation tracker on this connection so that writes to the two
        // tables reach observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The expected columns mirror the CREATE statements: id is INTEGER, nullable, at
        // primary-key position 1, which matches INTEGER PRIMARY KEY AUTOINCREMENT without NOT
        // NULL.
        final Map<String, TableInfo.Column> _columnsChatMessages = new HashMap<String, TableInfo.Column>(8);
        _columnsChatMessages.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("isOutgoing", new TableInfo.Column("isOutgoing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("isTranslated", new TableInfo.Column("isTranslated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysChatMessages = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesChatMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessages = new TableInfo("chat_messages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
        // TableInfo.read loads the real schema; any difference in columns, types, nullability,
        // primary key, foreign keys or indices fails the equals check.
        final TableInfo _existingChatMessages = TableInfo.read(connection, "chat_messages");
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          // The message names the table and the entity class and prints both descriptions.
          // Checking stops here, so records is not compared when chat_messages fails.
          return new RoomOpenDelegate.ValidationResult(false, "chat_messages(entity.ChatMessage).\n"
                  + " Expected:\n" + _infoChatMessages + "\n"
                  + " Found:\n" + _existingChatMessages);
        }
        final Map<String, TableInfo.Column> _columnsRecords = new HashMap<String, TableInfo.Column>(8);
        _columnsRecords.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("sourceText", new TableInfo.Column("sourceText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("translatedText", new TableInfo.Column("translatedText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("sourceLang", new TableInfo.Column("sourceLang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("targetLang", new TableInfo.Column("targetLang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRecords = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecords = new TableInfo("records", _columnsRecords, _foreignKeysRecords, _indicesRecords);
        final TableInfo _existingRecords = TableInfo.read(connection, "records");
        if (!_infoRecords.equals(_existingRecords)) {
          return new RoomOpenDelegate.ValidationResult(false, "records(model.RecordEntity).\n"
                  + " Expected:\n" + _infoRecords + "\n"
                  + " Found:\n" + _existingRecords);
        }
        // Reached only when both tables matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables; exactly chat_messages and records are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_messages", "records");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of both tables while keeping the tables themselves.
    super.performClear(false, "chat_messages", "records");
  }

  @Override
  @NonNull
  protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<KClass<?>, List<KClass<?>>>();
    // Each DAO reports the type converters it needs, and Room checks against this map that they
    // were supplied.
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ChatDao.class), ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(RoomDao.class), RoomDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    // Both this set and the list below stay empty: no auto-migration specs or auto migrations
    // exist for this schema.
    final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<KClass<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> createAutoMigrations(
      @NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ChatDao chatDao() {
    // Double-checked locking: the lock-free read serves later calls, and the second check under
    // the lock keeps two first callers from each creating a ChatDao_Impl.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public RoomDao roomDao() {
    // Same pattern as chatDao; both accessors lock on this database, so first calls to either
    // accessor wait for each other.
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }
}
