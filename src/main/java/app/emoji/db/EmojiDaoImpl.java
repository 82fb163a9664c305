package app.emoji.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;

import com.example.zenneza.data.objects.EmojiObject;

import coroutines.SuspendCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import lang.KotlinUnit;

import sqlite.Statement;

import store.Database;
import store.InsertAdapter;
import store.QueryStatement;
import store.SharedStatement;

import storeutil.CursorColumns;
import storeutil.DbQueries;

/**
 * Room-style DAO over emoji_table; prepared statements are built once and reused through
 * SharedStatement.
 */
public final class EmojiDaoImpl implements EmojiDao {

    public final Database database;

    public final InsertAdapter insertAdapter;

    public final SharedStatement deleteAllStatement;

    public final SharedStatement deleteByPacketClassStatement;

    public final SharedStatement deleteByIdStatement;

    public EmojiDaoImpl(Database database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database) {
            @Override
            public String createQuery() {
                // INSERT OR IGNORE skips rows clashing with an existing key; nullif turns id 0
                // into NULL so SQLite assigns a new id.
                return "INSERT OR IGNORE INTO `emoji_table` (`emoji_url`,`packet_class`,`emoji_name`,`packetId`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bindEntity(Statement statement, Object entity) {
                bind(statement, (EmojiObject) entity);
            }

            public void bind(Statement statement, EmojiObject entity) {
                if (entity.getEmoji_url() == null) {
                    // Null strings are bound as SQL NULL, as binding a null string directly is not
                    // allowed.
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getEmoji_url());
                }
                if (entity.getPacket_class() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPacket_class());
                }
                if (entity.getEmoji_name() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEmoji_name());
                }
                statement.bindLong(4, entity.getPacketId());
                // Id 0 binds here and the query's nullif then turns it into NULL for auto id.
                statement.bindLong(5, entity.getId());
            }
        };
        // Built but not used by any method in this class.
        this.deleteAllStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM emoji_table";
            }
        };
        this.deleteByPacketClassStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM emoji_table WHERE packet_class = ?";
            }
        };
        this.deleteByIdStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM emoji_table WHERE id = ?";
            }
        };
    }

    // No type converters are used by this DAO.
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<EmojiObject> getEmojisByPacketClass(String sql) {
        // A null class binds NULL, and "packet_class = NULL" never matches, so null input returns
        // an empty list.
        QueryStatement statement = QueryStatement.acquire("SELECT * FROM emoji_table WHERE packet_class = ?", 1);
        if (sql == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sql);
        }
        // Blocking read; it is asserted not to run inside a suspending transaction, where it could
        // deadlock.
        this.database.assertNotSuspendingTransaction();
        Cursor query = DbQueries.query(this.database, statement, false, null);
        try {
            // Columns are looked up by name, so column order in the table does not matter, but a
            // missing column throws.
            int urlIndex = CursorColumns.indexOrThrow(query, "emoji_url");
            int classIndex = CursorColumns.indexOrThrow(query, "packet_class");
            int nameIndex = CursorColumns.indexOrThrow(query, "emoji_name");
            int packetIdIndex = CursorColumns.indexOrThrow(query, "packetId");
            int idIndex = CursorColumns.indexOrThrow(query, "id");
            ArrayList result = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String emojiUrl = query.isNull(urlIndex) ? null : query.getString(urlIndex);
                String packetClass = query.isNull(classIndex) ? null : query.getString(classIndex);
                String emojiName = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                // packetId and id are read as plain ints; a NULL in either column reads as 0.
                int packetId = query.getInt(packetIdIndex);
                result.add(new EmojiObject(emojiUrl, packetClass, emojiName, packetId, query.getInt(idIndex)));
            }
            return result;
        } finally {
            // The cursor is closed and the statement released even if reading fails, returning the
            // pooled statement.
            query.close();
            statement.release();
        }
    }

    @Override
    public LiveData<List<EmojiObject>> getEmojisLiveByPacketClass(String packetClass) {
        final QueryStatement _statement = QueryStatement.acquire("SELECT * FROM emoji_table WHERE packet_class = ?", 1);
        if (packetClass == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packetClass);
        }
        // The query reruns whenever emoji_table changes; false means it is not wrapped in a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"emoji_table"}, false, new Callable<List<EmojiObject>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<EmojiObject> call() {
                Cursor query = DbQueries.query(EmojiDaoImpl.this.database, _statement, false, null);
                try {
                    int urlIndex = CursorColumns.indexOrThrow(query, "emoji_url");
                    int classIndex = CursorColumns.indexOrThrow(query, "packet_class");
                    int nameIndex = CursorColumns.indexOrThrow(query, "emoji_name");
                    int packetIdIndex = CursorColumns.indexOrThrow(query, "packetId");
                    int idIndex = CursorColumns.indexOrThrow(query, "id");
                    ArrayList result = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String emojiUrl = query.isNull(urlIndex) ? null : query.getString(urlIndex);
                        String rowPacketClass = query.isNull(classIndex) ? null : query.getString(classIndex);
                        String emojiName = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                        int packetId = query.getInt(packetIdIndex);
                        result.add(new EmojiObject(emojiUrl, rowPacketClass, emojiName, packetId, query.getInt(idIndex)));
                    }
                    return result;
                } finally {
                    // Only the cursor is closed per run, as the statement is reused on every
                    // invalidation.
                    query.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<EmojiObject>> getAllEmojis() {
        // No parameters, so the statement is acquired with zero bind slots.
        final QueryStatement _statement = QueryStatement.acquire("SELECT * FROM emoji_table", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"emoji_table"}, false, new Callable<List<EmojiObject>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<EmojiObject> call() {
                Cursor query = DbQueries.query(EmojiDaoImpl.this.database, _statement, false, null);
                try {
                    int urlIndex = CursorColumns.indexOrThrow(query, "emoji_url");
                    int classIndex = CursorColumns.indexOrThrow(query, "packet_class");
                    int nameIndex = CursorColumns.indexOrThrow(query, "emoji_name");
                    int packetIdIndex = CursorColumns.indexOrThrow(query, "packetId");
                    int idIndex = CursorColumns.indexOrThrow(query, "id");
                    ArrayList result = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String emojiUrl = query.isNull(urlIndex) ? null : query.getString(urlIndex);
                        String packetClass = query.isNull(classIndex) ? null : query.getString(classIndex);
                        String emojiName = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                        int packetId = query.getInt(packetIdIndex);
                        result.add(new EmojiObject(emojiUrl, packetClass, emojiName, packetId, query.getInt(idIndex)));
                    }
                    return result;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public Object insert(final EmojiObject emojiObject, SuspendCallback continuation) {
        // true runs the work inside a transaction context off the caller's thread and resumes
        // through the continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable<KotlinUnit>() {
            public KotlinUnit call() {
                EmojiDaoImpl.this.database.beginTransaction();
                try {
                    EmojiDaoImpl.this.insertAdapter.insert(emojiObject);
                    // Without this mark, endTransaction rolls the insert back.
                    EmojiDaoImpl.this.database.setTransactionSuccessful();
                    return KotlinUnit.INSTANCE;
                } finally {
                    EmojiDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByPacketClass(final String packetClass, SuspendCallback continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<KotlinUnit>() {
            public KotlinUnit call() {
                // The shared statement is taken before binding and must be released in the finally
                // below, or it stays held.
                Statement statement = EmojiDaoImpl.this.deleteByPacketClassStatement.acquire();
                String value = packetClass;
                // A null class matches no rows, so nothing is deleted.
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                try {
                    EmojiDaoImpl.this.database.beginTransaction();
                    try {
                        // The row count is ignored; deleting zero rows is not an error.
                        statement.executeUpdateDelete();
                        EmojiDaoImpl.this.database.setTransactionSuccessful();
                        return KotlinUnit.INSTANCE;
                    } finally {
                        EmojiDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    EmojiDaoImpl.this.deleteByPacketClassStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final int id, SuspendCallback continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<KotlinUnit>() {
            public KotlinUnit call() {
                Statement statement = EmojiDaoImpl.this.deleteByIdStatement.acquire();
                // Non-existent ids delete nothing and raise no error.
                statement.bindLong(1, id);
                try {
                    EmojiDaoImpl.this.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        EmojiDaoImpl.this.database.setTransactionSuccessful();
                        return KotlinUnit.INSTANCE;
                    } finally {
                        EmojiDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    EmojiDaoImpl.this.deleteByIdStatement.release(statement);
                }
            }
        }, continuation);
    }
}
