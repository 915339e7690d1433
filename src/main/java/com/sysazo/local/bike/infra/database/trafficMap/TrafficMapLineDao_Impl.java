/*
 * Stores, clears and queries line shapes in TRAFFIC_MAP_SHAPE_LINE_T. Inserts bind fourteen
 * columns through one reusable insert adapter. The two queries build an IN (...) statement with
 * one placeholder per requested value, bind the values in list order, and map each row by column
 * name into a TrafficMapShapeLine. All public methods run through DBUtil.performBlocking: writes
 * inside a transaction, reads read-only without one. A static deleteAllRowsIn lets outside code
 * run the delete on a connection it already holds.
 */
package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.room.util.DBUtil;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;

import androidx.room.RoomDatabase;




import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeLine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TrafficMapLineDao_Impl implements TrafficMapLineDao {
    private final RoomDatabase __db;
    /**
     * Created once in the constructor and shared by every insert. Its bind order must track the
     * column list in createQuery.
     */
    private final androidx.room.EntityInsertAdapter<TrafficMapShapeLine> __insertAdapterOfTrafficMapShapeLine;

    public TrafficMapLineDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfTrafficMapShapeLine = new androidx.room.EntityInsertAdapter<TrafficMapShapeLine>() {
            @Override
            public void bind(SQLiteStatement statement, TrafficMapShapeLine entity) {
                // uniqueId passes through nullif(?, 0) in the statement, so a 0 here is stored as
                // NULL. id at position 2 has no such guard and stores 0 as 0.
                statement.bindLong(1, entity.getUniqueId());
                statement.bindLong(2, entity.getId());
                if (entity.getPathCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getPathCode());
                }
                if (entity.getAreaTag() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getAreaTag());
                }
                if (entity.getFill() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getFill());
                }
                if (entity.getStroke() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getStroke());
                }
                // Stroke width and opacity, like the coordinates below, are stored and read back
                // as text, not as numbers.
                if (entity.getStrokeWidth() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getStrokeWidth());
                }
                if (entity.getStrokeLinecap() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getStrokeLinecap());
                }
                if (entity.getStrokeLinejoin() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.getStrokeLinejoin());
                }
                if (entity.getOpacity() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity.getOpacity());
                }
                // The two end points x1,y1 and x2,y2 are four separate text columns, bound at
                // positions 11 to 14.
                if (entity.getX1() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity.getX1());
                }
                if (entity.getY1() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, entity.getY1());
                }
                if (entity.getX2() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, entity.getX2());
                }
                if (entity.getY2() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, entity.getY2());
                }
            }

            @Override
            public String createQuery() {
                // Any constraint conflict replaces the existing row.
                return "INSERT OR REPLACE INTO `TRAFFIC_MAP_SHAPE_LINE_T` (`uniqueId`,`id`,`path_code`,`area_tag`,`fill`,`stroke`,`stroke_width`,`stroke_linecap`,`stroke_linejoin`,`opacity`,`x1`,`y1`,`x2`,`y2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    /**
     * Clears the line table on a caller-supplied connection. Any transaction is up to the caller.
     */
    public static Object deleteAllRowsIn(SQLiteConnection connection) {
        return executeDeleteAll(connection);
    }

    /**
     * No type converters are needed, because every column maps to a long or a text value.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes every row with one DELETE. One step completes it, the statement is closed in the
     * finally block, and any failure is rethrown unchanged.
     */
    private static Object executeDeleteAll(SQLiteConnection connection) {
        try {
            SQLiteStatement prepare = connection.prepare("DELETE FROM TRAFFIC_MAP_SHAPE_LINE_T");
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

    /**
     * Passes the list to the adapter, which binds and runs the insert once for each entity. An
     * empty list writes nothing.
     */
    private Object executeInsert(List list, SQLiteConnection connection) {
        this.__insertAdapterOfTrafficMapShapeLine.insert(connection, list);
        return null;
    }

    /**
     * Runs a prebuilt IN query, binding the codes to placeholders 1 to n in list order. The sql
     * must hold exactly list.size() placeholders, which selectShapeLine ensures. For codes [3, 7]
     * the statement ends IN (?,?), with 3 bound at 1 and 7 at 2.
     */
    private static List executeSelectShapeLine(String sql, List list, SQLiteConnection connection) {
        try {
            SQLiteStatement prepare = connection.prepare(sql);
            try {
                Iterator it = list.iterator();
                int index = 1;
                while (it.hasNext()) {
                    Integer num = (Integer) it.next();
                    // A null code binds NULL, which never equals any id, so it adds no rows.
                    if (num == null) {
                        prepare.bindNull(index);
                    } else {
                        // Each Integer is bound as a long through intValue, keeping its numeric
                        // value.
                        prepare.bindLong(index, num.intValue());
                    }
                    index++;
                }
                // Columns are found by name once, before the loop, so the column order of SELECT *
                // does not matter. A missing column throws here.
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "uniqueId");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "path_code");
                int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "area_tag");
                int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "fill");
                int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "stroke");
                int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "stroke_width");
                int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "stroke_linecap");
                int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "stroke_linejoin");
                int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "opacity");
                int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "x1");
                int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "y1");
                int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "x2");
                int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "y2");
                ArrayList arrayList = new ArrayList();
                while (prepare.step()) {
                    // uniqueId and id are read as longs and narrowed to int. Each text column
                    // turns SQL NULL into null instead of reading it as text.
                    arrayList.add(new TrafficMapShapeLine((int) prepare.getLong(columnIndexOrThrow), (int) prepare.getLong(columnIndexOrThrow2), prepare.isNull(columnIndexOrThrow3) ? null : prepare.getText(columnIndexOrThrow3), prepare.isNull(columnIndexOrThrow4) ? null : prepare.getText(columnIndexOrThrow4), prepare.isNull(columnIndexOrThrow5) ? null : prepare.getText(columnIndexOrThrow5), prepare.isNull(columnIndexOrThrow6) ? null : prepare.getText(columnIndexOrThrow6), prepare.isNull(columnIndexOrThrow7) ? null : prepare.getText(columnIndexOrThrow7), prepare.isNull(columnIndexOrThrow8) ? null : prepare.getText(columnIndexOrThrow8), prepare.isNull(columnIndexOrThrow9) ? null : prepare.getText(columnIndexOrThrow9), prepare.isNull(columnIndexOrThrow10) ? null : prepare.getText(columnIndexOrThrow10), prepare.isNull(columnIndexOrThrow11) ? null : prepare.getText(columnIndexOrThrow11), prepare.isNull(columnIndexOrThrow12) ? null : prepare.getText(columnIndexOrThrow12), prepare.isNull(columnIndexOrThrow13) ? null : prepare.getText(columnIndexOrThrow13), prepare.isNull(columnIndexOrThrow14) ? null : prepare.getText(columnIndexOrThrow14)));
                }
                // When no row matches, the list is returned empty rather than null.
                return arrayList;
            } finally {
                prepare.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same flow as executeSelectShapeLine, but it binds path code strings with bindText. A null
     * path code matches nothing.
     */
    private static List executeSelectShapeLineFromPathCodes(String sql, List list, SQLiteConnection connection) {
        try {
            SQLiteStatement prepare = connection.prepare(sql);
            try {
                Iterator it = list.iterator();
                int index = 1;
                while (it.hasNext()) {
                    String pathCode = (String) it.next();
                    if (pathCode == null) {
                        prepare.bindNull(index);
                    } else {
                        prepare.bindText(index, pathCode);
                    }
                    index++;
                }
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "uniqueId");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "path_code");
                int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "area_tag");
                int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "fill");
                int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "stroke");
                int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "stroke_width");
                int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "stroke_linecap");
                int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "stroke_linejoin");
                int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "opacity");
                int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "x1");
                int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "y1");
                int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "x2");
                int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "y2");
                ArrayList arrayList = new ArrayList();
                while (prepare.step()) {
                    // Builds each row with the same fourteen-column mapping as
                    // executeSelectShapeLine, so both queries return identical objects for the
                    // same row.
                    arrayList.add(new TrafficMapShapeLine((int) prepare.getLong(columnIndexOrThrow), (int) prepare.getLong(columnIndexOrThrow2), prepare.isNull(columnIndexOrThrow3) ? null : prepare.getText(columnIndexOrThrow3), prepare.isNull(columnIndexOrThrow4) ? null : prepare.getText(columnIndexOrThrow4), prepare.isNull(columnIndexOrThrow5) ? null : prepare.getText(columnIndexOrThrow5), prepare.isNull(columnIndexOrThrow6) ? null : prepare.getText(columnIndexOrThrow6), prepare.isNull(columnIndexOrThrow7) ? null : prepare.getText(columnIndexOrThrow7), prepare.isNull(columnIndexOrThrow8) ? null : prepare.getText(columnIndexOrThrow8), prepare.isNull(columnIndexOrThrow9) ? null : prepare.getText(columnIndexOrThrow9), prepare.isNull(columnIndexOrThrow10) ? null : prepare.getText(columnIndexOrThrow10), prepare.isNull(columnIndexOrThrow11) ? null : prepare.getText(columnIndexOrThrow11), prepare.isNull(columnIndexOrThrow12) ? null : prepare.getText(columnIndexOrThrow12), prepare.isNull(columnIndexOrThrow13) ? null : prepare.getText(columnIndexOrThrow13), prepare.isNull(columnIndexOrThrow14) ? null : prepare.getText(columnIndexOrThrow14)));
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
        // Writable work inside a transaction, so the table is cleared fully or left as it was.
        DBUtil.performBlocking(this.__db, false, true, new LineFunction());
    }

    @Override
    public void insert(List<TrafficMapShapeLine> list) {
        // The whole list is inserted in one transaction. If any row fails, the rows already
        // written in the same call are rolled back.
        DBUtil.performBlocking(this.__db, false, true, connection -> executeInsert(list, connection));
    }

    @Override
    public List<TrafficMapShapeLine> selectShapeLine(List<Integer> codeList) {
        // The number of placeholders follows the size of codeList: three codes give IN (?,?,?). An
        // empty list gives IN (), which SQLite accepts and which matches nothing, so the result is
        // an empty list. A null list throws here, before any database work.
        StringBuilder builder = new StringBuilder("SELECT * FROM TRAFFIC_MAP_SHAPE_LINE_T WHERE id IN (");
        StringUtil.appendPlaceholders(builder, codeList.size());
        String sql = builder.append(")").toString();
        // The lambda captures sql and codeList and runs read-only outside a transaction. A code
        // listed twice still returns each matching row once, because IN tests membership.
        return DBUtil.performBlocking(this.__db, true, false, connection -> executeSelectShapeLine(sql, codeList, connection));
    }

    @Override
    public List<TrafficMapShapeLine> selectShapeLineFromPathCodes(List<String> pathCodes) {
        StringBuilder builder = new StringBuilder("SELECT * FROM TRAFFIC_MAP_SHAPE_LINE_T WHERE path_code IN (");
        // One placeholder per path code, built the same way as in selectShapeLine. Duplicate codes
        // do not repeat rows.
        StringUtil.appendPlaceholders(builder, pathCodes.size());
        String sql = builder.append(")").toString();
        // Read-only, with no transaction, on a connection that Room supplies.
        return DBUtil.performBlocking(this.__db, true, false, connection -> executeSelectShapeLineFromPathCodes(sql, pathCodes, connection));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Used as throw rethrow(thrown), so a checked exception passes through unwrapped and the
        // compiler still treats the branch as ended.
        throw (T) thrown;
    }
}
