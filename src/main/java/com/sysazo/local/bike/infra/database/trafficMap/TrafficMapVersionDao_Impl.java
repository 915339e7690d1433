package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapVersion;

import app.sqlite.d_2;

import java.util.Collections;
import java.util.List;

/**
 * DAO for TRAFFIC_MAP_VERSION_T. querySerial reads only the row with id 1.
 */
public final class TrafficMapVersionDao_Impl implements TrafficMapVersionDao {
    private final RoomDatabase __db;
    private final EntityInsertAdapter<TrafficMapVersion> __insertAdapterOfTrafficMapVersion;

    public TrafficMapVersionDao_Impl(RoomDatabase db) {
        __db = db;
        __insertAdapterOfTrafficMapVersion = new EntityInsertAdapter<>() {
            @Override
            public String createQuery() {
                // OR ABORT fails on a constraint conflict instead of overwriting, so replacing a
                // conflicting row takes deleteAll before insert.
                return "INSERT OR ABORT INTO `TRAFFIC_MAP_VERSION_T` (`id`,`version`) VALUES (?,?)";
            }

            @Override
            public void bind(d_2 statement, TrafficMapVersion entity) {
                statement.k(1, entity.getId());
                if (entity.getVersion() == null) {
                    statement.n(2);
                } else {
                    statement.K(2, entity.getVersion());
                }
            }
        };
    }

    @Override
    public void insert(final TrafficMapVersion entity) {
        a7.b_2.c(__db, false, true, (_connection) -> {
            __insertAdapterOfTrafficMapVersion.insert(_connection, entity);
            return null;
        });
    }

    @Override
    public void deleteAll() {
        // Selector 0 routes to deleteAllRows. Any other selector would cast the connection to a
        // Throwable.
        a7.b_2.c(__db, false, true, new VersionOrErrorFunction(0));
    }

    // Run inside the write transaction started by deleteAll().
    public static Object deleteAllRows(final d7.b_2 _connection) {
        final d_2 _stmt = _connection.G1("DELETE FROM TRAFFIC_MAP_VERSION_T");
        try {
            _stmt.B1();
        } finally {
            _stmt.close();
        }
        return null;
    }

    @Override
    public String selectSerial() {
        return (String)a7.b_2.c(__db, true, false, new TrafficElnoRixMapper(0));
    }

    // Reads the stored version of row 1, or null when absent.
    public static String querySerial(final d7.b_2 _connection) {
        final d_2 _stmt = _connection.G1("SELECT version FROM TRAFFIC_MAP_VERSION_T WHERE id = 1");
        try {
            // A row whose version is NULL also yields null, so callers cannot tell it apart from a
            // missing row.
            return _stmt.B1() && !_stmt.isNull(0) ? _stmt.k1(0) : null;
        } finally {
            _stmt.close();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
