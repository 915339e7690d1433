/*
 * Stores and reads check-in records in the CHECKED_IN_SPOT_T table, each row an auto-assigned ID
 * plus a rally ID and a rally spot ID. Every method runs its SQL on a connection given by
 * DBUtil.performBlocking, which holds the caller until the work is done. Writes pass the flags
 * (false, true) and reads pass (true, false). Inserts reuse one adapter built in the constructor,
 * deletes build their IN list on each call, and both read paths map rows to CheckedInSpotEntity
 * the same way.
 */
package com.sysazo.local.bike.infra.database.checkinrally;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;


import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import com.sysazo.local.bike.infra.database.checkinrally.data.CheckedInSpotEntity;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInRallyDao_Impl implements CheckInRallyDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert, so the insert SQL and its binding
  // order stay fixed for this instance.
  private final EntityInsertAdapter<CheckedInSpotEntity> __insertAdapterOfCheckedInSpotEntity;

  public CheckInRallyDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this. __insertAdapterOfCheckedInSpotEntity = new EntityInsertAdapter<CheckedInSpotEntity>() {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an entity ID of 0 into NULL, so SQLite's AUTOINCREMENT assigns the
        // next key. Any other ID is stored as given, and an ID that is already taken aborts the
        // insert with a constraint error.
        return "INSERT OR ABORT INTO `CHECKED_IN_SPOT_T` (`ID`,`RALLY_ID`,`RALLY_SPOT_ID`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final CheckedInSpotEntity entity) {
        statement.bindLong(1, entity.getId());
        // Both text columns are NOT NULL in the table, so a null rally ID or spot ID bound here
        // makes the insert fail instead of storing a null.
        if (entity.getRallyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRallyId());
        }
        if (entity.getRallySpotId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getRallySpotId());
        }
      }
    };
  }

  @Override
  public void insert(final CheckedInSpotEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCheckedInSpotEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public void delete(final List<String> rallySpotIds) {
    // The number of placeholders must equal the list size, so the SQL is rebuilt on each call: a
    // list of "a" and "b" gives "... IN (?,?)". An empty list gives "IN ()", which SQLite accepts,
    // and nothing is deleted.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM CHECKED_IN_SPOT_T WHERE RALLY_SPOT_ID IN (");
    final int _inputSize = rallySpotIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite parameters are numbered from 1, so the item at position k in iteration order
        // fills placeholder k + 1. A null item binds NULL, which matches no row because the column
        // is NOT NULL.
        int _argIndex = 1;
        for (String _item : rallySpotIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // A DELETE returns no rows, so one step runs it. The finally block closes the statement
        // even when binding or stepping throws.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<CheckedInSpotEntity> selectFromRallyId(final String rallyId) {
    final String _sql = "SELECT * FROM CHECKED_IN_SPOT_T WHERE RALLY_ID = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null rally ID binds NULL, and "RALLY_ID = NULL" is never true in SQL, so the call then
        // returns an empty list.
        if (rallyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, rallyId);
        }
        // Column positions are looked up by name once, before the loop. If a column is missing,
        // the lookup throws instead of reading the wrong column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
        final int _columnIndexOfRallyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "RALLY_ID");
        final int _columnIndexOfRallySpotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "RALLY_SPOT_ID");
        final List<CheckedInSpotEntity> _result = new ArrayList<CheckedInSpotEntity>();
        while (_stmt.step()) {
          final CheckedInSpotEntity _item;
          final int _tmpId;
          // The key is read as a 64-bit long and narrowed to int, so a key above Integer.MAX_VALUE
          // would wrap.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpRallyId;
          if (_stmt.isNull(_columnIndexOfRallyId)) {
            _tmpRallyId = null;
          } else {
            _tmpRallyId = _stmt.getText(_columnIndexOfRallyId);
          }
          final String _tmpRallySpotId;
          if (_stmt.isNull(_columnIndexOfRallySpotId)) {
            _tmpRallySpotId = null;
          } else {
            _tmpRallySpotId = _stmt.getText(_columnIndexOfRallySpotId);
          }
          _item = new CheckedInSpotEntity(_tmpId,_tmpRallyId,_tmpRallySpotId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<CheckedInSpotEntity> select() {
    // Hands DBUtil a SelectAllFunction object in place of a lambda. Its result comes back as
    // Object and is cast back to the list that selectAll builds.
    return (List<CheckedInSpotEntity>) DBUtil.performBlocking(__db, true, false, new SelectAllFunction());
  }

  // Reads every checked-in spot; run through SelectAllFunction.
  public static List<CheckedInSpotEntity> selectAll(final SQLiteConnection _connection) {
    // There is no ORDER BY, so rows come back in whatever order SQLite yields them. The row
    // mapping below matches selectFromRallyId field for field.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM CHECKED_IN_SPOT_T");
    try {
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
      final int _columnIndexOfRallyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "RALLY_ID");
      final int _columnIndexOfRallySpotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "RALLY_SPOT_ID");
      final List<CheckedInSpotEntity> _result = new ArrayList<CheckedInSpotEntity>();
      while (_stmt.step()) {
        final CheckedInSpotEntity _item;
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final String _tmpRallyId;
        if (_stmt.isNull(_columnIndexOfRallyId)) {
          _tmpRallyId = null;
        } else {
          _tmpRallyId = _stmt.getText(_columnIndexOfRallyId);
        }
        final String _tmpRallySpotId;
        if (_stmt.isNull(_columnIndexOfRallySpotId)) {
          _tmpRallySpotId = null;
        } else {
          _tmpRallySpotId = _stmt.getText(_columnIndexOfRallySpotId);
        }
        _item = new CheckedInSpotEntity(_tmpId,_tmpRallyId,_tmpRallySpotId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to an int or a String, so no converters are needed. The database class
    // reports this list for CheckInRallyDao.
    return Collections.emptyList();
  }
}
