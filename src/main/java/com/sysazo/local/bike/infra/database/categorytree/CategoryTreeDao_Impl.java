/*
 * Reads and writes CATEGORY_TREE_T for Room. Each public method hands its work to
 * DBUtil.performBlocking on the shared __db. Inserts go through one EntityInsertAdapter that binds
 * an entity's seven fields, and every select maps rows back into CategoryTreeEntity the same way.
 * count and delete pass invoker objects that call the static countRows and deleteAllRows, so that
 * SQL lives in this class.
 */
package com.sysazo.local.bike.infra.database.categorytree;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;


import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import com.sysazo.local.bike.infra.database.categorytree.data.CategoryTreeEntity;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for CATEGORY_TREE_T. Reads call DBUtil.performBlocking with (true, false) and writes with (false,
 * true).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryTreeDao_Impl implements CategoryTreeDao {
  // Database whose connections run every query and insert in this DAO.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call.
  private final EntityInsertAdapter<CategoryTreeEntity> __insertAdapterOfCategoryTreeEntity;

  public CategoryTreeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCategoryTreeEntity = new EntityInsertAdapter<CategoryTreeEntity>() {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an index of 0 into NULL, so SQLite assigns the AUTOINCREMENT key. A
        // nonzero index is stored as given, and OR REPLACE replaces any row that already has that
        // index.
        return "INSERT OR REPLACE INTO `CATEGORY_TREE_T` (`index`,`code`,`name`,`ruby`,`level`,`hasChild`,`parentCode`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Bind positions 1 to 7 follow the column order in createQuery. A null string binds SQL
      // NULL; because code, name and level are NOT NULL without defaults, SQLite aborts the insert
      // if any of them is null, even under OR REPLACE.
      @Override
      public void bind(final SQLiteStatement statement,
          final CategoryTreeEntity entity) {
        // An index of 0 becomes NULL through nullif, so a new row gets the next AUTOINCREMENT key;
        // for example, index 5 is stored as 5 and replaces any existing row 5.
        statement.bindLong(1, entity.getIndex());
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getRuby() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getRuby());
        }
        if (entity.getLevel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getLevel());
        }
        // hasChild is stored as 1 or 0; the readers below turn any nonzero value back into true.
        final int _tmp = entity.getHasChild() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getParentCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getParentCode());
        }
      }
    };
  }

  @Override
  public void insert(final List<CategoryTreeEntity> entity) {
    // The whole list is inserted inside one write call, so every entity uses the same connection.
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      __insertAdapterOfCategoryTreeEntity.insert(__connection, entity);
      return null;
    });
  }

  @Override
  public int count() {
    // countRows always returns a non-null Integer, so unboxing the result here cannot hit null.
    return (Integer) DBUtil.performBlocking(__db, true, false, new CategoryTreeCountInvoker());
  }

  @Override
  public void delete() {
    // Runs deleteAllRows through the write path, removing every row.
    DBUtil.performBlocking(__db, false, true, new CategoryTreeDeleteInvoker());
  }

  // One step runs the DELETE, and the finally block closes the statement even if step throws. It
  // returns null because a Function1 must return an Object.
  public static Object deleteAllRows(final SQLiteConnection connection) {
    final SQLiteStatement _stmt = connection.prepare("DELETE FROM CATEGORY_TREE_T");
    try {
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  // COUNT(*) always yields one row, so step is true and the count is read; the 0 branch covers a
  // statement that returns no row. The long is narrowed to int.
  public static Integer countRows(final SQLiteConnection connection) {
    final SQLiteStatement _stmt = connection.prepare("SELECT COUNT(*) FROM CATEGORY_TREE_T");
    try {
      return _stmt.step() ? (int) _stmt.getLong(0) : 0;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public CategoryTreeEntity selectCode(final String code) {
    // ORDER BY index with a single step means that if several rows share a code, the one with the
    // lowest index is returned; for example, code rows at index 3 and 8 give the row at 3.
    final String _sql = "SELECT * FROM CATEGORY_TREE_T WHERE code = ? ORDER BY `index`";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null code binds NULL, and "code = NULL" is never true in SQL, so a null argument
        // always returns null.
        if (code == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, code);
        }
        // Column positions are looked up by name once, before stepping; the lookup throws if a
        // column is absent from the result.
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfRuby = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ruby");
        final int _columnIndexOfLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "level");
        final int _columnIndexOfHasChild = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasChild");
        final int _columnIndexOfParentCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentCode");
        final CategoryTreeEntity _result;
        if (_stmt.step()) {
          final int _tmpIndex;
          // The index is read as a long and narrowed to int for the entity.
          _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          final String _tmpCode;
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpRuby;
          if (_stmt.isNull(_columnIndexOfRuby)) {
            _tmpRuby = null;
          } else {
            _tmpRuby = _stmt.getText(_columnIndexOfRuby);
          }
          final String _tmpLevel;
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null;
          } else {
            _tmpLevel = _stmt.getText(_columnIndexOfLevel);
          }
          final boolean _tmpHasChild;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfHasChild));
          _tmpHasChild = _tmp != 0;
          final String _tmpParentCode;
          if (_stmt.isNull(_columnIndexOfParentCode)) {
            _tmpParentCode = null;
          } else {
            _tmpParentCode = _stmt.getText(_columnIndexOfParentCode);
          }
          _result = new CategoryTreeEntity(_tmpIndex,_tmpCode,_tmpName,_tmpRuby,_tmpLevel,_tmpHasChild,_tmpParentCode);
        } else {
          // No matching row yields null rather than an exception.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<CategoryTreeEntity> selectCode(final List<String> codeList) {
    // The query text is built before the call, with one placeholder per list element; for example,
    // three codes give "IN (?,?,?)".
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM CATEGORY_TREE_T WHERE code IN (");
    final int _inputSize = codeList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY `index`");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Elements are bound in list order from position 1, matching the placeholder count
        // computed from the same list; a null element binds NULL, which matches no row.
        for (String _item : codeList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfRuby = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ruby");
        final int _columnIndexOfLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "level");
        final int _columnIndexOfHasChild = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasChild");
        final int _columnIndexOfParentCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentCode");
        // Rows come back in index order, not in the order of codeList, and a code repeated in the
        // list still yields each matching row once.
        final List<CategoryTreeEntity> _result = new ArrayList<CategoryTreeEntity>();
        while (_stmt.step()) {
          final CategoryTreeEntity _item_1;
          final int _tmpIndex;
          _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          final String _tmpCode;
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpRuby;
          if (_stmt.isNull(_columnIndexOfRuby)) {
            _tmpRuby = null;
          } else {
            _tmpRuby = _stmt.getText(_columnIndexOfRuby);
          }
          final String _tmpLevel;
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null;
          } else {
            _tmpLevel = _stmt.getText(_columnIndexOfLevel);
          }
          final boolean _tmpHasChild;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfHasChild));
          _tmpHasChild = _tmp != 0;
          final String _tmpParentCode;
          if (_stmt.isNull(_columnIndexOfParentCode)) {
            _tmpParentCode = null;
          } else {
            _tmpParentCode = _stmt.getText(_columnIndexOfParentCode);
          }
          _item_1 = new CategoryTreeEntity(_tmpIndex,_tmpCode,_tmpName,_tmpRuby,_tmpLevel,_tmpHasChild,_tmpParentCode);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every row whose parentCode equals the argument, in index order; the list is empty when
  // nothing matches.
  @Override
  public List<CategoryTreeEntity> selectParentCode(final String parentCode) {
    final String _sql = "SELECT * FROM CATEGORY_TREE_T WHERE parentCode = ? ORDER BY `index`";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null parentCode binds NULL, and "parentCode = NULL" matches nothing, so rows whose
        // parentCode is NULL are never returned by this method.
        if (parentCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentCode);
        }
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfRuby = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ruby");
        final int _columnIndexOfLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "level");
        final int _columnIndexOfHasChild = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasChild");
        final int _columnIndexOfParentCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentCode");
        final List<CategoryTreeEntity> _result = new ArrayList<CategoryTreeEntity>();
        while (_stmt.step()) {
          final CategoryTreeEntity _item;
          final int _tmpIndex;
          _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          final String _tmpCode;
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpRuby;
          if (_stmt.isNull(_columnIndexOfRuby)) {
            _tmpRuby = null;
          } else {
            _tmpRuby = _stmt.getText(_columnIndexOfRuby);
          }
          final String _tmpLevel;
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null;
          } else {
            _tmpLevel = _stmt.getText(_columnIndexOfLevel);
          }
          final boolean _tmpHasChild;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfHasChild));
          _tmpHasChild = _tmp != 0;
          final String _tmpParentCode;
          if (_stmt.isNull(_columnIndexOfParentCode)) {
            _tmpParentCode = null;
          } else {
            _tmpParentCode = _stmt.getText(_columnIndexOfParentCode);
          }
          _item = new CategoryTreeEntity(_tmpIndex,_tmpCode,_tmpName,_tmpRuby,_tmpLevel,_tmpHasChild,_tmpParentCode);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // No type converters are needed; CategoryTreeDatabase_Impl reports this list for the DAO in
  // getRequiredTypeConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
