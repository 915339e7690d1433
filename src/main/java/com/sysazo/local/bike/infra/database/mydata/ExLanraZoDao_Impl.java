/*
 * Maps ExLanraZoEntity objects to and from rows of one SQLite table, with every column turned into
 * text, an integer or NULL. The constructor builds two adapters once: one for inserts and one for
 * updates. Each holds the statement text and a routine that binds the entity's seventeen fields to
 * numbered placeholders in column order. The write methods hand an entity or list to those
 * adapters. The delete and select methods prepare their own SQL on each call, bind their
 * arguments, step the statement and close it in a finally block. The three readers turn each row
 * back into an entity with the reverse conversions. The database and both adapters are set in the
 * constructor and never change afterwards.
 */
package com.sysazo.local.bike.infra.database.mydata;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import com.sysazo.local.bike.infra.database.mydata.data.ExLanraZoEntity;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Data access for the EX_MY_SPOT_DATA_T table. Every method runs its statement on the database
 * through DBUtil.performSuspending and hands the result back through the Kotlin continuation, so
 * callers see these as suspending calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExLanraZoDao_Impl implements ExLanraZoDao {
  // Database that every call here runs its statements on; set once in the constructor.
  private final RoomDatabase __db;

  // Insert statement plus the routine that binds one entity to it. insert and insertAll both go
  // through it, so its bind order must follow its own column list.
  private final EntityInsertAdapter<ExLanraZoEntity> __insertAdapterOfExLanraZoEntity;

  // Update statement plus its bind routine, used only by update. Its eighteenth placeholder, in
  // the WHERE clause, takes the entity's unique id a second time.
  private final EntityDeleteOrUpdateAdapter<ExLanraZoEntity> __updateAdapterOfExLanraZoEntity;

  // Only SQL text and binding logic are fixed here; no statement is prepared until a method runs,
  // so building this object touches no database connection.
  public ExLanraZoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the statement, and bind fills it for one entity at a time, including
    // once per element when insertAll passes a list.
    this.__insertAdapterOfExLanraZoEntity = new EntityInsertAdapter<ExLanraZoEntity>() {
      @Override
      public String createQuery() {
        // The unique id goes through nullif(?, 0). An entity whose unique id is 0 is therefore
        // written with NULL in that column, and the stored id comes from the table's own key
        // definition rather than from the entity. Any nonzero id is written as given. INSERT OR
        // REPLACE makes a clash with an existing row replace that row.
        return "INSERT OR REPLACE INTO `EX_MY_SPOT_DATA_T` (`unique_id`,`key`,`name`,`name_kana`,`prov_id`,`spot_id`,`node_id`,`address`,`lat`,`lon`,`tel`,`folder_id`,`disp_list`,`note`,`register_time`,`update_time`,`is_merge_success`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 and follow the column order of createQuery: 1 unique_id,
      // 2 key, 3 name, and so on up to 9 lat, 10 lon and 17 is_merge_success. Moving a column in
      // the query without moving its bind call here stores values in the wrong columns.
      @Override
      public void bind(final SQLiteStatement statement,
          final ExLanraZoEntity entity) {
        // The id is bound with bindLong and has no null branch, since it is a plain number on the
        // entity. The nullif in the query, not this call, decides what is stored for it.
        statement.bindLong(1, entity.getUniqueId());
        // Each nullable text field is bound as SQL NULL when absent rather than as empty text, so
        // a later read gives back null and not "".
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKey());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getNameKana() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNameKana());
        }
        if (entity.getProvId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getProvId());
        }
        if (entity.getSpotId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSpotId());
        }
        if (entity.getNodeId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getNodeId());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAddress());
        }
        // lat and lon are whole numbers bound with bindLong. An Integer 35 is stored as the
        // integer 35, and a missing coordinate becomes NULL.
        if (entity.getLat() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getLat());
        }
        if (entity.getLon() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getLon());
        }
        if (entity.getTel() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTel());
        }
        if (entity.getFolderId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getFolderId());
        }
        if (entity.getDispList() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getDispList());
        }
        if (entity.getNote() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getNote());
        }
        if (entity.getRegisterTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getRegisterTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getUpdateTime());
        }
        // The Boolean flag becomes 1 for true, 0 for false, or NULL when unset. These are the
        // three states the readers below turn back into a Boolean.
        final Integer _tmp;
        if (entity.isMergeSuccess() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isMergeSuccess() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp);
        }
      }
    };
    // Unlike the insert adapter, this one finds its target row by unique id and never adds a row
    // that is missing.
    this.__updateAdapterOfExLanraZoEntity = new EntityDeleteOrUpdateAdapter<ExLanraZoEntity>() {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its own changes if a constraint fails.
        // SET writes back the same id that WHERE matched on, so this statement never moves a row
        // to a new id. There is no nullif here, so an entity with id 0 matches only a stored row
        // whose id is 0.
        return "UPDATE OR ABORT `EX_MY_SPOT_DATA_T` SET `unique_id` = ?,`key` = ?,`name` = ?,`name_kana` = ?,`prov_id` = ?,`spot_id` = ?,`node_id` = ?,`address` = ?,`lat` = ?,`lon` = ?,`tel` = ?,`folder_id` = ?,`disp_list` = ?,`note` = ?,`register_time` = ?,`update_time` = ?,`is_merge_success` = ? WHERE `unique_id` = ?";
      }

      // Indices 1 to 17 are bound exactly as in the insert adapter, then index 18 for the WHERE
      // clause. Each bind routine must stay in step with its own query text.
      @Override
      public void bind(final SQLiteStatement statement,
          final ExLanraZoEntity entity) {
        statement.bindLong(1, entity.getUniqueId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKey());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getNameKana() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNameKana());
        }
        if (entity.getProvId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getProvId());
        }
        if (entity.getSpotId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSpotId());
        }
        if (entity.getNodeId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getNodeId());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAddress());
        }
        if (entity.getLat() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getLat());
        }
        if (entity.getLon() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getLon());
        }
        if (entity.getTel() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTel());
        }
        if (entity.getFolderId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getFolderId());
        }
        if (entity.getDispList() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getDispList());
        }
        if (entity.getNote() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getNote());
        }
        if (entity.getRegisterTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getRegisterTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getUpdateTime());
        }
        final Integer _tmp;
        if (entity.isMergeSuccess() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isMergeSuccess() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp);
        }
        // Index 18 feeds WHERE unique_id = ?. If no stored row has this id, the update changes
        // nothing and the statement itself raises no error.
        statement.bindLong(18, entity.getUniqueId());
      }
    };
  }

  // The flags false and true mark the work as a write and run it inside a transaction. The
  // returned Object follows the Kotlin convention for suspending calls: the finished Unit, or the
  // marker that the call has suspended.
  @Override
  public Object insert(final ExLanraZoEntity entity, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) callback -> {
      ExLanraZoDao_Impl.this.__insertAdapterOfExLanraZoEntity.insert(callback, entity);
      return Unit.INSTANCE;
    }, continuation);
  }

  // The adapter binds and runs the insert once per list element, all inside the one transaction
  // opened by performSuspending. If an element throws, the transaction is rolled back and none of
  // that call's rows stay written. An empty list writes nothing.
  @Override
  public Object insertAll(final List<ExLanraZoEntity> entities,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) callback -> {
      ExLanraZoDao_Impl.this.__insertAdapterOfExLanraZoEntity.insert(callback, entities);
      return Unit.INSTANCE;
    }, continuation);
  }

  // Runs the update adapter for a single entity. handle reports how many rows changed, but that
  // count is not passed back. A caller therefore cannot tell a real update from an id that matched
  // no row.
  @Override
  public Object update(final ExLanraZoEntity entity, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) callback -> {
      ExLanraZoDao_Impl.this.__updateAdapterOfExLanraZoEntity.handle(callback, entity);
      return Unit.INSTANCE;
    }, continuation);
  }

  // Removes every row whose key equals the argument. If several rows share that key, all of them
  // are deleted.
  @Override
  public Object delete(final String key, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) callback -> {
      final String _sql = "DELETE FROM EX_MY_SPOT_DATA_T WHERE `key` = ?";
      final SQLiteStatement _stmt = callback.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null key is bound as NULL, and in SQL `key = NULL` is never true. So this call then
        // deletes no rows; it does not remove rows whose key is null.
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, key);
        }
        // One step runs the DELETE. It yields no result rows, so the value step returns is not
        // needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally frees the prepared statement even when binding or stepping throws.
        // The same pattern holds in every method below.
        _stmt.close();
      }
    }, continuation);
  }

  // A row is removed only when register_time, lat and lon all equal the arguments. A row with the
  // same time but a different lat stays.
  @Override
  public Object delete(final String registerTime, final Integer lat, final Integer lon,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) callback -> {
      final String _sql = "DELETE FROM EX_MY_SPOT_DATA_T WHERE register_time = ? AND lat = ? AND lon = ?";
      final SQLiteStatement _stmt = callback.prepare(_sql);
      try {
        int _argIndex = 1;
        if (registerTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, registerTime);
        }
        // Placeholder numbers follow the order of the ? marks in the SQL: 1 register_time, 2 lat,
        // 3 lon. As in the single-key delete, a null argument makes its comparison never true, so
        // the call deletes nothing.
        _argIndex = 2;
        if (lat == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, lat);
        }
        _argIndex = 3;
        if (lon == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, lon);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // The statement has no WHERE clause and removes every row. The table and its definition stay in
  // place.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) callback -> {
      final String _sql = "DELETE FROM EX_MY_SPOT_DATA_T";
      final SQLiteStatement _stmt = callback.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // The flags true and false mark this as a read with no transaction. An empty table gives an
  // empty list, never null. With no ORDER BY, rows come back in whatever order SQLite yields them.
  @Override
  public Object selectAll(final Continuation<? super List<ExLanraZoEntity>> continuation) {
    return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, List<ExLanraZoEntity>>) callback -> {
      final String _sql = "SELECT * FROM EX_MY_SPOT_DATA_T";
      final SQLiteStatement _stmt = callback.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop, and reused for every row.
        // getColumnIndexOrThrow throws when a name is absent from the result. A renamed column
        // left unchanged here therefore fails at the first read instead of returning misplaced
        // data.
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unique_id");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfNameKana = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name_kana");
        final int _columnIndexOfProvId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prov_id");
        final int _columnIndexOfSpotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "spot_id");
        final int _columnIndexOfNodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "node_id");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
        final int _columnIndexOfTel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tel");
        final int _columnIndexOfFolderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folder_id");
        final int _columnIndexOfDispList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disp_list");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfRegisterTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "register_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfIsMergeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_merge_success");
        final List<ExLanraZoEntity> _result = new ArrayList<ExLanraZoEntity>();
        // Each step moves to the next row and returns false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          final ExLanraZoEntity _item;
          final int _tmpUniqueId;
          // unique_id is read without a null check and narrowed from long to int. Only the low 32
          // bits survive, so a stored 4294967297 would read as 1.
          _tmpUniqueId = (int) (_stmt.getLong(_columnIndexOfUniqueId));
          final String _tmpKey;
          // The NULL check comes first so a missing value comes back as null and is not read as
          // text.
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpNameKana;
          if (_stmt.isNull(_columnIndexOfNameKana)) {
            _tmpNameKana = null;
          } else {
            _tmpNameKana = _stmt.getText(_columnIndexOfNameKana);
          }
          final String _tmpProvId;
          if (_stmt.isNull(_columnIndexOfProvId)) {
            _tmpProvId = null;
          } else {
            _tmpProvId = _stmt.getText(_columnIndexOfProvId);
          }
          final String _tmpSpotId;
          if (_stmt.isNull(_columnIndexOfSpotId)) {
            _tmpSpotId = null;
          } else {
            _tmpSpotId = _stmt.getText(_columnIndexOfSpotId);
          }
          final String _tmpNodeId;
          if (_stmt.isNull(_columnIndexOfNodeId)) {
            _tmpNodeId = null;
          } else {
            _tmpNodeId = _stmt.getText(_columnIndexOfNodeId);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          // Coordinates use Integer so that NULL survives the round trip. A stored number is
          // narrowed to int in the same way as the id.
          final Integer _tmpLat;
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = (int) (_stmt.getLong(_columnIndexOfLat));
          }
          final Integer _tmpLon;
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null;
          } else {
            _tmpLon = (int) (_stmt.getLong(_columnIndexOfLon));
          }
          final String _tmpTel;
          if (_stmt.isNull(_columnIndexOfTel)) {
            _tmpTel = null;
          } else {
            _tmpTel = _stmt.getText(_columnIndexOfTel);
          }
          final String _tmpFolderId;
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null;
          } else {
            _tmpFolderId = _stmt.getText(_columnIndexOfFolderId);
          }
          final String _tmpDispList;
          if (_stmt.isNull(_columnIndexOfDispList)) {
            _tmpDispList = null;
          } else {
            _tmpDispList = _stmt.getText(_columnIndexOfDispList);
          }
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          final String _tmpRegisterTime;
          if (_stmt.isNull(_columnIndexOfRegisterTime)) {
            _tmpRegisterTime = null;
          } else {
            _tmpRegisterTime = _stmt.getText(_columnIndexOfRegisterTime);
          }
          final String _tmpUpdateTime;
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null;
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime);
          }
          // The flag is read as a number, and any nonzero value gives true: a stored 2 reads as
          // true, 0 as false and NULL as null. The adapters above only ever write 1, 0 or NULL.
          final Boolean _tmpIsMergeSuccess;
          final Integer _tmp;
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
          // Arguments must follow the parameter order of ExLanraZoEntity. Here that order is the
          // same as the column list of the insert statement.
          _item = new ExLanraZoEntity(_tmpUniqueId,_tmpKey,_tmpName,_tmpNameKana,_tmpProvId,_tmpSpotId,_tmpNodeId,_tmpAddress,_tmpLat,_tmpLon,_tmpTel,_tmpFolderId,_tmpDispList,_tmpNote,_tmpRegisterTime,_tmpUpdateTime,_tmpIsMergeSuccess);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // COUNT(*) always yields exactly one row, so the first step succeeds and an empty table gives 0
  // rather than null. The count is narrowed from long to int like the other numbers here.
  @Override
  public Object countAll(final Continuation<? super Integer> continuation) {
    return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, Integer>) callback -> {
      final String _sql = "SELECT COUNT(*) FROM EX_MY_SPOT_DATA_T";
      final SQLiteStatement _stmt = callback.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // The id arrives as a String and is bound as text against the unique_id column. Only one row is
  // turned into an entity, and the result is null when no row matches.
  @Override
  public Object selectById(final String uniqueId, final Continuation<? super ExLanraZoEntity> continuation) {
    return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, ExLanraZoEntity>) callback -> {
      final String _sql = "SELECT * FROM EX_MY_SPOT_DATA_T WHERE unique_id = ?";
      final SQLiteStatement _stmt = callback.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, which no row equals, so the call then returns null.
        if (uniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uniqueId);
        }
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unique_id");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfNameKana = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name_kana");
        final int _columnIndexOfProvId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prov_id");
        final int _columnIndexOfSpotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "spot_id");
        final int _columnIndexOfNodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "node_id");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
        final int _columnIndexOfTel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tel");
        final int _columnIndexOfFolderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folder_id");
        final int _columnIndexOfDispList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disp_list");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfRegisterTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "register_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfIsMergeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_merge_success");
        final ExLanraZoEntity _result;
        // A single step reads at most one row; any further matches are never looked at.
        if (_stmt.step()) {
          final int _tmpUniqueId;
          _tmpUniqueId = (int) (_stmt.getLong(_columnIndexOfUniqueId));
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpNameKana;
          if (_stmt.isNull(_columnIndexOfNameKana)) {
            _tmpNameKana = null;
          } else {
            _tmpNameKana = _stmt.getText(_columnIndexOfNameKana);
          }
          final String _tmpProvId;
          if (_stmt.isNull(_columnIndexOfProvId)) {
            _tmpProvId = null;
          } else {
            _tmpProvId = _stmt.getText(_columnIndexOfProvId);
          }
          final String _tmpSpotId;
          if (_stmt.isNull(_columnIndexOfSpotId)) {
            _tmpSpotId = null;
          } else {
            _tmpSpotId = _stmt.getText(_columnIndexOfSpotId);
          }
          final String _tmpNodeId;
          if (_stmt.isNull(_columnIndexOfNodeId)) {
            _tmpNodeId = null;
          } else {
            _tmpNodeId = _stmt.getText(_columnIndexOfNodeId);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Integer _tmpLat;
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = (int) (_stmt.getLong(_columnIndexOfLat));
          }
          final Integer _tmpLon;
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null;
          } else {
            _tmpLon = (int) (_stmt.getLong(_columnIndexOfLon));
          }
          final String _tmpTel;
          if (_stmt.isNull(_columnIndexOfTel)) {
            _tmpTel = null;
          } else {
            _tmpTel = _stmt.getText(_columnIndexOfTel);
          }
          final String _tmpFolderId;
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null;
          } else {
            _tmpFolderId = _stmt.getText(_columnIndexOfFolderId);
          }
          final String _tmpDispList;
          if (_stmt.isNull(_columnIndexOfDispList)) {
            _tmpDispList = null;
          } else {
            _tmpDispList = _stmt.getText(_columnIndexOfDispList);
          }
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          final String _tmpRegisterTime;
          if (_stmt.isNull(_columnIndexOfRegisterTime)) {
            _tmpRegisterTime = null;
          } else {
            _tmpRegisterTime = _stmt.getText(_columnIndexOfRegisterTime);
          }
          final String _tmpUpdateTime;
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null;
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime);
          }
          final Boolean _tmpIsMergeSuccess;
          final Integer _tmp;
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
          // The argument order matches the constructor call in selectAll. A field added to the
          // entity must be read and passed here, in selectAll and in selectByKey.
          _result = new ExLanraZoEntity(_tmpUniqueId,_tmpKey,_tmpName,_tmpNameKana,_tmpProvId,_tmpSpotId,_tmpNodeId,_tmpAddress,_tmpLat,_tmpLon,_tmpTel,_tmpFolderId,_tmpDispList,_tmpNote,_tmpRegisterTime,_tmpUpdateTime,_tmpIsMergeSuccess);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Returns the row whose key column equals the argument, or null when none does. The query has no
  // ORDER BY and only the first row is read, so when several rows share a key, which one comes
  // back is not fixed.
  @Override
  public Object selectByKey(final String key, final Continuation<? super ExLanraZoEntity> continuation) {
    return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, ExLanraZoEntity>) callback -> {
      final String _sql = "SELECT * FROM EX_MY_SPOT_DATA_T WHERE `key` = ?";
      final SQLiteStatement _stmt = callback.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null key binds NULL and matches no row, so the call returns null; it does not find
        // rows whose key is null.
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, key);
        }
        // This is the same lookup by column name as in selectAll and selectById. A column change
        // has to be applied in all three readers and in both bind routines.
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unique_id");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfNameKana = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name_kana");
        final int _columnIndexOfProvId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prov_id");
        final int _columnIndexOfSpotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "spot_id");
        final int _columnIndexOfNodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "node_id");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
        final int _columnIndexOfTel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tel");
        final int _columnIndexOfFolderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folder_id");
        final int _columnIndexOfDispList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disp_list");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfRegisterTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "register_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfIsMergeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_merge_success");
        final ExLanraZoEntity _result;
        if (_stmt.step()) {
          final int _tmpUniqueId;
          _tmpUniqueId = (int) (_stmt.getLong(_columnIndexOfUniqueId));
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpNameKana;
          if (_stmt.isNull(_columnIndexOfNameKana)) {
            _tmpNameKana = null;
          } else {
            _tmpNameKana = _stmt.getText(_columnIndexOfNameKana);
          }
          final String _tmpProvId;
          if (_stmt.isNull(_columnIndexOfProvId)) {
            _tmpProvId = null;
          } else {
            _tmpProvId = _stmt.getText(_columnIndexOfProvId);
          }
          final String _tmpSpotId;
          if (_stmt.isNull(_columnIndexOfSpotId)) {
            _tmpSpotId = null;
          } else {
            _tmpSpotId = _stmt.getText(_columnIndexOfSpotId);
          }
          final String _tmpNodeId;
          if (_stmt.isNull(_columnIndexOfNodeId)) {
            _tmpNodeId = null;
          } else {
            _tmpNodeId = _stmt.getText(_columnIndexOfNodeId);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Integer _tmpLat;
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = (int) (_stmt.getLong(_columnIndexOfLat));
          }
          final Integer _tmpLon;
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null;
          } else {
            _tmpLon = (int) (_stmt.getLong(_columnIndexOfLon));
          }
          final String _tmpTel;
          if (_stmt.isNull(_columnIndexOfTel)) {
            _tmpTel = null;
          } else {
            _tmpTel = _stmt.getText(_columnIndexOfTel);
          }
          final String _tmpFolderId;
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null;
          } else {
            _tmpFolderId = _stmt.getText(_columnIndexOfFolderId);
          }
          final String _tmpDispList;
          if (_stmt.isNull(_columnIndexOfDispList)) {
            _tmpDispList = null;
          } else {
            _tmpDispList = _stmt.getText(_columnIndexOfDispList);
          }
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          final String _tmpRegisterTime;
          if (_stmt.isNull(_columnIndexOfRegisterTime)) {
            _tmpRegisterTime = null;
          } else {
            _tmpRegisterTime = _stmt.getText(_columnIndexOfRegisterTime);
          }
          final String _tmpUpdateTime;
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null;
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime);
          }
          final Boolean _tmpIsMergeSuccess;
          final Integer _tmp;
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
          _result = new ExLanraZoEntity(_tmpUniqueId,_tmpKey,_tmpName,_tmpNameKana,_tmpProvId,_tmpSpotId,_tmpNodeId,_tmpAddress,_tmpLat,_tmpLon,_tmpTel,_tmpFolderId,_tmpDispList,_tmpNote,_tmpRegisterTime,_tmpUpdateTime,_tmpIsMergeSuccess);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Returns an empty list: every field in this class is converted with the built-in text, integer
  // and null calls shown above, with no separate converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
