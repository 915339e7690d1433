package com.sysazo.local.bike.infra.database.categorytree;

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
 * Room database holding only CATEGORY_TREE_T. Its DAO is built on first use and then shared.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryTreeDatabase_Impl extends CategoryTreeDatabase {
  // Volatile so the unlocked read in categoryTree sees a DAO that is fully built under the lock.
  private volatile CategoryTreeDao _categoryTreeDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Schema version 1. The first hash must equal the identity_hash inserted in createAllTables,
    // so any table change must update both.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "863b7aa101574b5070dd387c31801773", "82f67eeec0d005fde8f1dea345b0429a") {
      @Override
      public void createAllTables(final ContinuationCallback connection) {
        // index is AUTOINCREMENT, which is why inserts pass 0 through nullif to get a generated
        // key. ruby and parentCode are the only nullable columns.
        SqliteUtils.execute("CREATE TABLE IF NOT EXISTS `CATEGORY_TREE_T` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `ruby` TEXT, `level` TEXT NOT NULL, `hasChild` INTEGER NOT NULL, `parentCode` TEXT)", connection);
        SqliteUtils.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
        // The fixed id keeps one row, and REPLACE avoids a duplicate-key failure when tables are
        // created again.
        SqliteUtils.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '863b7aa101574b5070dd387c31801773')", connection);
      }

      @Override
      public void dropAllTables(final ContinuationCallback connection) {
        SqliteUtils.execute("DROP TABLE IF EXISTS `CATEGORY_TREE_T`", connection);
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
        // Must match the CREATE statement column by column, including which columns are NOT NULL.
        // Otherwise equals fails and the open is rejected with the expected and found text.
        final HashMap<String, TableSchema.Column> _columnsCategoryTreeT = new HashMap<String, TableSchema.Column>(7);
        _columnsCategoryTreeT.put("index", new TableSchema.Column(1, "index", "INTEGER", null, true, 1));
        _columnsCategoryTreeT.put("code", new TableSchema.Column(0, "code", "TEXT", null, true, 1));
        _columnsCategoryTreeT.put("name", new TableSchema.Column(0, "name", "TEXT", null, true, 1));
        _columnsCategoryTreeT.put("ruby", new TableSchema.Column(0, "ruby", "TEXT", null, false, 1));
        _columnsCategoryTreeT.put("level", new TableSchema.Column(0, "level", "TEXT", null, true, 1));
        _columnsCategoryTreeT.put("hasChild", new TableSchema.Column(0, "hasChild", "INTEGER", null, true, 1));
        // Adds the last column and returns the foreign key set
        final HashSet _foreignKeysCategoryTreeT = BooleanLabelFormatter.putAndCreateSet(_columnsCategoryTreeT, "parentCode", new TableSchema.Column(0, "parentCode", "TEXT", null, false, 1), 0);
        final HashSet<TableSchema.Index> _indicesCategoryTreeT = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoCategoryTreeT = new TableSchema("CATEGORY_TREE_T", _columnsCategoryTreeT, _foreignKeysCategoryTreeT, _indicesCategoryTreeT);
        final TableSchema _existingCategoryTreeT = TableSchema.Reader.read("CATEGORY_TREE_T", connection);
        if (!_infoCategoryTreeT.equals(_existingCategoryTreeT)) {
          return new RoomOpenDelegate.ValidationResult(false, MessageFormatter.format("CATEGORY_TREE_T(com.sysazo.local.bike.infra.database.categorytree.data.CategoryTreeEntity).\n Expected:\n",
                  _infoCategoryTreeT, "\n Found:\n", _existingCategoryTreeT));
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public void clearAllTables() {
    // Only CATEGORY_TREE_T is cleared. A new table must be added here and to the invalidation
    // tracker.
    performClear(false, "CATEGORY_TREE_T");
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of CATEGORY_TREE_T are notified through this tracker. There are no shadow tables
    // or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CATEGORY_TREE_T");
  }

  @Override
  public List<MigrationSpec> getAutoMigrations(
      final Map<Class<Object>, Object> autoMigrationSpecs) {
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
    _typeConvertersMap.put(CategoryTreeDao.class, CategoryTreeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CategoryTreeDao categoryTree() {
    // Double-checked locking. The second null check under the lock stops two threads from each
    // building a DAO.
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
