/*
 * Writes and clears shape info rows in TRAFFIC_MAP_SHAPE_INFO_T through Room. Single entities are
 * inserted through an insert adapter built once in the constructor, run by DBUtil.performBlocking
 * as writable work in a transaction. deleteAll clears the table the same way, and the static
 * deleteAllRowsIn lets outside code run the delete on a connection it already holds.
 */
package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;


import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeInfo;

import java.util.Collections;
import java.util.List;

public final class TrafficMapInfoDao_Impl implements TrafficMapInfoDao {
    private final RoomDatabase __db;
    private final androidx.room.EntityInsertAdapter<TrafficMapShapeInfo> __insertAdapterOfTrafficMapShapeInfo;

    public TrafficMapInfoDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfTrafficMapShapeInfo = new androidx.room.EntityInsertAdapter<TrafficMapShapeInfo>() {
            @Override
            public void bind(SQLiteStatement statement, TrafficMapShapeInfo entity) {
                // Positions follow createQuery: id at 1, area_tag at 2 and shape_code at 3. Here
                // id is bound as it is, with no nullif, so an id of 0 is stored as 0.
                statement.bindLong(1, entity.getId());
                if (entity.getAreaTag() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getAreaTag());
                }
                statement.bindLong(3, entity.getShapeCode());
            }

            @Override
            public String createQuery() {
                // INSERT OR REPLACE: a conflicting row is deleted and the new row takes its
                // place.
                return "INSERT OR REPLACE INTO `TRAFFIC_MAP_SHAPE_INFO_T` (`id`,`area_tag`,`shape_code`) VALUES (?,?,?)";
            }
        };
    }

    public static Object deleteAllRowsIn(SQLiteConnection connection) {
        return executeDeleteAll(connection);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Clears the table with one DELETE. The statement is closed even on failure, and any error is
     * rethrown unchanged.
     */
    private static Object executeDeleteAll(SQLiteConnection connection) {
        try {
            SQLiteStatement prepare = connection.prepare("DELETE FROM TRAFFIC_MAP_SHAPE_INFO_T");
            try {
                prepare.step();
            } finally {
                prepare.close();
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private Object executeInsert(TrafficMapShapeInfo trafficMapShapeInfo, SQLiteConnection connection) {
        this.__insertAdapterOfTrafficMapShapeInfo.insert(connection, trafficMapShapeInfo);
        return null;
    }

    @Override
    public void deleteAll() {
        DBUtil.performBlocking(this.__db, false, true, new TrafficMapInfoFunction());
    }

    @Override
    public void insert(TrafficMapShapeInfo entity) {
        // The lambda captures entity and inserts it as a single row inside a writable transaction.
        DBUtil.performBlocking(this.__db, false, true, connection -> executeInsert(entity, connection));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
