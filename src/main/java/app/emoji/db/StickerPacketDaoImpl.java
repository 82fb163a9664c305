/*
 * Room data-access implementation for packet_table: the constructor builds reusable insert, update
 * and delete adapters and shared single statements, all bound to one RoomDatabase, and each method
 * runs one of them or a query. insert, update, delete and updateIcon are suspend functions that
 * run through CoroutinesRoom inside a transaction and finish via the Continuation, while
 * getStickerPacket and incrementStickerCount block on the caller's thread. getAllStickerPackets
 * returns LiveData that reruns its SELECT whenever writes invalidate packet_table. Rows map to
 * StickerPacket by column name in the order stickerCount, name, author, icon, id.
 */
package app.emoji.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;

import com.example.zenneza.data.objects.StickerPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class StickerPacketDaoImpl implements StickerPacketDao {
  /**
   * Database that every adapter and query uses; it also owns the transactions and the invalidation
   * tracker.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<StickerPacket> __insertionAdapterOfStickerPacket;

  public final EntityDeletionOrUpdateAdapter<StickerPacket> __deletionAdapterOfStickerPacket;

  public final EntityDeletionOrUpdateAdapter<StickerPacket> __updateAdapterOfStickerPacket;

  public final SharedSQLiteStatement __preparedStmtOfUpdateIcon;

  public final SharedSQLiteStatement __preparedStmtOfIncrementStickerCount;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StickerPacketDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerPacket = new EntityInsertionAdapter<StickerPacket>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a packet with id 0 is inserted with id NULL
        // while id 7 is inserted as 7; OR IGNORE skips a row that breaks a constraint without
        // throwing.
        return "INSERT OR IGNORE INTO `packet_table` (`stickerCount`,`name`,`author`,`icon`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerPacket value) {
        // Parameter order must match the column list: 1 stickerCount, 2 name, 3 author, 4 icon, 5
        // id; the nullable strings bind SQL NULL explicitly.
        stmt.bindLong(1, value.getStickerCount());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfStickerPacket = new EntityDeletionOrUpdateAdapter<StickerPacket>(__db) {
      @Override
      public String createQuery() {
        // Matches by primary key only, so the other fields of the passed packet don't affect which
        // row is removed.
        return "DELETE FROM `packet_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerPacket value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStickerPacket = new EntityDeletionOrUpdateAdapter<StickerPacket>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and throw, undoing only this
        // statement's changes.
        return "UPDATE OR ABORT `packet_table` SET `stickerCount` = ?,`name` = ?,`author` = ?,`icon` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerPacket value) {
        stmt.bindLong(1, value.getStickerCount());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        // The id is bound twice: parameter 5 rewrites the id to the same value and parameter 6
        // selects the row, so the row keeps its id. A packet whose id isn't in the table changes
        // nothing.
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getId());
      }
    };
    // Shared statements are compiled once and reused, so callers must acquire them before each use
    // and release them afterwards.
    this.__preparedStmtOfUpdateIcon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE packet_table SET icon=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementStickerCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed on name, not id, so every row with that name is bumped; for example, a count of 4
        // becomes 5.
        final String _query = "UPDATE packet_table SET stickerCount = stickerCount + 1 WHERE name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM packet_table";
        return _query;
      }
    };
  }

  /**
   * Room asks for this list; it is empty because every column maps to a plain int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final StickerPacket stickerPacket, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a transaction on Room's coroutine path; the Object return
    // and $completion are how a suspend call appears from Java.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        // setTransactionSuccessful must come before endTransaction or the work is rolled back; if
        // the adapter throws, the finally ends the transaction unmarked, so the insert is undone
        // and the exception reaches the caller.
        try {
          __insertionAdapterOfStickerPacket.insert(stickerPacket);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final StickerPacket stickerPacket, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this one packet; its affected-row count is dropped, so an
          // id that is missing from the table passes silently.
          __updateAdapterOfStickerPacket.handle(stickerPacket);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final StickerPacket stickerPacket, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes by the packet's id; a packet that is not in the table deletes nothing and
          // raises no error.
          __deletionAdapterOfStickerPacket.handle(stickerPacket);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<StickerPacket>> getAllStickerPackets() {
    final String _sql = "SELECT * FROM packet_table";
    // The statement is acquired once here and reused by every rerun of the callable below, so it
    // is released only in finalize and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes packet_table, and LiveData reruns call() on each invalidation of the table; false
    // means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"packet_table"}, false, new Callable<List<StickerPacket>>() {
      @Override
      public List<StickerPacket> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping holds for any column order that SELECT *
          // returns; a missing column throws.
          final int _cursorIndexOfStickerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCount");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<StickerPacket> _result = new ArrayList<StickerPacket>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StickerPacket _item;
            final int _tmpStickerCount;
            _tmpStickerCount = _cursor.getInt(_cursorIndexOfStickerCount);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new StickerPacket(_tmpStickerCount,_tmpName,_tmpAuthor,_tmpIcon,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public StickerPacket getStickerPacket(final int stickerPacketId) {
    // Blocking lookup by id; the assertion below rejects calls made while a suspending transaction
    // is active.
    final String _sql = "SELECT * FROM packet_table WHERE ?= id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stickerPacketId);
    __db.assertNotSuspendingTransaction();
    final StickerPacket _result;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStickerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCount");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Only the first matching row is read; when no row matches the method returns null, so
      // callers must check for null.
      if (_cursor.moveToFirst()) {
        final int _tmpStickerCount;
        _tmpStickerCount = _cursor.getInt(_cursorIndexOfStickerCount);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new StickerPacket(_tmpStickerCount,_tmpName,_tmpAuthor,_tmpIcon,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object updateIcon(final String icon,
      final int stickerPacketId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Parameters are bound before the transaction starts; a null icon binds NULL, which clears
        // the column.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIcon.acquire();
        int _argIndex = 1;
        if (icon == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, icon);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, stickerPacketId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outer finally returns the shared statement even when the update or
          // the transaction throws.
          __preparedStmtOfUpdateIcon.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void incrementStickerCount(final String name) {
    // Runs blocking on the caller's thread, unlike the suspend writers above.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementStickerCount.acquire();
    int _argIndex = 1;
    // A null name binds NULL, and since name = NULL is never true in SQL, no row changes.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfIncrementStickerCount.release(_stmt);
    }
  }
}
