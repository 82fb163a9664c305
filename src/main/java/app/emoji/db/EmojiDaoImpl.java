/*
 * Maps EmojiObject rows to and from emoji_table through a RoomDatabase. Writes go through
 * CoroutinesRoom.execute and run inside explicit transactions, each using a statement built in the
 * constructor. Reads turn cursor rows into EmojiObject lists, either once for the blocking query
 * or again on every table invalidation for the LiveData queries. All three read paths repeat the
 * same five-column mapping, so a column change must be made in each of them.
 */
package app.emoji.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;

import com.example.zenneza.data.objects.EmojiObject;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Room-style DAO over emoji_table; prepared statements are built once and reused through
 * SharedSQLiteStatement.
 */
public final class EmojiDaoImpl implements EmojiDao {

    /**
     * Shared by every query and write; each statement helper built in the constructor is tied to
     * this database.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<EmojiObject> insertAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public final SharedSQLiteStatement deleteByPacketClassStatement;

    public final SharedSQLiteStatement deleteByIdStatement;

    public EmojiDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds one EmojiObject per insert; bind must fill the placeholders in the column order
        // written in createQuery.
        this.insertAdapter = new EntityInsertionAdapter<EmojiObject>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that hits a uniqueness conflict instead of failing, and
                // nullif turns an id of 0 into NULL: an EmojiObject with id 0 binds NULL for id,
                // while id 7 binds 7.
                return "INSERT OR IGNORE INTO `emoji_table` (`emoji_url`,`packet_class`,`emoji_name`,`packetId`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EmojiObject entity) {
                // Null text fields are bound as SQL NULL, so the row keeps a null rather than a
                // string.
                if (entity.getEmoji_url() == null) {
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
                // packetId and id are ints widened to long and are always bound; only the SQL's
                // nullif can turn the id into NULL.
                statement.bindLong(4, entity.getPacketId());
                statement.bindLong(5, entity.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM emoji_table";
            }
        };
        this.deleteByPacketClassStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM emoji_table WHERE packet_class = ?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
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
    public List<EmojiObject> getEmojisByPacketClass(String packetName) {
        // Taken from Room's shared query pool with one argument slot; it must be released after
        // use, which the finally block does.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM emoji_table WHERE packet_class = ?", 1);
        // A null name binds NULL, and packet_class = NULL is never true in SQL, so the result is
        // an empty list rather than the rows whose class is null.
        if (packetName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, packetName);
        }
        // This read blocks its thread; Room's check throws if it is called from inside a
        // suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // false turns off copying the cursor, and null passes no cancellation signal.
        Cursor query = DBUtil.query(this.database, statement, false, null);
        try {
            // Indexes are looked up by name once per query; a missing column throws instead of
            // reading the wrong field.
            int urlIndex = CursorUtil.getColumnIndexOrThrow(query, "emoji_url");
            int classIndex = CursorUtil.getColumnIndexOrThrow(query, "packet_class");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "emoji_name");
            int packetIdIndex = CursorUtil.getColumnIndexOrThrow(query, "packetId");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            // Sized from the row count, so no matching rows give an empty list, never null.
            ArrayList result = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String emojiUrl = query.isNull(urlIndex) ? null : query.getString(urlIndex);
                String packetClass = query.isNull(classIndex) ? null : query.getString(classIndex);
                String emojiName = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                int packetId = query.getInt(packetIdIndex);
                // Values reach EmojiObject in the same order as the insert's columns: url, class,
                // name, packetId, id.
                result.add(new EmojiObject(emojiUrl, packetClass, emojiName, packetId, query.getInt(idIndex)));
            }
            return result;
        } finally {
            // The cursor is closed and the statement returned to the pool whether the mapping
            // succeeds or throws.
            query.close();
            statement.release();
        }
    }

    @Override
    public LiveData<List<EmojiObject>> getEmojisLiveByPacketClass(String packetClass) {
        // Bound once here and reused by every rerun of call(), so it is not released after each
        // query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM emoji_table WHERE packet_class = ?", 1);
        if (packetClass == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packetClass);
        }
        // The LiveData reruns call() whenever a write invalidates emoji_table; false means the
        // query runs outside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"emoji_table"}, false, new Callable<List<EmojiObject>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<EmojiObject> call() {
                // Same mapping as getEmojisByPacketClass, but only the cursor is closed here; the
                // statement stays bound for later refreshes.
                Cursor query = DBUtil.query(EmojiDaoImpl.this.database, _statement, false, null);
                try {
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(query, "emoji_url");
                    int classIndex = CursorUtil.getColumnIndexOrThrow(query, "packet_class");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "emoji_name");
                    int packetIdIndex = CursorUtil.getColumnIndexOrThrow(query, "packetId");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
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
                    query.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<EmojiObject>> getAllEmojis() {
        // No arguments, so nothing is bound, and the same statement serves every refresh.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM emoji_table", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"emoji_table"}, false, new Callable<List<EmojiObject>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<EmojiObject> call() {
                Cursor query = DBUtil.query(EmojiDaoImpl.this.database, _statement, false, null);
                try {
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(query, "emoji_url");
                    int classIndex = CursorUtil.getColumnIndexOrThrow(query, "packet_class");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "emoji_name");
                    int packetIdIndex = CursorUtil.getColumnIndexOrThrow(query, "packetId");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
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
    public Object insert(final EmojiObject emojiObject, Continuation<? super Unit> continuation) {
        // true asks CoroutinesRoom to run the Callable in a transaction context; its result or a
        // suspension marker goes back to the Kotlin caller.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally block rolls back, so no partial write stays.
                EmojiDaoImpl.this.database.beginTransaction();
                try {
                    // A uniqueness conflict is ignored by the SQL, so the call still returns Unit
                    // with no row added.
                    EmojiDaoImpl.this.insertAdapter.insert(emojiObject);
                    EmojiDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EmojiDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByPacketClass(final String packetClass, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                // The shared statement must go back through release, and the outer finally does
                // that even when the transaction throws.
                SupportSQLiteStatement statement = EmojiDaoImpl.this.deleteByPacketClassStatement.acquire();
                String value = packetClass;
                // NULL matches no row under =, so a null class deletes nothing.
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                try {
                    EmojiDaoImpl.this.database.beginTransaction();
                    try {
                        // The affected row count is not checked; a delete that matches zero rows
                        // still commits as success.
                        statement.executeUpdateDelete();
                        EmojiDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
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
    public Object deleteById(final int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                // Same acquire, bind, transaction and release order as deleteByPacketClass; an id
                // with no row deletes nothing and still succeeds.
                SupportSQLiteStatement statement = EmojiDaoImpl.this.deleteByIdStatement.acquire();
                statement.bindLong(1, id);
                try {
                    EmojiDaoImpl.this.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        EmojiDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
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
