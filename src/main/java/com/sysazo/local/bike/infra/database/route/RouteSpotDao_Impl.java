/*
 * Stores RouteSearchSpot rows in ROUTE_SEARCH_SPOT_T through Room and maps each entity to and from
 * its fifteen columns. The constructor builds two binding adapters, one for INSERT OR REPLACE and
 * one for UPDATE by index. Every public method hands a lambda to DBUtil.performBlocking, which
 * supplies the connection. Writes run on a writable connection inside a transaction, and getAll
 * runs read-only without one. deleteAllRows and queryAll are static helpers that take the
 * connection, so IndexedFunction1 can reuse the delete without a DAO instance, while queryAll also
 * takes the DAO to reach its two converters.
 */
package com.sysazo.local.bike.infra.database.route;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;


import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sysazo.local.bike.infra.database.route.data.RoadCategoryConverter;
import com.sysazo.local.bike.infra.database.route.data.RouteSearchSpot;
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType;
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * DAO for ROUTE_SEARCH_SPOT_T. Every statement runs inside DBUtil.performBlocking. Each prepared
 * statement is closed in a finally block, so it is released even when step throws.
 */
public final class RouteSpotDao_Impl implements RouteSpotDao {
    /**
     * Both converters are created here, one pair per DAO instance, and none are requested from
     * Room, so getRequiredConverters returns an empty list.
     */
    private final PeltaRiaTypeConverter __peltaRiaTypeConverter = new PeltaRiaTypeConverter();
    private final RoadCategoryConverter __roadCategoryConverter = new RoadCategoryConverter();
    /**
     * Database whose connections performBlocking borrows for every statement in this class.
     */
    private final RoomDatabase __db;
    /**
     * Binds all fifteen columns in table order. Because the query is INSERT OR REPLACE, an entity
     * whose index already exists replaces that row, and a later duplicate index in the same list
     * overwrites an earlier one.
     */
    private final EntityInsertAdapter<RouteSearchSpot> __insertAdapterOfRouteSearchSpot;
    /**
     * Binds the same fifteen values as SET arguments and then the index again as the WHERE key, so
     * it rewrites the row whose primary key equals the entity's index.
     */
    private final EntityDeleteOrUpdateAdapter<RouteSearchSpot> __updateAdapterOfRouteSearchSpot;

