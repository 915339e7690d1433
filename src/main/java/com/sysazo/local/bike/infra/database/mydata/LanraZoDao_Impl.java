/*
 * Reads and writes rows of the MY_SPOT_DATA_T table as LanraZoEntity objects, with one Kotlin
 * suspending call per operation. Each public method hands a lambda to DBUtil.performSuspending,
 * which supplies a connection and runs the lambda. Writes go through the two adapters built in the
 * constructor or through static helpers that prepare a single SQL statement. Reads turn each
 * selected row into a new LanraZoEntity by finding the 17 column positions by name. Both adapters
 * bind the same 17 fields in the same order, and all three read paths decode them with the same
 * null checks and casts, so a column change must be made in every one of these places together.
 */
package com.sysazo.local.bike.infra.database.mydata;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sysazo.local.bike.infra.database.mydata.data.LanraZoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("all")
public final class LanraZoDao_Impl implements LanraZoDao {
  /**
   * The database every operation runs against; it is passed to DBUtil.performSuspending on each
   * call, which supplies the connection the lambdas work with.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and shared by insert (one entity) and insertAllRows (a list),
   * so both paths use the same INSERT OR REPLACE text and the same binding order.
   */
  private final EntityInsertAdapter<LanraZoEntity> __insertAdapterOfLanraZoEntity;

  /**
   * Used only by update; it binds the 17 SET values and then the WHERE key, so its bind method
   * fills one more position than the insert adapter.
   */
  private final EntityDeleteOrUpdateAdapter<LanraZoEntity> __updateAdapterOfLanraZoEntity;

