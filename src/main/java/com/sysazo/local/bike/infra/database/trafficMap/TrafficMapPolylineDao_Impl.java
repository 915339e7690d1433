/*
 * Stores and reads traffic-map polyline shapes in TRAFFIC_MAP_SHAPE_POLYLINE_T through Room,
 * blocking the caller until each operation ends. Writes ask DBUtil.performBlocking for a writable
 * connection inside a transaction: insert hands the list to the shared insert adapter, and
 * deleteAll reaches the static deleteAllRows through PolylineDeleteAllFunction. Both reads build a
 * SELECT with an IN list holding one placeholder per input value, run read-only without a
 * transaction, bind the values in list order and map each row into a TrafficMapShapePolyline. The
 * id query goes through PolylineOrSapaFunction to queryPolylineListById, while the path-code query
 * does the same work inline.
 */
package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;


import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapePolyline;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each interface method blocks the calling thread inside DBUtil.performBlocking until its database
 * work is done.
 */
public final class TrafficMapPolylineDao_Impl implements TrafficMapPolylineDao {
    /**
     * Database handle given to every performBlocking call; the blocks run on a connection obtained
     * from it.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by each insert call; it holds both the SQL text and
     * the per-entity binding.
     */
    private final EntityInsertAdapter<TrafficMapShapePolyline> __insertAdapterOfTrafficMapShapePolyline;

