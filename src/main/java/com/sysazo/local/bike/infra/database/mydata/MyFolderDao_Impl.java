/*
 * Maps `MyFolderEntity` objects to rows of the `MY_FOLDER_DATA_T` table and back, for Room's
 * suspending database API. Every public operation hands a lambda to `DBUtil.performSuspending`,
 * which runs it on a connection taken from the shared `__db`. Writes run in a transaction;
 * `selectAll` runs read-only. The insert and update adapters are built once in the constructor and
 * reused for every call. Both adapters bind the six entity fields in the same column order that
 * `selectAll` reads them back.
 */
package com.sysazo.local.bike.infra.database.mydata;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.sysazo.local.bike.infra.database.mydata.data.MyFolderEntity;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class MyFolderDao_Impl implements MyFolderDao {
   /**
    * Database that every operation takes its connection from; it is never replaced after
    * construction.
    */
   private final RoomDatabase __db;
   /**
    * Shared by `insert` and `insertAll`, so single and batch inserts bind rows identically.
    */
   private final androidx.room.EntityInsertAdapter<MyFolderEntity> __insertAdapterOfMyFolderEntity;
   /**
    * Used only by `updateInTransaction`.
    */
   private final EntityDeleteOrUpdateAdapter<MyFolderEntity> __updateAdapterOfMyFolderEntity;

   public MyFolderDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfMyFolderEntity = new androidx.room.EntityInsertAdapter<MyFolderEntity>() {
         @Override
         public String createQuery() {
            // OR REPLACE makes a constraint conflict overwrite the existing row instead of failing
            // this statement.
            return "INSERT OR REPLACE INTO `MY_FOLDER_DATA_T` (`folder_id`,`register_time`,`update_time`,`folder_name`,`is_merge_success`,`disp_icon`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SQLiteStatement statement, MyFolderEntity value) {
            // Parameter indexes follow the column list in the query: 1 `folder_id`, 2
            // `register_time`, 3 `update_time`, 4 `folder_name`, 5 `is_merge_success`, 6
            // `disp_icon`; a null field becomes SQL NULL rather than an error.
            if (value.getFolderId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, value.getFolderId());
            }

            if (value.getRegisterTime() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, value.getRegisterTime());
            }

            if (value.getUpdateTime() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, value.getUpdateTime());
            }

            if (value.getFolderName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, value.getFolderName());
            }

            // The nullable Boolean is stored as an integer: true binds 1, false binds 0, and null
            // binds NULL, keeping three distinct states in the column.
            Integer _tmp;
            if (value.isMergeSuccess() == null) {
               _tmp = null;
            } else {
               _tmp = value.isMergeSuccess() ? 1 : 0;
            }

            if (_tmp == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, _tmp.intValue());
            }

            if (value.getDispIcon() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, value.getDispIcon());
            }

         }
      };
      // UPDATE OR ABORT means a constraint conflict fails the statement and leaves the row
      // unchanged, unlike the insert's OR REPLACE.
      this.__updateAdapterOfMyFolderEntity = new EntityDeleteOrUpdateAdapter<MyFolderEntity>() {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `MY_FOLDER_DATA_T` SET `folder_id` = ?,`register_time` = ?,`update_time` = ?,`folder_name` = ?,`is_merge_success` = ?,`disp_icon` = ? WHERE `folder_id` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, MyFolderEntity value) {
            if (value.getFolderId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, value.getFolderId());
            }

            if (value.getRegisterTime() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, value.getRegisterTime());
            }

            if (value.getUpdateTime() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, value.getUpdateTime());
            }

            if (value.getFolderName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, value.getFolderName());
            }

            Integer _tmp;
            if (value.isMergeSuccess() == null) {
               _tmp = null;
            } else {
               _tmp = value.isMergeSuccess() ? 1 : 0;
            }

            if (_tmp == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, _tmp.intValue());
            }

            if (value.getDispIcon() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, value.getDispIcon());
            }

            // The seventh parameter is the WHERE key and reuses the entity's own `folderId`, so an
            // entity with id "A" rewrites the row whose `folder_id` is "A"; a null id binds NULL,
            // and `folder_id = NULL` is never true in SQL, so nothing is updated.
            if (value.getFolderId() == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, value.getFolderId());
            }

         }
      };
   }

   @Override
   public Object insert(final MyFolderEntity entity, Continuation<? super Unit> parent) {
      // The flags request a writable connection inside a transaction; the `Object` return is how a
      // Kotlin suspend function looks from Java, with `Unit` delivered through `parent`.
      return DBUtil.performSuspending(this.__db, false, true, (SQLiteConnection _connection) -> {
            __insertAdapterOfMyFolderEntity.insert(_connection, entity);
            return Unit.INSTANCE;
         }, parent);
   }

   @Override
   public Object insertAll(final List<MyFolderEntity> entity, Continuation<? super Unit> parent) {
      return DBUtil.performSuspending(this.__db, false, true, (SQLiteConnection _connection) -> {
            // The whole list is inserted within one transaction, so a failure part-way leaves none
            // of the batch applied; an empty list inserts nothing.
            __insertAdapterOfMyFolderEntity.insert(_connection, entity);
            return Unit.INSTANCE;
         }, parent);
   }

   @Override
   public Object update(final MyFolderEntity entity, Continuation<? super Unit> parent) {
      return DBUtil.performSuspending(this.__db, false, true, (SQLiteConnection _connection) -> {
            // The adapter's `handle` call runs inside the transaction opened here, and the number
            // of rows it affects is not passed back to the caller.
            return updateInTransaction(entity, _connection);
         }, parent);
   }

   @Override
   public Object delete(final String folderId, Continuation<? super Unit> parent) {
      return DBUtil.performSuspending(this.__db, false, true, (SQLiteConnection _connection) -> {
      // As in the update, a null `folderId` binds NULL and matches no row.
      final String _sql = "DELETE FROM MY_FOLDER_DATA_T WHERE folder_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
         int _argIndex = 1;
         if (folderId == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindText(_argIndex, folderId);
         }
         // One `step` executes the DELETE; the `finally` closes the statement even if `step`
         // throws.
         _stmt.step();
         return Unit.INSTANCE;
      } finally {
         _stmt.close();
      }
   }, parent);
   }

   @Override
   public Object deleteAll(Continuation<? super Unit> parent) {
      return DBUtil.performSuspending(this.__db, false, true, (SQLiteConnection _connection) -> {
      // With no WHERE clause, this removes every row in the table.
      final String _sql = "DELETE FROM MY_FOLDER_DATA_T";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
         _stmt.step();
         return Unit.INSTANCE;
      } finally {
         _stmt.close();
      }
   }, parent);
   }

   @Override
   public Object selectAll(Continuation<? super List<MyFolderEntity>> parent) {
      // Read-only and outside a transaction, since this query only reads.
      return DBUtil.performSuspending(this.__db, true, false, (SQLiteConnection _connection) -> {
      final String _sql = "SELECT * FROM MY_FOLDER_DATA_T";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
         // Column positions are looked up by name once, before the loop. A missing column throws
         // here, so a schema rename fails immediately instead of reading the wrong data.
         final int _columnIndexOfFolderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folder_id");
         final int _columnIndexOfRegisterTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "register_time");
         final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
         final int _columnIndexOfFolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folder_name");
         final int _columnIndexOfIsMergeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_merge_success");
         final int _columnIndexOfDispIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disp_icon");
         final List<MyFolderEntity> _result = new ArrayList<MyFolderEntity>();
         // `step` returns false once rows run out, so an empty table yields an empty list, not
         // null.
         while (_stmt.step()) {
            final MyFolderEntity _item;
            final String _tmpFolderId;
            if (_stmt.isNull(_columnIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _stmt.getText(_columnIndexOfFolderId);
            }
            final String _tmpRegisterTime;
            if (_stmt.isNull(_columnIndexOfRegisterTime)) {
              _tmpRegisterTime = null;
            } else {
              _tmpRegisterTime = _stmt.getText(_columnIndexOfRegisterTime);
            }
            final String _tmpUpdateTime;
            if (_stmt.isNull(_columnIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime);
            }
            final String _tmpFolderName;
            if (_stmt.isNull(_columnIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _stmt.getText(_columnIndexOfFolderName);
            }
            final Boolean _tmpIsMergeSuccess;
            final Integer _tmp;
            if (_stmt.isNull(_columnIndexOfIsMergeSuccess)) {
              _tmp = null;
            } else {
              // The column is read as a long and narrowed to int. Zero maps to false and any other
              // value, for example 2, maps to true; NULL stays null.
              _tmp = (int) (_stmt.getLong(_columnIndexOfIsMergeSuccess));
            }
            if (_tmp == null) {
              _tmpIsMergeSuccess = null;
            } else {
              _tmpIsMergeSuccess = _tmp != 0;
            }
            final String _tmpDispIcon;
            if (_stmt.isNull(_columnIndexOfDispIcon)) {
              _tmpDispIcon = null;
            } else {
              _tmpDispIcon = _stmt.getText(_columnIndexOfDispIcon);
            }
            // Argument order must match the constructor's parameters, in the same column order
            // used for binding.
            _item = new MyFolderEntity(_tmpFolderId,_tmpRegisterTime,_tmpUpdateTime,_tmpFolderName,_tmpIsMergeSuccess,_tmpDispIcon);
            _result.add(_item);
         }
         return _result;
      } finally {
         _stmt.close();
      }
   }, parent);
   }

   /**
    * Runs on the connection and transaction supplied by `update`, not on a connection of its own.
    */
   private Unit updateInTransaction(MyFolderEntity entity, SQLiteConnection _connection) {
      __updateAdapterOfMyFolderEntity.handle(_connection, entity);
      return Unit.INSTANCE;
   }

   /**
    * Returns an empty list because every column maps directly to a String or Boolean, with no
    * custom type converters needed.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
