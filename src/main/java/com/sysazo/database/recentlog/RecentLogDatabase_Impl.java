package com.sysazo.database.recentlog;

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
public final class RecentLogDatabase_Impl extends RecentLogDatabase {
  // Volatile so the unlocked read in recentLogDao() sees a Dao fully built by another thread.
  private volatile RecentLogDao _recentLogDao;

  @Override
  protected A_2 q() {
    // The first hash must match the identity_hash inserted into room_master_table below, so edit
    // both together.
    return new A_2(1, "facd801a9c625aaaca790b7e59aa18e5", "78f2ec9150e3a5f95afbc257ac3e40c3") {
      @Override
      public void a(final w2.b_2 db) {
        w2.a_2.a(db, "CREATE TABLE IF NOT EXISTS `recent_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `heading` INTEGER, `speed` INTEGER)");
        w2.a_2.a(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps one row, and reruns replace it instead of adding another.
        w2.a_2.a(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'facd801a9c625aaaca790b7e59aa18e5')");
      }

      @Override
      public void b(final w2.b_2 db) {
        // Deletes every stored log row; IF EXISTS avoids an error when the table is missing.
        w2.a_2.a(db, "DROP TABLE IF EXISTS `recent_logs`");
      }

      @Override
      public void f(final w2.b_2 db) {
      }

      @Override
      public void g(final w2.b_2 db) {
        RecentLogDatabase_Impl.this.M(db);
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
        final HashMap<String, o_2.a_2> _columnsRecentLogs = new HashMap<String, o_2.a_2>(8);
        // The flags mirror the NOT NULL clauses, so every column is required except heading and
        // speed. Keep this map and the CREATE statement in step or the check below fails.
        _columnsRecentLogs.put("id", new o_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRecentLogs.put("sessionId", new o_2.a_2("sessionId", "INTEGER", true, 0, null, 1));
        _columnsRecentLogs.put("timestamp", new o_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsRecentLogs.put("latitude", new o_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsRecentLogs.put("longitude", new o_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsRecentLogs.put("accuracy", new o_2.a_2("accuracy", "REAL", true, 0, null, 1));
        _columnsRecentLogs.put("heading", new o_2.a_2("heading", "INTEGER", false, 0, null, 1));
        _columnsRecentLogs.put("speed", new o_2.a_2("speed", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysRecentLogs = new HashSet(0);
        final HashSet _indicesRecentLogs = new HashSet(0);
        final o_2 _infoRecentLogs = new o_2("recent_logs", _columnsRecentLogs, _foreignKeysRecentLogs, _indicesRecentLogs);
        final o_2 _existingRecentLogs = o_2.a(db, "recent_logs");
        if (!_infoRecentLogs.equals(_existingRecentLogs)) {
          return new a_2(false, "recent_logs(com.sysazo.database.recentlog.RecentLogEntity).\n"
                  + " Expected:\n" + _infoRecentLogs + "\n"
                  + " Found:\n" + _existingRecentLogs);
        }
        return new a_2(true, null);
      }
    };
  }

  @Override
  protected InvalidationTracker p() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only recent_logs is tracked, and with no shadow tables or views both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recent_logs");
  }

  @Override
  protected Map E() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentLogDao.class, RecentLogDao_Impl.getRequiredConverters());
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
  public RecentLogDao recentLogDao() {
    if (_recentLogDao != null) {
      return _recentLogDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so racing threads create only one Dao.
        if(_recentLogDao == null) {
          _recentLogDao = new RecentLogDao_Impl(this);
        }
        return _recentLogDao;
      }
    }
  }
}
