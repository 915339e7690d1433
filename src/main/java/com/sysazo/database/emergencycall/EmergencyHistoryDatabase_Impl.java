package com.sysazo.database.emergencycall;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o2.A_2;

import u2.o_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmergencyHistoryDatabase_Impl extends EmergencyHistoryDatabase {
  // Volatile so the unlocked read below sees a Dao fully built by another thread.
  private volatile EmergencyHistoryDao _emergencyHistoryDao;

  @Override
  protected A_2 q() {
    // The first hash must match the identity_hash inserted into room_master_table below, so change
    // both together.
    return new A_2(1, "726231f805cf84a2d658eb7b2adfdfda", "a05b7559023baa49a7f9fb32c1249d7a") {
      @Override
      public void a(final w2.b_2 db) {
        w2.a_2.a(db, "CREATE TABLE IF NOT EXISTS `emergency_call_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `completed_at` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `reason` TEXT, `is_auto` INTEGER NOT NULL)");
        w2.a_2.a(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps a single row, and reruns replace it rather than add another.
        w2.a_2.a(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '726231f805cf84a2d658eb7b2adfdfda')");
      }

      @Override
      public void b(final w2.b_2 db) {
        // Deletes all history rows; IF EXISTS avoids failing when the table is absent.
        w2.a_2.a(db, "DROP TABLE IF EXISTS `emergency_call_history`");
      }

      @Override
      public void f(final w2.b_2 db) {
      }

      @Override
      public void g(final w2.b_2 db) {
        EmergencyHistoryDatabase_Impl.this.M(db);
      }

      @Override
      public void h(final w2.b_2 db) {
      }

      @Override
      public void i(final w2.b_2 db) {
        u2.b_2.a(db);
      }

      // Compares the existing table with the schema expected by the entity.
      @Override
      public a_2 j(
          final w2.b_2 db) {
        final HashMap<String, o_2.a_2> _columnsEmergencyCallHistory = new HashMap<String, o_2.a_2>(6);
        // The boolean is true exactly where the CREATE statement has NOT NULL: id, completed_at
        // and is_auto. Edit columns in both places or the check below fails.
        _columnsEmergencyCallHistory.put("id", new o_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsEmergencyCallHistory.put("completed_at", new o_2.a_2("completed_at", "INTEGER", true, 0, null, 1));
        _columnsEmergencyCallHistory.put("latitude", new o_2.a_2("latitude", "REAL", false, 0, null, 1));
        _columnsEmergencyCallHistory.put("longitude", new o_2.a_2("longitude", "REAL", false, 0, null, 1));
        _columnsEmergencyCallHistory.put("reason", new o_2.a_2("reason", "TEXT", false, 0, null, 1));
        _columnsEmergencyCallHistory.put("is_auto", new o_2.a_2("is_auto", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysEmergencyCallHistory = new HashSet(0);
        final HashSet _indicesEmergencyCallHistory = new HashSet(0);
        final o_2 _infoEmergencyCallHistory = new o_2("emergency_call_history", _columnsEmergencyCallHistory, _foreignKeysEmergencyCallHistory, _indicesEmergencyCallHistory);
        final o_2 _existingEmergencyCallHistory = o_2.a(db, "emergency_call_history");
        if (!_infoEmergencyCallHistory.equals(_existingEmergencyCallHistory)) {
          return new a_2(false, "emergency_call_history(com.sysazo.database.emergencycall.EmergencyHistoryEntity).\n"
                  + " Expected:\n" + _infoEmergencyCallHistory + "\n"
                  + " Found:\n" + _existingEmergencyCallHistory);
        }
        return new a_2(true, null);
      }
    };
  }

  @Override
  protected InvalidationTracker p() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only this table is tracked, and with no shadow tables or views both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
        "emergency_call_history");
  }

  @Override
  protected Map E() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EmergencyHistoryDao.class, EmergencyHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set B() {
    // No auto-migrations exist, so this set and the list below are always empty.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List u(
      final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public EmergencyHistoryDao emergencyHistoryDao() {
    if (_emergencyHistoryDao != null) {
      return _emergencyHistoryDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so racing threads still create only one Dao.
        if(_emergencyHistoryDao == null) {
          _emergencyHistoryDao = new EmergencyHistoryDao_Impl(this);
        }
        return _emergencyHistoryDao;
      }
    }
  }
}
