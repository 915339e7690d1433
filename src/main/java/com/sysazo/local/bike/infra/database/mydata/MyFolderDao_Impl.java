package com.sysazo.local.bike.infra.database.mydata;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.sysazo.local.bike.infra.database.mydata.data.MyFolderEntity;

import app.sqlite.b_2;
import app.sqlite.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for MY_FOLDER_DATA_T. Each method takes a Continuation and returns Object, following
 * the Kotlin suspend-call convention.
 */
@SuppressWarnings("unchecked")
public final class MyFolderDao_Impl implements MyFolderDao {
   private final RoomDatabase __db;
   private final androidx.room.EntityInsertAdapter<MyFolderEntity> __insertAdapterOfMyFolderEntity;
   private final EntityDeleteOrUpdateAdapter<MyFolderEntity> __updateAdapterOfMyFolderEntity;

   public MyFolderDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfMyFolderEntity = new androidx.room.EntityInsertAdapter<MyFolderEntity>() {
         @Override
         public String createQuery() {
            // OR ABORT makes a constraint conflict fail this statement instead of replacing or
            // skipping the existing row.
            return "INSERT OR ABORT INTO `MY_FOLDER_DATA_T` (`folder_id`,`register_time`,`update_time`,`folder_name`,`is_merge_success`,`disp_icon`) VALUES (?,?,?,?,?,?)";
         }

         // Parameter indexes 1 to 6 must follow the column order in the query above. Adding or
         // reordering a column means changing both places together.
         @Override
         public void bind(d_2 statement, MyFolderEntity value) {
            if (value.getFolderId() == null) {
               statement.n(1);
            } else {
               statement.K(1, value.getFolderId());
            }

            if (value.getRegisterTime() == null) {
               statement.n(2);
            } else {
               statement.K(2, value.getRegisterTime());
            }

            if (value.getUpdateTime() == null) {
               statement.n(3);
            } else {
               statement.K(3, value.getUpdateTime());
            }

            if (value.getFolderName() == null) {
               statement.n(4);
            } else {
               statement.K(4, value.getFolderName());
            }

            // The Boolean is stored as 1 or 0. Null is kept apart from false so the column can
            // still hold NULL.
            Integer _tmp;
            if (value.isMergeSuccess() == null) {
               _tmp = null;
            } else {
               _tmp = value.isMergeSuccess() ? 1 : 0;
            }

            if (_tmp == null) {
               statement.n(5);
            } else {
               statement.k(5, _tmp.intValue());
            }

            if (value.getDispIcon() == null) {
               statement.n(6);
            } else {
               statement.K(6, value.getDispIcon());
            }

         }
      };
      this.__updateAdapterOfMyFolderEntity = new EntityDeleteOrUpdateAdapter<MyFolderEntity>() {
         @Override
         public String createQuery() {
            // The WHERE clause is bound at index 7 from the same folder id as the SET clause, so a
            // folder id can't be renamed here. An entity whose folder id is null matches no row,
            // because `folder_id = NULL` is never true in SQL. In that case nothing is updated.
            return "UPDATE OR ABORT `MY_FOLDER_DATA_T` SET `folder_id` = ?,`register_time` = ?,`update_time` = ?,`folder_name` = ?,`is_merge_success` = ?,`disp_icon` = ? WHERE `folder_id` = ?";
         }

         @Override
         public void bind(d_2 statement, MyFolderEntity value) {
            if (value.getFolderId() == null) {
               statement.n(1);
            } else {
               statement.K(1, value.getFolderId());
            }

            if (value.getRegisterTime() == null) {
               statement.n(2);
            } else {
               statement.K(2, value.getRegisterTime());
            }

            if (value.getUpdateTime() == null) {
               statement.n(3);
            } else {
               statement.K(3, value.getUpdateTime());
            }

            if (value.getFolderName() == null) {
               statement.n(4);
            } else {
               statement.K(4, value.getFolderName());
            }

            Integer _tmp;
            if (value.isMergeSuccess() == null) {
               _tmp = null;
            } else {
               _tmp = value.isMergeSuccess() ? 1 : 0;
            }

            if (_tmp == null) {
               statement.n(5);
            } else {
               statement.k(5, _tmp.intValue());
            }

            if (value.getDispIcon() == null) {
               statement.n(6);
            } else {
               statement.K(6, value.getDispIcon());
            }

            // This is the old-row key and must stay the last parameter, matching the single
            // placeholder in the WHERE clause.
            if (value.getFolderId() == null) {
               statement.n(7);
            } else {
               statement.K(7, value.getFolderId());
            }

         }
      };
   }

   @Override
   public Object insert(final MyFolderEntity entity, Continuation<? super Unit> parent) {
      return a7.b_2.d(this.__db, parent, (b_2 _connection) -> {
            __insertAdapterOfMyFolderEntity.insert(_connection, entity);
            return Unit.INSTANCE;
         }, false, true);
   }

   @Override
   public Object insertAll(final List<MyFolderEntity> entity, Continuation<? super Unit> parent) {
      return a7.b_2.d(this.__db, parent, (b_2 _connection) -> {
            __insertAdapterOfMyFolderEntity.insert(_connection, entity);
            return Unit.INSTANCE;
         }, false, true);
   }

   @Override
   public Object update(final MyFolderEntity entity, Continuation<? super Unit> parent) {
      return a7.b_2.d(this.__db, parent, (b_2 _connection) -> {
            return updateInTransaction(entity, _connection);
         }, false, true);
   }

   @Override
   public Object delete(final String folderId, Continuation<? super Unit> parent) {
      return a7.b_2.d(this.__db, parent, (b_2 _connection) -> {
      final String _sql = "DELETE FROM MY_FOLDER_DATA_T WHERE folder_id = ?";
      final d_2 _stmt = _connection.G1(_sql);
      try {
         int _argIndex = 1;
         // With a null folderId the statement becomes `folder_id = NULL`, which matches no row, so
         // nothing is deleted and no error is raised.
         if (folderId == null) {
            _stmt.n(_argIndex);
         } else {
            _stmt.K(_argIndex, folderId);
         }
         _stmt.B1();
         return Unit.INSTANCE;
      } finally {
         // The statement is closed even when binding or executing throws, and it is never reused
         // after this call.
         _stmt.close();
      }
   }, false, true);
   }

   @Override
   public Object deleteAll(Continuation<? super Unit> parent) {
      return a7.b_2.d(this.__db, parent, (b_2 _connection) -> {
      // Without a WHERE clause, every row in the table is removed.
      final String _sql = "DELETE FROM MY_FOLDER_DATA_T";
      final d_2 _stmt = _connection.G1(_sql);
      try {
         _stmt.B1();
         return Unit.INSTANCE;
      } finally {
         _stmt.close();
      }
   }, false, true);
   }

   @Override
   public Object selectAll(Continuation<? super List<MyFolderEntity>> parent) {
      return a7.b_2.d(this.__db, parent, (b_2 _connection) -> {
      final String _sql = "SELECT * FROM MY_FOLDER_DATA_T";
      final d_2 _stmt = _connection.G1(_sql);
      try {
         // Columns are located by name once, before the loop, so each row is read by those indexes
         // and does not depend on the column order of SELECT *.
         final int _columnIndexOfFolderId = a7.k_2.c(_stmt, "folder_id");
         final int _columnIndexOfRegisterTime = a7.k_2.c(_stmt, "register_time");
         final int _columnIndexOfUpdateTime = a7.k_2.c(_stmt, "update_time");
         final int _columnIndexOfFolderName = a7.k_2.c(_stmt, "folder_name");
         final int _columnIndexOfIsMergeSuccess = a7.k_2.c(_stmt, "is_merge_success");
         final int _columnIndexOfDispIcon = a7.k_2.c(_stmt, "disp_icon");
         // The list is always created, so an empty table yields an empty list, never null.
         final List<MyFolderEntity> _result = new ArrayList<MyFolderEntity>();
         while (_stmt.B1()) {
            final MyFolderEntity _item;
            final String _tmpFolderId;
            if (_stmt.isNull(_columnIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _stmt.k1(_columnIndexOfFolderId);
            }
            final String _tmpRegisterTime;
            if (_stmt.isNull(_columnIndexOfRegisterTime)) {
              _tmpRegisterTime = null;
            } else {
              _tmpRegisterTime = _stmt.k1(_columnIndexOfRegisterTime);
            }
            final String _tmpUpdateTime;
            if (_stmt.isNull(_columnIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _stmt.k1(_columnIndexOfUpdateTime);
            }
            final String _tmpFolderName;
            if (_stmt.isNull(_columnIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _stmt.k1(_columnIndexOfFolderName);
            }
            final Boolean _tmpIsMergeSuccess;
            final Integer _tmp;
            if (_stmt.isNull(_columnIndexOfIsMergeSuccess)) {
              _tmp = null;
            } else {
              // The narrowing cast keeps only the low 32 bits. A stored 4294967296 becomes 0 and
              // reads back as false.
              _tmp = (int) (_stmt.getLong(_columnIndexOfIsMergeSuccess));
            }
            if (_tmp == null) {
              _tmpIsMergeSuccess = null;
            } else {
              // Any nonzero value reads as true, for example 2 becomes true. A SQL NULL stays null
              // and is not turned into false.
              _tmpIsMergeSuccess = _tmp != 0;
            }
            final String _tmpDispIcon;
            if (_stmt.isNull(_columnIndexOfDispIcon)) {
              _tmpDispIcon = null;
            } else {
              _tmpDispIcon = _stmt.k1(_columnIndexOfDispIcon);
            }
            _item = new MyFolderEntity(_tmpFolderId,_tmpRegisterTime,_tmpUpdateTime,_tmpFolderName,_tmpIsMergeSuccess,_tmpDispIcon);
            _result.add(_item);
         }
         return _result;
      } finally {
         _stmt.close();
      }
   }, true, false);
   }

   private Unit updateInTransaction(MyFolderEntity entity, b_2 _connection) {
      __updateAdapterOfMyFolderEntity.handle(_connection, entity);
      return Unit.INSTANCE;
   }

   /**
    * No type converters are needed, because every column maps directly to text or an integer.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
