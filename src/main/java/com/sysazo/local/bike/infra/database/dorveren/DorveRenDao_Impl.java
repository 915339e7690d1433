/*
 * Stores and reads two kinds of rows in a SQLite database through Room: header rows in
 * TRAVEL_LOG_HEADER and point rows in TRAVEL_LOG_POINT, which refer to a header through header_id.
 * The constructor builds four statement adapters once, holding the SQL and the
 * field-to-placeholder binding, and the suspending methods reuse them for inserts, the header
 * update and the header delete. Bulk deletes and every read prepare their own SQL on the
 * connection Room hands to each block. Reads turn each result row back into an entity by looking
 * columns up by name. The state field goes through one shared converter on the way in and on the
 * way out.
 */
package com.sysazo.local.bike.infra.database.dorveren;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import com.sysazo.local.bike.data.dorveren.DorveRenState;
import com.sysazo.local.bike.infra.database.dorveren.data.DorveRenHeaderEntity;
import com.sysazo.local.bike.infra.database.dorveren.data.DorveRenPointEntity;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.sqlite.SQLiteStatement;

/**
 * Implements DorveRenDao by running each call as a suspending block on the RoomDatabase's
 * connection. The class holds no per-call state: every field is assigned once, in the constructor
 * or at declaration, and the SQL text and bind order inside each adapter are what tie entity
 * fields to table columns.
 */
@SuppressWarnings("unchecked")
public final class DorveRenDao_Impl implements DorveRenDao {
  /**
   * Database whose connections every method's block runs on; it is passed to
   * DBUtil.performSuspending on each call.
   */
  private final RoomDatabase __db;

  /**
   * Inserts one header or a list of headers. Its SQL and its bind method must list columns in the
   * same order.
   */
  private final EntityInsertAdapter<DorveRenHeaderEntity>
      __insertAdapterOfDorveRenHeaderEntity;

  /**
   * Inserts point rows. It is used by both the single-point and the list insert.
   */
  private final EntityInsertAdapter<DorveRenPointEntity>
      __insertAdapterOfDorveRenPointEntity;

  /**
   * Deletes one header row, matched only by its id.
   */
  private final EntityDeleteOrUpdateAdapter<DorveRenHeaderEntity>
      __deleteAdapterOfDorveRenHeaderEntity;

  /**
   * Rewrites every column of one header row, matched by its id.
   */
  private final EntityDeleteOrUpdateAdapter<DorveRenHeaderEntity>
      __updateAdapterOfDorveRenHeaderEntity;

  /**
   * A single converter instance is shared by all binds and reads. It maps DorveRenState to and
   * from the text stored in the state column.
   */
  private final DorveRenConverters __dorveRenConverters = new DorveRenConverters();

