/*
 * Room database for one table, CATEGORY_TREE_T, at schema version 1. createOpenDelegate supplies
 * the callbacks Room runs on a connection: createAllTables builds the table and room_master_table,
 * onOpen starts invalidation tracking, and onValidateSchema checks the table in the file against
 * the expected columns. categoryTree creates at most one CategoryTreeDao_Impl per database
 * instance and returns it to every caller.
 */
package com.sysazo.local.bike.infra.database.categorytree;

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
public final class CategoryTreeDatabase_Impl extends CategoryTreeDatabase {
  // Written only under the lock in categoryTree; volatile so unlocked readers see either null or a
  // fully built DAO.
  private volatile CategoryTreeDao _categoryTreeDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // The first hash string is the same literal written into room_master_table below, so a schema
    // change must update both.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "863b7aa101574b5070dd387c31801773", "8291a6f99c5f1d8842a7e87a76583f85") {
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // index is an AUTOINCREMENT primary key, which is what lets the DAO's nullif(?, 0) insert
        // take a new key. code, name, level and hasChild are NOT NULL, and ruby and parentCode may
        // be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CATEGORY_TREE_T` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `ruby` TEXT, `level` TEXT NOT NULL, `hasChild` INTEGER NOT NULL, `parentCode` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row in room_master_table.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '863b7aa101574b5070dd387c31801773')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        // Drops only the entity table; room_master_table is kept.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CATEGORY_TREE_T`");
      }

      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        // Connects the tracker from createInvalidationTracker to this connection so writes to
        // CATEGORY_TREE_T can be observed.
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
        final HashMap<String, TableInfo.Column> _columnsCategoryTreeT = new HashMap<String, TableInfo.Column>(7);
        // The not-null flags and the primary key position (1 only for index) must match the CREATE
        // TABLE statement exactly, or validation fails on a newly created file.
        _columnsCategoryTreeT.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, 1));
        _columnsCategoryTreeT.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
        _columnsCategoryTreeT.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCategoryTreeT.put("ruby", new TableInfo.Column("ruby", "TEXT", false, 0, null, 1));
        _columnsCategoryTreeT.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, 1));
        _columnsCategoryTreeT.put("hasChild", new TableInfo.Column("hasChild", "INTEGER", true, 0, null, 1));
        // Adds the last column and returns the foreign key set
        _columnsCategoryTreeT.put("parentCode", new TableInfo.Column("parentCode", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected; an extra index in the file would make the
        // tables unequal.
        final HashSet _foreignKeysCategoryTreeT = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesCategoryTreeT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTreeT = new TableInfo("CATEGORY_TREE_T", _columnsCategoryTreeT, _foreignKeysCategoryTreeT, _indicesCategoryTreeT);
        // Reads the actual table definition; a mismatch returns false with the expected and found
        // descriptions in the message.
        final TableInfo _existingCategoryTreeT = TableInfo.read(connection, "CATEGORY_TREE_T");
        if (!_infoCategoryTreeT.equals(_existingCategoryTreeT)) {
          return new RoomOpenDelegate.ValidationResult(false, "CATEGORY_TREE_T(com.sysazo.local.bike.infra.database.categorytree.data.CategoryTreeEntity).\n Expected:\n" +
                  _infoCategoryTreeT + "\n Found:\n" + _existingCategoryTreeT);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public void clearAllTables() {
    // Removes the rows of the single table this database owns.
    performClear(false, "CATEGORY_TREE_T");
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so only CATEGORY_TREE_T is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CATEGORY_TREE_T");
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, and the spec set below is empty to match.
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
    // Maps the DAO interface to the empty converter list from CategoryTreeDao_Impl.
    _typeConvertersMap.put(CategoryTreeDao.class, CategoryTreeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CategoryTreeDao categoryTree() {
    // Unlocked fast path once the DAO exists; the re-check inside the lock stops racing threads
    // from building two DAOs.
    if (_categoryTreeDao != null) {
      return _categoryTreeDao;
    } else {
      synchronized(this) {
        if(_categoryTreeDao == null) {
          _categoryTreeDao = new CategoryTreeDao_Impl(this);
        }
        return _categoryTreeDao;
      }
    }
  }
}
