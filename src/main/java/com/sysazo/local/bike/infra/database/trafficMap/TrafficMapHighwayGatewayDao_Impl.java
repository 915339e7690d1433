/*
 * Stores and reads highway gateway rows in TRAFFIC_MAP_HIGHWAY_GATEWAY_T through Room's connection
 * API. Each public DAO method hands a block to DBUtil.performBlocking. Writes run as non-read-only
 * work inside a transaction, and reads run read-only without one. Inserts go through one shared
 * insert adapter that binds twelve columns in a fixed order. Both queries map result columns back
 * by name into the same twelve-argument entity constructor. The public static ...In methods
 * forward to the private helpers, so code outside the class can run them on a connection it
 * already holds.
 */
package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.room.util.DBUtil;

import androidx.room.util.SQLiteStatementUtil;

import androidx.room.RoomDatabase;



import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapHighwayGateway;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrafficMapHighwayGatewayDao_Impl implements TrafficMapHighwayGatewayDao {
    /**
     * The database that every performBlocking call in this class runs against; it is set once in
     * the constructor.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every insert. Its bind positions must match the
     * column list in createQuery, or values would land in the wrong columns.
     */
    private final androidx.room.EntityInsertAdapter<TrafficMapHighwayGateway> __insertAdapterOfTrafficMapHighwayGateway;

    public TrafficMapHighwayGatewayDao_Impl(RoomDatabase database) {
        this.__db = database;
        // The anonymous adapter pairs the INSERT text with a binder; the insert helper uses that
        // binder once for each entity it writes.
        this.__insertAdapterOfTrafficMapHighwayGateway = new androidx.room.EntityInsertAdapter<TrafficMapHighwayGateway>() {
            @Override
            public void bind(SQLiteStatement statement, TrafficMapHighwayGateway entity) {
                statement.bindLong(1, entity.getUniqueId());
                if (entity.getIcId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getIcId());
                }
                if (entity.getCirclePathCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getCirclePathCode());
                }
                if (entity.getIcName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getIcName());
                }
                if (entity.getIcNameEn() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getIcNameEn());
                }
                if (entity.getIcRuby() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getIcRuby());
                }
                // The in and out flags are bound with bindText like the other fields, and the
                // queries read them back as text, so these columns hold strings rather than
                // numbers.
                if (entity.isIcIn() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.isIcIn());
                }
                if (entity.isIcOut() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.isIcOut());
                }
                // The coordinates are stored as text too, keeping whatever string form the entity
                // holds; no numeric conversion happens on write or read.
                if (entity.getLat() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.getLat());
                }
                if (entity.getLon() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity.getLon());
                }
                if (entity.getRoadName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity.getRoadName());
                }
                if (entity.getRoadNameEn() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, entity.getRoadNameEn());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL instead of a unique id of 0, so an entity still holding
                // 0 never writes 0 as its id. INSERT OR REPLACE makes a constraint conflict
                // replace the existing row rather than fail or skip it.
                return "INSERT OR REPLACE INTO `TRAFFIC_MAP_HIGHWAY_GATEWAY_T` (`unique_id`,`ic_id`,`circle_path_code`,`ic_name`,`ic_name_en`,`ic_ruby`,`is_ic_in`,`is_ic_out`,`lat`,`lon`,`road_name`,`road_name_en`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    /**
     * Forwards to the instance's private insert path with a connection the caller already holds.
     * It returns null because the insert produces no result.
     */
    public static Object insertAllIn(TrafficMapHighwayGatewayDao_Impl impl, List list, SQLiteConnection connection) {
        return impl.executeInsert(list, connection);
    }

    /**
     * Runs the path-code query on a connection the caller supplies, with no transaction handling
     * of its own.
     */
    public static List selectCircleListFromPathCodeIn(String circlePathCode, SQLiteConnection connection) {
        return executeSelectCircleListFromPathCode(circlePathCode, connection);
    }

    /**
     * Clears the table on a caller-supplied connection. Whether this runs inside a transaction
     * depends on the caller.
     */
    public static Object deleteAllRowsIn(SQLiteConnection connection) {
        return executeDeleteAll(connection);
    }

    /**
     * No type converters are needed, because every column is bound and read as a plain long or
     * text value.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes every row with one unconditional DELETE. The statement is closed in the finally
     * block even when step fails. Any failure is rethrown unchanged, and null is returned because
     * the block must yield a value.
     */
    private static Object executeDeleteAll(SQLiteConnection connection) {
        try {
            SQLiteStatement prepare = connection.prepare("DELETE FROM TRAFFIC_MAP_HIGHWAY_GATEWAY_T");
            try {
                // A DELETE produces no result rows, so a single step runs it to completion.
                prepare.step();
            } finally {
                prepare.close();
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Hands the whole list to the adapter, which binds and runs the insert statement for each
     * entity in turn. An empty list inserts nothing.
     */
    private Object executeInsert(List list, SQLiteConnection connection) {
        this.__insertAdapterOfTrafficMapHighwayGateway.insert(connection, list);
        return null;
    }

    /**
     * Returns every row whose ic_id equals icId. A null icId is bound as NULL, and because ic_id =
     * NULL is never true in SQL, such a call returns an empty list rather than the rows whose
     * ic_id is null.
     */
    private static List executeSelectCircleList(String icId, SQLiteConnection connection) {
        try {
            SQLiteStatement prepare = connection.prepare("SELECT * FROM TRAFFIC_MAP_HIGHWAY_GATEWAY_T WHERE ic_id = ?");
            try {
                if (icId == null) {
                    prepare.bindNull(1);
                } else {
                    prepare.bindText(1, icId);
                }
                // Column positions are looked up by name once, before stepping, so the order in
                // which SELECT * returns columns does not matter. A column missing from the result
                // makes the lookup throw.
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "unique_id");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ic_id");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "circle_path_code");
                int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ic_name");
                int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ic_name_en");
                int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ic_ruby");
                int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "is_ic_in");
                int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "is_ic_out");
                int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "lat");
                int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "lon");
                int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "road_name");
                int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "road_name_en");
                ArrayList arrayList = new ArrayList();
                // Each step moves to the next matching row. With no match the loop never runs, and
                // the result is an empty list, not null.
                while (prepare.step()) {
                    // unique_id is read as a long and narrowed to int. Each text column turns SQL
                    // NULL into a Java null instead of calling getText on it.
                    arrayList.add(new TrafficMapHighwayGateway((int) prepare.getLong(columnIndexOrThrow), prepare.isNull(columnIndexOrThrow2) ? null : prepare.getText(columnIndexOrThrow2), prepare.isNull(columnIndexOrThrow3) ? null : prepare.getText(columnIndexOrThrow3), prepare.isNull(columnIndexOrThrow4) ? null : prepare.getText(columnIndexOrThrow4), prepare.isNull(columnIndexOrThrow5) ? null : prepare.getText(columnIndexOrThrow5), prepare.isNull(columnIndexOrThrow6) ? null : prepare.getText(columnIndexOrThrow6), prepare.isNull(columnIndexOrThrow7) ? null : prepare.getText(columnIndexOrThrow7), prepare.isNull(columnIndexOrThrow8) ? null : prepare.getText(columnIndexOrThrow8), prepare.isNull(columnIndexOrThrow9) ? null : prepare.getText(columnIndexOrThrow9), prepare.isNull(columnIndexOrThrow10) ? null : prepare.getText(columnIndexOrThrow10), prepare.isNull(columnIndexOrThrow11) ? null : prepare.getText(columnIndexOrThrow11), prepare.isNull(columnIndexOrThrow12) ? null : prepare.getText(columnIndexOrThrow12)));
                }
                return arrayList;
            } finally {
                // Closing in the finally block releases the statement whether the mapping finishes
                // or throws.
                prepare.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same mapping as executeSelectCircleList, but it filters on circle_path_code. A null code
     * likewise matches no rows.
     */
    private static List executeSelectCircleListFromPathCode(String circlePathCode, SQLiteConnection connection) {
        try {
            SQLiteStatement prepare = connection.prepare("SELECT * FROM TRAFFIC_MAP_HIGHWAY_GATEWAY_T WHERE circle_path_code = ?");
            try {
                if (circlePathCode == null) {
                    prepare.bindNull(1);
                } else {
                    prepare.bindText(1, circlePathCode);
                }
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "unique_id");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ic_id");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "circle_path_code");
                int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ic_name");
                int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ic_name_en");
                int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ic_ruby");
                int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "is_ic_in");
                int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "is_ic_out");
                int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "lat");
                int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "lon");
                int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "road_name");
                int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "road_name_en");
                ArrayList arrayList = new ArrayList();
                while (prepare.step()) {
                    arrayList.add(new TrafficMapHighwayGateway((int) prepare.getLong(columnIndexOrThrow), prepare.isNull(columnIndexOrThrow2) ? null : prepare.getText(columnIndexOrThrow2), prepare.isNull(columnIndexOrThrow3) ? null : prepare.getText(columnIndexOrThrow3), prepare.isNull(columnIndexOrThrow4) ? null : prepare.getText(columnIndexOrThrow4), prepare.isNull(columnIndexOrThrow5) ? null : prepare.getText(columnIndexOrThrow5), prepare.isNull(columnIndexOrThrow6) ? null : prepare.getText(columnIndexOrThrow6), prepare.isNull(columnIndexOrThrow7) ? null : prepare.getText(columnIndexOrThrow7), prepare.isNull(columnIndexOrThrow8) ? null : prepare.getText(columnIndexOrThrow8), prepare.isNull(columnIndexOrThrow9) ? null : prepare.getText(columnIndexOrThrow9), prepare.isNull(columnIndexOrThrow10) ? null : prepare.getText(columnIndexOrThrow10), prepare.isNull(columnIndexOrThrow11) ? null : prepare.getText(columnIndexOrThrow11), prepare.isNull(columnIndexOrThrow12) ? null : prepare.getText(columnIndexOrThrow12)));
                }
                return arrayList;
            } finally {
                prepare.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void deleteAll() {
        // Runs as writable work inside a transaction (read-only false, transaction true), so the
        // delete commits fully or not at all.
        DBUtil.performBlocking(this.__db, false, true, new HighwayGatewayFunction());
    }

    @Override
    public void insert(List<TrafficMapHighwayGateway> entities) {
        // The whole list is inserted inside one transaction. If any entity fails, the rows written
        // earlier in the same call are rolled back with it.
        DBUtil.performBlocking(this.__db, false, true, new HighwayOrGarageListFunction(0, this, entities));
    }

    @Override
    public List<TrafficMapHighwayGateway> selectCircleList(String icId) {
        // Read-only and outside a transaction. The lambda captures icId and runs the query on the
        // connection that Room provides.
        return DBUtil.performBlocking(this.__db, true, false, connection -> executeSelectCircleList(icId, connection));
    }

    @Override
    public List<TrafficMapHighwayGateway> selectCircleListFromPathCode(String circlePathCode) {
        // Read-only with no transaction, like selectCircleList. The raw result is cast to List to
        // match the declared return type.
        return (List) DBUtil.performBlocking(this.__db, true, false, new HighwayOrGarageFunction(circlePathCode, 0));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers write throw rethrow(thrown) so the compiler sees the branch end. The unchecked
        // cast lets a checked exception escape without wrapping, and the declared RuntimeException
        // is never actually returned.
        throw (T) thrown;
    }
}
