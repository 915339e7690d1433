/*
 * Implements SpotHistoryDao over the SPOT_HISTORY_DATA_T table. Each public method builds a
 * function of a SQLiteConnection and hands it to DBUtil.performSuspending with the database, a
 * read-only flag and a transaction flag. The query passes true, false, and every write passes
 * false, true. The static run methods hold the SQL: each prepares one statement, binds it, steps
 * it and closes it in a finally block. They rethrow any failure unchanged through sneakyThrow. The
 * insert adapter built in the constructor binds the 13 entity fields to the INSERT columns in
 * order.
 */
package com.sysazo.local.bike.infra.database.mydata;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;

import com.sysazo.local.bike.infra.database.mydata.data.SpotHistoryEntity;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Maps SpotHistoryEntity rows of SPOT_HISTORY_DATA_T. Each public DAO call hands its SQL work to
 * DBUtil.performSuspending, which supplies the connection.
 */
public final class SpotHistoryDao_Impl implements SpotHistoryDao {
    /**
     * The database that every performSuspending call runs against.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and shared by insert and insertAll, so both use the same SQL
     * and bindings.
     */
    private final EntityInsertAdapter<SpotHistoryEntity> __insertAdapterOfSpotHistoryEntity;

    public SpotHistoryDao_Impl(RoomDatabase database) {
        this.__db = database;
        // createQuery and bind must agree: bind's indexes 1 to 13 follow the column list in the
        // SQL.
        this.__insertAdapterOfSpotHistoryEntity = new EntityInsertAdapter<SpotHistoryEntity>() {
            @Override
            public String createQuery() {
                // An id of 0 is sent as NULL by nullif, so 0 means no id yet, and any other id is
                // inserted as given. OR REPLACE makes a row with the same id replace the old one.
                return "INSERT OR REPLACE INTO `SPOT_HISTORY_DATA_T` (`id`,`name`,`lon`,`lat`,`tel`,`prov_id`,`spot_id`,`category_code`,`key`,`is_delete_all`,`register_time`,`update_time`,`is_merge_success`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, SpotHistoryEntity entity) {
                // Holds isDeleteAll as 1, 0 or null before binding.
                Integer num;
                // Holds isMergeSuccess as 1, 0 or null before binding.
                Integer mergeSuccess;
                // The id is bound as a long even when it is 0, because the SQL's nullif turns 0
                // into NULL.
                statement.bindLong(1, entity.getId());
                // Each nullable field goes through the same test, so a null property becomes SQL
                // NULL and not a default value.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getName());
                }
                if (entity.getLon() == null) {
                    statement.bindNull(3);
                } else {
                    // lon and lat are Integers, widened to long for binding: a lon of 139 is
                    // stored as 139.
                    statement.bindLong(3, entity.getLon().intValue());
                }
                if (entity.getLat() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getLat().intValue());
                }
                if (entity.getTel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getTel());
                }
                if (entity.getProvId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getProvId());
                }
                if (entity.getSpotId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getSpotId());
                }
                if (entity.getCategoryCode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getCategoryCode());
                }
                if (entity.getKey() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.getKey());
                }
                // SQLite has no boolean type, so true becomes 1 and false becomes 0, while null
                // stays NULL.
                if (entity.isDeleteAll() == null) {
                    num = null;
                } else {
                    num = Integer.valueOf(entity.isDeleteAll().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, num.intValue());
                }
                if (entity.getRegisterTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity.getRegisterTime());
                }
                if (entity.getUpdateTime() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, entity.getUpdateTime());
                }
                // isMergeSuccess is encoded the same way as isDeleteAll, as 1, 0 or NULL in column
                // 13.
                if (entity.isMergeSuccess() == null) {
                    mergeSuccess = null;
                } else {
                    mergeSuccess = Integer.valueOf(entity.isMergeSuccess().booleanValue() ? 1 : 0);
                }
                if (mergeSuccess == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, mergeSuccess.intValue());
                }
            }
        };
    }

    @Override
    public Object getAllOrderByTimeDesc(Continuation<? super List<SpotHistoryEntity>> continuation) {
        // Opens a read-only call outside a transaction, and the rows come back through the
        // continuation.
        return DBUtil.performSuspending(this.__db, true, false, new SpotHistoryGetAllInvoker(), continuation);
    }

    @Override
    public Object insert(SpotHistoryEntity spotHistoryEntity, Continuation<? super Unit> continuation) {
        // A null entity throws NullPointerException here, before any database work is scheduled.
        Objects.requireNonNull(spotHistoryEntity);
        // Opens a writable call inside a transaction, and the adapter's OR REPLACE makes a
        // clashing id overwrite the old row.
        return DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) connection -> {
            __insertAdapterOfSpotHistoryEntity.insert(connection, spotHistoryEntity);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object insertAll(List<SpotHistoryEntity> list, Continuation<? super Unit> continuation) {
        // A null list fails here, while an empty list reaches the adapter and inserts nothing.
        Objects.requireNonNull(list);
        // The whole list is inserted inside one transaction.
        return DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) connection -> {
            __insertAdapterOfSpotHistoryEntity.insert(connection, list);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteFromKey(String key, Continuation<? super Unit> continuation) {
        // The raw Function1 cast lets the untyped SpotHistoryFunction be passed where a typed
        // function is expected.
        return DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) (Function1) new SpotHistoryFunction(key, 0), continuation);
    }

    @Override
    public Object delete(int id, Continuation<? super Unit> continuation) {
        // The lambda captures id and defers the DELETE to runDelete until performSuspending
        // supplies a connection.
        return DBUtil.performSuspending(this.__db, false,
                true, (Function1<SQLiteConnection, Unit>) connection -> runDelete(id, connection), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // SpotHistoryDeleteAllInvoker forwards the connection to runDeleteAll.
        return DBUtil.performSuspending(this.__db, false, true, new SpotHistoryDeleteAllInvoker(), continuation);
    }

    /**
     * Called through SpotHistoryGetAllInvoker. It returns every row with the newest update_time
     * first, and an empty table gives an empty list.
     */
    public static List<SpotHistoryEntity> runGetAllOrderByTimeDesc(SQLiteConnection _connection) {
        try {
            String _sql = "SELECT * FROM SPOT_HISTORY_DATA_T ORDER BY update_time DESC";
            SQLiteStatement _stmt = _connection.prepare(_sql);
            List<SpotHistoryEntity> _result;
            try {
                // Columns are looked up by name once, before the loop, so the row mapping does not
                // depend on the column order of SELECT *.
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
                int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
                int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndex(_stmt, "lon");
                int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndex(_stmt, "lat");
                int _columnIndexOfTel = SQLiteStatementUtil.getColumnIndex(_stmt, "tel");
                int _columnIndexOfProvId = SQLiteStatementUtil.getColumnIndex(_stmt, "prov_id");
                int _columnIndexOfSpotId = SQLiteStatementUtil.getColumnIndex(_stmt, "spot_id");
                int _columnIndexOfCategoryCode = SQLiteStatementUtil.getColumnIndex(_stmt, "category_code");
                int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndex(_stmt, "key");
                int _columnIndexOfIsDeleteAll = SQLiteStatementUtil.getColumnIndex(_stmt, "is_delete_all");
                int _columnIndexOfRegisterTime = SQLiteStatementUtil.getColumnIndex(_stmt, "register_time");
                int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndex(_stmt, "update_time");
                int _columnIndexOfIsMergeSuccess = SQLiteStatementUtil.getColumnIndex(_stmt, "is_merge_success");
                _result = new ArrayList<>();
                // step advances one row at a time and returns false after the last row, which ends
                // the loop.
                while (_stmt.step()) {
                    // id is read as a long and narrowed to int, the type the entity takes.
                    int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
                    String _tmpName = _stmt.isNull(_columnIndexOfName) ? null : _stmt.getText(_columnIndexOfName);
                    // lon and lat use the same NULL check as the text columns, so a NULL stays
                    // null and does not become 0.
                    Integer _tmpLon = _stmt.isNull(_columnIndexOfLon) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfLon));
                    Integer _tmpLat = _stmt.isNull(_columnIndexOfLat) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfLat));
                    String _tmpTel = _stmt.isNull(_columnIndexOfTel) ? null : _stmt.getText(_columnIndexOfTel);
                    String _tmpProvId = _stmt.isNull(_columnIndexOfProvId) ? null : _stmt.getText(_columnIndexOfProvId);
                    String _tmpSpotId = _stmt.isNull(_columnIndexOfSpotId) ? null : _stmt.getText(_columnIndexOfSpotId);
                    String _tmpCategoryCode = _stmt.isNull(_columnIndexOfCategoryCode) ? null : _stmt.getText(_columnIndexOfCategoryCode);
                    String _tmpKey = _stmt.isNull(_columnIndexOfKey) ? null : _stmt.getText(_columnIndexOfKey);
                    // is_delete_all is read as an Integer here and turned into a Boolean when the
                    // entity is built.
                    Integer _tmp = _stmt.isNull(_columnIndexOfIsDeleteAll) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfIsDeleteAll));
                    String _tmpRegisterTime = _stmt.isNull(_columnIndexOfRegisterTime) ? null : _stmt.getText(_columnIndexOfRegisterTime);
                    String _tmpUpdateTime = _stmt.isNull(_columnIndexOfUpdateTime) ? null : _stmt.getText(_columnIndexOfUpdateTime);
                    Boolean _tmpIsMergeSuccess = null;
                    // Any nonzero value reads as true, so a stored 2 becomes true and 0 becomes
                    // false.
                    Integer _tmp_1 = _stmt.isNull(_columnIndexOfIsMergeSuccess) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfIsMergeSuccess));
                    if (_tmp_1 != null) {
                        _tmpIsMergeSuccess = Boolean.valueOf(_tmp_1.intValue() != 0);
                    }
                    // The arguments follow the same 13-column order that the insert adapter binds.
                    SpotHistoryEntity spotHistoryEntity = new SpotHistoryEntity(_tmpId, _tmpName, _tmpLon, _tmpLat, _tmpTel, _tmpProvId, _tmpSpotId, _tmpCategoryCode, _tmpKey, _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0), _tmpRegisterTime, _tmpUpdateTime, _tmpIsMergeSuccess);
                    _result.add(spotHistoryEntity);
                }
            } finally {
                // Closing in finally frees the statement even if reading a row throws.
                _stmt.close();
            }
            return _result;
        } catch (Throwable err) {
            // Rethrows the failure unchanged, checked exceptions included, without wrapping it.
            throw sneakyThrow(err);
        }
    }

    /**
     * When key is null it binds NULL, and because key = NULL is never true in SQL, no rows are
     * deleted.
     */
    public static Unit runDeleteFromKey(String key, SQLiteConnection _connection) {
        try {
            String _sql = "DELETE FROM SPOT_HISTORY_DATA_T WHERE `key` = ?";
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                if (key == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, key);
                }
                // A single step runs the DELETE, because it returns no rows to iterate.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        } catch (Throwable err) {
            throw sneakyThrow(err);
        }
    }

    /**
     * Used by the delete lambda. It removes the row whose id matches, and an unknown id deletes
     * nothing without an error.
     */
    private static Unit runDelete(int id, SQLiteConnection _connection) {
        try {
            String _sql = "DELETE FROM SPOT_HISTORY_DATA_T WHERE id = ?";
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindLong(1, id);
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        } catch (Throwable err) {
            throw sneakyThrow(err);
        }
    }

    /**
     * Called through SpotHistoryDeleteAllInvoker. The DELETE has no WHERE, so it removes every
     * row.
     */
    public static Unit runDeleteAll(SQLiteConnection _connection) {
        try {
            String _sql = "DELETE FROM SPOT_HISTORY_DATA_T";
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        } catch (Throwable err) {
            throw sneakyThrow(err);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the compiler does not ask callers to declare a checked
        // exception. The RuntimeException return type lets callers write throw sneakyThrow(err).
        throw (T) thrown;
    }

    /**
     * Returns an empty list, so this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