  /**
   * Builds all four adapters before any method can run, so each one is ready for the first call.
   * No database work happens here.
   */
  public DorveRenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDorveRenHeaderEntity = new EntityInsertAdapter<DorveRenHeaderEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 is inserted without a
        // caller-chosen id, while one with id 7 is inserted as 7. OR ABORT makes a constraint
        // violation, such as a duplicate id, fail this statement and raise an error.
        return "INSERT OR ABORT INTO `TRAVEL_LOG_HEADER` (`id`,`state`,`title`,`log_date`,`positioning_start`,`positioning_end`,`datum`,`log_type`,`bike_id`,`timeline_item_id`,`start_time`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DorveRenHeaderEntity entity) {
        // Placeholders are 1-based and follow the column list in createQuery. Moving a column in
        // one place without the other stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        // State is stored as converter text. When the converter gives null, the column gets SQL
        // NULL rather than a string.
        final String _tmp = __dorveRenConverters.dorveRenStateToString(entity.getState());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getLogDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLogDate());
        }
        if (entity.getPositioningStart() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPositioningStart());
        }
        if (entity.getPositioningEnd() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPositioningEnd());
        }
        // datum and log_type are small integer fields widened to long. On read they are narrowed
        // back to byte and short.
        statement.bindLong(7, entity.getDatum());
        statement.bindLong(8, entity.getLogType());
        if (entity.getBikeId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getBikeId());
        }
        if (entity.getTimelineItemId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getTimelineItemId());
        }
        // Times are bound as whole longs, so they keep their full range.
        statement.bindLong(11, entity.getStartTime());
        statement.bindLong(12, entity.getCreatedAt());
        statement.bindLong(13, entity.getUpdatedAt());
      }
    };
    // Same id rule as the header insert: id 0 becomes NULL through nullif in the SQL below.
    this.__insertAdapterOfDorveRenPointEntity = new EntityInsertAdapter<DorveRenPointEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `TRAVEL_LOG_POINT` (`id`,`header_id`,`sequence`,`time`,`lon`,`lat`,`pass_time_stamp`,`distance`,`accuracy`,`road_type`,`altitude`,`direction`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DorveRenPointEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHeaderId());
        statement.bindLong(3, entity.getSequence());
        statement.bindLong(4, entity.getTime());
        // lon and lat are integers, not floating-point degrees. Their scale is set by whoever
        // fills the entity.
        statement.bindLong(5, entity.getLon());
        statement.bindLong(6, entity.getLat());
        // pass_time_stamp is stored as a raw blob, not as text or a number. A null array is stored
        // as NULL.
        if (entity.getPassTimeStamp() == null) {
          statement.bindNull(7);
        } else {
          statement.bindBlob(7, entity.getPassTimeStamp());
        }
        statement.bindLong(8, entity.getDistance());
        statement.bindLong(9, entity.getAccuracy());
        statement.bindLong(10, entity.getRoadType());
        // altitude is a float widened to double. Reading it back as double and casting to float
        // gives the same float value.
        statement.bindDouble(11, entity.getAltitude());
        statement.bindLong(12, entity.getDirection());
        statement.bindLong(13, entity.getCreatedAt());
      }
    };
    // Only the id is bound. The entity's other fields are ignored, and a header whose id has no
    // row deletes nothing.
    this.__deleteAdapterOfDorveRenHeaderEntity = new EntityDeleteOrUpdateAdapter<DorveRenHeaderEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `TRAVEL_LOG_HEADER` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DorveRenHeaderEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Plain UPDATE statement. If no row has the entity's id, nothing changes and no error is
    // raised.
    this.__updateAdapterOfDorveRenHeaderEntity = new EntityDeleteOrUpdateAdapter<DorveRenHeaderEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `TRAVEL_LOG_HEADER` SET `id` = ?,`state` = ?,`title` = ?,`log_date` = ?,`positioning_start` = ?,`positioning_end` = ?,`datum` = ?,`log_type` = ?,`bike_id` = ?,`timeline_item_id` = ?,`start_time` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DorveRenHeaderEntity entity) {
        // The SET list rewrites id with the same value it is matched on. Placeholder 14 below
        // repeats the id for the WHERE clause.
        statement.bindLong(1, entity.getId());
        final String _tmp = __dorveRenConverters.dorveRenStateToString(entity.getState());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getLogDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLogDate());
        }
        if (entity.getPositioningStart() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPositioningStart());
        }
        if (entity.getPositioningEnd() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPositioningEnd());
        }
        statement.bindLong(7, entity.getDatum());
        statement.bindLong(8, entity.getLogType());
        if (entity.getBikeId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getBikeId());
        }
        if (entity.getTimelineItemId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getTimelineItemId());
        }
        statement.bindLong(11, entity.getStartTime());
        statement.bindLong(12, entity.getCreatedAt());
        statement.bindLong(13, entity.getUpdatedAt());
        // The WHERE id comes from the same getter as placeholder 1. The row is found by its
        // current id, so this update cannot move a row to a new id.
        statement.bindLong(14, entity.getId());
      }
    };
  }

  /**
   * Completes with the id of the new row, as returned by insertAndReturnId. When the header's id
   * was 0, that id is the one the database picked, not 0.
   */
  @Override
  public Object insertHeader(@NonNull final DorveRenHeaderEntity header,
      @NonNull final Continuation<? super Long> $completion) {
    // Write operations pass (false, true) to DBUtil.performSuspending and reads pass (true, false). Keep
    // this pair consistent with the kind of statement.
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // Runs the shared insert adapter on this call's connection. An ABORT on a duplicate id
      // surfaces as an exception from this call.
      return __insertAdapterOfDorveRenHeaderEntity.insertAndReturnId(__connection, header);
    }, $completion);
  }

  @Override
  public Object insertPoint(@NonNull final DorveRenPointEntity point,
      @NonNull final Continuation<? super Long> $completion) {
    // Same pattern as insertHeader. The Long result is the new point row's id.
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      return __insertAdapterOfDorveRenPointEntity.insertAndReturnId(__connection, point);
    }, $completion);
  }

  @Override
  public Object insertPoints(@NonNull final List<DorveRenPointEntity> points,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // Inserts the points in list order with the insert adapter. The block runs with the
      // transaction flag set, so an exception on any element ends the whole call. An empty list
      // writes nothing.
      __insertAdapterOfDorveRenPointEntity.insert(__connection, points);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object updateHeader(@NonNull final DorveRenHeaderEntity header,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // Runs the update adapter for this one header. How many rows it changed is not passed back
      // to the caller.
      __updateAdapterOfDorveRenHeaderEntity.handle(__connection, header);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteHeader(@NonNull final DorveRenHeaderEntity header,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // Removes the header row only. Points with a matching header_id are removed only by the
      // point deletes below.
      __deleteAdapterOfDorveRenHeaderEntity.handle(__connection, header);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAllHeaders(@NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // No WHERE clause, so every header row goes. Point rows are left untouched by this
      // statement.
      final String _sql = "DELETE FROM TRAVEL_LOG_HEADER";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        // One step runs the DELETE. It returns no rows, so the step's result is not checked.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // The finally block closes the statement even when step throws, so the prepared statement
        // is released on every path.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllPoints(@NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      final String _sql = "DELETE FROM TRAVEL_LOG_POINT";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deletePointsByHeaderId(final int headerId,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // Deletes every point of one header. A headerId with no points deletes nothing and is not an
      // error.
      final String _sql = "DELETE FROM TRAVEL_LOG_POINT WHERE header_id = ?";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int headerId is bound as a long to the single placeholder.
        _stmt.bindLong(_argIndex, headerId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAllHeaders(
      @NonNull final Continuation<? super List<DorveRenHeaderEntity>> $completion) {
    // SELECT * does not fix the column order, so each column below is found by name instead of by
    // position.
    final String _sql = "SELECT * FROM TRAVEL_LOG_HEADER";
    return DBUtil.performSuspending(__db, true, false, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        // Indexes are looked up once before the loop and reused for every row.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndex(_stmt, "state");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "title");
        final int _columnIndexOfLogDate = SQLiteStatementUtil.getColumnIndex(_stmt, "log_date");
        final int _columnIndexOfPositioningStart = SQLiteStatementUtil.getColumnIndex(_stmt, "positioning_start");
        final int _columnIndexOfPositioningEnd = SQLiteStatementUtil.getColumnIndex(_stmt, "positioning_end");
        final int _columnIndexOfDatum = SQLiteStatementUtil.getColumnIndex(_stmt, "datum");
        final int _columnIndexOfLogType = SQLiteStatementUtil.getColumnIndex(_stmt, "log_type");
        final int _columnIndexOfBikeId = SQLiteStatementUtil.getColumnIndex(_stmt, "bike_id");
        final int _columnIndexOfTimelineItemId = SQLiteStatementUtil.getColumnIndex(_stmt, "timeline_item_id");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndex(_stmt, "start_time");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updated_at");
        final List<DorveRenHeaderEntity> _result = new ArrayList<DorveRenHeaderEntity>();
        // Each step moves to the next row until none are left. An empty table gives an empty list,
        // never null.
        while (_stmt.step()) {
          final DorveRenHeaderEntity _item;
          final int _tmpId;
          // The id is read as long and narrowed to int, matching the int type the entity
          // constructor takes.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final DorveRenState _tmpState;
          final String _tmp;
          // A NULL state column hands null to the converter instead of reading it as text.
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfState);
          }
          // The same converter that wrote the text at insert time turns it back into a
          // DorveRenState.
          _tmpState = __dorveRenConverters.stringToDorveRenState(_tmp);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpLogDate;
          if (_stmt.isNull(_columnIndexOfLogDate)) {
            _tmpLogDate = null;
          } else {
            _tmpLogDate = _stmt.getText(_columnIndexOfLogDate);
          }
          final String _tmpPositioningStart;
          if (_stmt.isNull(_columnIndexOfPositioningStart)) {
            _tmpPositioningStart = null;
          } else {
            _tmpPositioningStart = _stmt.getText(_columnIndexOfPositioningStart);
          }
          final String _tmpPositioningEnd;
          if (_stmt.isNull(_columnIndexOfPositioningEnd)) {
            _tmpPositioningEnd = null;
          } else {
            _tmpPositioningEnd = _stmt.getText(_columnIndexOfPositioningEnd);
          }
          final byte _tmpDatum;
          // Narrowed to byte, so only stored values from -128 to 127 come back unchanged. A stored
          // 200 would read as -56.
          _tmpDatum = (byte) (_stmt.getLong(_columnIndexOfDatum));
          final short _tmpLogType;
          // Narrowed to short, so values outside -32768 to 32767 wrap in the same way.
          _tmpLogType = (short) (_stmt.getLong(_columnIndexOfLogType));
          final String _tmpBikeId;
          if (_stmt.isNull(_columnIndexOfBikeId)) {
            _tmpBikeId = null;
          } else {
            _tmpBikeId = _stmt.getText(_columnIndexOfBikeId);
          }
          final String _tmpTimelineItemId;
          if (_stmt.isNull(_columnIndexOfTimelineItemId)) {
            _tmpTimelineItemId = null;
          } else {
            _tmpTimelineItemId = _stmt.getText(_columnIndexOfTimelineItemId);
          }
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          // The constructor arguments follow the entity's field order, which is not the same thing
          // as the table's column order.
          _item = new DorveRenHeaderEntity(_tmpId,_tmpState,_tmpTitle,_tmpLogDate,_tmpPositioningStart,_tmpPositioningEnd,_tmpDatum,_tmpLogType,_tmpBikeId,_tmpTimelineItemId,_tmpStartTime,_tmpCreatedAt,_tmpUpdatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getHeaderById(final int id,
      @NonNull final Continuation<? super DorveRenHeaderEntity> $completion) {
    // LIMIT 1 stops the scan at the first row with this id.
    final String _sql = "SELECT * FROM TRAVEL_LOG_HEADER WHERE id = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndex(_stmt, "state");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "title");
        final int _columnIndexOfLogDate = SQLiteStatementUtil.getColumnIndex(_stmt, "log_date");
        final int _columnIndexOfPositioningStart = SQLiteStatementUtil.getColumnIndex(_stmt, "positioning_start");
        final int _columnIndexOfPositioningEnd = SQLiteStatementUtil.getColumnIndex(_stmt, "positioning_end");
        final int _columnIndexOfDatum = SQLiteStatementUtil.getColumnIndex(_stmt, "datum");
        final int _columnIndexOfLogType = SQLiteStatementUtil.getColumnIndex(_stmt, "log_type");
        final int _columnIndexOfBikeId = SQLiteStatementUtil.getColumnIndex(_stmt, "bike_id");
        final int _columnIndexOfTimelineItemId = SQLiteStatementUtil.getColumnIndex(_stmt, "timeline_item_id");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndex(_stmt, "start_time");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updated_at");
        final DorveRenHeaderEntity _result;
        // A single step: if it finds a row, that row is mapped; otherwise the result is null.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final DorveRenState _tmpState;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfState);
          }
          _tmpState = __dorveRenConverters.stringToDorveRenState(_tmp);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpLogDate;
          if (_stmt.isNull(_columnIndexOfLogDate)) {
            _tmpLogDate = null;
          } else {
            _tmpLogDate = _stmt.getText(_columnIndexOfLogDate);
          }
          final String _tmpPositioningStart;
          if (_stmt.isNull(_columnIndexOfPositioningStart)) {
            _tmpPositioningStart = null;
          } else {
            _tmpPositioningStart = _stmt.getText(_columnIndexOfPositioningStart);
          }
          final String _tmpPositioningEnd;
          if (_stmt.isNull(_columnIndexOfPositioningEnd)) {
            _tmpPositioningEnd = null;
          } else {
            _tmpPositioningEnd = _stmt.getText(_columnIndexOfPositioningEnd);
          }
          final byte _tmpDatum;
          _tmpDatum = (byte) (_stmt.getLong(_columnIndexOfDatum));
          final short _tmpLogType;
          _tmpLogType = (short) (_stmt.getLong(_columnIndexOfLogType));
          final String _tmpBikeId;
          if (_stmt.isNull(_columnIndexOfBikeId)) {
            _tmpBikeId = null;
          } else {
            _tmpBikeId = _stmt.getText(_columnIndexOfBikeId);
          }
          final String _tmpTimelineItemId;
          if (_stmt.isNull(_columnIndexOfTimelineItemId)) {
            _tmpTimelineItemId = null;
          } else {
            _tmpTimelineItemId = _stmt.getText(_columnIndexOfTimelineItemId);
          }
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          _result = new DorveRenHeaderEntity(_tmpId,_tmpState,_tmpTitle,_tmpLogDate,_tmpPositioningStart,_tmpPositioningEnd,_tmpDatum,_tmpLogType,_tmpBikeId,_tmpTimelineItemId,_tmpStartTime,_tmpCreatedAt,_tmpUpdatedAt);
        } else {
          // No header has this id, so the call completes with null rather than throwing.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getLatestHeader(@NonNull final Continuation<? super DorveRenHeaderEntity> $completion) {
    // Picks the header with the highest id. With new rows getting growing ids, that is the last
    // one inserted, e.g. ids 3, 8 and 5 give 8.
    final String _sql = "SELECT * FROM TRAVEL_LOG_HEADER ORDER BY id DESC LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndex(_stmt, "state");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "title");
        final int _columnIndexOfLogDate = SQLiteStatementUtil.getColumnIndex(_stmt, "log_date");
        final int _columnIndexOfPositioningStart = SQLiteStatementUtil.getColumnIndex(_stmt, "positioning_start");
        final int _columnIndexOfPositioningEnd = SQLiteStatementUtil.getColumnIndex(_stmt, "positioning_end");
        final int _columnIndexOfDatum = SQLiteStatementUtil.getColumnIndex(_stmt, "datum");
        final int _columnIndexOfLogType = SQLiteStatementUtil.getColumnIndex(_stmt, "log_type");
        final int _columnIndexOfBikeId = SQLiteStatementUtil.getColumnIndex(_stmt, "bike_id");
        final int _columnIndexOfTimelineItemId = SQLiteStatementUtil.getColumnIndex(_stmt, "timeline_item_id");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndex(_stmt, "start_time");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updated_at");
        final DorveRenHeaderEntity _result;
        // Same single-row mapping as getHeaderById.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final DorveRenState _tmpState;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfState);
          }
          _tmpState = __dorveRenConverters.stringToDorveRenState(_tmp);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpLogDate;
          if (_stmt.isNull(_columnIndexOfLogDate)) {
            _tmpLogDate = null;
          } else {
            _tmpLogDate = _stmt.getText(_columnIndexOfLogDate);
          }
          final String _tmpPositioningStart;
          if (_stmt.isNull(_columnIndexOfPositioningStart)) {
            _tmpPositioningStart = null;
          } else {
            _tmpPositioningStart = _stmt.getText(_columnIndexOfPositioningStart);
          }
          final String _tmpPositioningEnd;
          if (_stmt.isNull(_columnIndexOfPositioningEnd)) {
            _tmpPositioningEnd = null;
          } else {
            _tmpPositioningEnd = _stmt.getText(_columnIndexOfPositioningEnd);
          }
          final byte _tmpDatum;
          _tmpDatum = (byte) (_stmt.getLong(_columnIndexOfDatum));
          final short _tmpLogType;
          _tmpLogType = (short) (_stmt.getLong(_columnIndexOfLogType));
          final String _tmpBikeId;
          if (_stmt.isNull(_columnIndexOfBikeId)) {
            _tmpBikeId = null;
          } else {
            _tmpBikeId = _stmt.getText(_columnIndexOfBikeId);
          }
          final String _tmpTimelineItemId;
          if (_stmt.isNull(_columnIndexOfTimelineItemId)) {
            _tmpTimelineItemId = null;
          } else {
            _tmpTimelineItemId = _stmt.getText(_columnIndexOfTimelineItemId);
          }
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          _result = new DorveRenHeaderEntity(_tmpId,_tmpState,_tmpTitle,_tmpLogDate,_tmpPositioningStart,_tmpPositioningEnd,_tmpDatum,_tmpLogType,_tmpBikeId,_tmpTimelineItemId,_tmpStartTime,_tmpCreatedAt,_tmpUpdatedAt);
        } else {
          // An empty header table gives null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getPointsByHeaderId(final int headerId,
      @NonNull final Continuation<? super List<DorveRenPointEntity>> $completion) {
    // Points come back sorted by sequence ascending, e.g. sequences 2, 0, 1 are returned as 0, 1,
    // 2, whatever their ids.
    final String _sql = "SELECT * FROM TRAVEL_LOG_POINT WHERE header_id = ? ORDER BY sequence ASC";
    return DBUtil.performSuspending(__db, true, false, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, headerId);
        // Point columns are looked up by name here too, so their order in the table does not
        // matter.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _columnIndexOfHeaderId = SQLiteStatementUtil.getColumnIndex(_stmt, "header_id");
        final int _columnIndexOfSequence = SQLiteStatementUtil.getColumnIndex(_stmt, "sequence");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndex(_stmt, "time");
        final int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndex(_stmt, "lon");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndex(_stmt, "lat");
        final int _columnIndexOfPassTimeStamp = SQLiteStatementUtil.getColumnIndex(_stmt, "pass_time_stamp");
        final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndex(_stmt, "distance");
        final int _columnIndexOfAccuracy = SQLiteStatementUtil.getColumnIndex(_stmt, "accuracy");
        final int _columnIndexOfRoadType = SQLiteStatementUtil.getColumnIndex(_stmt, "road_type");
        final int _columnIndexOfAltitude = SQLiteStatementUtil.getColumnIndex(_stmt, "altitude");
        final int _columnIndexOfDirection = SQLiteStatementUtil.getColumnIndex(_stmt, "direction");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "created_at");
        final List<DorveRenPointEntity> _result = new ArrayList<DorveRenPointEntity>();
        // A header with no points gives an empty list.
        while (_stmt.step()) {
          final DorveRenPointEntity _item;
          final int _tmpId;
          // Every integer point column is read as long and narrowed to int.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpHeaderId;
          _tmpHeaderId = (int) (_stmt.getLong(_columnIndexOfHeaderId));
          final int _tmpSequence;
          _tmpSequence = (int) (_stmt.getLong(_columnIndexOfSequence));
          final int _tmpTime;
          _tmpTime = (int) (_stmt.getLong(_columnIndexOfTime));
          final int _tmpLon;
          _tmpLon = (int) (_stmt.getLong(_columnIndexOfLon));
          final int _tmpLat;
          _tmpLat = (int) (_stmt.getLong(_columnIndexOfLat));
          final byte[] _tmpPassTimeStamp;
          // A NULL blob stays a null array. Otherwise getBlob returns the stored bytes.
          if (_stmt.isNull(_columnIndexOfPassTimeStamp)) {
            _tmpPassTimeStamp = null;
          } else {
            _tmpPassTimeStamp = _stmt.getBlob(_columnIndexOfPassTimeStamp);
          }
          final short _tmpDistance;
          // distance and road_type are narrowed to short, so only values from -32768 to 32767 come
          // back unchanged.
          _tmpDistance = (short) (_stmt.getLong(_columnIndexOfDistance));
          final byte _tmpAccuracy;
          // accuracy is narrowed to byte, so only values from -128 to 127 come back unchanged.
          _tmpAccuracy = (byte) (_stmt.getLong(_columnIndexOfAccuracy));
          final short _tmpRoadType;
          _tmpRoadType = (short) (_stmt.getLong(_columnIndexOfRoadType));
          final float _tmpAltitude;
          // altitude is read as double and cast back to float, which returns the value the insert
          // widened from.
          _tmpAltitude = (float) (_stmt.getDouble(_columnIndexOfAltitude));
          final int _tmpDirection;
          _tmpDirection = (int) (_stmt.getLong(_columnIndexOfDirection));
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          _item = new DorveRenPointEntity(_tmpId,_tmpHeaderId,_tmpSequence,_tmpTime,_tmpLon,_tmpLat,_tmpPassTimeStamp,_tmpDistance,_tmpAccuracy,_tmpRoadType,_tmpAltitude,_tmpDirection,_tmpCreatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * The DorveRenConverters instance is created in the field declaration here, so no converter has
   * to be supplied from outside and the list is empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
