/*
 * Implements the Room database for one table, GARAGE_T, at schema version 2. Room drives it
 * through the delegate returned by createOpenDelegate. createAllTables creates the table and
 * stores the identity hash, onOpen starts change tracking, and onValidateSchema compares the table
 * on disk with the 19 expected columns. The InvalidationTracker and clearAllTables cover GARAGE_T
 * alone. garageDao() builds one GarageDao_Impl on its first call and returns that instance
 * afterwards.
 */
package com.sysazo.local.bike.infra.database.garage;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;



import androidx.room.RoomOpenDelegate;
import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GarageDatabase_Impl extends GarageDatabase {
  /**
   * Volatile so that the unlocked check in garageDao() sees a DAO that another thread has fully
   * built.
   */
  private volatile GarageDao _garageDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Version 2 and the first hash go with the hash literal written into room_master_table in
    // createAllTables, so a change to GARAGE_T needs both strings updated together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "a9670ce2626af2e97a30797030ea07d2", "0eb267ea4d8002784e8b54934c15690d") {
      @Override
      public void createAllTables(SQLiteConnection db) {
        // garage_id is the sole primary key and carries no AUTOINCREMENT. 13 of the 19 columns are
        // NOT NULL, and any edit to this statement needs the same edit in onValidateSchema.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `GARAGE_T` (`garage_id` INTEGER NOT NULL, `bike_id` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `model_name` TEXT NOT NULL, `model_id` INTEGER NOT NULL, `image_path` TEXT, `image_id` INTEGER NOT NULL, `image_name` TEXT, `total_distance` TEXT, `purchase_date` INTEGER NOT NULL, `etc_status` INTEGER NOT NULL, `is_scrapped` INTEGER NOT NULL, `is_main` INTEGER NOT NULL, `engine_size` TEXT, `fuel_efficiency` REAL, `vin` TEXT NOT NULL, `vehicle_body_type` TEXT NOT NULL, `fuel_type` TEXT NOT NULL, `fuel_capacity` REAL, PRIMARY KEY(`garage_id`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on id 42 keeps room_master_table at a single hash row, however often
        // this runs.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9670ce2626af2e97a30797030ea07d2')");
      }

      @Override
      public void dropAllTables(SQLiteConnection db) {
        // Drops GARAGE_T only, so room_master_table is left in place.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `GARAGE_T`");
      }

      @Override
      public void onCreate(SQLiteConnection db) {
      }

      @Override
      public void onOpen(SQLiteConnection db) {
        // Runs for each opened connection so that observers of GARAGE_T are told about writes.
        GarageDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SQLiteConnection db) {
        // Runs before any migration step touches GARAGE_T.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SQLiteConnection db) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          SQLiteConnection db) {
        // Sized for 19 columns, all put here.
        final HashMap<String, TableInfo.Column> _columnsGarageEntity = new HashMap<String, TableInfo.Column>(19);
        // The third argument true mirrors NOT NULL in the CREATE statement. garage_id alone has
        // key position 1, and every other column has 0.
        _columnsGarageEntity.put("garage_id", new TableInfo.Column("garage_id", "INTEGER", true, 1, null, 1));
        _columnsGarageEntity.put("bike_id", new TableInfo.Column("bike_id", "INTEGER", true, 0, null, 1));
        _columnsGarageEntity.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
        _columnsGarageEntity.put("model_name", new TableInfo.Column("model_name", "TEXT", true, 0, null, 1));
        _columnsGarageEntity.put("model_id", new TableInfo.Column("model_id", "INTEGER", true, 0, null, 1));
        _columnsGarageEntity.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, 1));
        _columnsGarageEntity.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        _columnsGarageEntity.put("image_name", new TableInfo.Column("image_name", "TEXT", false, 0, null, 1));
        _columnsGarageEntity.put("total_distance", new TableInfo.Column("total_distance", "TEXT", false, 0, null, 1));
        _columnsGarageEntity.put("purchase_date", new TableInfo.Column("purchase_date", "INTEGER", true, 0, null, 1));
        _columnsGarageEntity.put("etc_status", new TableInfo.Column("etc_status", "INTEGER", true, 0, null, 1));
        _columnsGarageEntity.put("is_scrapped", new TableInfo.Column("is_scrapped", "INTEGER", true, 0, null, 1));
        _columnsGarageEntity.put("is_main", new TableInfo.Column("is_main", "INTEGER", true, 0, null, 1));
        _columnsGarageEntity.put("engine_size", new TableInfo.Column("engine_size", "TEXT", false, 0, null, 1));
        // fuel_efficiency and fuel_capacity are the only REAL columns, and both are nullable, as
        // in the CREATE statement.
        _columnsGarageEntity.put("fuel_efficiency", new TableInfo.Column("fuel_efficiency", "REAL", false, 0, null, 1));
        _columnsGarageEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, 1));
        _columnsGarageEntity.put("vehicle_body_type", new TableInfo.Column("vehicle_body_type", "TEXT", true, 0, null, 1));
        _columnsGarageEntity.put("fuel_type", new TableInfo.Column("fuel_type", "TEXT", true, 0, null, 1));
        _columnsGarageEntity.put("fuel_capacity", new TableInfo.Column("fuel_capacity", "REAL", false, 0, null, 1));
        // The sets are empty because GARAGE_T declares no foreign keys or indices.
        final HashSet _foreignKeysGarageEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesGarageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGarageEntity = new TableInfo("GARAGE_T", _columnsGarageEntity, _foreignKeysGarageEntity, _indicesGarageEntity);
        final TableInfo _existingGarageEntity = TableInfo.read(db, "GARAGE_T");
        // Any mismatch fails validation. For example, if vin is nullable on disk, it reads back
        // with notNull false, equals fails, and the message prints both table descriptions.
        if (!_infoGarageEntity.equals(_existingGarageEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "GARAGE_T(com.sysazo.local.bike.infra.database.garage.GarageEntity).\n"
                  + " Expected:\n" + _infoGarageEntity + "\n"
                  + " Found:\n" + _existingGarageEntity);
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
    // There are no shadow tables or views, so only GARAGE_T is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GARAGE_T");
  }

  @Override
  public void clearAllTables() {
    // Clears GARAGE_T alone, the same table the tracker watches.
    performClear(false, "GARAGE_T");
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so an empty list is returned.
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
    // Converter classes reported by GarageDao_Impl, keyed by the GarageDao interface.
    _typeConvertersMap.put(GarageDao.class, GarageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public GarageDao garageDao() {
    if (_garageDao != null) {
      return _garageDao;
    } else {
      synchronized(this) {
        // Checked again under the lock on this so that racing first calls create only one
        // GarageDao_Impl.
        if(_garageDao == null) {
          _garageDao = new GarageDao_Impl(this);
        }
        return _garageDao;
      }
    }
  }
}