  /**
   * Only stores the database and builds the two adapter objects; no SQL is run here, so creating
   * the DAO has no effect on the table.
   */
  public LanraZoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLanraZoEntity = new EntityInsertAdapter<LanraZoEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final LanraZoEntity entity) {
        // Position 1 is bound unconditionally because getUniqueId is read as a plain number here.
        // The nullif in the insert text then turns 0 into NULL, so the null branch other fields
        // use is not needed.
        statement.bindLong(1, entity.getUniqueId());
        // Each nullable field is bound as SQL NULL rather than as empty text or zero, so a null
        // survives a round trip and the readers' isNull checks give null back. Positions 2 to 17
        // must stay in the same order as the column list in createQuery.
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
        // Latitude and longitude are bound as integers, not text. The readers cast them back to
        // int, so a stored value outside the int range would not come back unchanged.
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
        // The nullable Boolean is stored in three states: null becomes NULL, true becomes 1, false
        // becomes 0. The readers map NULL back to null and any non-zero value to true, so a stored
        // 2 would read back as true.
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

      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) sends NULL for unique_id when the entity holds 0 (for example 0 becomes
        // NULL, 7 stays 7), leaving the value to the table's own rule for NULL in that column. OR
        // REPLACE makes a conflicting row, such as one with the same unique_id, be replaced
        // instead of raising an error.
        return "INSERT OR REPLACE INTO `MY_SPOT_DATA_T` (`unique_id`,`key`,`name`,`name_kana`,`prov_id`,`spot_id`,`node_id`,`address`,`lat`,`lon`,`tel`,`folder_id`,`disp_list`,`note`,`register_time`,`update_time`,`is_merge_success`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The update adapter uses the same binding order as the insert adapter for positions 1 to 17,
    // then adds the row to match at position 18.
    this.__updateAdapterOfLanraZoEntity = new EntityDeleteOrUpdateAdapter<LanraZoEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final LanraZoEntity entity) {
        // Unlike insert, there is no nullif here, so an entity with uniqueId 0 sets unique_id to 0
        // and only matches a row whose unique_id is already 0.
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
        // Position 18 fills the WHERE clause with the same uniqueId used for SET position 1. An
        // update therefore rewrites unique_id to the value it already has and cannot move a row to
        // a new id.
        statement.bindLong(18, entity.getUniqueId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and raise an error. An entity
        // whose unique_id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `MY_SPOT_DATA_T` SET `unique_id` = ?,`key` = ?,`name` = ?,`name_kana` = ?,`prov_id` = ?,`spot_id` = ?,`node_id` = ?,`address` = ?,`lat` = ?,`lon` = ?,`tel` = ?,`folder_id` = ?,`disp_list` = ?,`note` = ?,`register_time` = ?,`update_time` = ?,`is_merge_success` = ? WHERE `unique_id` = ?";
      }
    };
  }

  /**
   * Adds or replaces one row. The Unit result only signals that the write finished.
   */
  @Override
  public Object insert(final LanraZoEntity spot, final Continuation<? super Unit> $completion) {
    // Write methods pass false, true as the read-only and transaction flags and reads pass true, false. A new
    // method should keep the pairing of its kind.
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      // Inserts one row. Under OR REPLACE, a constraint conflict replaces the existing row.
      __insertAdapterOfLanraZoEntity.insert(_connection, spot);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Writes every entity in the list through the shared insert adapter. An empty list runs no
   * insert and still completes normally.
   */
  @Override
  public Object insertAll(final List<LanraZoEntity> spots,
      final Continuation<? super Unit> $completion) {
    // The transaction flag is true, so an exception on any element rolls back the whole block, and
    // earlier rows of the same list are not kept.
    return DBUtil.performSuspending(__db, false, true, _connection -> insertAllRows(spots, _connection), $completion);
  }

  /**
   * Rewrites all 17 columns of the row whose unique_id equals the entity's uniqueId, including
   * fields that are null on the entity, which become NULL in the row.
   */
  @Override
  public Object update(final LanraZoEntity spot, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      // handle binds the entity and runs the UPDATE once. Its row count is discarded, so the
      // caller cannot tell whether any row matched.
      __updateAdapterOfLanraZoEntity.handle(_connection, spot);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Removes every row whose key column equals the given text; zero, one or several rows may go.
   */
  @Override
  public Object delete(final String key, final Continuation<? super Unit> $completion) {
    // The work is in deleteByKey, which prepares and closes its own statement on the connection
    // supplied here.
    return DBUtil.performSuspending(__db, false, true, _connection -> deleteByKey(key, _connection), $completion);
  }

  /**
   * Empties the table through deleteAllBody. The table itself and its definition stay.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, _connection -> deleteAllBody(_connection), $completion);
  }

  /**
   * Returns every row as a new list, in the order SQLite yields them; the query has no ORDER BY,
   * so no order is promised.
   */
  @Override
  public Object getAll(final Continuation<? super List<LanraZoEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, false, _connection -> getAllRows(_connection), $completion);
  }

  /**
   * Returns the rows whose folder_id equals the given text; the list is empty, not null, when none
   * match.
   */
  @Override
  public Object selectByFolderId(final String folderId,
      final Continuation<? super List<LanraZoEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, false, _connection -> selectRowsByFolderId(folderId, _connection), $completion);
  }

  /**
   * Looks up a single entity by its key column and gives null when no row matches.
   */
  @Override
  public Object getByKey(final String key, final Continuation<? super LanraZoEntity> $completion) {
    // The lambda runs with the read-only flag set and outside a transaction, like the other read
    // methods, and returns the entity it builds.
    return DBUtil.performSuspending(__db, true, false, new Function1<SQLiteConnection, LanraZoEntity>() {
      @Override
      public LanraZoEntity invoke(final SQLiteConnection _connection) {
            // SELECT * is safe against column order because each column below is found by name.
            // The query has no LIMIT, so the database may find several rows, but only the first is
            // read.
            final String _sql = "SELECT * FROM MY_SPOT_DATA_T WHERE `key` = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
              int _argIndex = 1;
              // Binding NULL makes the condition key = NULL, which SQL never treats as true, so a
              // null key always yields a null result.
              if (key == null) {
                _stmt.bindNull(_argIndex);
              } else {
                _stmt.bindText(_argIndex, key);
              }
              // Each lookup throws if the named column is missing from the result, so a renamed
              // column fails here at once rather than reading the wrong data.
              final int _cursorIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unique_id");
              final int _cursorIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
              final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
              final int _cursorIndexOfNameKana = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name_kana");
              final int _cursorIndexOfProvId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prov_id");
              final int _cursorIndexOfSpotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "spot_id");
              final int _cursorIndexOfNodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "node_id");
              final int _cursorIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
              final int _cursorIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
              final int _cursorIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
              final int _cursorIndexOfTel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tel");
              final int _cursorIndexOfFolderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folder_id");
              final int _cursorIndexOfDispList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disp_list");
              final int _cursorIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
              final int _cursorIndexOfRegisterTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "register_time");
              final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
              final int _cursorIndexOfIsMergeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_merge_success");
              final LanraZoEntity _result;
              // step returns false when there is no row, which leads to the null branch below. A
              // second matching row is never stepped to.
              if (_stmt.step()) {
                final int _tmpUniqueId;
                // unique_id is read as a long and narrowed to int, so a stored value above the int
                // range would wrap around instead of failing.
                _tmpUniqueId = (int) (_stmt.getLong(_cursorIndexOfUniqueId));
                final String _tmpKey;
                if (_stmt.isNull(_cursorIndexOfKey)) {
                  _tmpKey = null;
                } else {
                  _tmpKey = _stmt.getText(_cursorIndexOfKey);
                }
                final String _tmpName;
                if (_stmt.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _stmt.getText(_cursorIndexOfName);
                }
                final String _tmpNameKana;
                if (_stmt.isNull(_cursorIndexOfNameKana)) {
                  _tmpNameKana = null;
                } else {
                  _tmpNameKana = _stmt.getText(_cursorIndexOfNameKana);
                }
                final String _tmpProvId;
                if (_stmt.isNull(_cursorIndexOfProvId)) {
                  _tmpProvId = null;
                } else {
                  _tmpProvId = _stmt.getText(_cursorIndexOfProvId);
                }
                final String _tmpSpotId;
                if (_stmt.isNull(_cursorIndexOfSpotId)) {
                  _tmpSpotId = null;
                } else {
                  _tmpSpotId = _stmt.getText(_cursorIndexOfSpotId);
                }
                final String _tmpNodeId;
                if (_stmt.isNull(_cursorIndexOfNodeId)) {
                  _tmpNodeId = null;
                } else {
                  _tmpNodeId = _stmt.getText(_cursorIndexOfNodeId);
                }
                final String _tmpAddress;
                if (_stmt.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = _stmt.getText(_cursorIndexOfAddress);
                }
                // lat and lon become null on NULL and otherwise the int-narrowed long, matching
                // how the adapters bind them as integers.
                final Integer _tmpLat;
                if (_stmt.isNull(_cursorIndexOfLat)) {
                  _tmpLat = null;
                } else {
                  _tmpLat = (int) (_stmt.getLong(_cursorIndexOfLat));
                }
                final Integer _tmpLon;
                if (_stmt.isNull(_cursorIndexOfLon)) {
                  _tmpLon = null;
                } else {
                  _tmpLon = (int) (_stmt.getLong(_cursorIndexOfLon));
                }
                final String _tmpTel;
                if (_stmt.isNull(_cursorIndexOfTel)) {
                  _tmpTel = null;
                } else {
                  _tmpTel = _stmt.getText(_cursorIndexOfTel);
                }
                final String _tmpFolderId;
                if (_stmt.isNull(_cursorIndexOfFolderId)) {
                  _tmpFolderId = null;
                } else {
                  _tmpFolderId = _stmt.getText(_cursorIndexOfFolderId);
                }
                final String _tmpDispList;
                if (_stmt.isNull(_cursorIndexOfDispList)) {
                  _tmpDispList = null;
                } else {
                  _tmpDispList = _stmt.getText(_cursorIndexOfDispList);
                }
                final String _tmpNote;
                if (_stmt.isNull(_cursorIndexOfNote)) {
                  _tmpNote = null;
                } else {
                  _tmpNote = _stmt.getText(_cursorIndexOfNote);
                }
                final String _tmpRegisterTime;
                if (_stmt.isNull(_cursorIndexOfRegisterTime)) {
                  _tmpRegisterTime = null;
                } else {
                  _tmpRegisterTime = _stmt.getText(_cursorIndexOfRegisterTime);
                }
                final String _tmpUpdateTime;
                if (_stmt.isNull(_cursorIndexOfUpdateTime)) {
                  _tmpUpdateTime = null;
                } else {
                  _tmpUpdateTime = _stmt.getText(_cursorIndexOfUpdateTime);
                }
                // Decodes the three-state flag in two steps: NULL becomes a null Integer and then
                // a null Boolean, otherwise 0 becomes false and any other number becomes true.
                final Boolean _tmpIsMergeSuccess;
                final Integer _tmp;
                if (_stmt.isNull(_cursorIndexOfIsMergeSuccess)) {
                  _tmp = null;
                } else {
                  _tmp = (int) (_stmt.getLong(_cursorIndexOfIsMergeSuccess));
                }
                if (_tmp == null) {
                  _tmpIsMergeSuccess = null;
                } else {
                  _tmpIsMergeSuccess = _tmp != 0;
                }
                // Constructor arguments are passed in column order; a change to the entity's
                // constructor must keep this order or values will land in the wrong fields without
                // any error.
                _result = new LanraZoEntity(_tmpUniqueId,_tmpKey,_tmpName,_tmpNameKana,_tmpProvId,_tmpSpotId,_tmpNodeId,_tmpAddress,_tmpLat,_tmpLon,_tmpTel,_tmpFolderId,_tmpDispList,_tmpNote,_tmpRegisterTime,_tmpUpdateTime,_tmpIsMergeSuccess);
              } else {
                // No matching row gives null rather than an exception, so callers must check the
                // result.
                _result = null;
              }
              return _result;
            } finally {
              // The statement is closed in finally so it is released even when a column lookup or
              // a read throws.
              _stmt.close();
            }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because every column here maps with built-in text, integer and Boolean
   * handling and needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Static helper run inside delete's write block; it needs only the connection and the key, not
   * any field of this DAO.
   */
  private static Unit deleteByKey(final String key, final SQLiteConnection conn) {
    final String _sql = "DELETE FROM MY_SPOT_DATA_T WHERE `key` = ?";
    final SQLiteStatement _stmt = conn.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null key binds NULL, and key = NULL matches no row, so deleting with null removes
      // nothing.
      if (key == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, key);
      }
      // A single step runs the DELETE to completion; there are no result rows to read.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * No WHERE clause, so every row goes in one statement. It runs inside deleteAll's write block
   * with the transaction flag set.
   */
  static Unit deleteAllBody(final SQLiteConnection conn) {
    final String _sql = "DELETE FROM MY_SPOT_DATA_T";
    final SQLiteStatement _stmt = conn.prepare(_sql);
    try {
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * The list is handed to the insert adapter in one call, so all rows use the INSERT OR REPLACE
   * statement above.
   */
  private Unit insertAllRows(final List<LanraZoEntity> spots, final SQLiteConnection conn) {
    __insertAdapterOfLanraZoEntity.insert(conn, spots);
    return Unit.INSTANCE;
  }

  /**
   * Reads the whole table through one statement and builds a new entity for each row, using the
   * same decoding as getByKey.
   */
  static List<LanraZoEntity> getAllRows(final SQLiteConnection conn) {
    final String _sql = "SELECT * FROM MY_SPOT_DATA_T";
    final SQLiteStatement _stmt = conn.prepare(_sql);
    try {
      final int _cursorIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unique_id");
      final int _cursorIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
      final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _cursorIndexOfNameKana = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name_kana");
      final int _cursorIndexOfProvId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prov_id");
      final int _cursorIndexOfSpotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "spot_id");
      final int _cursorIndexOfNodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "node_id");
      final int _cursorIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
      final int _cursorIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
      final int _cursorIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
      final int _cursorIndexOfTel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tel");
      final int _cursorIndexOfFolderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folder_id");
      final int _cursorIndexOfDispList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disp_list");
      final int _cursorIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
      final int _cursorIndexOfRegisterTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "register_time");
      final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
      final int _cursorIndexOfIsMergeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_merge_success");
      // The list is created before the loop, so an empty table gives an empty list, never null.
      final List<LanraZoEntity> _result = new ArrayList<LanraZoEntity>();
      // Each step moves to the next row until step returns false; the column positions found above
      // are reused for every row.
      while (_stmt.step()) {
        final LanraZoEntity _item;
        final int _tmpUniqueId;
        // Narrowed to int as in getByKey, so the same wraparound applies to unique_id values above
        // the int range.
        _tmpUniqueId = (int) (_stmt.getLong(_cursorIndexOfUniqueId));
        final String _tmpKey;
        if (_stmt.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_cursorIndexOfKey);
        }
        final String _tmpName;
        if (_stmt.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_cursorIndexOfName);
        }
        final String _tmpNameKana;
        if (_stmt.isNull(_cursorIndexOfNameKana)) {
          _tmpNameKana = null;
        } else {
          _tmpNameKana = _stmt.getText(_cursorIndexOfNameKana);
        }
        final String _tmpProvId;
        if (_stmt.isNull(_cursorIndexOfProvId)) {
          _tmpProvId = null;
        } else {
          _tmpProvId = _stmt.getText(_cursorIndexOfProvId);
        }
        final String _tmpSpotId;
        if (_stmt.isNull(_cursorIndexOfSpotId)) {
          _tmpSpotId = null;
        } else {
          _tmpSpotId = _stmt.getText(_cursorIndexOfSpotId);
        }
        final String _tmpNodeId;
        if (_stmt.isNull(_cursorIndexOfNodeId)) {
          _tmpNodeId = null;
        } else {
          _tmpNodeId = _stmt.getText(_cursorIndexOfNodeId);
        }
        final String _tmpAddress;
        if (_stmt.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _stmt.getText(_cursorIndexOfAddress);
        }
        final Integer _tmpLat;
        if (_stmt.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = (int) (_stmt.getLong(_cursorIndexOfLat));
        }
        final Integer _tmpLon;
        if (_stmt.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = (int) (_stmt.getLong(_cursorIndexOfLon));
        }
        final String _tmpTel;
        if (_stmt.isNull(_cursorIndexOfTel)) {
          _tmpTel = null;
        } else {
          _tmpTel = _stmt.getText(_cursorIndexOfTel);
        }
        final String _tmpFolderId;
        if (_stmt.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _stmt.getText(_cursorIndexOfFolderId);
        }
        final String _tmpDispList;
        if (_stmt.isNull(_cursorIndexOfDispList)) {
          _tmpDispList = null;
        } else {
          _tmpDispList = _stmt.getText(_cursorIndexOfDispList);
        }
        final String _tmpNote;
        if (_stmt.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _stmt.getText(_cursorIndexOfNote);
        }
        final String _tmpRegisterTime;
        if (_stmt.isNull(_cursorIndexOfRegisterTime)) {
          _tmpRegisterTime = null;
        } else {
          _tmpRegisterTime = _stmt.getText(_cursorIndexOfRegisterTime);
        }
        final String _tmpUpdateTime;
        if (_stmt.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _stmt.getText(_cursorIndexOfUpdateTime);
        }
        // Same three-state decoding as in getByKey: NULL becomes null, 0 becomes false, any other
        // number becomes true.
        final Boolean _tmpIsMergeSuccess;
        final Integer _tmp;
        if (_stmt.isNull(_cursorIndexOfIsMergeSuccess)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(_cursorIndexOfIsMergeSuccess));
        }
        if (_tmp == null) {
          _tmpIsMergeSuccess = null;
        } else {
          _tmpIsMergeSuccess = _tmp != 0;
        }
        // Arguments follow column order and must match the entity constructor, as in getByKey.
        _item = new LanraZoEntity(_tmpUniqueId,_tmpKey,_tmpName,_tmpNameKana,_tmpProvId,_tmpSpotId,_tmpNodeId,_tmpAddress,_tmpLat,_tmpLon,_tmpTel,_tmpFolderId,_tmpDispList,_tmpNote,_tmpRegisterTime,_tmpUpdateTime,_tmpIsMergeSuccess);
        _result.add(_item);
      }
      // The list holds the rows in the order the statement produced them.
      return _result;
    } finally {
      // Closed in finally so the statement is released when a lookup throws or the loop fails
      // partway through.
      _stmt.close();
    }
  }

  /**
   * Static helper run inside selectByFolderId's read block. It repeats getAllRows' mapping but
   * adds a single bound folder condition.
   */
  static List<LanraZoEntity> selectRowsByFolderId(final String folderId,
      final SQLiteConnection conn) {
    // folder_id is compared by plain equality, so only exact text matches count; there is no
    // pattern or case folding.
    final String _sql = "SELECT * FROM MY_SPOT_DATA_T WHERE folder_id = ?";
    final SQLiteStatement _stmt = conn.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null folderId binds NULL, and folder_id = NULL is never true, so rows with a NULL folder
      // are not returned by this query.
      if (folderId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, folderId);
      }
      // Columns are found by name after the parameter is bound; the lookups throw if a column is
      // missing.
      final int _cursorIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unique_id");
      final int _cursorIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
      final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _cursorIndexOfNameKana = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name_kana");
      final int _cursorIndexOfProvId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prov_id");
      final int _cursorIndexOfSpotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "spot_id");
      final int _cursorIndexOfNodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "node_id");
      final int _cursorIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
      final int _cursorIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
      final int _cursorIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
      final int _cursorIndexOfTel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tel");
      final int _cursorIndexOfFolderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folder_id");
      final int _cursorIndexOfDispList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disp_list");
      final int _cursorIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
      final int _cursorIndexOfRegisterTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "register_time");
      final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
      final int _cursorIndexOfIsMergeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_merge_success");
      final List<LanraZoEntity> _result = new ArrayList<LanraZoEntity>();
      // Loops until step reports no more rows; zero matches leave the list empty.
      while (_stmt.step()) {
        final LanraZoEntity _item;
        final int _tmpUniqueId;
        _tmpUniqueId = (int) (_stmt.getLong(_cursorIndexOfUniqueId));
        final String _tmpKey;
        if (_stmt.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_cursorIndexOfKey);
        }
        final String _tmpName;
        if (_stmt.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_cursorIndexOfName);
        }
        final String _tmpNameKana;
        if (_stmt.isNull(_cursorIndexOfNameKana)) {
          _tmpNameKana = null;
        } else {
          _tmpNameKana = _stmt.getText(_cursorIndexOfNameKana);
        }
        final String _tmpProvId;
        if (_stmt.isNull(_cursorIndexOfProvId)) {
          _tmpProvId = null;
        } else {
          _tmpProvId = _stmt.getText(_cursorIndexOfProvId);
        }
        final String _tmpSpotId;
        if (_stmt.isNull(_cursorIndexOfSpotId)) {
          _tmpSpotId = null;
        } else {
          _tmpSpotId = _stmt.getText(_cursorIndexOfSpotId);
        }
        final String _tmpNodeId;
        if (_stmt.isNull(_cursorIndexOfNodeId)) {
          _tmpNodeId = null;
        } else {
          _tmpNodeId = _stmt.getText(_cursorIndexOfNodeId);
        }
        final String _tmpAddress;
        if (_stmt.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _stmt.getText(_cursorIndexOfAddress);
        }
        final Integer _tmpLat;
        if (_stmt.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = (int) (_stmt.getLong(_cursorIndexOfLat));
        }
        final Integer _tmpLon;
        if (_stmt.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = (int) (_stmt.getLong(_cursorIndexOfLon));
        }
        final String _tmpTel;
        if (_stmt.isNull(_cursorIndexOfTel)) {
          _tmpTel = null;
        } else {
          _tmpTel = _stmt.getText(_cursorIndexOfTel);
        }
        final String _tmpFolderId;
        if (_stmt.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _stmt.getText(_cursorIndexOfFolderId);
        }
        final String _tmpDispList;
        if (_stmt.isNull(_cursorIndexOfDispList)) {
          _tmpDispList = null;
        } else {
          _tmpDispList = _stmt.getText(_cursorIndexOfDispList);
        }
        final String _tmpNote;
        if (_stmt.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _stmt.getText(_cursorIndexOfNote);
        }
        final String _tmpRegisterTime;
        if (_stmt.isNull(_cursorIndexOfRegisterTime)) {
          _tmpRegisterTime = null;
        } else {
          _tmpRegisterTime = _stmt.getText(_cursorIndexOfRegisterTime);
        }
        final String _tmpUpdateTime;
        if (_stmt.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _stmt.getText(_cursorIndexOfUpdateTime);
        }
        final Boolean _tmpIsMergeSuccess;
        final Integer _tmp;
        if (_stmt.isNull(_cursorIndexOfIsMergeSuccess)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(_cursorIndexOfIsMergeSuccess));
        }
        if (_tmp == null) {
          _tmpIsMergeSuccess = null;
        } else {
          _tmpIsMergeSuccess = _tmp != 0;
        }
        // Built in the same argument order as the other two readers.
        _item = new LanraZoEntity(_tmpUniqueId,_tmpKey,_tmpName,_tmpNameKana,_tmpProvId,_tmpSpotId,_tmpNodeId,_tmpAddress,_tmpLat,_tmpLon,_tmpTel,_tmpFolderId,_tmpDispList,_tmpNote,_tmpRegisterTime,_tmpUpdateTime,_tmpIsMergeSuccess);
        _result.add(_item);
      }
      // The caller gets this list through the continuation once the read block finishes.
      return _result;
    } finally {
      // Closing in finally releases the statement on both normal return and error.
      _stmt.close();
    }
  }
}
