/*
 * Stores and reads folder records in the EX_MY_FOLDER_DATA_T table. The constructor builds two
 * statement adapters: one runs the INSERT OR REPLACE, the other runs an UPDATE keyed on folder_id.
 * The insert and update methods pass an entity to these adapters. The other methods prepare their
 * own SQL on the connection, bind the folder id where there is one, step the statement and close
 * it in a finally block, rethrowing any throwable through sneakyThrow. Reads map each row back
 * into an ExMyFolderEntity, turning SQL NULL into Java null and the integer is_merge_success
 * column into a Boolean.
 */
package com.sysazo.local.bike.infra.database.mydata;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;


import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sysazo.local.bike.infra.database.mydata.data.ExMyFolderEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Maps ExMyFolderEntity to the EX_MY_FOLDER_DATA_T table. Every method runs on the database
 * through DBUtil.performSuspending and returns its result through the continuation.
 */
public final class ExMyFolderDao_Impl implements ExMyFolderDao {
    /**
     * Shared by every method, and each one passes it to DBUtil.performSuspending, which supplies
     * the connection its lambda runs on.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by insert and insertAll. Its bind fills
     * placeholders 1 to 6 from the entity's getters.
     */
    private final EntityInsertAdapter<ExMyFolderEntity> __insertAdapterOfExMyFolderEntity;
    /**
     * Used by update through handle. Its bind fills the six SET values and then binds the entity's
     * folder id again as placeholder 7 for the WHERE clause.
     */
    private final EntityDeleteOrUpdateAdapter<ExMyFolderEntity> __updateAdapterOfExMyFolderEntity;

