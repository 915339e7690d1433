/*
 * Writes, clears and looks up colour entries in TRAFFIC_MAP_SHAPE_COLOR_T through Room, mapping a
 * state_code to an rgb string. insert and deleteAll run in write transactions on the shared
 * database, and selectRgb reads a single value on a read-only connection.
 */
package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.room.util.DBUtil;

import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeColor;

import androidx.sqlite.SQLiteStatement;


import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public final class TrafficMapColorDao_Impl implements TrafficMapColorDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<TrafficMapShapeColor> __insertAdapterOfTrafficMapShapeColor;

  public TrafficMapColorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTrafficMapShapeColor = new EntityInsertAdapter<TrafficMapShapeColor>() {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL and any other id as given. OR REPLACE lets a row
        // that breaks a constraint replace the existing row.
        return "INSERT OR REPLACE INTO `TRAFFIC_MAP_SHAPE_COLOR_T` (`id`,`state_code`,`rgb`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SQLiteStatement statement, TrafficMapShapeColor entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getStateCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getStateCode());
        }
        if (entity.getRgb() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getRgb());
        }
      }
    };
  }

  @Override
  public void insert(final List<TrafficMapShapeColor> dataList) {
    // The whole list is written in one transaction, with one bind per entity in list order.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTrafficMapShapeColor.insert(_connection, dataList);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM TRAFFIC_MAP_SHAPE_COLOR_T";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Returns the rgb of the first row whose state_code equals key. It returns null both when no row
   * matches and when that row's rgb is NULL, so callers cannot tell the two cases apart. A null
   * key matches nothing.
   */
  @Override
  public String selectRgb(final String key) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT rgb FROM TRAFFIC_MAP_SHAPE_COLOR_T WHERE \"state_code\" = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, key);
        }
        final String _result;
        if (_stmt.step()) {
          final String _tmp;
          // Index 0 is rgb, the only column selected.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Empty because both fields are plain strings and id is an integer, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
