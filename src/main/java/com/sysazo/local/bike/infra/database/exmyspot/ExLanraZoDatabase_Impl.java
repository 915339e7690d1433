/*
 * Implements the Room database that holds two tables, EX_MY_SPOT_DATA_T and EX_MY_FOLDER_DATA_T,
 * at schema version 1. Room opens the file through the delegate returned by createOpenDelegate. In
 * that delegate, createAllTables builds both tables and records the identity hash, onOpen starts
 * change tracking, and onValidateSchema checks each table on disk against the expected columns.
 * The InvalidationTracker and clearAllTables work on the same two table names. The two DAOs are
 * built lazily on first request and then reused, and both getters lock on this object.
 */
package com.sysazo.local.bike.infra.database.exmyspot;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;



import androidx.room.RoomOpenDelegate;
import androidx.room.InvalidationTracker;

import com.sysazo.local.bike.infra.database.mydata.ExMyFolderDao;
import com.sysazo.local.bike.infra.database.mydata.ExMyFolderDao_Impl;
import com.sysazo.local.bike.infra.database.mydata.ExLanraZoDao;
import com.sysazo.local.bike.infra.database.mydata.ExLanraZoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ExLanraZoDatabase_Impl extends ExLanraZoDatabase {
  /**
   * Volatile so that the unlocked null check in exLanraZo() sees a DAO fully built by another
   * thread.
   */
  private volatile ExLanraZoDao _exLanraZoDao;

  /**
   * Built lazily by exMyFolder() with the same two-check pattern, and volatile for the same reason
   * as _exLanraZoDao.
   */
  private volatile ExMyFolderDao _exMyFolderDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Version 1 and the first hash identify this schema. The first hash is also the literal that
    // createAllTables writes into room_master_table, so the two strings must change together if
    // the tables change.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "cdf055f49557c5a89f1ccdbb7e2f49e3", "1d03749235dc801fbb051b3e2c1c7599") {
      @Override
      public void createAllTables(SQLiteConnection db) {
        // SQLite fills unique_id through AUTOINCREMENT, and every other column may hold NULL. Any
        // edit to this statement needs the matching edit in onValidateSchema, or the next open
        // fails validation.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `EX_MY_SPOT_DATA_T` (`unique_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `name` TEXT, `name_kana` TEXT, `prov_id` TEXT, `spot_id` TEXT, `node_id` TEXT, `address` TEXT, `lat` INTEGER, `lon` INTEGER, `tel` TEXT, `folder_id` TEXT, `disp_list` TEXT, `note` TEXT, `register_time` TEXT, `update_time` TEXT, `is_merge_success` INTEGER)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `EX_MY_FOLDER_DATA_T` (`folder_id` TEXT NOT NULL, `register_time` TEXT, `update_time` TEXT, `folder_name` TEXT, `is_merge_success` INTEGER, `disp_icon` TEXT, PRIMARY KEY(`folder_id`))");
        // IF NOT EXISTS plus INSERT OR REPLACE on id 42 keep room_master_table at one row, so
        // running this again overwrites the stored hash instead of adding a second row.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cdf055f49557c5a89f1ccdbb7e2f49e3')");
      }

      @Override
      public void dropAllTables(SQLiteConnection db) {
        // Drops only the two data tables, so room_master_table stays.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `EX_MY_SPOT_DATA_T`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `EX_MY_FOLDER_DATA_T`");
      }

      @Override
      public void onCreate(SQLiteConnection db) {
      }

      @Override
      public void onOpen(SQLiteConnection db) {
        // Runs for every opened connection so that writes to the two tables reach observers
        // registered through the InvalidationTracker built in createInvalidationTracker.
        ExLanraZoDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SQLiteConnection db) {
        // Runs before any migration step touches the tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SQLiteConnection db) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          SQLiteConnection db) {
        // Sized for all 17 columns, all put here.
        final HashMap<String, TableInfo.Column> _columnsExLanraZoEntity = new HashMap<String, TableInfo.Column>(17);
        // notNull true with primary-key position 1 matches unique_id being the single PRIMARY KEY
        // NOT NULL column. The other 16 entries are nullable and have key position 0.
        _columnsExLanraZoEntity.put("unique_id", new TableInfo.Column("unique_id", "INTEGER", true, 1, null, 1));
        _columnsExLanraZoEntity.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsExLanraZoEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsExLanraZoEntity.put("name_kana", new TableInfo.Column("name_kana", "TEXT", false, 0, null, 1));
        _columnsExLanraZoEntity.put("prov_id", new TableInfo.Column("prov_id", "TEXT", false, 0, null, 1));
        _columnsExLanraZoEntity.put("spot_id", new TableInfo.Column("spot_id", "TEXT", false, 0, null, 1));
        _columnsExLanraZoEntity.put("node_id", new TableInfo.Column("node_id", "TEXT", false, 0, null, 1));
        _columnsExLanraZoEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsExLanraZoEntity.put("lat", new TableInfo.Column("lat", "INTEGER", false, 0, null, 1));
        _columnsExLanraZoEntity.put("lon", new TableInfo.Column("lon", "INTEGER", false, 0, null, 1));
        _columnsExLanraZoEntity.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, 1));
        _columnsExLanraZoEntity.put("folder_id", new TableInfo.Column("folder_id", "TEXT", false, 0, null, 1));
        _columnsExLanraZoEntity.put("disp_list", new TableInfo.Column("disp_list", "TEXT", false, 0, null, 1));
        _columnsExLanraZoEntity.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsExLanraZoEntity.put("register_time", new TableInfo.Column("register_time", "TEXT", false, 0, null, 1));
        _columnsExLanraZoEntity.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, 1));
        _columnsExLanraZoEntity.put("is_merge_success", new TableInfo.Column("is_merge_success", "INTEGER", false, 0, null, 1));
        // The foreign-key and index sets are empty because the CREATE statement declares neither,
        // so an index added to the table on disk makes the equals check fail.
        final HashSet _foreignKeysExLanraZoEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesExLanraZoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExLanraZoEntity = new TableInfo("EX_MY_SPOT_DATA_T", _columnsExLanraZoEntity, _foreignKeysExLanraZoEntity, _indicesExLanraZoEntity);
        final TableInfo _existingExLanraZoEntity = TableInfo.read(db, "EX_MY_SPOT_DATA_T");
        // Any difference in the column set or in a column's type, nullability or key position
        // fails here. For example, if the spot table on disk lacks note, 16 columns are read back,
        // the maps differ, false is returned, and the folder table is never checked.
        if (!_infoExLanraZoEntity.equals(_existingExLanraZoEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "EX_MY_SPOT_DATA_T(com.sysazo.local.bike.infra.database.mydata.data.ExLanraZoEntity).\n"
                  + " Expected:\n" + _infoExLanraZoEntity + "\n"
                  + " Found:\n" + _existingExLanraZoEntity);
        }
        // Six columns, all put here.
        final HashMap<String, TableInfo.Column> _columnsExMyFolderEntity = new HashMap<String, TableInfo.Column>(6);
        // folder_id is the TEXT primary key and the only NOT NULL column of the folder table.
        _columnsExMyFolderEntity.put("folder_id", new TableInfo.Column("folder_id", "TEXT", true, 1, null, 1));
        _columnsExMyFolderEntity.put("register_time", new TableInfo.Column("register_time", "TEXT", false, 0, null, 1));
        _columnsExMyFolderEntity.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, 1));
        _columnsExMyFolderEntity.put("folder_name", new TableInfo.Column("folder_name", "TEXT", false, 0, null, 1));
        _columnsExMyFolderEntity.put("is_merge_success", new TableInfo.Column("is_merge_success", "INTEGER", false, 0, null, 1));
        _columnsExMyFolderEntity.put("disp_icon", new TableInfo.Column("disp_icon", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysExMyFolderEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesExMyFolderEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExMyFolderEntity = new TableInfo("EX_MY_FOLDER_DATA_T", _columnsExMyFolderEntity, _foreignKeysExMyFolderEntity, _indicesExMyFolderEntity);
        final TableInfo _existingExMyFolderEntity = TableInfo.read(db, "EX_MY_FOLDER_DATA_T");
        if (!_infoExMyFolderEntity.equals(_existingExMyFolderEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "EX_MY_FOLDER_DATA_T(com.sysazo.local.bike.infra.database.mydata.data.ExMyFolderEntity).\n"
                  + " Expected:\n" + _infoExMyFolderEntity + "\n"
                  + " Found:\n" + _existingExMyFolderEntity);
        }
        // Reached only when both tables match.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty and only the two named tables
    // are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EX_MY_SPOT_DATA_T","EX_MY_FOLDER_DATA_T");
  }

  @Override
  public void clearAllTables() {
    // Clears the same two tables that createAllTables makes. room_master_table is not listed, so
    // the stored hash survives.
    performClear(false, "EX_MY_SPOT_DATA_T", "EX_MY_FOLDER_DATA_T");
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so a new empty list is returned, and
    // getRequiredAutoMigrationSpecs has no specs to request either.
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
    // Maps each DAO interface to the converter classes its implementation reports.
    _typeConvertersMap.put(ExLanraZoDao.class, ExLanraZoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExMyFolderDao.class, ExMyFolderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ExLanraZoDao exLanraZo() {
    // Fast path without the lock once the DAO exists.
    if (_exLanraZoDao != null) {
      return _exLanraZoDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads that both saw null build only one
        // ExLanraZoDao_Impl. The lock on this is shared with exMyFolder().
        if(_exLanraZoDao == null) {
          _exLanraZoDao = new ExLanraZoDao_Impl(this);
        }
        return _exLanraZoDao;
      }
    }
  }

  @Override
  public ExMyFolderDao exMyFolder() {
    if (_exMyFolderDao != null) {
      return _exMyFolderDao;
    } else {
      synchronized(this) {
        // Second check inside the same lock, as in exLanraZo().
        if(_exMyFolderDao == null) {
          _exMyFolderDao = new ExMyFolderDao_Impl(this);
        }
        return _exMyFolderDao;
      }
    }
  }
}
