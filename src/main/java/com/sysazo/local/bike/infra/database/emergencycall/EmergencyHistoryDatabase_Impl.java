package com.sysazo.local.bike.infra.database.emergencycall;

import a7.n_2;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import app.sqlite.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmergencyHistoryDatabase_Impl extends EmergencyHistoryDatabase {
  private volatile EmergencyHistoryDao _emergencyHistoryDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Schema version 1. The first hash must match the one written into room_master_table below, so
    // the two must change together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "726231f805cf84a2d658eb7b2adfdfda", "a05b7559023baa49a7f9fb32c1249d7a") {
      @Override
      public void createAllTables(final b_2 connection) {
        d7.a_2.a("CREATE TABLE IF NOT EXISTS `emergency_call_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `completed_at` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `reason` TEXT, `is_auto` INTEGER NOT NULL)", connection);
        d7.a_2.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
        // The master table keeps a single row with id 42, replaced on each create, which holds the
        // schema hash.
        d7.a_2.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '726231f805cf84a2d658eb7b2adfdfda')", connection);
      }

      @Override
      public void dropAllTables(final b_2 connection) {
        // Only the data table is dropped; room_master_table is left in place.
        d7.a_2.a("DROP TABLE IF EXISTS `emergency_call_history`", connection);
      }

      @Override
      public void onCreate(final b_2 connection) {
      }

      @Override
      public void onOpen(final b_2 connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(final b_2 connection) {
        a7.b_2.a(connection);
      }

      @Override
      public void onPostMigrate(final b_2 connection) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          final b_2 connection) {
        final HashMap<String, n_2.a_2> _columns = new HashMap<String, n_2.a_2>(6);
        // This must mirror the CREATE TABLE above. Only id has 1 as its first argument, matching
        // its PRIMARY KEY. latitude, longitude and reason pass false because they are the only
        // nullable columns.
        _columns.put("id", new n_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columns.put("completed_at", new n_2.a_2(0, "completed_at", "INTEGER", null, true, 1));
        _columns.put("latitude", new n_2.a_2(0, "latitude", "REAL", null, false, 1));
        _columns.put("longitude", new n_2.a_2(0, "longitude", "REAL", null, false, 1));
        _columns.put("reason", new n_2.a_2(0, "reason", "TEXT", null, false, 1));
        _columns.put("is_auto", new n_2.a_2(0, "is_auto", "INTEGER", null, true, 1));
        final HashSet _foreignKeys = new HashSet(0);
        final HashSet<n_2.d_2> _indices = new HashSet<n_2.d_2>(0);
        final n_2 _infoEmergencyCallHistory = new n_2("emergency_call_history", _columns, _foreignKeys, _indices);
        final n_2 _existingEmergencyCallHistory = n_2.b_2.a("emergency_call_history", connection);
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // prints the expected and found shapes.
        if (!_infoEmergencyCallHistory.equals(_existingEmergencyCallHistory)) {
          return new RoomOpenDelegate.ValidationResult(false, "emergency_call_history(com.sysazo.local.bike.infra.database.emergencycall.EmergencyHistoryEntity).\n"
                  + " Expected:\n" + _infoEmergencyCallHistory + "\n"
                  + " Found:\n" + _existingEmergencyCallHistory);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table is registered here so that writes to it notify observers. There are no views or
    // shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "emergency_call_history");
  }

  @Override
  public void clearAllTables() {
    performClear(false, "emergency_call_history");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EmergencyHistoryDao.class, EmergencyHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<y6.a_2> getAutoMigrations(
      final Map<Class<Object>, Object> autoMigrationSpecs) {
    final List<y6.a_2> _autoMigrations = new ArrayList<y6.a_2>();
    return _autoMigrations;
  }

  @Override
  public EmergencyHistoryDao emergencyCallHistoryDao() {
    // Lazy creation with a double check. The volatile field lets the unlocked read see a fully
    // built DAO, and the lock stops two threads from each building one.
    if (_emergencyHistoryDao != null) {
      return _emergencyHistoryDao;
    } else {
      synchronized(this) {
        if(_emergencyHistoryDao == null) {
          _emergencyHistoryDao = new EmergencyHistoryDao_Impl(this);
        }
        return _emergencyHistoryDao;
      }
    }
  }
}
