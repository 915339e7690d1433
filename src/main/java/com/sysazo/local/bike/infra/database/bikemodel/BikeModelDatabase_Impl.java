package com.sysazo.local.bike.infra.database.bikemodel;

import dbutil.DbUtil;
import dbutil.TableSchema;

import formatter.BooleanLabelFormatter;
import formatter.MessageFormatter;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import app.sqlite.ContinuationCallback;
import app.sqlite.SqliteUtils;

import migration.MigrationSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding only BIKE_MODEL_MASTER_T; its DAO is built on first use and then shared by
 * every caller of this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BikeModelDatabase_Impl extends BikeModelDatabase {
  // Volatile so the unlocked read in bikeModelDao sees a DAO that is fully built inside the
  // synchronized block.
  private volatile BikeModelDao _bikeModelDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Schema version 1. The first hash here must equal the identity_hash written in
    // createAllTables, so changing the table means updating both together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "f9721c17d111aedf60fffd9f5025fc65", "b8405fbb9be63a69637c312a6c792f2e") {
      @Override
      public void createAllTables(final ContinuationCallback connection) {
        // model_id is the primary key and the only NOT NULL column. Every other column accepts
        // null, and onValidateSchema must say the same.
        SqliteUtils.execute("CREATE TABLE IF NOT EXISTS `BIKE_MODEL_MASTER_T` (`model_id` INTEGER NOT NULL, `model_name` TEXT, `model_name_kana` TEXT, `maker_id` TEXT, `maker_name` TEXT, `engine_size` TEXT, `engine_size_name` TEXT, `category_id` TEXT, `category_name` TEXT, PRIMARY KEY(`model_id`))", connection);
        SqliteUtils.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so running this again
        // overwrites the hash instead of failing on a duplicate key.
        SqliteUtils.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9721c17d111aedf60fffd9f5025fc65')", connection);
      }

      @Override
      public void dropAllTables(final ContinuationCallback connection) {
        SqliteUtils.execute("DROP TABLE IF EXISTS `BIKE_MODEL_MASTER_T`", connection);
      }

      @Override
      public void onCreate(final ContinuationCallback connection) {
      }

      @Override
      public void onOpen(final ContinuationCallback connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(final ContinuationCallback connection) {
        DbUtil.prepare(connection);
      }

      @Override
      public void onPostMigrate(final ContinuationCallback connection) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          final ContinuationCallback connection) {
        // Must list the same nine columns, types and nullability as the CREATE statement. Any
        // difference makes equals fail and the open is rejected.
        final HashMap<String, TableSchema.Column> _columnsBikeModelMasterT = new HashMap<String, TableSchema.Column>(9);
        _columnsBikeModelMasterT.put("model_id", new TableSchema.Column(1, "model_id", "INTEGER", null, true, 1));
        _columnsBikeModelMasterT.put("model_name", new TableSchema.Column(0, "model_name", "TEXT", null, false, 1));
        _columnsBikeModelMasterT.put("model_name_kana", new TableSchema.Column(0, "model_name_kana", "TEXT", null, false, 1));
        _columnsBikeModelMasterT.put("maker_id", new TableSchema.Column(0, "maker_id", "TEXT", null, false, 1));
        _columnsBikeModelMasterT.put("maker_name", new TableSchema.Column(0, "maker_name", "TEXT", null, false, 1));
        _columnsBikeModelMasterT.put("engine_size", new TableSchema.Column(0, "engine_size", "TEXT", null, false, 1));
        _columnsBikeModelMasterT.put("engine_size_name", new TableSchema.Column(0, "engine_size_name", "TEXT", null, false, 1));
        _columnsBikeModelMasterT.put("category_id", new TableSchema.Column(0, "category_id", "TEXT", null, false, 1));
        // Adds the last column and returns the foreign key set
        final HashSet _foreignKeysBikeModelMasterT = BooleanLabelFormatter.putAndCreateSet(_columnsBikeModelMasterT, "category_name", new TableSchema.Column(0, "category_name", "TEXT", null, false, 1), 0);
        final HashSet<TableSchema.Index> _indicesBikeModelMasterT = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoBikeModelMasterT = new TableSchema("BIKE_MODEL_MASTER_T", _columnsBikeModelMasterT, _foreignKeysBikeModelMasterT, _indicesBikeModelMasterT);
        final TableSchema _existingBikeModelMasterT = TableSchema.Reader.read("BIKE_MODEL_MASTER_T", connection);
        // A mismatch returns an invalid result that carries both the expected and the found schema
        // text, rather than throwing here.
        if (!_infoBikeModelMasterT.equals(_existingBikeModelMasterT)) {
          return new RoomOpenDelegate.ValidationResult(false, MessageFormatter.format("BIKE_MODEL_MASTER_T(com.sysazo.local.bike.infra.database.bikemodel.BikeModelEntity).\n Expected:\n",
                  _infoBikeModelMasterT, "\n Found:\n", _existingBikeModelMasterT));
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public void clearAllTables() {
    // Only this table is cleared. A new table must be added here and to createInvalidationTracker.
    performClear(false, "BIKE_MODEL_MASTER_T");
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty and only BIKE_MODEL_MASTER_T is
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BIKE_MODEL_MASTER_T");
  }

  @Override
  public List<MigrationSpec> getAutoMigrations(
      final Map<Class<Object>, Object> autoMigrationSpecs) {
    // No auto migrations exist at version 1, so this list and the required spec set are both
    // empty.
    return new ArrayList<MigrationSpec>();
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BikeModelDao.class, BikeModelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BikeModelDao bikeModelDao() {
    // Double-checked locking. Once the DAO is set, this path skips the lock; the second null check
    // under the lock stops two threads from each building a DAO.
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
