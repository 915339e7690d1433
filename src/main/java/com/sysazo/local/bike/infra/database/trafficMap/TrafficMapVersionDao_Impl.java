/*
 * Reads and writes traffic-map version rows in TRAFFIC_MAP_VERSION_T through Room, blocking the
 * caller for each operation. insert and deleteAll run on a writable connection inside a
 * transaction; the delete goes through VersionOrErrorFunction with selector 0 to the static
 * deleteAllRows. selectSerial runs read-only without a transaction through TrafficElnoRixMapper
 * and returns that result cast to String.
 */
package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapVersion;

import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class TrafficMapVersionDao_Impl implements TrafficMapVersionDao {
    private final RoomDatabase __db;
    private final EntityInsertAdapter<TrafficMapVersion> __insertAdapterOfTrafficMapVersion;

    public TrafficMapVersionDao_Impl(RoomDatabase db) {
        __db = db;
        __insertAdapterOfTrafficMapVersion = new EntityInsertAdapter<>() {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a conflicting row, so a repeated insert with the same id
                // replaces the stored version.
                return "INSERT OR REPLACE INTO `TRAFFIC_MAP_VERSION_T` (`id`,`version`) VALUES (?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, TrafficMapVersion entity) {
                // id is bound with no null check, while a null version is stored as SQL NULL.
                statement.bindLong(1, entity.getId());
                if (entity.getVersion() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getVersion());
                }
            }
        };
    }

    @Override
    public void insert(final TrafficMapVersion entity) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfTrafficMapVersion.insert(_connection, entity);
            return null;
        });
    }

    @Override
    public void deleteAll() {
        // Selector 0 makes VersionOrErrorFunction call deleteAllRows. Any other selector would
        // treat the connection as a Throwable and fail the cast.
        DBUtil.performBlocking(__db, false, true, new VersionOrErrorFunction(0));
    }

    // Run inside the write transaction started by deleteAll().
    public static Object deleteAllRows(final SQLiteConnection _connection) {
        // There is no WHERE clause, so every version row is removed.
        final SQLiteStatement _stmt = _connection.prepare("DELETE FROM TRAFFIC_MAP_VERSION_T");
        try {
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return null;
    }

    @Override
    public String selectSerial() {
        // The cast needs the mapper to return a String or null; a null reaches the caller
        // unchanged.
        return (String)DBUtil.performBlocking(__db, true, false, new TrafficElnoRixMapper(0));
    }

    // Reads the stored version of row 1, or null when absent.
    public static String querySerial(final SQLiteConnection _connection) {
        // Only the row whose id is 1 is read, whatever other ids exist in the table.
        final SQLiteStatement _stmt = _connection.prepare("SELECT version FROM TRAFFIC_MAP_VERSION_T WHERE id = 1");
        try {
            // A NULL version also yields null, so callers get the same result for a missing row
            // and for a stored NULL.
            return _stmt.step() && !_stmt.isNull(0) ? _stmt.getText(0) : null;
        } finally {
            _stmt.close();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
