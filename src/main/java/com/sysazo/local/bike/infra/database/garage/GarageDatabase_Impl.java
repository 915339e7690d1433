package com.sysazo.local.bike.infra.database.garage;

import a7.n_2;

import a8.k_2;

import androidx.room.RoomOpenDelegate;
import androidx.room.InvalidationTracker;

import y6.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database over the single table GARAGE_T. garageDao() hands out one shared DAO.
 */
public final class GarageDatabase_Impl extends GarageDatabase {
  /**
   * Volatile so that the lock-free read in garageDao() sees a DAO fully built by another thread.
   */
  private volatile GarageDao _garageDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // The first hash must match the identity_hash inserted in createAllTables, and both change
    // together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "a9670ce2626af2e97a30797030ea07d2", "0eadb398a18ee6fef6f63164c42c023b") {
      @Override
      public void createAllTables(d7.b_2 db) {
        // Thirteen of the 19 columns are NOT NULL. The same ones carry true in onValidateSchema,
        // and any drift fails validation.
        d7.a_2.a("CREATE TABLE IF NOT EXISTS `GARAGE_T` (`garage_id` INTEGER NOT NULL, `bike_id` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `model_name` TEXT NOT NULL, `model_id` INTEGER NOT NULL, `image_path` TEXT, `image_id` INTEGER NOT NULL, `image_name` TEXT, `total_distance` TEXT, `purchase_date` INTEGER NOT NULL, `etc_status` INTEGER NOT NULL, `is_scrapped` INTEGER NOT NULL, `is_main` INTEGER NOT NULL, `engine_size` TEXT, `fuel_efficiency` REAL, `vin` TEXT NOT NULL, `vehicle_body_type` TEXT NOT NULL, `fuel_type` TEXT NOT NULL, `fuel_capacity` REAL, PRIMARY KEY(`garage_id`))", db);
        d7.a_2.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", db);
        // One fixed row, replaced on every run rather than duplicated.
        d7.a_2.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9670ce2626af2e97a30797030ea07d2')", db);
      }

      @Override
      public void dropAllTables(d7.b_2 db) {
        // Drops GARAGE_T only; room_master_table is left in place.
        d7.a_2.a("DROP TABLE IF EXISTS `GARAGE_T`", db);
      }

      @Override
      public void onCreate(d7.b_2 db) {
      }

      @Override
      public void onOpen(d7.b_2 db) {
        GarageDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(d7.b_2 db) {
        a7.b_2.a(db);
      }

      @Override
      public void onPostMigrate(d7.b_2 db) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          d7.b_2 db) {
        // Sized for 19 columns. Eighteen are put here, and fuel_capacity is passed with the map in
        // the a8.l_2.b call.
        final HashMap<String, n_2.a_2> _columnsGarageEntity = new HashMap<String, n_2.a_2>(19);
        _columnsGarageEntity.put("garage_id", new n_2.a_2(1, "garage_id", "INTEGER", null, true, 1));
        _columnsGarageEntity.put("bike_id", new n_2.a_2(0, "bike_id", "INTEGER", null, true, 1));
        _columnsGarageEntity.put("nickname", new n_2.a_2(0, "nickname", "TEXT", null, true, 1));
        _columnsGarageEntity.put("model_name", new n_2.a_2(0, "model_name", "TEXT", null, true, 1));
        _columnsGarageEntity.put("model_id", new n_2.a_2(0, "model_id", "INTEGER", null, true, 1));
        _columnsGarageEntity.put("image_path", new n_2.a_2(0, "image_path", "TEXT", null, false, 1));
        _columnsGarageEntity.put("image_id", new n_2.a_2(0, "image_id", "INTEGER", null, true, 1));
        _columnsGarageEntity.put("image_name", new n_2.a_2(0, "image_name", "TEXT", null, false, 1));
        _columnsGarageEntity.put("total_distance", new n_2.a_2(0, "total_distance", "TEXT", null, false, 1));
        _columnsGarageEntity.put("purchase_date", new n_2.a_2(0, "purchase_date", "INTEGER", null, true, 1));
        _columnsGarageEntity.put("etc_status", new n_2.a_2(0, "etc_status", "INTEGER", null, true, 1));
        _columnsGarageEntity.put("is_scrapped", new n_2.a_2(0, "is_scrapped", "INTEGER", null, true, 1));
        _columnsGarageEntity.put("is_main", new n_2.a_2(0, "is_main", "INTEGER", null, true, 1));
        _columnsGarageEntity.put("engine_size", new n_2.a_2(0, "engine_size", "TEXT", null, false, 1));
        _columnsGarageEntity.put("fuel_efficiency", new n_2.a_2(0, "fuel_efficiency", "REAL", null, false, 1));
        _columnsGarageEntity.put("vin", new n_2.a_2(0, "vin", "TEXT", null, true, 1));
        _columnsGarageEntity.put("vehicle_body_type", new n_2.a_2(0, "vehicle_body_type", "TEXT", null, true, 1));
        _columnsGarageEntity.put("fuel_type", new n_2.a_2(0, "fuel_type", "TEXT", null, true, 1));
        // fuel_capacity and fuel_efficiency are the only REAL columns, and both are nullable.
        final HashSet _foreignKeysGarageEntity = a8.l_2.b(_columnsGarageEntity, "fuel_capacity", new n_2.a_2(0, "fuel_capacity", "REAL", null, false, 1), 0);
        final HashSet<n_2.d_2> _indicesGarageEntity = new HashSet<n_2.d_2>(0);
        final n_2 _infoGarageEntity = new n_2("GARAGE_T", _columnsGarageEntity, _foreignKeysGarageEntity, _indicesGarageEntity);
        final n_2 _existingGarageEntity = n_2.b_2.a("GARAGE_T", db);
        // A mismatch returns false, with the table, entity class, and expected and found layouts
        // in the message.
        if (!_infoGarageEntity.equals(_existingGarageEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, k_2.a("GARAGE_T(com.sysazo.local.bike.infra.database.garage.GarageEntity).\n"
                  + " Expected:\n", _infoGarageEntity, "\n"
                  + " Found:\n", _existingGarageEntity));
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
    // Only GARAGE_T is tracked. There are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GARAGE_T");
  }

  @Override
  public void clearAllTables() {
    // Clears GARAGE_T, and any new table must be added here too.
    performClear(false, "GARAGE_T");
  }

  @Override
  public List<a_2> getAutoMigrations(
      final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // No auto migrations, and the spec set below is empty too.
    return new ArrayList<a_2>();
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list comes from GarageDao_Impl itself.
    _typeConvertersMap.put(GarageDao.class, GarageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public GarageDao garageDao() {
    // Same double-checked locking, giving at most one GarageDao_Impl per database instance.
    if (_garageDao != null) {
      return _garageDao;
    } else {
      synchronized(this) {
        if(_garageDao == null) {
          _garageDao = new GarageDao_Impl(this);
        }
        return _garageDao;
      }
    }
  }
}
