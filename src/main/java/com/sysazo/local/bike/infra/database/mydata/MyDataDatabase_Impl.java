/*
 * Defines the Room database behind four tables: `MY_SPOT_DATA_T`, `MY_FOLDER_DATA_T`,
 * `SPOT_HISTORY_DATA_T` and `MY_AREA_DATA_T`. `createOpenDelegate` tells Room how to create or
 * drop the schema at version 1, and how to check that an existing file still matches the expected
 * columns before it is used. The invalidation tracker and `clearAllTables` list the same four
 * table names, so any table change must be made in the CREATE statements, the validation maps and
 * those lists together. Each DAO accessor builds its DAO lazily, once per database instance,
 * passing `this` so every DAO shares this database's connections.
 */
package com.sysazo.local.bike.infra.database.mydata;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("ALL")
public final class MyDataDatabase_Impl extends MyDataDatabase {
  /**
   * `volatile` lets the unlocked null check in `lanraZo` see a fully built DAO once another thread
   * has published it; the other three DAO fields follow the same pattern.
   */
  private volatile LanraZoDao _lanraZoDao;

  private volatile MyFolderDao _myFolderDao;

  private volatile SpotHistoryDao _spotHistoryDao;

  private volatile MyAreaDao _myAreaDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Version 1 with identity hashes. The first hash equals the value written into
    // `room_master_table` in `createAllTables`, and Room compares the stored value against it when
    // opening an existing file.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "18df3c1ea4c2ab9993c625689ff81baf", "902b0b33a74d7c9dfa023d8970950277") {
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        SQLiteConnection _connection = connection;
        // `IF NOT EXISTS` lets this run on a file that already holds some of the tables without
        // failing.
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS `MY_SPOT_DATA_T` (`unique_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `name` TEXT, `name_kana` TEXT, `prov_id` TEXT, `spot_id` TEXT, `node_id` TEXT, `address` TEXT, `lat` INTEGER, `lon` INTEGER, `tel` TEXT, `folder_id` TEXT, `disp_list` TEXT, `note` TEXT, `register_time` TEXT, `update_time` TEXT, `is_merge_success` INTEGER)");
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS `MY_FOLDER_DATA_T` (`folder_id` TEXT NOT NULL, `register_time` TEXT, `update_time` TEXT, `folder_name` TEXT, `is_merge_success` INTEGER, `disp_icon` TEXT, PRIMARY KEY(`folder_id`))");
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS `SPOT_HISTORY_DATA_T` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `lon` INTEGER, `lat` INTEGER, `tel` TEXT, `prov_id` TEXT, `spot_id` TEXT, `category_code` TEXT, `key` TEXT, `is_delete_all` INTEGER, `register_time` TEXT, `update_time` TEXT, `is_merge_success` INTEGER)");
        // `type` is the only non-key NOT NULL column here, matching the NOT NULL flag in the
        // `MY_AREA_DATA_T` validation and the insert in `MyAreaDao_Impl`.
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS `MY_AREA_DATA_T` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `area_code` TEXT, `area_lat` INTEGER, `area_lon` INTEGER, `area_name` TEXT, `register_time` TEXT, `class_name` TEXT, `update_time` TEXT, `is_merge_success` INTEGER, `type` TEXT NOT NULL)");
        SQLite.execSQL(_connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; `INSERT OR REPLACE` keeps it at a single row on repeated
        // runs.
        SQLite.execSQL(_connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18df3c1ea4c2ab9993c625689ff81baf')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        SQLiteConnection _connection = connection;
        // Only the four data tables are dropped; `room_master_table` is left in place.
        SQLite.execSQL(_connection, "DROP TABLE IF EXISTS `MY_SPOT_DATA_T`");
        SQLite.execSQL(_connection, "DROP TABLE IF EXISTS `MY_FOLDER_DATA_T`");
        SQLite.execSQL(_connection, "DROP TABLE IF EXISTS `SPOT_HISTORY_DATA_T`");
        SQLite.execSQL(_connection, "DROP TABLE IF EXISTS `MY_AREA_DATA_T`");
      }

      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        // Starts invalidation tracking on each opened connection, so observers of the four tables
        // are told about writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        // Runs before any migration step and removes FTS sync triggers so they do not interfere
        // with migrated tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
      }

      // Builds the expected shape of each table, reads the actual shape from the file, and returns
      // failure at the first table that differs, with both shapes in the message. Success is
      // returned only after all four tables match.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          final SQLiteConnection connection) {
        // Column arguments: primary key position, name, type, default value, not null, created from
        final Map<String, TableInfo.Column> _columnsLanraZoEntity = new HashMap<String, TableInfo.Column>(17);
        // `TableInfo.Column` here takes name, type, not-null flag, primary key position, default
        // value and origin. `unique_id` is non-null and position 1 of the key, while `false, 0`
        // marks a nullable column outside the key.
        _columnsLanraZoEntity.put("unique_id", new TableInfo.Column("unique_id", "INTEGER", true, 1, null, 1));
        _columnsLanraZoEntity.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsLanraZoEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLanraZoEntity.put("name_kana", new TableInfo.Column("name_kana", "TEXT", false, 0, null, 1));
        _columnsLanraZoEntity.put("prov_id", new TableInfo.Column("prov_id", "TEXT", false, 0, null, 1));
        _columnsLanraZoEntity.put("spot_id", new TableInfo.Column("spot_id", "TEXT", false, 0, null, 1));
        _columnsLanraZoEntity.put("node_id", new TableInfo.Column("node_id", "TEXT", false, 0, null, 1));
        _columnsLanraZoEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsLanraZoEntity.put("lat", new TableInfo.Column("lat", "INTEGER", false, 0, null, 1));
        _columnsLanraZoEntity.put("lon", new TableInfo.Column("lon", "INTEGER", false, 0, null, 1));
        _columnsLanraZoEntity.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, 1));
        _columnsLanraZoEntity.put("folder_id", new TableInfo.Column("folder_id", "TEXT", false, 0, null, 1));
        _columnsLanraZoEntity.put("disp_list", new TableInfo.Column("disp_list", "TEXT", false, 0, null, 1));
        _columnsLanraZoEntity.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsLanraZoEntity.put("register_time", new TableInfo.Column("register_time", "TEXT", false, 0, null, 1));
        _columnsLanraZoEntity.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, 1));
        _columnsLanraZoEntity.put("is_merge_success", new TableInfo.Column("is_merge_success", "INTEGER", false, 0, null, 1));
        // No foreign keys or indices are expected, so an index added to the file by other means
        // also makes validation fail.
        final Set _foreignKeysLanraZoEntity = new HashSet(0);
        final Set<TableInfo.Index> _indicesLanraZoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanraZoEntity = new TableInfo("MY_SPOT_DATA_T", _columnsLanraZoEntity, _foreignKeysLanraZoEntity, _indicesLanraZoEntity);
        final TableInfo _existingLanraZoEntity = TableInfo.read(connection, "MY_SPOT_DATA_T");
        // `equals` compares name, columns, foreign keys and indices. For example, an extra column
        // in the file makes it false, and opening is refused.
        if (!_infoLanraZoEntity.equals(_existingLanraZoEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "MY_SPOT_DATA_T(com.sysazo.local.bike.infra.database.mydata.data.LanraZoEntity).\n"
                  + " Expected:\n" + _infoLanraZoEntity + "\n"
                  + " Found:\n" + _existingLanraZoEntity);
        }
        final Map<String, TableInfo.Column> _columnsMyFolderEntity = new HashMap<String, TableInfo.Column>(6);
        // `folder_id` is a TEXT primary key with no AUTOINCREMENT, so callers must supply its
        // value.
        _columnsMyFolderEntity.put("folder_id", new TableInfo.Column("folder_id", "TEXT", true, 1, null, 1));
        _columnsMyFolderEntity.put("register_time", new TableInfo.Column("register_time", "TEXT", false, 0, null, 1));
        _columnsMyFolderEntity.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, 1));
        _columnsMyFolderEntity.put("folder_name", new TableInfo.Column("folder_name", "TEXT", false, 0, null, 1));
        _columnsMyFolderEntity.put("is_merge_success", new TableInfo.Column("is_merge_success", "INTEGER", false, 0, null, 1));
        _columnsMyFolderEntity.put("disp_icon", new TableInfo.Column("disp_icon", "TEXT", false, 0, null, 1));
        final Set _foreignKeysMyFolderEntity = new HashSet(0);
        final Set<TableInfo.Index> _indicesMyFolderEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyFolderEntity = new TableInfo("MY_FOLDER_DATA_T", _columnsMyFolderEntity, _foreignKeysMyFolderEntity, _indicesMyFolderEntity);
        final TableInfo _existingMyFolderEntity = TableInfo.read(connection, "MY_FOLDER_DATA_T");
        if (!_infoMyFolderEntity.equals(_existingMyFolderEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "MY_FOLDER_DATA_T(com.sysazo.local.bike.infra.database.mydata.data.MyFolderEntity).\n"
                  + " Expected:\n" + _infoMyFolderEntity + "\n"
                  + " Found:\n" + _existingMyFolderEntity);
        }
        final Map<String, TableInfo.Column> _columnsSpotHistoryEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsSpotHistoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSpotHistoryEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSpotHistoryEntity.put("lon", new TableInfo.Column("lon", "INTEGER", false, 0, null, 1));
        _columnsSpotHistoryEntity.put("lat", new TableInfo.Column("lat", "INTEGER", false, 0, null, 1));
        _columnsSpotHistoryEntity.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, 1));
        _columnsSpotHistoryEntity.put("prov_id", new TableInfo.Column("prov_id", "TEXT", false, 0, null, 1));
        _columnsSpotHistoryEntity.put("spot_id", new TableInfo.Column("spot_id", "TEXT", false, 0, null, 1));
        _columnsSpotHistoryEntity.put("category_code", new TableInfo.Column("category_code", "TEXT", false, 0, null, 1));
        _columnsSpotHistoryEntity.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsSpotHistoryEntity.put("is_delete_all", new TableInfo.Column("is_delete_all", "INTEGER", false, 0, null, 1));
        _columnsSpotHistoryEntity.put("register_time", new TableInfo.Column("register_time", "TEXT", false, 0, null, 1));
        _columnsSpotHistoryEntity.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, 1));
        _columnsSpotHistoryEntity.put("is_merge_success", new TableInfo.Column("is_merge_success", "INTEGER", false, 0, null, 1));
        final Set _foreignKeysSpotHistoryEntity = new HashSet(0);
        final Set<TableInfo.Index> _indicesSpotHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpotHistoryEntity = new TableInfo("SPOT_HISTORY_DATA_T", _columnsSpotHistoryEntity, _foreignKeysSpotHistoryEntity, _indicesSpotHistoryEntity);
        final TableInfo _existingSpotHistoryEntity = TableInfo.read(connection, "SPOT_HISTORY_DATA_T");
        if (!_infoSpotHistoryEntity.equals(_existingSpotHistoryEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SPOT_HISTORY_DATA_T(com.sysazo.local.bike.infra.database.mydata.data.SpotHistoryEntity).\n"
                  + " Expected:\n" + _infoSpotHistoryEntity + "\n"
                  + " Found:\n" + _existingSpotHistoryEntity);
        }
        final Map<String, TableInfo.Column> _columnsMyAreaEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsMyAreaEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMyAreaEntity.put("area_code", new TableInfo.Column("area_code", "TEXT", false, 0, null, 1));
        _columnsMyAreaEntity.put("area_lat", new TableInfo.Column("area_lat", "INTEGER", false, 0, null, 1));
        _columnsMyAreaEntity.put("area_lon", new TableInfo.Column("area_lon", "INTEGER", false, 0, null, 1));
        _columnsMyAreaEntity.put("area_name", new TableInfo.Column("area_name", "TEXT", false, 0, null, 1));
        _columnsMyAreaEntity.put("register_time", new TableInfo.Column("register_time", "TEXT", false, 0, null, 1));
        _columnsMyAreaEntity.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0, null, 1));
        _columnsMyAreaEntity.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, 1));
        _columnsMyAreaEntity.put("is_merge_success", new TableInfo.Column("is_merge_success", "INTEGER", false, 0, null, 1));
        // `true, 0` marks `type` as NOT NULL but not part of the key, matching its CREATE
        // statement.
        _columnsMyAreaEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final Set _foreignKeysMyAreaEntity = new HashSet(0);
        final Set<TableInfo.Index> _indicesMyAreaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyAreaEntity = new TableInfo("MY_AREA_DATA_T", _columnsMyAreaEntity, _foreignKeysMyAreaEntity, _indicesMyAreaEntity);
        final TableInfo _existingMyAreaEntity = TableInfo.read(connection, "MY_AREA_DATA_T");
        if (!_infoMyAreaEntity.equals(_existingMyAreaEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "MY_AREA_DATA_T(com.sysazo.local.bike.infra.database.mydata.data.MyAreaEntity).\n"
                  + " Expected:\n" + _infoMyAreaEntity + "\n"
                  + " Found:\n" + _existingMyAreaEntity);
        }
        // Reached only when all four tables matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public void clearAllTables() {
    // `false` tells Room the tables have no foreign keys to account for while clearing; the same
    // four tables as in the schema are emptied.
    super.performClear(false, "MY_SPOT_DATA_T", "MY_FOLDER_DATA_T", "SPOT_HISTORY_DATA_T","MY_AREA_DATA_T");
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty maps, because the schema has no FTS shadow tables and no views; only the four named
    // tables are watched.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MY_SPOT_DATA_T","MY_FOLDER_DATA_T","SPOT_HISTORY_DATA_T","MY_AREA_DATA_T");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface; each value comes from that DAO's `getRequiredConverters`, and for
    // `MyAreaDao` that list is empty.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LanraZoDao.class, LanraZoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyFolderDao.class, MyFolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpotHistoryDao.class, SpotHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyAreaDao.class, MyAreaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration specs are declared for this schema.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, because no auto-migrations are declared.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LanraZoDao lanraZo() {
    // Fast path without locking once the DAO exists.
    if (_lanraZoDao != null) {
      return _lanraZoDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check still create
        // only one DAO.
        if(_lanraZoDao == null) {
          _lanraZoDao = new LanraZoDao_Impl(this);
        }
        return _lanraZoDao;
      }
    }
  }

  @Override
  public MyFolderDao myFolder() {
    if (_myFolderDao != null) {
      return _myFolderDao;
    } else {
      synchronized(this) {
        // Same double-checked creation as `lanraZo`, so a single `MyFolderDao_Impl` exists per
        // database.
        if(_myFolderDao == null) {
          _myFolderDao = new MyFolderDao_Impl(this);
        }
        return _myFolderDao;
      }
    }
  }

  @Override
  public SpotHistoryDao spotHistory() {
    if (_spotHistoryDao != null) {
      return _spotHistoryDao;
    } else {
      synchronized(this) {
        // Same double-checked creation, so a single `SpotHistoryDao_Impl` exists per database.
        if(_spotHistoryDao == null) {
          _spotHistoryDao = new SpotHistoryDao_Impl(this);
        }
        return _spotHistoryDao;
      }
    }
  }

  @Override
  public MyAreaDao myArea() {
    if (_myAreaDao != null) {
      return _myAreaDao;
    } else {
      synchronized(this) {
        // Same double-checked creation; the resulting `MyAreaDao_Impl` builds its insert adapter
        // once, here.
        if(_myAreaDao == null) {
          _myAreaDao = new MyAreaDao_Impl(this);
        }
        return _myAreaDao;
      }
    }
  }

}
