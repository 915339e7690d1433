/*
 * Keeps the emergency call history in the emergency_call_history table through suspending calls.
 * Each method hands its SQL to DBUtil.performSuspending and returns Object, as the Kotlin suspend
 * convention requires; the real result arrives through the Continuation. insert writes one entity
 * and yields its row ID. getAll goes through GetAllFunction to queryAll for a newest-first list,
 * and deleteAll empties the table.
 */
package com.sysazo.local.bike.infra.database.emergencycall;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;


import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmergencyHistoryDao_Impl implements EmergencyHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EmergencyHistoryEntity> __insertAdapterOfEmergencyHistoryEntity;

  public EmergencyHistoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this. __insertAdapterOfEmergencyHistoryEntity = new EntityInsertAdapter<EmergencyHistoryEntity>() {
      @Override
      public String createQuery() {
        // This uses REPLACE, not ABORT. nullif turns ID 0 into NULL, so a new AUTOINCREMENT key is
        // assigned. A non-zero ID that already exists has its old row deleted and this one stored,
        // so saving an entity with ID 3 overwrites row 3 instead of failing.
        return "INSERT OR REPLACE INTO `emergency_call_history` (`id`,`completed_at`,`latitude`,`longitude`,`reason`,`is_auto`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final EmergencyHistoryEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCompletedAt());
        // Latitude and longitude are nullable Doubles, so a missing position is stored as NULL
        // rather than 0.0.
        if (entity.getLatitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLongitude());
        }
        if (entity.getReason() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getReason());
        }
        // The boolean is stored as 1 or 0 in an INTEGER column, and queryAll turns it back into a
        // boolean.
        final int _tmp = entity.isAuto() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
  }

  @Override
  public Object insert(final EmergencyHistoryEntity emergencyHistoryEntity,
      final Continuation<? super Long> $completion) {
    // insertAndReturnId gives the row ID that SQLite assigned or kept, boxed as the Long the
    // Continuation expects.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> __insertAdapterOfEmergencyHistoryEntity.insertAndReturnId(_connection, emergencyHistoryEntity), $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<EmergencyHistoryEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, false, new GetAllFunction(), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM emergency_call_history");
      try {
        _stmt.step();
        // Unit.INSTANCE is the value a Kotlin function returning Unit resolves to, matching the
        // Continuation's type.
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Reads the whole history, newest first; run through GetAllFunction.
  public static List<EmergencyHistoryEntity> queryAll(final SQLiteConnection _connection) {
    // Rows with equal completed_at values come back in no fixed order relative to each other,
    // because nothing else is sorted.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM emergency_call_history ORDER BY completed_at DESC");
    try {
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfCompletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completed_at");
      final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
      final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
      final int _columnIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
      final int _columnIndexOfIsAuto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_auto");
      final List<EmergencyHistoryEntity> _result = new ArrayList<EmergencyHistoryEntity>();
      while (_stmt.step()) {
        final EmergencyHistoryEntity _item;
        final long _tmpId;
        // Unlike the check-in rally key, this ID stays a long, so it is never narrowed.
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final long _tmpCompletedAt;
        _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt);
        final Double _tmpLatitude;
        if (_stmt.isNull(_columnIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_stmt.isNull(_columnIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
        }
        final String _tmpReason;
        if (_stmt.isNull(_columnIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _stmt.getText(_columnIndexOfReason);
        }
        final boolean _tmpIsAuto;
        final int _tmp = (int) (_stmt.getLong(_columnIndexOfIsAuto));
        // Any non-zero value reads as true, so a stored 2 would also give true, not only the 1
        // that insert writes.
        _tmpIsAuto = _tmp != 0;
        _item = new EmergencyHistoryEntity(_tmpId,_tmpCompletedAt,_tmpLatitude,_tmpLongitude,_tmpReason,_tmpIsAuto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a long, Double, String or boolean, so no converters are listed.
    return Collections.emptyList();
  }
}
