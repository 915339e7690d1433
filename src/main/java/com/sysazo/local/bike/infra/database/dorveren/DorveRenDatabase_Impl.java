/*
 * Defines the SQLite schema for a header table and a point table, whose rows point at a header and
 * are deleted along with it, and connects that schema to Room. Room calls createOpenDelegate to
 * get callbacks that create, drop, open and validate the tables on a SQLiteConnection. onOpen
 * turns on foreign-key enforcement each time, so the cascade from header to points takes effect.
 * Validation builds the expected TableInfo for each table and compares it with what TableInfo.read
 * finds, so the column lists there must stay in step with the CREATE statements. The DAO is built
 * lazily once per database instance and then shared.
 */
package com.sysazo.local.bike.infra.database.dorveren;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;



import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class DorveRenDatabase_Impl extends DorveRenDatabase {
  // volatile so the double-checked read in dorveRenDao() sees a fully built DAO and not a
  // half-published reference.
  private volatile DorveRenDao _dorveRenDao;

  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // Schema version 1. The two strings are the identity hash and a legacy hash, which Room
    // compares with the hash stored in room_master_table when the database opens. The first string
    // must stay equal to the value inserted in createAllTables.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "b3e78499ca32e56576dcb5a4c802ef07", "72b9252f5aca45403eb9339ba31c75f1") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection db) {
        // Header rows get their id from AUTOINCREMENT. state and every INTEGER column are NOT
        // NULL. The other TEXT columns accept null.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `TRAVEL_LOG_HEADER` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state` TEXT NOT NULL, `title` TEXT, `log_date` TEXT, `positioning_start` TEXT, `positioning_end` TEXT, `datum` INTEGER NOT NULL, `log_type` INTEGER NOT NULL, `bike_id` TEXT, `timeline_item_id` TEXT, `start_time` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        // Each point belongs to one header through header_id. ON DELETE CASCADE removes a header's
        // points when the header is deleted, but only on connections where foreign keys are
        // enabled, which onOpen does.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `TRAVEL_LOG_POINT` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `header_id` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `time` INTEGER NOT NULL, `lon` INTEGER NOT NULL, `lat` INTEGER NOT NULL, `pass_time_stamp` BLOB NOT NULL, `distance` INTEGER NOT NULL, `accuracy` INTEGER NOT NULL, `road_type` INTEGER NOT NULL, `altitude` REAL NOT NULL, `direction` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, FOREIGN KEY(`header_id`) REFERENCES `TRAVEL_LOG_HEADER`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Lets lookups and cascade deletes by header_id avoid scanning the whole point table.
        // Validation expects this exact index name.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_TRAVEL_LOG_POINT_header_id` ON `TRAVEL_LOG_POINT` (`header_id`)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 holds the identity hash. INSERT OR REPLACE keeps one row even if
        // this runs against a database that already has it.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3e78499ca32e56576dcb5a4c802ef07')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection db) {
        // Only the two data tables are dropped; room_master_table is left in place.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `TRAVEL_LOG_HEADER`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `TRAVEL_LOG_POINT`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection db) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection db) {
        // SQLite leaves foreign-key enforcement off on each new connection by default, so it is
        // switched on at every open. Without it, deleting a header would leave its point rows
        // behind.
        SQLite.execSQL(db, "PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection for the tracker built in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection db) {
        // Standard Room step before a migration: it removes full-text-search sync triggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection db) {
      }

      // Returns a failed result for the first table whose on-disk shape differs from the expected
      // one. The header table is checked first, so a mismatch there returns before the point table
      // is examined.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection db) {
        // Capacity 13 covers all header columns. All are put here.
        final HashMap<String, TableInfo.Column> _columnsDorveRenHeader = new HashMap<String, TableInfo.Column>(13);
        // The arguments are the name, the SQL type, the NOT NULL flag, the primary-key position (1
        // only for id, 0 for every other column), the default value (none) and the source of the
        // definition.
        _columnsDorveRenHeader.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDorveRenHeader.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsDorveRenHeader.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsDorveRenHeader.put("log_date", new TableInfo.Column("log_date", "TEXT", false, 0, null, 1));
        _columnsDorveRenHeader.put("positioning_start", new TableInfo.Column("positioning_start", "TEXT", false, 0, null, 1));
        _columnsDorveRenHeader.put("positioning_end", new TableInfo.Column("positioning_end", "TEXT", false, 0, null, 1));
        _columnsDorveRenHeader.put("datum", new TableInfo.Column("datum", "INTEGER", true, 0, null, 1));
        _columnsDorveRenHeader.put("log_type", new TableInfo.Column("log_type", "INTEGER", true, 0, null, 1));
        _columnsDorveRenHeader.put("bike_id", new TableInfo.Column("bike_id", "TEXT", false, 0, null, 1));
        _columnsDorveRenHeader.put("timeline_item_id", new TableInfo.Column("timeline_item_id", "TEXT", false, 0, null, 1));
        _columnsDorveRenHeader.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
        _columnsDorveRenHeader.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsDorveRenHeader.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        // The header table has no foreign keys or indices, so both sets are empty and the live
        // table must have none either for equals to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDorveRenHeader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDorveRenHeader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDorveRenHeader = new TableInfo("TRAVEL_LOG_HEADER", _columnsDorveRenHeader, _foreignKeysDorveRenHeader, _indicesDorveRenHeader);
        // Reads the table as it actually exists in the file. The equals check compares columns,
        // foreign keys and indices.
        final TableInfo _existingDorveRenHeader = TableInfo.read(db, "TRAVEL_LOG_HEADER");
        if (!_infoDorveRenHeader.equals(_existingDorveRenHeader)) {
          // The message puts the expected and the found table shapes side by side. This is the
          // text reported when the schema check fails at open.
          return new RoomOpenDelegate.ValidationResult(false, "TRAVEL_LOG_HEADER(com.sysazo.local.bike.infra.database.dorveren.data.DorveRenHeaderEntity).\n Expected:\n" +
                  _infoDorveRenHeader + "\n Found:\n" + _existingDorveRenHeader);
        }
        final HashMap<String, TableInfo.Column> _columnsDorveRenPoint = new HashMap<String, TableInfo.Column>(13);
        _columnsDorveRenPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDorveRenPoint.put("header_id", new TableInfo.Column("header_id", "INTEGER", true, 0, null, 1));
        _columnsDorveRenPoint.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, 1));
        _columnsDorveRenPoint.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsDorveRenPoint.put("lon", new TableInfo.Column("lon", "INTEGER", true, 0, null, 1));
        _columnsDorveRenPoint.put("lat", new TableInfo.Column("lat", "INTEGER", true, 0, null, 1));
        _columnsDorveRenPoint.put("pass_time_stamp", new TableInfo.Column("pass_time_stamp", "BLOB", true, 0, null, 1));
        _columnsDorveRenPoint.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, 1));
        _columnsDorveRenPoint.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, 1));
        _columnsDorveRenPoint.put("road_type", new TableInfo.Column("road_type", "INTEGER", true, 0, null, 1));
        _columnsDorveRenPoint.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, 1));
        _columnsDorveRenPoint.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, 1));
        _columnsDorveRenPoint.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDorveRenPoint = new HashSet<TableInfo.ForeignKey>(1);
        // Mirrors the CREATE statement: the parent table, ON DELETE CASCADE, ON UPDATE NO ACTION,
        // and the child column header_id mapped to the parent column id.
        _foreignKeysDorveRenPoint.add(new TableInfo.ForeignKey("TRAVEL_LOG_HEADER", "CASCADE", "NO ACTION", Arrays.asList("header_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDorveRenPoint = new HashSet<TableInfo.Index>(1);
        // A non-unique ascending index on header_id, matching the CREATE INDEX statement.
        _indicesDorveRenPoint.add(new TableInfo.Index("index_TRAVEL_LOG_POINT_header_id", false, Arrays.asList("header_id"), Arrays.asList("ASC")));
        final TableInfo _infoDorveRenPoint = new TableInfo("TRAVEL_LOG_POINT", _columnsDorveRenPoint, _foreignKeysDorveRenPoint, _indicesDorveRenPoint);
        final TableInfo _existingDorveRenPoint = TableInfo.read(db, "TRAVEL_LOG_POINT");
        if (!_infoDorveRenPoint.equals(_existingDorveRenPoint)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRAVEL_LOG_POINT(com.sysazo.local.bike.infra.database.dorveren.data.DorveRenPointEntity).\n Expected:\n" +
                  _infoDorveRenPoint + "\n Found:\n" + _existingDorveRenPoint);
        }
        // Both tables matched, so the schema is accepted.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public void clearAllTables() {
    // Deletes every row from both tables. The true flag tells Room that these tables have foreign
    // keys.
    performClear(true, "TRAVEL_LOG_HEADER", "TRAVEL_LOG_POINT");
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty. The tracker watches the two
    // tables by name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TRAVEL_LOG_HEADER", "TRAVEL_LOG_POINT");
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty and the specs map is never read.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration needs a spec instance.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes the DAO needs under the DAO's class, so Room can check that they
    // were supplied.
    _typeConvertersMap.put(DorveRenDao.class, DorveRenDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DorveRenDao dorveRenDao() {
    // Once the DAO exists, callers get it without taking the lock.
    if (_dorveRenDao != null) {
      return _dorveRenDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both passed the first check still
        // build only one DAO.
        if(_dorveRenDao == null) {
          _dorveRenDao = new DorveRenDao_Impl(this);
        }
        return _dorveRenDao;
      }
    }
  }
}
