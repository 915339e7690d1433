/*
 * Room database for one table, BIKE_MODEL_MASTER_T, at schema version 1. createOpenDelegate
 * returns the callbacks Room runs on a connection: createAllTables builds the table and
 * room_master_table, onOpen starts invalidation tracking, and onValidateSchema compares the
 * expected columns with the table as it exists in the file. The DAO is created at most once per
 * database instance, on the first call to bikeModelDao. getRequiredTypeConverters reports what the
 * DAO class lists.
 */
package com.sysazo.local.bike.infra.database.bikemodel;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;



import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import androidx.sqlite.SQLiteConnection;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BikeModelDatabase_Impl extends BikeModelDatabase {
  // Written only inside the synchronized block in bikeModelDao; volatile so a thread that reads it
  // outside the lock sees a fully built DAO or null.
  private volatile BikeModelDao _bikeModelDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // The first hash string is the same literal inserted into room_master_table in
    // createAllTables, so a schema change has to update both places together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "f9721c17d111aedf60fffd9f5025fc65", "b8a67ca7c6051413fd9f9d15823a74cd") {
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // model_id is the primary key and the only NOT NULL column; every other column is nullable
        // TEXT, and onValidateSchema must describe exactly these columns or validation fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BIKE_MODEL_MASTER_T` (`model_id` INTEGER NOT NULL, `model_name` TEXT, `model_name_kana` TEXT, `maker_id` TEXT, `maker_name` TEXT, `engine_size` TEXT, `engine_size_name` TEXT, `category_id` TEXT, `category_name` TEXT, PRIMARY KEY(`model_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps room_master_table at a single row, which is
        // overwritten rather than duplicated when this runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9721c17d111aedf60fffd9f5025fc65')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        // Only the entity table is dropped; room_master_table stays in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `BIKE_MODEL_MASTER_T`");
      }

      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        // Hooks the tracker from createInvalidationTracker to this connection, so writes to
        // BIKE_MODEL_MASTER_T can be reported to observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        // Runs before any migration step on this connection.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          final SQLiteConnection connection) {
        // Column arguments are name, type, not-null flag, primary key position (1 for model_id, 0
        // for all others) and a null default value; the last argument is 1 on every column.
        final HashMap<String, TableInfo.Column> _columnsBikeModelMasterT = new HashMap<String, TableInfo.Column>(9);
        _columnsBikeModelMasterT.put("model_id", new TableInfo.Column("model_id", "INTEGER", true, 1, null, 1));
        _columnsBikeModelMasterT.put("model_name", new TableInfo.Column("model_name", "TEXT", false, 0, null, 1));
        _columnsBikeModelMasterT.put("model_name_kana", new TableInfo.Column("model_name_kana", "TEXT", false, 0, null, 1));
        _columnsBikeModelMasterT.put("maker_id", new TableInfo.Column("maker_id", "TEXT", false, 0, null, 1));
        _columnsBikeModelMasterT.put("maker_name", new TableInfo.Column("maker_name", "TEXT", false, 0, null, 1));
        _columnsBikeModelMasterT.put("engine_size", new TableInfo.Column("engine_size", "TEXT", false, 0, null, 1));
        _columnsBikeModelMasterT.put("engine_size_name", new TableInfo.Column("engine_size_name", "TEXT", false, 0, null, 1));
        _columnsBikeModelMasterT.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
        // Adds the last column and returns the foreign key set
        _columnsBikeModelMasterT.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
        // No foreign keys and no indices are expected, so an index added to the table in the file
        // would make the comparison below fail.
        final HashSet _foreignKeysBikeModelMasterT = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesBikeModelMasterT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBikeModelMasterT = new TableInfo("BIKE_MODEL_MASTER_T", _columnsBikeModelMasterT, _foreignKeysBikeModelMasterT, _indicesBikeModelMasterT);
        // Reads the real table definition; if it differs from the expected one, the result is
        // false and its message holds both descriptions for diagnosis.
        final TableInfo _existingBikeModelMasterT = TableInfo.read(connection, "BIKE_MODEL_MASTER_T");
        if (!_infoBikeModelMasterT.equals(_existingBikeModelMasterT)) {
          return new RoomOpenDelegate.ValidationResult(false, "BIKE_MODEL_MASTER_T(com.sysazo.local.bike.infra.database.bikemodel.BikeModelEntity).\n Expected:\n" +
                  _infoBikeModelMasterT + "\n Found:\n" + _existingBikeModelMasterT);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public void clearAllTables() {
    // Removes the rows of the single table this database owns.
    performClear(false, "BIKE_MODEL_MASTER_T");
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty maps mean no shadow tables and no views, so the tracker watches only
    // BIKE_MODEL_MASTER_T.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BIKE_MODEL_MASTER_T");
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, matching the empty spec set returned below.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter list that its implementation reports.
    _typeConvertersMap.put(BikeModelDao.class, BikeModelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BikeModelDao bikeModelDao() {
    // Fast path skips the lock once the DAO exists; the second null check inside the lock stops
    // two racing threads from each building a DAO.
    if (_bikeModelDao != null) {
      return _bikeModelDao;
    } else {
      synchronized(this) {
        if(_bikeModelDao == null) {
          _bikeModelDao = new BikeModelDao_Impl(this);
        }
        return _bikeModelDao;
      }
    }
  }
}