    public ExMyFolderDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfExMyFolderEntity = new EntityInsertAdapter<ExMyFolderEntity>() {
            @Override
            public void bind(SQLiteStatement db, ExMyFolderEntity value) {
                // A missing field is bound as SQL NULL rather than skipped, so all six
                // placeholders are always bound before the statement runs.
                if (value.getFolderId() == null) {
                    db.bindNull(1);
                } else {
                    db.bindText(1, value.getFolderId());
                }
                if (value.getRegisterTime() == null) {
                    db.bindNull(2);
                } else {
                    db.bindText(2, value.getRegisterTime());
                }
                if (value.getUpdateTime() == null) {
                    db.bindNull(3);
                } else {
                    db.bindText(3, value.getUpdateTime());
                }
                if (value.getFolderName() == null) {
                    db.bindNull(4);
                } else {
                    db.bindText(4, value.getFolderName());
                }
                // The Boolean is stored as an integer, true as 1 and false as 0, while null stays
                // NULL, so the column keeps three states.
                Boolean folderSort = value.isMergeSuccess();
                Integer num = null;
                if (folderSort != null) {
                    num = Integer.valueOf(folderSort.booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    db.bindNull(5);
                } else {
                    db.bindLong(5, num.intValue());
                }
                if (value.getDispIcon() == null) {
                    db.bindNull(6);
                } else {
                    db.bindText(6, value.getDispIcon());
                }
            }

            @Override
            public String createQuery() {
                // On a constraint conflict OR REPLACE replaces the existing row. Bind indices 1
                // to 6 must follow this column order.
                return "INSERT OR REPLACE INTO `EX_MY_FOLDER_DATA_T` (`folder_id`,`register_time`,`update_time`,`folder_name`,`is_merge_success`,`disp_icon`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.__updateAdapterOfExMyFolderEntity = new EntityDeleteOrUpdateAdapter<ExMyFolderEntity>() {
            @Override
            public void bind(SQLiteStatement db, ExMyFolderEntity value) {
                Integer num = null;
                if (value.getFolderId() == null) {
                    db.bindNull(1);
                } else {
                    db.bindText(1, value.getFolderId());
                }
                if (value.getRegisterTime() == null) {
                    db.bindNull(2);
                } else {
                    db.bindText(2, value.getRegisterTime());
                }
                if (value.getUpdateTime() == null) {
                    db.bindNull(3);
                } else {
                    db.bindText(3, value.getUpdateTime());
                }
                if (value.getFolderName() == null) {
                    db.bindNull(4);
                } else {
                    db.bindText(4, value.getFolderName());
                }
                Boolean folderSort = value.isMergeSuccess();
                if (folderSort != null) {
                    num = Integer.valueOf(folderSort.booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    db.bindNull(5);
                } else {
                    db.bindLong(5, num.intValue());
                }
                if (value.getDispIcon() == null) {
                    db.bindNull(6);
                } else {
                    db.bindText(6, value.getDispIcon());
                }
                // The WHERE value is the entity's own folder id, so only the row with that
                // folder_id changes. Since SQL NULL never compares equal, an entity with a null id
                // matches no row and nothing is updated.
                if (value.getFolderId() == null) {
                    db.bindNull(7);
                } else {
                    db.bindText(7, value.getFolderId());
                }
            }

            @Override
            public String createQuery() {
                // If the new values break a table constraint, OR ABORT stops this statement,
                // undoes its changes and makes it fail with an error.
                return "UPDATE OR ABORT `EX_MY_FOLDER_DATA_T` SET `folder_id` = ?,`register_time` = ?,`update_time` = ?,`folder_name` = ?,`is_merge_success` = ?,`disp_icon` = ? WHERE `folder_id` = ?";
            }
        };
    }

    /**
     * Write methods pass false, true to DBUtil.performSuspending and reads pass true, false. A new method
     * should use the pair that matches its kind.
     */
    @Override
    public Object insert(ExMyFolderEntity exMyFolderEntity, Continuation<? super Unit> continuation) {
        // Delegates to the insert adapter, which binds the entity and runs its INSERT on the
        // connection that performSuspending provides.
        return DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            this.__insertAdapterOfExMyFolderEntity.insert(_connection, exMyFolderEntity);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object insertAll(List<ExMyFolderEntity> list, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            // The whole list goes to the adapter in one call inside a single performSuspending
            // block, rather than one block per entity.
            this.__insertAdapterOfExMyFolderEntity.insert(_connection, list);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object update(ExMyFolderEntity exMyFolderEntity, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            // handle binds the entity with the update adapter and runs the UPDATE. The lambda
            // yields Unit, so the caller learns nothing about how many rows matched.
            this.__updateAdapterOfExMyFolderEntity.handle(_connection, exMyFolderEntity);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object delete(String folderId, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            try {
                // Prepared on each call and closed in the finally below, even when binding or
                // stepping throws.
                SQLiteStatement _stmt = _connection.prepare("DELETE FROM EX_MY_FOLDER_DATA_T WHERE folder_id = ?");
                try {
                    // A null folderId is bound as NULL, and because folder_id = NULL is never true
                    // in SQL, such a call deletes no rows.
                    if (folderId == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindText(1, folderId);
                    }
                    // One step runs the DELETE, and its boolean result is ignored because a DELETE
                    // produces no result rows.
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            } catch (Throwable error) {
                // sneakyThrow never returns. The throw keyword here only tells the compiler that
                // the lambda ends at this point, so the original throwable, checked or not,
                // propagates unchanged.
                throw sneakyThrow(error);
            }
        }, continuation);
    }

    @Override
    public Object selectAll(Continuation<? super List<ExMyFolderEntity>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, (Function1<SQLiteConnection, List<ExMyFolderEntity>>) _connection -> {
            try {
                SQLiteStatement _stmt = _connection.prepare("SELECT * FROM EX_MY_FOLDER_DATA_T");
                try {
                    // Columns are looked up by name once before the loop, so the column order of
                    // SELECT * does not matter. A missing column throws before any row is read.
                    int _columnIndexOfFolderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folder_id");
                    int _columnIndexOfRegisterTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "register_time");
                    int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
                    int _columnIndexOfFolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folder_name");
                    int _columnIndexOfIsMergeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_merge_success");
                    int _columnIndexOfDispIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disp_icon");
                    // An empty table yields an empty list, never null.
                    List<ExMyFolderEntity> _result = new ArrayList<>();
                    // step returns true once for each row and false after the last one, which ends
                    // the loop.
                    while (_stmt.step()) {
                        String folderId = _stmt.isNull(_columnIndexOfFolderId) ? null : _stmt.getText(_columnIndexOfFolderId);
                        String registerTime = _stmt.isNull(_columnIndexOfRegisterTime) ? null : _stmt.getText(_columnIndexOfRegisterTime);
                        String updateTime = _stmt.isNull(_columnIndexOfUpdateTime) ? null : _stmt.getText(_columnIndexOfUpdateTime);
                        String folderName = _stmt.isNull(_columnIndexOfFolderName) ? null : _stmt.getText(_columnIndexOfFolderName);
                        Integer mergeSuccessValue;
                        if (_stmt.isNull(_columnIndexOfIsMergeSuccess)) {
                            mergeSuccessValue = null;
                        } else {
                            // The long is narrowed to int before the zero test, so only its low 32
                            // bits count. For example, 2 gives true, but 4294967296 narrows to 0
                            // and gives false.
                            mergeSuccessValue = (int) _stmt.getLong(_columnIndexOfIsMergeSuccess);
                        }
                        // Any nonzero stored value maps to true and 0 maps to false. A NULL column
                        // stays a null Boolean, which mirrors how the adapters write it.
                        Boolean mergeSuccess = mergeSuccessValue == null ? null : Boolean.valueOf(mergeSuccessValue.intValue() != 0);
                        String dispIcon = _stmt.isNull(_columnIndexOfDispIcon) ? null : _stmt.getText(_columnIndexOfDispIcon);
                        _result.add(new ExMyFolderEntity(folderId, registerTime, updateTime, folderName, mergeSuccess, dispIcon));
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }, continuation);
    }

    @Override
    public Object countAll(Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, (Function1<SQLiteConnection, Integer>) _connection -> {
            try {
                SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM EX_MY_FOLDER_DATA_T");
                try {
                    // Yields null if step finds no row or the first column is NULL. Otherwise the
                    // count's long value is narrowed to int.
                    return _stmt.step() && !_stmt.isNull(0) ? Integer.valueOf((int) _stmt.getLong(0)) : null;
                } finally {
                    _stmt.close();
                }
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }, continuation);
    }

    @Override
    public Object select(String targetFolderId, Continuation<? super ExMyFolderEntity> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, (Function1<SQLiteConnection, ExMyFolderEntity>) _connection -> {
            try {
                // FOLDER_ID in upper case names the same folder_id column, because SQLite compares
                // identifiers without regard to case.
                SQLiteStatement _stmt = _connection.prepare("SELECT * FROM EX_MY_FOLDER_DATA_T WHERE FOLDER_ID = ?");
                try {
                    if (targetFolderId == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindText(1, targetFolderId);
                    }
                    int _columnIndexOfFolderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folder_id");
                    int _columnIndexOfRegisterTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "register_time");
                    int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
                    int _columnIndexOfFolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folder_name");
                    int _columnIndexOfIsMergeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_merge_success");
                    int _columnIndexOfDispIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disp_icon");
                    // Stays null when no row matches, including when targetFolderId is null. Only the first
                    // matching row is read.
                    ExMyFolderEntity _result = null;
                    if (_stmt.step()) {
                        String folderId = _stmt.isNull(_columnIndexOfFolderId) ? null : _stmt.getText(_columnIndexOfFolderId);
                        String registerTime = _stmt.isNull(_columnIndexOfRegisterTime) ? null : _stmt.getText(_columnIndexOfRegisterTime);
                        String updateTime = _stmt.isNull(_columnIndexOfUpdateTime) ? null : _stmt.getText(_columnIndexOfUpdateTime);
                        String folderName = _stmt.isNull(_columnIndexOfFolderName) ? null : _stmt.getText(_columnIndexOfFolderName);
                        Integer mergeSuccessValue;
                        if (_stmt.isNull(_columnIndexOfIsMergeSuccess)) {
                            mergeSuccessValue = null;
                        } else {
                            mergeSuccessValue = (int) _stmt.getLong(_columnIndexOfIsMergeSuccess);
                        }
                        // Same mapping as in selectAll: nonzero gives true, 0 gives false, and
                        // NULL gives null.
                        Boolean mergeSuccess = mergeSuccessValue == null ? null : Boolean.valueOf(mergeSuccessValue.intValue() != 0);
                        String dispIcon = _stmt.isNull(_columnIndexOfDispIcon) ? null : _stmt.getText(_columnIndexOfDispIcon);
                        _result = new ExMyFolderEntity(folderId, registerTime, updateTime, folderName, mergeSuccess, dispIcon);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) _connection -> {
            try {
                // With no WHERE clause, every row of the table is removed.
                SQLiteStatement _stmt = _connection.prepare("DELETE FROM EX_MY_FOLDER_DATA_T");
                try {
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }, continuation);
    }

    /**
     * Every column of the entity is bound as text or integer directly, so no type converter class
     * is needed and the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T only appears in the throws clause, so it is inferred as RuntimeException at each call
        // site, and callers need no catch or throws declaration. The unchecked cast does nothing
        // at run time.
        throw (T) thrown;
    }
}