    public TrafficMapPolylineDao_Impl(RoomDatabase db) {
        __db = db;
        // createQuery and bind must stay in step: any column added to the INSERT list needs its
        // own bind position, or values land in the wrong column or stay unbound.
        __insertAdapterOfTrafficMapShapePolyline = new EntityInsertAdapter<>() {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL instead of 0 in uniqueId, and any other value is
                // inserted as given. OR REPLACE makes a constraint conflict replace the
                // existing row. The eleven columns listed here fix bind positions
                // 1 to 11 below.
                return "INSERT OR REPLACE INTO `TRAFFIC_MAP_SHAPE_POLYLINE_T` (`uniqueId`,`id`,`path_code`,`area_tag`,`fill`,`stroke`,`stroke_width`,`stroke_linecap`,`stroke_linejoin`,`opacity`,`points`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable text property is checked first, so a null reaches the statement as SQL
            // NULL through bindNull rather than being handed to bindText.
            @Override
            public void bind(SQLiteStatement statement, TrafficMapShapePolyline entity) {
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
                if (entity.getPoints() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity.getPoints());
                }
            }
        };
    }

    @Override
    public void insert(final List<TrafficMapShapePolyline> entities) {
        // The arguments false, true request a writable connection inside a transaction, so the
        // whole list is inserted in one transaction, with the adapter binding and running the
        // INSERT once per entity. An empty list writes nothing.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfTrafficMapShapePolyline.insert(_connection, entities);
            return null;
        });
    }

    @Override
    public void deleteAll() {
        // PolylineDeleteAllFunction casts the connection and calls deleteAllRows. The arguments
        // request a writable connection and a transaction.
        DBUtil.performBlocking(__db, false, true, new PolylineDeleteAllFunction());
    }

    // Run inside the write transaction started by deleteAll().
    public static Object deleteAllRows(final SQLiteConnection _connection) {
        // There is no WHERE clause, so every row of the table is removed.
        final String _sql = "DELETE FROM TRAFFIC_MAP_SHAPE_POLYLINE_T";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        // One step runs the DELETE. The finally block closes the prepared statement even when step
        // throws.
        try {
            _stmt.step();
        } finally {
            _stmt.close();
        }
        // Returns null because the Function1 wrapper needs an Object result and the delete has
        // nothing to report.
        return null;
    }

    /**
     * The IN clause is built here and then run through PolylineOrSapaFunction with selector 0,
     * which calls queryPolylineListById on a read-only connection without a transaction.
     */
    @Override
    public List<TrafficMapShapePolyline> selectShapePolyline(
            final List<Integer> unsafePolylineIds) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM TRAFFIC_MAP_SHAPE_POLYLINE_T WHERE id IN (");
        final int _inputSize = unsafePolylineIds.size();
        // Appends one comma-separated ? per id; for three ids the SQL ends in IN (?,?,?).
        // queryPolylineListById binds the same list, so the count of placeholders and bound values
        // agree as long as the list is not changed in between.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The cast to List relies on queryPolylineListById returning its ArrayList through the
        // adapter unchanged.
        return (List<TrafficMapShapePolyline>)DBUtil.performBlocking(__db, true, false, new PolylineOrSapaFunction(_sql,unsafePolylineIds));
    }

    // Runs the query built by selectShapePolyline(), binding the ids in order.
    public static List<TrafficMapShapePolyline> queryPolylineListById(final String _sql,
            final List<Integer> polylineIds, final SQLiteConnection _connection) {
        // Prepares the SQL built by selectShapePolyline; the finally block closes the statement on
        // every path, including a failed bind or step.
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Bind positions start at 1 and follow the list order to match the placeholders; for
            // ids [4, null, 9], positions 1, 2 and 3 get 4, NULL and 9.
            int _argIndex = 1;
            for (Integer _item : polylineIds) {
                // A null id is bound as NULL. In SQL, id IN (NULL) is never true, so null entries
                // add no rows.
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _item);
                }
                _argIndex++;
            }
            // Column positions are looked up by name once, before the row loop.
            // getColumnIndexOrThrow throws when the result has no such column, so a renamed column
            // fails here rather than reading a wrong value.
            final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPathCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path_code");
            final int _columnIndexOfAreaTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area_tag");
            final int _columnIndexOfFill = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fill");
            final int _columnIndexOfStroke = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stroke");
            final int _columnIndexOfStrokeWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stroke_width");
            final int _columnIndexOfStrokeLinecap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stroke_linecap");
            final int _columnIndexOfStrokeLinejoin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stroke_linejoin");
            final int _columnIndexOfOpacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opacity");
            final int _columnIndexOfPoints = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "points");
            final List<TrafficMapShapePolyline> _result = new ArrayList<TrafficMapShapePolyline>();
            // step returns true for each result row and false once the rows run out. With no match
            // the loop never runs and an empty list is returned.
            while (_stmt.step()) {
                // The stored long is narrowed to int for the entity, keeping only its low 32 bits.
                final int _tmpUniqueId = (int) (_stmt.getLong(_columnIndexOfUniqueId));
                final int _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                // isNull is checked before getText, so SQL NULL becomes Java null for every text
                // column.
                final String _tmpPathCode = _stmt.isNull(_columnIndexOfPathCode) ? null : _stmt.getText(_columnIndexOfPathCode);
                final String _tmpAreaTag = _stmt.isNull(_columnIndexOfAreaTag) ? null : _stmt.getText(_columnIndexOfAreaTag);
                final String _tmpFill = _stmt.isNull(_columnIndexOfFill) ? null : _stmt.getText(_columnIndexOfFill);
                final String _tmpStroke = _stmt.isNull(_columnIndexOfStroke) ? null : _stmt.getText(_columnIndexOfStroke);
                final String _tmpStrokeWidth = _stmt.isNull(_columnIndexOfStrokeWidth) ? null : _stmt.getText(_columnIndexOfStrokeWidth);
                final String _tmpStrokeLinecap = _stmt.isNull(_columnIndexOfStrokeLinecap) ? null : _stmt.getText(_columnIndexOfStrokeLinecap);
                final String _tmpStrokeLinejoin = _stmt.isNull(_columnIndexOfStrokeLinejoin) ? null : _stmt.getText(_columnIndexOfStrokeLinejoin);
                final String _tmpOpacity = _stmt.isNull(_columnIndexOfOpacity) ? null : _stmt.getText(_columnIndexOfOpacity);
                final String _tmpPoints = _stmt.isNull(_columnIndexOfPoints) ? null : _stmt.getText(_columnIndexOfPoints);
                // The arguments follow the constructor's field order. Swapping two of the String
                // arguments would still compile and would silently mix up fields.
                _result.add(new TrafficMapShapePolyline(_tmpUniqueId, _tmpId, _tmpPathCode, _tmpAreaTag, _tmpFill, _tmpStroke, _tmpStrokeWidth, _tmpStrokeLinecap, _tmpStrokeLinejoin, _tmpOpacity, _tmpPoints));
            }
            // Rows come back in the order SQLite yields them. The query has no ORDER BY, so that
            // order is not tied to the order of the requested ids.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Same flow as the id query, but the row mapping is written inline in a lambda instead of a
     * static helper, and the path codes are bound as text.
     */
    @Override
    public List<TrafficMapShapePolyline> selectShapePolylineFromPathCodes(
            final List<String> pathCodes) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM TRAFFIC_MAP_SHAPE_POLYLINE_T WHERE path_code IN (");
        final int _inputSize = pathCodes.size();
        // One placeholder per path code; for two codes the SQL ends in IN (?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // true, false requests a read-only connection without a transaction, as in
        // selectShapePolyline.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                var _argIndex = 1;
                for (String _item : pathCodes) {
                    // A null code is bound as NULL and so matches no row, since path_code IN
                    // (NULL) is never true.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Same lookup by column name as in queryPolylineListById; a change to the table's
                // columns has to be made in both readers.
                final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfPathCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path_code");
                final int _columnIndexOfAreaTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area_tag");
                final int _columnIndexOfFill = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fill");
                final int _columnIndexOfStroke = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stroke");
                final int _columnIndexOfStrokeWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stroke_width");
                final int _columnIndexOfStrokeLinecap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stroke_linecap");
                final int _columnIndexOfStrokeLinejoin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stroke_linejoin");
                final int _columnIndexOfOpacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opacity");
                final int _columnIndexOfPoints = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "points");
                final List<TrafficMapShapePolyline> _result = new ArrayList<TrafficMapShapePolyline>();
                while (_stmt.step()) {
                    final TrafficMapShapePolyline _item_1;
                    final int _tmpUniqueId;
                    _tmpUniqueId = (int) (_stmt.getLong(_columnIndexOfUniqueId));
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpPathCode;
                    if (_stmt.isNull(_columnIndexOfPathCode)) {
                        _tmpPathCode = null;
                    } else {
                        _tmpPathCode = _stmt.getText(_columnIndexOfPathCode);
                    }
                    final String _tmpAreaTag;
                    if (_stmt.isNull(_columnIndexOfAreaTag)) {
                        _tmpAreaTag = null;
                    } else {
                        _tmpAreaTag = _stmt.getText(_columnIndexOfAreaTag);
                    }
                    final String _tmpFill;
                    if (_stmt.isNull(_columnIndexOfFill)) {
                        _tmpFill = null;
                    } else {
                        _tmpFill = _stmt.getText(_columnIndexOfFill);
                    }
                    final String _tmpStroke;
                    if (_stmt.isNull(_columnIndexOfStroke)) {
                        _tmpStroke = null;
                    } else {
                        _tmpStroke = _stmt.getText(_columnIndexOfStroke);
                    }
                    final String _tmpStrokeWidth;
                    if (_stmt.isNull(_columnIndexOfStrokeWidth)) {
                        _tmpStrokeWidth = null;
                    } else {
                        _tmpStrokeWidth = _stmt.getText(_columnIndexOfStrokeWidth);
                    }
                    final String _tmpStrokeLinecap;
                    if (_stmt.isNull(_columnIndexOfStrokeLinecap)) {
                        _tmpStrokeLinecap = null;
                    } else {
                        _tmpStrokeLinecap = _stmt.getText(_columnIndexOfStrokeLinecap);
                    }
                    final String _tmpStrokeLinejoin;
                    if (_stmt.isNull(_columnIndexOfStrokeLinejoin)) {
                        _tmpStrokeLinejoin = null;
                    } else {
                        _tmpStrokeLinejoin = _stmt.getText(_columnIndexOfStrokeLinejoin);
                    }
                    final String _tmpOpacity;
                    if (_stmt.isNull(_columnIndexOfOpacity)) {
                        _tmpOpacity = null;
                    } else {
                        _tmpOpacity = _stmt.getText(_columnIndexOfOpacity);
                    }
                    final String _tmpPoints;
                    if (_stmt.isNull(_columnIndexOfPoints)) {
                        _tmpPoints = null;
                    } else {
                        _tmpPoints = _stmt.getText(_columnIndexOfPoints);
                    }
                    // The argument order must match the TrafficMapShapePolyline constructor and
                    // the other reader.
                    _item_1 = new TrafficMapShapePolyline(_tmpUniqueId, _tmpId, _tmpPathCode, _tmpAreaTag, _tmpFill, _tmpStroke, _tmpStrokeWidth, _tmpStrokeLinecap, _tmpStrokeLinejoin, _tmpOpacity, _tmpPoints);
                    _result.add(_item_1);
                }
                // The result may be empty but is never null, since it is always a new ArrayList.
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Empty because every column is read and written with plain long or text calls, so no type
     * converter is involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