    public RouteSpotDao_Impl(RoomDatabase database) {
        __db = database;
        __insertAdapterOfRouteSearchSpot = new EntityInsertAdapter<RouteSearchSpot>()
        {
            @Override
            public void bind(SQLiteStatement statement, RouteSearchSpot routeSearchSpot) {
                // index is the NOT NULL primary key, so it is bound directly without a null check.
                statement.bindLong(1, routeSearchSpot.getIndex());
                // A nullable Integer field is stored as SQL NULL when absent and as its int value
                // otherwise. Nullable Strings below follow the same pattern with bindText.
                if (routeSearchSpot.getLat() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, routeSearchSpot.getLat().intValue());
                }
                if (routeSearchSpot.getLon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, routeSearchSpot.getLon().intValue());
                }
                if (routeSearchSpot.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, routeSearchSpot.getName());
                }
                // spot_search_type is NOT NULL, so the converter's id is bound directly. The road
                // category converter can return null, and that case maps to SQL NULL at position
                // 6.
                statement.bindLong(5, RouteSpotDao_Impl.this.__peltaRiaTypeConverter.fromId(routeSearchSpot.getPeltaRiaType()));
                Integer fromId = RouteSpotDao_Impl.this.__roadCategoryConverter.fromId(routeSearchSpot.getRoadCategory());
                if (fromId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, fromId.intValue());
                }
                if (routeSearchSpot.getCode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, routeSearchSpot.getCode());
                }
                if (routeSearchSpot.getNodeId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, routeSearchSpot.getNodeId());
                }
                if (routeSearchSpot.getIntersectionId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, routeSearchSpot.getIntersectionId());
                }
                // is_exclude_tunnel is NOT NULL and is bound straight from the entity; queryAll
                // reads it back as an int.
                statement.bindLong(10, routeSearchSpot.isExcludeTunnel());
                if (routeSearchSpot.getAddressCode() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, routeSearchSpot.getAddressCode());
                }
                if (routeSearchSpot.getSectionPriorityId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, routeSearchSpot.getSectionPriorityId().intValue());
                }
                if (routeSearchSpot.getTouringRoadId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, routeSearchSpot.getTouringRoadId());
                }
                if (routeSearchSpot.getEndLat() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, routeSearchSpot.getEndLat().intValue());
                }
                if (routeSearchSpot.getEndLon() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, routeSearchSpot.getEndLon().intValue());
                }
            }

            @Override
            public String createQuery() {
                // The placeholder order must match the bind positions above. Adding a column means
                // changing this query, both bind methods, queryAll and the schema in
                // RouteSpotDatabase_Impl together.
                return "INSERT OR REPLACE INTO `ROUTE_SEARCH_SPOT_T` (`index`,`lat`,`lon`,`name`,`spot_search_type`,`road_category`,`code`,`node_id`,`intersection_id`,`is_exclude_tunnel`,`address_code`,`section_priority_id`,`touring_road_id`,`end_lat`,`end_lon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        __updateAdapterOfRouteSearchSpot = new EntityDeleteOrUpdateAdapter<RouteSearchSpot>()
        {
            @Override
            public void bind(SQLiteStatement statement, RouteSearchSpot routeSearchSpot) {
                statement.bindLong(1, routeSearchSpot.getIndex());
                if (routeSearchSpot.getLat() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, routeSearchSpot.getLat().intValue());
                }
                if (routeSearchSpot.getLon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, routeSearchSpot.getLon().intValue());
                }
                if (routeSearchSpot.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, routeSearchSpot.getName());
                }
                statement.bindLong(5, RouteSpotDao_Impl.this.__peltaRiaTypeConverter.fromId(routeSearchSpot.getPeltaRiaType()));
                Integer fromId = RouteSpotDao_Impl.this.__roadCategoryConverter.fromId(routeSearchSpot.getRoadCategory());
                if (fromId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, fromId.intValue());
                }
                if (routeSearchSpot.getCode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, routeSearchSpot.getCode());
                }
                if (routeSearchSpot.getNodeId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, routeSearchSpot.getNodeId());
                }
                if (routeSearchSpot.getIntersectionId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, routeSearchSpot.getIntersectionId());
                }
                statement.bindLong(10, routeSearchSpot.isExcludeTunnel());
                if (routeSearchSpot.getAddressCode() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, routeSearchSpot.getAddressCode());
                }
                if (routeSearchSpot.getSectionPriorityId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, routeSearchSpot.getSectionPriorityId().intValue());
                }
                if (routeSearchSpot.getTouringRoadId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, routeSearchSpot.getTouringRoadId());
                }
                if (routeSearchSpot.getEndLat() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, routeSearchSpot.getEndLat().intValue());
                }
                if (routeSearchSpot.getEndLon() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, routeSearchSpot.getEndLon().intValue());
                }
                // Position 16 is the WHERE key. It is the same index bound at position 1, so the
                // SET of index never moves a row to a different key.
                statement.bindLong(16, routeSearchSpot.getIndex());
            }

            @Override
            public String createQuery() {
                // OR ABORT stops this statement with an error on a constraint conflict. An index
                // with no row simply updates zero rows.
                return "UPDATE OR ABORT `ROUTE_SEARCH_SPOT_T` SET `index` = ?,`lat` = ?,`lon` = ?,`name` = ?,`spot_search_type` = ?,`road_category` = ?,`code` = ?,`node_id` = ?,`intersection_id` = ?,`is_exclude_tunnel` = ?,`address_code` = ?,`section_priority_id` = ?,`touring_road_id` = ?,`end_lat` = ?,`end_lon` = ? WHERE `index` = ?";
            }
        };
    }

    @Override
    public void insertAll(final List<RouteSearchSpot> list) {
        // getClass() dereferences list, so a null list throws NullPointerException before any
        // database work starts.
        list.getClass();
        // The flags false and true ask for a writable connection inside a transaction, so a
        // failure partway through the list does not leave only some spots written.
        DBUtil.performBlocking(__db, false, true, new Function1() {
            @Override
            public Object invoke(Object connection) {
                __insertAdapterOfRouteSearchSpot.insert((SQLiteConnection) connection, list);
                return null;
            }
        });
    }

    /**
     * Changes the type of the start spot only: the row with index 0 whose name is NULL and whose
     * type currently equals peltaRiaTypeFirst. If no row matches, nothing changes.
     */
    @Override
    public void updateSpotStart(final int peltaRiaType, final int peltaRiaTypeFirst) {
        DBUtil.performBlocking(__db, false, true, new Function1() {
            @Override
            public Object invoke(Object connection) {
                // Only the row at index 0 can match this WHERE clause, so at most one row changes.
                String query = "UPDATE ROUTE_SEARCH_SPOT_T SET spot_search_type = ? WHERE `index` = 0 AND `name` IS NULL AND `spot_search_type` = ?";
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(query);
                try {
                    // Position 1 is the new type and position 2 is the type the row must already
                    // have. Swapping them would match on the wrong current value.
                    statement.bindLong(1, peltaRiaType);
                    statement.bindLong(2, peltaRiaTypeFirst);
                    // step runs the UPDATE once, and the number of changed rows is not reported to
                    // the caller.
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
        });
    }

    @Override
    public void update(final RouteSearchSpot value) {
        // Null check on value, done in the same way as in insertAll.
        value.getClass();
        DBUtil.performBlocking(__db, false, true, new Function1() {
            @Override
            public Object invoke(Object connection) {
                // handle binds the entity and runs the UPDATE. Its affected-row count is
                // discarded, so callers cannot tell whether the index existed.
                __updateAdapterOfRouteSearchSpot.handle((SQLiteConnection) connection, value);
                return null;
            }
        });
    }

    @Override
    public void deleteAll() {
        DBUtil.performBlocking(__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                // Delegates to the static helper that IndexedFunction1 also uses for selector 0.
                return RouteSpotDao_Impl.deleteAllRows((SQLiteConnection) connection);
            }
        });
    }

    @Override
    public List<RouteSearchSpot> getAll() {
        // The flags true and false ask for a read-only connection without a transaction. The
        // Object result is cast back to the list that queryAll builds.
        return (List) DBUtil.performBlocking(__db, true, false, new Function1() {
            @Override
            public final Object invoke(Object connection) {
                return RouteSpotDao_Impl.queryAll(RouteSpotDao_Impl.this, (SQLiteConnection) connection);
            }
        });
    }

    /**
     * Empties the table with one unconditional DELETE and returns null to fit a Function1 body.
     * Running it on an empty table is not an error.
     */
    public static Object deleteAllRows(SQLiteConnection _connection) {
        String query = "DELETE FROM ROUTE_SEARCH_SPOT_T";
        SQLiteStatement statement = _connection.prepare(query);
        try {
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite returns them, and an empty
     * table yields an empty list. The DAO is passed in explicitly because this static method needs
     * its converters.
     */
    public static List queryAll(RouteSpotDao_Impl this_RouteSpotDao_Impl, SQLiteConnection _connection) {
        String query = "SELECT * FROM ROUTE_SEARCH_SPOT_T";
        SQLiteStatement statement = _connection.prepare(query);
        try {
            // Columns are looked up by name once, before the loop, so the mapping does not depend
            // on the column order that SELECT * produces.
            int columnIndexOf = SQLiteStatementUtil.getColumnIndex(statement, "index");
            int columnIndexOf2 = SQLiteStatementUtil.getColumnIndex(statement, "lat");
            int columnIndexOf3 = SQLiteStatementUtil.getColumnIndex(statement, "lon");
            int columnIndexOf4 = SQLiteStatementUtil.getColumnIndex(statement, "name");
            int columnIndexOf5 = SQLiteStatementUtil.getColumnIndex(statement, "spot_search_type");
            int columnIndexOf6 = SQLiteStatementUtil.getColumnIndex(statement, "road_category");
            int columnIndexOf7 = SQLiteStatementUtil.getColumnIndex(statement, "code");
            int columnIndexOf8 = SQLiteStatementUtil.getColumnIndex(statement, "node_id");
            int columnIndexOf9 = SQLiteStatementUtil.getColumnIndex(statement, "intersection_id");
            int columnIndexOf10 = SQLiteStatementUtil.getColumnIndex(statement, "is_exclude_tunnel");
            int columnIndexOf11 = SQLiteStatementUtil.getColumnIndex(statement, "address_code");
            int columnIndexOf12 = SQLiteStatementUtil.getColumnIndex(statement, "section_priority_id");
            int columnIndexOf13 = SQLiteStatementUtil.getColumnIndex(statement, "touring_road_id");
            int columnIndexOf14 = SQLiteStatementUtil.getColumnIndex(statement, "end_lat");
            int columnIndexOf15 = SQLiteStatementUtil.getColumnIndex(statement, "end_lon");
            ArrayList arrayList = new ArrayList();
            // step returns false after the last row, which ends the loop.
            while (statement.step()) {
                // The NOT NULL columns index, spot_search_type and is_exclude_tunnel are read
                // without an isNull check. Nullable columns become null for SQL NULL. Each long is
                // narrowed to int, so a stored value outside int range would wrap.
                int index = (int) statement.getLong(columnIndexOf);
                Integer lat = statement.isNull(columnIndexOf2) ? null : Integer.valueOf((int) statement.getLong(columnIndexOf2));
                Integer lon = statement.isNull(columnIndexOf3) ? null : Integer.valueOf((int) statement.getLong(columnIndexOf3));
                String name = statement.isNull(columnIndexOf4) ? null : statement.getText(columnIndexOf4);
                PeltaRiaType peltaRiaType = this_RouteSpotDao_Impl.__peltaRiaTypeConverter.toPeltaRiaType((int) statement.getLong(columnIndexOf5));
                RoadCategoryConverter roadCategoryConverter = this_RouteSpotDao_Impl.__roadCategoryConverter;
                // The constructor arguments follow the same fifteen-column order as the insert
                // binding. road_category goes to its converter as null or an Integer, the same
                // forms the binding produced.
                arrayList.add(new RouteSearchSpot(index, lat, lon, name, peltaRiaType, roadCategoryConverter.toRoadCategory(statement.isNull(columnIndexOf6) ? null : Integer.valueOf((int) statement.getLong(columnIndexOf6))), statement.isNull(columnIndexOf7) ? null : statement.getText(columnIndexOf7), statement.isNull(columnIndexOf8) ? null : statement.getText(columnIndexOf8), statement.isNull(columnIndexOf9) ? null : statement.getText(columnIndexOf9), (int) statement.getLong(columnIndexOf10), statement.isNull(columnIndexOf11) ? null : statement.getText(columnIndexOf11), statement.isNull(columnIndexOf12) ? null : Integer.valueOf((int) statement.getLong(columnIndexOf12)), statement.isNull(columnIndexOf13) ? null : statement.getText(columnIndexOf13), statement.isNull(columnIndexOf14) ? null : Integer.valueOf((int) statement.getLong(columnIndexOf14)), statement.isNull(columnIndexOf15) ? null : Integer.valueOf((int) statement.getLong(columnIndexOf15))));
            }
            return arrayList;
        } finally {
            // Closing in finally releases the statement even if reading a row or running a
            // converter throws.
            statement.close();
        }
    }

    /**
     * No converters are requested from Room for this DAO. RouteSpotDatabase_Impl registers this
     * empty list under RouteSpotDao.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }
}
