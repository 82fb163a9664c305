/*
 * Backs RoomDao over the records table. upsert binds a RecordEntity's eight fields through a
 * replacing insert adapter, and deleteById runs one DELETE. getByFavorite returns a Flow whose
 * query runs again when the records table changes, turning each row back into a RecordEntity.
 * Every prepared statement is closed in a finally block, so it is released even when binding or
 * reading throws.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import kotlin.reflect.KClass;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import model.RecordEntity;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class RoomDao_Impl implements RoomDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<RecordEntity> __insertAdapterOfRecordEntity;

  public RoomDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Created once and reused by every upsert; bind must follow the column order of createQuery,
    // positions 1 to 8.
    this.__insertAdapterOfRecordEntity = new EntityInsertAdapter<RecordEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE: when the new row clashes on a unique key such as id, SQLite deletes the
        // existing row and inserts this one, so a record with a known id is overwritten rather
        // than rejected.
        return "INSERT OR REPLACE INTO `records` (`id`,`sourceText`,`translatedText`,`sourceLang`,`targetLang`,`type`,`isFavorite`,`date`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RecordEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // The four text fields and type are bound without a null check, unlike id and date, which
        // may be null.
        statement.bindText(2, entity.getSourceText());
        statement.bindText(3, entity.getTranslatedText());
        statement.bindText(4, entity.getSourceLang());
        statement.bindText(5, entity.getTargetLang());
        statement.bindLong(6, entity.getType());
        // The favourite flag is stored as 1 or 0, the same values getByFavorite binds in its WHERE
        // clause.
        final int _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (entity.getDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDate());
        }
      }
    };
  }

  @Override
  public Object upsert(final RecordEntity record, final Continuation<? super Long> $completion) {
    if (record == null) throw new NullPointerException();
    // Runs on a writable connection in a transaction and returns the row id of the inserted or
    // replacing row.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfRecordEntity.insertAndReturnId(_connection, record);
    }, $completion);
  }

  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM records WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // One step runs the DELETE; an id with no row deletes nothing and raises no error.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<List<RecordEntity>> getByFavorite(final boolean favorite) {
    final String _sql = "SELECT * FROM records WHERE isFavorite = ? ORDER BY id DESC";
    // The table array names what is watched: any write to records makes the flow run this block
    // again and emit a fresh list. Example: favorite true binds 1, so only rows stored with
    // isFavorite 1 are listed.
    return FlowUtil.createFlow(__db, false, new String[] {"records"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = favorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // Column indexes are looked up by name on each run of the block, and a missing column
        // throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSourceText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceText");
        final int _columnIndexOfTranslatedText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translatedText");
        final int _columnIndexOfSourceLang = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceLang");
        final int _columnIndexOfTargetLang = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetLang");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfIsFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFavorite");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final List<RecordEntity> _result = new ArrayList<RecordEntity>();
        while (_stmt.step()) {
          final RecordEntity _item;
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          final String _tmpSourceText = _stmt.getText(_columnIndexOfSourceText);
          final String _tmpTranslatedText = _stmt.getText(_columnIndexOfTranslatedText);
          final String _tmpSourceLang = _stmt.getText(_columnIndexOfSourceLang);
          final String _tmpTargetLang = _stmt.getText(_columnIndexOfTargetLang);
          final int _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final boolean _tmpIsFavorite;
          // Any non-zero stored value reads back as true.
          final int _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsFavorite));
          _tmpIsFavorite = _tmp_1 != 0;
          final Long _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getLong(_columnIndexOfDate);
          }
          _item = new RecordEntity(_tmpId, _tmpSourceText, _tmpTranslatedText, _tmpSourceLang, _tmpTargetLang, _tmpType, _tmpIsFavorite, _tmpDate);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    // No type converters are needed, since every column is text, a number or a flag.
    return Collections.emptyList();
  }
}
