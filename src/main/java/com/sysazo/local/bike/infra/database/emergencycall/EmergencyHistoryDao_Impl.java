package com.sysazo.local.bike.infra.database.emergencycall;

import a7.k_2;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import app.sqlite.b_2;
import app.sqlite.d_2;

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
        // nullif makes an id of 0 insert as a new row with the next AUTOINCREMENT id. OR REPLACE
        // means an existing id is overwritten rather than rejected.
        return "INSERT OR REPLACE INTO `emergency_call_history` (`id`,`completed_at`,`latitude`,`longitude`,`reason`,`is_auto`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final d_2 statement,
          final EmergencyHistoryEntity entity) {
        // completed_at is stored as the raw long, with no conversion.
        statement.k(1, entity.getId());
        statement.k(2, entity.getCompletedAt());
        // latitude, longitude and reason are the nullable columns, so a null binds NULL and reads
        // back as null.
        if (entity.getLatitude() == null) {
          statement.n(3);
        } else {
          statement.e(3, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.n(4);
        } else {
          statement.e(4, entity.getLongitude());
        }
        if (entity.getReason() == null) {
          statement.n(5);
        } else {
          statement.K(5, entity.getReason());
        }
        // SQLite has no boolean type, so is_auto is stored as 1 or 0.
        final int _tmp = entity.isAuto() ? 1 : 0;
        statement.k(6, _tmp);
      }
    };
  }

  @Override
  public Object insert(final EmergencyHistoryEntity emergencyHistoryEntity,
      final Continuation<? super Long> $completion) {
    // Yields the row id of the inserted row; with an id of 0, this is the newly assigned
    // AUTOINCREMENT value.
    return a7.b_2.d(__db, $completion, (_connection) -> __insertAdapterOfEmergencyHistoryEntity.insertAndReturnId(_connection, emergencyHistoryEntity), false, true);
  }

  @Override
  public Object getAll(final Continuation<? super List<EmergencyHistoryEntity>> $completion) {
    return a7.b_2.d(__db, $completion, new GetAllFunction(), true, false);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return a7.b_2.d(__db, $completion, (b_2 _connection) -> {
      // Removes every row. The table and its AUTOINCREMENT counter remain, so new ids continue
      // past the old ones.
      final d_2 _stmt = _connection.G1("DELETE FROM emergency_call_history");
      try {
        _stmt.B1();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, false, true);
  }

  // Reads the whole history, newest first; run through GetAllFunction.
  public static List<EmergencyHistoryEntity> queryAll(final b_2 _connection) {
    // Rows with equal completed_at come back in no fixed order.
    final d_2 _stmt = _connection.G1("SELECT * FROM emergency_call_history ORDER BY completed_at DESC");
    try {
      final int _columnIndexOfId = k_2.c(_stmt, "id");
      final int _columnIndexOfCompletedAt = k_2.c(_stmt, "completed_at");
      final int _columnIndexOfLatitude = k_2.c(_stmt, "latitude");
      final int _columnIndexOfLongitude = k_2.c(_stmt, "longitude");
      final int _columnIndexOfReason = k_2.c(_stmt, "reason");
      final int _columnIndexOfIsAuto = k_2.c(_stmt, "is_auto");
      final List<EmergencyHistoryEntity> _result = new ArrayList<EmergencyHistoryEntity>();
      while (_stmt.B1()) {
        final EmergencyHistoryEntity _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final long _tmpCompletedAt;
        _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt);
        final Double _tmpLatitude;
        // isNull is checked first, so a NULL coordinate stays null instead of becoming a number.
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
          _tmpReason = _stmt.k1(_columnIndexOfReason);
        }
        final boolean _tmpIsAuto;
        final int _tmp = (int) (_stmt.getLong(_columnIndexOfIsAuto));
        // Any nonzero value reads as true; for example, both 1 and 2 map to true.
        _tmpIsAuto = _tmp != 0;
        _item = new EmergencyHistoryEntity(_tmpId,_tmpCompletedAt,_tmpLatitude,_tmpLongitude,_tmpReason,_tmpIsAuto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // No type converters are needed: the columns map to long, Double, String and boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
