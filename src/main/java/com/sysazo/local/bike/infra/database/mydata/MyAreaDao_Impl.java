/*
 * Stores, deletes and loads area rows in the `MY_AREA_DATA_T` table through Room. Each DAO method
 * hands a lambda to `DBUtil.performSuspending`, which runs it on a database connection and
 * completes the Kotlin `Continuation` with the lambda's result. Inserts reuse one insert adapter
 * built in the constructor, and `getAll` maps each result row back into a `MyAreaEntity`. The only
 * state the methods share is the database and that adapter, so calls need no set order.
 */
package com.sysazo.local.bike.infra.database.mydata;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import com.sysazo.local.bike.infra.database.mydata.data.MyAreaEntity;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("ALL")
public final class MyAreaDao_Impl implements MyAreaDao {
  /**
   * Database whose connections every method borrows through `performSuspending`.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by every insert, so the SQL text and binding order live in one
   * place.
   */
  private final EntityInsertAdapter<MyAreaEntity> __insertAdapterOfMyAreaEntity;

  public MyAreaDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMyAreaEntity = new EntityInsertAdapter<MyAreaEntity>() {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id.
        // For example, id 0 gets a fresh id, while id 5 is stored as 5. `OR ABORT` makes a clash
        // with an existing id fail the statement instead of replacing the row.
        return "INSERT OR ABORT INTO `MY_AREA_DATA_T` (`id`,`area_code`,`area_lat`,`area_lon`,`area_name`,`register_time`,`class_name`,`update_time`,`is_merge_success`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement, final MyAreaEntity entity) {
        // Bind indexes 1 to 10 follow the column list in `createQuery`; reordering either one
        // without the other stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        if (entity.getAreaCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAreaCode());
        }
        if (entity.getAreaLat() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAreaLat());
        }
        if (entity.getAreaLon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAreaLon());
        }
        if (entity.getAreaName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAreaName());
        }
        if (entity.getRegisterTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRegisterTime());
        }
        if (entity.getClassName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getClassName());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUpdateTime());
        }
        final Integer _tmp;
        // The nullable Boolean is stored as INTEGER: true becomes 1, false becomes 0, and null
        // stays NULL.
        if (entity.isMergeSuccess() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isMergeSuccess() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        // The table declares `type` NOT NULL, so binding NULL here makes SQLite reject the insert.
        if (entity.getType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getType());
        }
      }
    };
  }

  @Override
  public Object delete(final String type,
      final Continuation<? super Unit> $completion) {
    // The arguments ask for a writable connection (not read-only) with the block run inside a
    // transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM MY_AREA_DATA_T WHERE type = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null `type` binds NULL, and `type = NULL` matches no row in SQL, so nothing is
        // deleted.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closed in `finally` so the prepared statement is released even when `step` throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Removes every row but keeps the table; AUTOINCREMENT ids already used are not reused
    // afterwards.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM MY_AREA_DATA_T";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<MyAreaEntity>> $completion) {
    // Read-only connection with no transaction, since the query only reads.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM MY_AREA_DATA_T";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once before the loop; a missing column throws
        // here instead of returning wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAreaCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area_code");
        final int _columnIndexOfAreaLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area_lat");
        final int _columnIndexOfAreaLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area_lon");
        final int _columnIndexOfAreaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area_name");
        final int _columnIndexOfRegisterTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "register_time");
        final int _columnIndexOfClassName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "class_name");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfIsMergeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_merge_success");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        // An empty table yields an empty list, never null.
        final List<MyAreaEntity> _result = new ArrayList<MyAreaEntity>();
        while (_stmt.step()) {
          final MyAreaEntity _item;
          final int _tmpId;
          // The id is read as a long and narrowed to int to fit the entity's field.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpAreaCode;
          if (_stmt.isNull(_columnIndexOfAreaCode)) {
            _tmpAreaCode = null;
          } else {
            _tmpAreaCode = _stmt.getText(_columnIndexOfAreaCode);
          }
          final Integer _tmpAreaLat;
          if (_stmt.isNull(_columnIndexOfAreaLat)) {
            _tmpAreaLat = null;
          } else {
            // Coordinates are kept as integers in the table, so they are read as long and narrowed
            // to int, with NULL kept as null.
            _tmpAreaLat = (int) (_stmt.getLong(_columnIndexOfAreaLat));
          }
          final Integer _tmpAreaLon;
          if (_stmt.isNull(_columnIndexOfAreaLon)) {
            _tmpAreaLon = null;
          } else {
            _tmpAreaLon = (int) (_stmt.getLong(_columnIndexOfAreaLon));
          }
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final String _tmpRegisterTime;
          if (_stmt.isNull(_columnIndexOfRegisterTime)) {
            _tmpRegisterTime = null;
          } else {
            _tmpRegisterTime = _stmt.getText(_columnIndexOfRegisterTime);
          }
          final String _tmpClassName;
          if (_stmt.isNull(_columnIndexOfClassName)) {
            _tmpClassName = null;
          } else {
            _tmpClassName = _stmt.getText(_columnIndexOfClassName);
          }
          final String _tmpUpdateTime;
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null;
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime);
          }
          final Boolean _tmpIsMergeSuccess;
          final Integer _tmp;
          // Reverses the insert mapping: NULL gives null, 0 gives false, and any other value, such
          // as 1 or 7, gives true.
          if (_stmt.isNull(_columnIndexOfIsMergeSuccess)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsMergeSuccess));
          }
          if (_tmp == null) {
            _tmpIsMergeSuccess = null;
          } else {
            _tmpIsMergeSuccess = _tmp != 0;
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item = new MyAreaEntity(_tmpId,_tmpAreaCode,_tmpAreaLat,_tmpAreaLon,_tmpAreaName,_tmpRegisterTime,_tmpClassName,_tmpUpdateTime,_tmpIsMergeSuccess,_tmpType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insert(final MyAreaEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter prepares the statement from `createQuery`, binds `entity` and executes it on
      // this connection.
      __insertAdapterOfMyAreaEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * No type converters are needed, because every field maps straight to TEXT or INTEGER; the
   * database reads this list when building its converter map.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
