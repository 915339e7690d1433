package com.sysazo.local.bike.infra.database.checkinrally;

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
public final class CheckInRallyDatabase_Impl extends CheckInRallyDatabase {
  private volatile CheckInRallyDao _checkInRallyDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Schema version 1. The first hash must match the one written into room_master_table below, so
    // the two must change together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "d4a0cbb08ddcb784cad00117410df8b5", "0b693479629e8a243c0680cc75a06e74") {
      @Override
      public void createAllTables(final b_2 connection) {
        d7.a_2.a("CREATE TABLE IF NOT EXISTS `CHECKED_IN_SPOT_T` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `RALLY_ID` TEXT NOT NULL, `RALLY_SPOT_ID` TEXT NOT NULL)", connection);
        // The master table keeps a single row with id 42, replaced on each create, which holds the
        // schema hash.
        d7.a_2.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
        d7.a_2.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4a0cbb08ddcb784cad00117410df8b5')", connection);
      }

      @Override
      public void dropAllTables(final b_2 connection) {
        // Only the data table is dropped; room_master_table is left in place.
        d7.a_2.a("DROP TABLE IF EXISTS `CHECKED_IN_SPOT_T`", connection);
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
        final HashMap<String, n_2.a_2> _columns = new HashMap<String, n_2.a_2>(3);
        // This must mirror the CREATE TABLE above. Only ID has 1 as its first argument, matching
        // its PRIMARY KEY. All three columns pass true, matching NOT NULL.
        _columns.put("ID", new n_2.a_2(1, "ID", "INTEGER", null, true, 1));
        _columns.put("RALLY_ID", new n_2.a_2(0, "RALLY_ID", "TEXT", null, true, 1));
        _columns.put("RALLY_SPOT_ID", new n_2.a_2(0, "RALLY_SPOT_ID", "TEXT", null, true, 1));
        final HashSet _foreignKeys = new HashSet(0);
        final HashSet<n_2.d_2> _indices = new HashSet<n_2.d_2>(0);
        final n_2 _infoCheckedInSpotT = new n_2("CHECKED_IN_SPOT_T", _columns, _foreignKeys, _indices);
        final n_2 _existingCheckedInSpotT = n_2.b_2.a("CHECKED_IN_SPOT_T", connection);
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // prints the expected and found shapes.
        if (!_infoCheckedInSpotT.equals(_existingCheckedInSpotT)) {
          return new RoomOpenDelegate.ValidationResult(false, "CHECKED_IN_SPOT_T(com.sysazo.local.bike.infra.database.checkinrally.data.CheckedInSpotEntity).\n"
                  + " Expected:\n" + _infoCheckedInSpotT + "\n"
                  + " Found:\n" + _existingCheckedInSpotT);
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CHECKED_IN_SPOT_T");
  }

  @Override
  public void clearAllTables() {
    performClear(false, "CHECKED_IN_SPOT_T");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CheckInRallyDao.class, CheckInRallyDao_Impl.getRequiredConverters());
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
  public CheckInRallyDao checkInRally() {
    // Lazy creation with a double check. The volatile field lets the unlocked read see a fully
    // built DAO, and the lock stops two threads from each building one.
    if (_checkInRallyDao != null) {
      return _checkInRallyDao;
    } else {
      synchronized(this) {
        if(_checkInRallyDao == null) {
          _checkInRallyDao = new CheckInRallyDao_Impl(this);
        }
        return _checkInRallyDao;
      }
    }
  }
}
