/*
 * Backs ChatDao with hand-bound SQL over the database held in __db. Inserts go through one insert
 * adapter that binds a ChatMessage's eight fields in column order. Each query prepares its
 * statement on the connection that DBUtil.performSuspending supplies, binds its arguments by
 * position and hands the statement to __readChatMessages, which turns each result row into a
 * ChatMessage. Statements are closed in a finally block, so they are released even when binding or
 * reading throws.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import entity.ChatMessage;

import kotlin.reflect.KClass;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ChatMessage> __insertAdapterOfChatMessage;

  public ChatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused by every insert; bind must follow the column list of createQuery,
    // positions 1 to 8.
    this.__insertAdapterOfChatMessage = new EntityInsertAdapter<ChatMessage>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT: a row that breaks a table constraint, such as an id already present, makes the
        // insert fail with an exception instead of replacing the old row.
        return "INSERT OR ABORT INTO `chat_messages` (`id`,`packageName`,`appName`,`message`,`title`,`time`,`isOutgoing`,`isTranslated`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChatMessage entity) {
        // Each nullable field is bound as SQL NULL rather than skipped, because every placeholder
        // must receive a value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPackageName());
        }
        if (entity.getAppName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAppName());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMessage());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTitle());
        }
        if (entity.getTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getTime());
        }
        // SQLite has no boolean type, so flags are stored as 1 or 0; __readChatMessages reads any
        // non-zero value back as true.
        final int _tmp = entity.isOutgoing() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isTranslated() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
      }
    };
  }

  @Override
  public Object insert(final ChatMessage message, final Continuation<? super Long> $completion) {
    if (message == null) throw new NullPointerException();
    // The flags ask for a writable connection inside a transaction; the result is the row id of
    // the new row.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfChatMessage.insertAndReturnId(_connection, message);
    }, $completion);
  }

  @Override
  public Object getMessages(final String groupId, final String packageId, final int limit,
      final int offset, final Continuation<? super List<ChatMessage>> $completion) {
    // A null title or package never matches, because binding NULL makes the test "= NULL", which
    // SQL never treats as true. Example: limit 20 and offset 40 skip the chat's 40 newest messages
    // and return the next 20.
    final String _sql = "SELECT * FROM chat_messages WHERE title = ? AND packageName = ? ORDER BY id DESC LIMIT ? OFFSET ?";
    // A read-only connection with no transaction, since this only reads.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (groupId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, groupId);
        }
        _argIndex = 2;
        if (packageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, packageId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, offset);
        return __readChatMessages(_stmt);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getLatestPerApp(final Continuation<? super List<ChatMessage>> $completion) {
    // The subquery keeps the largest id of each packageName as its newest message, and all rows
    // with a null packageName form one group. Example: app A holds ids 3 and 7 and app B holds id
    // 5, so the result is 7, then 5.
    final String _sql = "SELECT * FROM chat_messages WHERE id IN (SELECT MAX(id) FROM chat_messages GROUP BY packageName) ORDER BY id DESC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        return __readChatMessages(_stmt);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getLatestPerChat(final String packageId,
      final Continuation<? super List<ChatMessage>> $completion) {
    // The same grouping by title within one package; a null packageId matches no row and yields an
    // empty list.
    final String _sql = "SELECT * FROM chat_messages WHERE id IN (SELECT MAX(id) FROM chat_messages WHERE packageName = ? GROUP BY title) ORDER BY id DESC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (packageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, packageId);
        }
        return __readChatMessages(_stmt);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Columns are found by name once before the loop, so the order of the SELECT * columns does not
  // matter, and a missing column throws before any row is read. No matching rows gives an empty
  // list.
  private static List<ChatMessage> __readChatMessages(final SQLiteStatement _stmt) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
    final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
    final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
    final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
    final int _columnIndexOfIsOutgoing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOutgoing");
    final int _columnIndexOfIsTranslated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTranslated");
    final List<ChatMessage> _result = new ArrayList<ChatMessage>();
    while (_stmt.step()) {
      final Integer _tmpId;
      if (_stmt.isNull(_columnIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
      }
      final String _tmpPackageName = _stmt.isNull(_columnIndexOfPackageName) ? null : _stmt.getText(_columnIndexOfPackageName);
      final String _tmpAppName = _stmt.isNull(_columnIndexOfAppName) ? null : _stmt.getText(_columnIndexOfAppName);
      final String _tmpMessage = _stmt.isNull(_columnIndexOfMessage) ? null : _stmt.getText(_columnIndexOfMessage);
      final String _tmpTitle = _stmt.isNull(_columnIndexOfTitle) ? null : _stmt.getText(_columnIndexOfTitle);
      final String _tmpTime = _stmt.isNull(_columnIndexOfTime) ? null : _stmt.getText(_columnIndexOfTime);
      final boolean _tmpIsOutgoing = ((int) (_stmt.getLong(_columnIndexOfIsOutgoing))) != 0;
      final boolean _tmpIsTranslated = ((int) (_stmt.getLong(_columnIndexOfIsTranslated))) != 0;
      _result.add(new ChatMessage(_tmpId, _tmpPackageName, _tmpAppName, _tmpMessage, _tmpTitle, _tmpTime, _tmpIsOutgoing, _tmpIsTranslated));
    }
    return _result;
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    // No type converters are needed: every column maps to a string, a number or a boolean.
    return Collections.emptyList();
  }
}
