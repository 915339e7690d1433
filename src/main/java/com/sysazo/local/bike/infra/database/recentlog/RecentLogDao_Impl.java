/*
 * Implements the recent-log DAO on top of Room. Each suspending method wraps its work in a
 * Function1 and hands it to DBUtil.performSuspending, which runs it later with a SQLiteConnection.
 * That function calls back into a body here that prepares, binds, steps and closes one statement.
 * Writes pass the flags false, true and the one read passes true, false; these are Room's
 * read-only and in-transaction flags. Every insert goes through the single adapter built in the
 * constructor, and reads map each row into a RecentLogEntity.
 */
package com.sysazo.local.bike.infra.database.recentlog;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;


import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RecentLogDao_Impl implements RecentLogDao {
    private final RoomDatabase __db;

    /**
     * Built once per DAO and reused by every insert, so the INSERT text and the bind order live in
     * one place.
     */
    private final EntityInsertAdapter<RecentLogEntity> __insertAdapterOfRecentLogEntity;

    public RecentLogDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfRecentLogEntity = new EntityInsertAdapter<RecentLogEntity>() {
            @Override
            public String createQuery() {
                // OR IGNORE makes a conflicting row, such as a duplicate primary key, be skipped
                // instead of throwing. nullif turns an id of 0 into NULL so SQLite assigns the
                // next AUTOINCREMENT id. For example, an entity with id 0 gets a fresh id, while
                // id 5 is kept as 5, or silently dropped if 5 already exists.
                return "INSERT OR IGNORE INTO `recent_logs` (`id`,`sessionId`,`timestamp`,`latitude`,`longitude`,`accuracy`,`heading`,`speed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SQLiteStatement statement, final RecentLogEntity entity) {
                // Parameter indexes start at 1 and follow the column list of the query above, so
                // changing one without the other misbinds values.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getSessionId());
                statement.bindLong(3, entity.getTimestamp());
                statement.bindDouble(4, entity.getLatitude());
                statement.bindDouble(5, entity.getLongitude());
                statement.bindDouble(6, entity.getAccuracy());
                // heading and speed are nullable Integers, and a null must be bound as SQL NULL
                // because unboxing it for bindLong would throw.
                if (entity.getHeading() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getHeading());
                }
                if (entity.getSpeed() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getSpeed());
                }
            }
        };
    }

    @Override
    public Object insert(final RecentLogEntity log, final Continuation<? super Unit> $completion) {
        // Case 0 of RecentLogLambda carries this DAO and the entity, then reaches insertInternal
        // through runInsert once a connection is available.
        return DBUtil.performSuspending(__db, false, true, new RecentLogLambda(0, this, log),
                $completion);
    }

    @Override
    public Object getAll(final Continuation<? super List<RecentLogEntity>> $completion) {
        return DBUtil.performSuspending(__db, true, false, new GetAllLambda(),
                $completion);
    }

    @Override
    public Object deleteOlderThan(final long threshold,
            final Continuation<? super Unit> $completion) {
        // The lambda captures threshold, so the value is fixed when the call is made, not when the
        // statement runs.
        return DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) db -> deleteOlderThanInternal(threshold,
                db), $completion);
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(__db, false, true, new ClearAllLambda(),
                $completion);
    }

    // Entry points for the Function1 classes, which cannot reach the private bodies below.
    public static List<RecentLogEntity> runGetAll(final SQLiteConnection db) {
        return queryAllLogsInternal(db);
    }

    public static Unit runInsert(final RecentLogDao_Impl dao, final RecentLogEntity log,
            final SQLiteConnection db) {
        return dao.insertInternal(log, db);
    }

    public static Unit runClearAll(final SQLiteConnection db) {
        return clearAllLogsInternal(db);
    }

    private Unit insertInternal(final RecentLogEntity log,
            final SQLiteConnection db) {
        // The adapter prepares createQuery, binds the entity and steps it on this connection. Unit
        // is returned because the Function1 contract needs a value.
        this.__insertAdapterOfRecentLogEntity.insert(db, log);
        return Unit.INSTANCE;
    }

    private static Unit deleteOlderThanInternal(final long threshold,
            final SQLiteConnection db) {
        // The comparison is strict. With a threshold of 1000, a row stamped 999 is deleted and one
        // stamped 1000 is kept.
        final SQLiteStatement _stmt = db.prepare("DELETE FROM recent_logs WHERE timestamp < ?");
        try {
            _stmt.bindLong(1, threshold);
            _stmt.step();
        } finally {
            // The finally block closes the statement even when binding or stepping throws.
            _stmt.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Rows come back newest first by timestamp. An empty table gives an empty list, never null.
     */
    private static List<RecentLogEntity> queryAllLogsInternal(final SQLiteConnection db) {
        final SQLiteStatement _stmt = db.prepare("SELECT * FROM recent_logs ORDER BY timestamp DESC");
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws here instead of partway through the rows.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
            final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
            final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
            final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
            final int _columnIndexOfAccuracy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accuracy");
            final int _columnIndexOfHeading = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "heading");
            final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
            final List<RecentLogEntity> _result = new ArrayList<RecentLogEntity>();
            while (_stmt.step()) {
                final RecentLogEntity _item;
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                final long _tmpSessionId;
                _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId);
                final long _tmpTimestamp;
                _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
                final double _tmpLatitude;
                _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
                final float _tmpAccuracy;
                // accuracy is stored as REAL and read back as a double, then narrowed to the
                // entity's float.
                _tmpAccuracy = (float) (_stmt.getDouble(_columnIndexOfAccuracy));
                final Integer _tmpHeading;
                // isNull is checked first so a NULL column stays null instead of being read as a
                // number.
                if (_stmt.isNull(_columnIndexOfHeading)) {
                    _tmpHeading = null;
                } else {
                    // The long is narrowed to int, so a stored value beyond the int range wraps.
                    // For example, 2147483648 becomes -2147483648.
                    _tmpHeading = (int) (_stmt.getLong(_columnIndexOfHeading));
                }
                final Integer _tmpSpeed;
                if (_stmt.isNull(_columnIndexOfSpeed)) {
                    _tmpSpeed = null;
                } else {
                    _tmpSpeed = (int) (_stmt.getLong(_columnIndexOfSpeed));
                }
                _item = new RecentLogEntity(_tmpId,_tmpSessionId,_tmpTimestamp,_tmpLatitude,_tmpLongitude,_tmpAccuracy,_tmpHeading,_tmpSpeed);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static Unit clearAllLogsInternal(final SQLiteConnection db) {
        // Having no WHERE clause, this removes every row. A plain DELETE leaves SQLite's
        // AUTOINCREMENT counter as it was, so later ids keep rising.
        final SQLiteStatement _stmt = db.prepare("DELETE FROM recent_logs");
        try {
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, and RecentLogDatabase_Impl.getRequiredTypeConverters
        // reports this list under RecentLogDao.
        return Collections.emptyList();
    }
}
