/*
 * Stores, clears and reads circle shapes in the TRAFFIC_MAP_SHAPE_CIRCLE_T table through Room. One
 * insert adapter, built in the constructor, turns each TrafficMapShapeCircle into a row of fifteen
 * bound values. insert runs that adapter over a list inside a write transaction, and deleteAll
 * empties the table the same way. The three queries run on read-only connections, find column
 * positions by name and rebuild each row with the same field-by-field null checks. They differ
 * only in the filter column and in whether they return every match or just the first match or
 * null; all calls share the database passed to the constructor.
 */
package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.room.util.DBUtil;


import androidx.room.util.SQLiteStatementUtil;

import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeCircle;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

@SuppressWarnings("all")
public final class TrafficMapCircleDao_Impl implements TrafficMapCircleDao {
  /**
   * Database that every operation runs against; it is set once in the constructor and never
   * replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insert call. It pairs the INSERT OR REPLACE text with the
   * binding of one entity, so the column list in createQuery and the indexes used in bind must
   * stay in step.
   */
  private final EntityInsertAdapter<TrafficMapShapeCircle> __insertAdapterOfTrafficMapShapeCircle;

  /**
   * Only stores the database and builds the insert adapter; no statement is prepared until one of
   * the methods runs.
   */
  public TrafficMapCircleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTrafficMapShapeCircle = new EntityInsertAdapter<TrafficMapShapeCircle>() {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uniqueId of 0 into NULL before it reaches the table, and any other
        // value is stored as given: uniqueId 0 inserts NULL, uniqueId 7 inserts 7. Only uniqueId
        // is treated this way; id is stored as passed, including 0. OR REPLACE means a row that
        // breaks a constraint replaces the existing row.
        return "INSERT OR REPLACE INTO `TRAFFIC_MAP_SHAPE_CIRCLE_T` (`uniqueId`,`id`,`path_code`,`area_tag`,`fill`,`stroke`,`stroke_width`,`stroke_linecap`,`stroke_linejoin`,`opacity`,`cx`,`cy`,`r`,`type`,`sapa_info`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement statement, TrafficMapShapeCircle entity) {
        // Indexes 1 to 15 follow the column order written in createQuery, and changing either side
        // alone would put values into the wrong columns. uniqueId and id are bound as integers,
        // and every other field as text or NULL.
        statement.bindLong(1, entity.getUniqueId());
        statement.bindLong(2, entity.getId());
        // Each string field is checked for null so that a missing value is written as SQL NULL
        // through bindNull instead of being passed to bindText. The select methods turn that NULL
        // back into a Java null.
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
        // Coordinates and radius are bound as text like every other visual attribute, so a cx such
        // as "12.5" is written as the string "12.5" and read back by getText as the same string.
        if (entity.getCx() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getCx());
        }
        if (entity.getCy() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getCy());
        }
        if (entity.getR() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getR());
        }
        if (entity.getType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getType());
        }
        if (entity.getSapa_info() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getSapa_info());
        }
      }
    };
  }

  @Override
  public void insert(final List<TrafficMapShapeCircle> dataList) {
    // The arguments false, true ask Room for a writable connection inside a transaction, so the
    // list is written as one unit. If any row fails, the exception leaves the method and the rows
    // already written from that list are not committed.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter prepares its statement from createQuery and runs bind once per entity, in list
      // order. An empty list writes nothing. Because of OR REPLACE, a later entity that collides
      // with an earlier one in the same list replaces it.
      __insertAdapterOfTrafficMapShapeCircle.insert(_connection, dataList);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    // Also runs on a writable connection inside a transaction. There is no filter, so every row is
    // removed, and each select returns an empty list or null until insert is called again.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM TRAFFIC_MAP_SHAPE_CIRCLE_T";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // DELETE returns no result rows, so a single step runs it to completion. The finally block
        // closes the statement even when step throws.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Suspending form of the path_code lookup for Kotlin coroutines. The continuation is handed to
   * performSuspending, and the Object returned is either the finished list or the coroutine
   * suspension marker.
   */
  @Override
  public Object selectCircleListByPathCode(final String pathCode,
      final Continuation<? super List<TrafficMapShapeCircle>> $completion) {
    // The arguments true, false select a read-only connection with no transaction, because the
    // query only reads.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM TRAFFIC_MAP_SHAPE_CIRCLE_T WHERE \"path_code\" = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null pathCode is bound as NULL. In SQL, "= NULL" is never true, so that call matches
        // no rows and returns an empty list; it does not return the rows whose path_code is NULL.
        if (pathCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pathCode);
        }
        // Positions are looked up by name because SELECT * returns columns in table order, which
        // this code does not control. The lookups run once before the loop and are reused for
        // every row.
        final int _cursorIndexOfUniqueId = SQLiteStatementUtil.getColumnIndex(_stmt, "uniqueId");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _cursorIndexOfPathCode = SQLiteStatementUtil.getColumnIndex(_stmt, "path_code");
        final int _cursorIndexOfAreaTag = SQLiteStatementUtil.getColumnIndex(_stmt, "area_tag");
        final int _cursorIndexOfFill = SQLiteStatementUtil.getColumnIndex(_stmt, "fill");
        final int _cursorIndexOfStroke = SQLiteStatementUtil.getColumnIndex(_stmt, "stroke");
        final int _cursorIndexOfStrokeWidth = SQLiteStatementUtil.getColumnIndex(_stmt, "stroke_width");
        final int _cursorIndexOfStrokeLinecap = SQLiteStatementUtil.getColumnIndex(_stmt, "stroke_linecap");
        final int _cursorIndexOfStrokeLinejoin = SQLiteStatementUtil.getColumnIndex(_stmt, "stroke_linejoin");
        final int _cursorIndexOfOpacity = SQLiteStatementUtil.getColumnIndex(_stmt, "opacity");
        final int _cursorIndexOfCx = SQLiteStatementUtil.getColumnIndex(_stmt, "cx");
        final int _cursorIndexOfCy = SQLiteStatementUtil.getColumnIndex(_stmt, "cy");
        final int _cursorIndexOfR = SQLiteStatementUtil.getColumnIndex(_stmt, "r");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndex(_stmt, "type");
        final int _cursorIndexOfSapaInfo = SQLiteStatementUtil.getColumnIndex(_stmt, "sapa_info");
        // The list starts empty and is returned as it is when nothing matches, so callers get an
        // empty list and never null.
        final List<TrafficMapShapeCircle> _result = new ArrayList<TrafficMapShapeCircle>();
        while (_stmt.step()) {
          final TrafficMapShapeCircle _item;
          final int _tmpUniqueId;
          // The long read from the column is narrowed to int, which keeps only the low 32 bits: a
          // stored 4294967297 comes back as 1. The same applies to id on the next read.
          _tmpUniqueId = (int) (_stmt.getLong(_cursorIndexOfUniqueId));
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final String _tmpPathCode;
          // Each text column is tested with isNull first, so that SQL NULL becomes a Java null
          // instead of being read through getText.
          if (_stmt.isNull(_cursorIndexOfPathCode)) {
            _tmpPathCode = null;
          } else {
            _tmpPathCode = _stmt.getText(_cursorIndexOfPathCode);
          }
          final String _tmpAreaTag;
          if (_stmt.isNull(_cursorIndexOfAreaTag)) {
            _tmpAreaTag = null;
          } else {
            _tmpAreaTag = _stmt.getText(_cursorIndexOfAreaTag);
          }
          final String _tmpFill;
          if (_stmt.isNull(_cursorIndexOfFill)) {
            _tmpFill = null;
          } else {
            _tmpFill = _stmt.getText(_cursorIndexOfFill);
          }
          final String _tmpStroke;
          if (_stmt.isNull(_cursorIndexOfStroke)) {
            _tmpStroke = null;
          } else {
            _tmpStroke = _stmt.getText(_cursorIndexOfStroke);
          }
          final String _tmpStrokeWidth;
          if (_stmt.isNull(_cursorIndexOfStrokeWidth)) {
            _tmpStrokeWidth = null;
          } else {
            _tmpStrokeWidth = _stmt.getText(_cursorIndexOfStrokeWidth);
          }
          final String _tmpStrokeLinecap;
          if (_stmt.isNull(_cursorIndexOfStrokeLinecap)) {
            _tmpStrokeLinecap = null;
          } else {
            _tmpStrokeLinecap = _stmt.getText(_cursorIndexOfStrokeLinecap);
          }
          final String _tmpStrokeLinejoin;
          if (_stmt.isNull(_cursorIndexOfStrokeLinejoin)) {
            _tmpStrokeLinejoin = null;
          } else {
            _tmpStrokeLinejoin = _stmt.getText(_cursorIndexOfStrokeLinejoin);
          }
          final String _tmpOpacity;
          if (_stmt.isNull(_cursorIndexOfOpacity)) {
            _tmpOpacity = null;
          } else {
            _tmpOpacity = _stmt.getText(_cursorIndexOfOpacity);
          }
          final String _tmpCx;
          if (_stmt.isNull(_cursorIndexOfCx)) {
            _tmpCx = null;
          } else {
            _tmpCx = _stmt.getText(_cursorIndexOfCx);
          }
          final String _tmpCy;
          if (_stmt.isNull(_cursorIndexOfCy)) {
            _tmpCy = null;
          } else {
            _tmpCy = _stmt.getText(_cursorIndexOfCy);
          }
          final String _tmpR;
          if (_stmt.isNull(_cursorIndexOfR)) {
            _tmpR = null;
          } else {
            _tmpR = _stmt.getText(_cursorIndexOfR);
          }
          final String _tmpType;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_cursorIndexOfType);
          }
          final String _tmpSapa_info;
          if (_stmt.isNull(_cursorIndexOfSapaInfo)) {
            _tmpSapa_info = null;
          } else {
            _tmpSapa_info = _stmt.getText(_cursorIndexOfSapaInfo);
          }
          // Arguments go to the constructor in the same order the columns have in the insert, so
          // an object read back carries the fields that bind wrote.
          _item = new TrafficMapShapeCircle(_tmpUniqueId,_tmpId,_tmpPathCode,_tmpAreaTag,_tmpFill,_tmpStroke,_tmpStrokeWidth,_tmpStrokeLinecap,_tmpStrokeLinejoin,_tmpOpacity,_tmpCx,_tmpCy,_tmpR,_tmpType,_tmpSapa_info);
          _result.add(_item);
        }
        // The finally block releases the prepared statement whether the loop ends normally or a
        // read throws partway through.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Blocking counterpart that filters on area_tag instead of path_code. It runs on the calling
   * thread and returns only after every matching row is read. A null area matches nothing and
   * yields an empty list.
   */
  @Override
  public List<TrafficMapShapeCircle> selectCircleList(final String area) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // An exact match on area_tag, so rows whose area_tag is NULL are never returned by this
      // query.
      final String _sql = "SELECT * FROM TRAFFIC_MAP_SHAPE_CIRCLE_T WHERE \"area_tag\" = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (area == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, area);
        }
        final int _cursorIndexOfUniqueId = SQLiteStatementUtil.getColumnIndex(_stmt, "uniqueId");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _cursorIndexOfPathCode = SQLiteStatementUtil.getColumnIndex(_stmt, "path_code");
        final int _cursorIndexOfAreaTag = SQLiteStatementUtil.getColumnIndex(_stmt, "area_tag");
        final int _cursorIndexOfFill = SQLiteStatementUtil.getColumnIndex(_stmt, "fill");
        final int _cursorIndexOfStroke = SQLiteStatementUtil.getColumnIndex(_stmt, "stroke");
        final int _cursorIndexOfStrokeWidth = SQLiteStatementUtil.getColumnIndex(_stmt, "stroke_width");
        final int _cursorIndexOfStrokeLinecap = SQLiteStatementUtil.getColumnIndex(_stmt, "stroke_linecap");
        final int _cursorIndexOfStrokeLinejoin = SQLiteStatementUtil.getColumnIndex(_stmt, "stroke_linejoin");
        final int _cursorIndexOfOpacity = SQLiteStatementUtil.getColumnIndex(_stmt, "opacity");
        final int _cursorIndexOfCx = SQLiteStatementUtil.getColumnIndex(_stmt, "cx");
        final int _cursorIndexOfCy = SQLiteStatementUtil.getColumnIndex(_stmt, "cy");
        final int _cursorIndexOfR = SQLiteStatementUtil.getColumnIndex(_stmt, "r");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndex(_stmt, "type");
        final int _cursorIndexOfSapaInfo = SQLiteStatementUtil.getColumnIndex(_stmt, "sapa_info");
        final List<TrafficMapShapeCircle> _result = new ArrayList<TrafficMapShapeCircle>();
        // Rows arrive in whatever order SQLite returns them, because the query has no ORDER BY.
        while (_stmt.step()) {
          final TrafficMapShapeCircle _item;
          final int _tmpUniqueId;
          _tmpUniqueId = (int) (_stmt.getLong(_cursorIndexOfUniqueId));
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final String _tmpPathCode;
          if (_stmt.isNull(_cursorIndexOfPathCode)) {
            _tmpPathCode = null;
          } else {
            _tmpPathCode = _stmt.getText(_cursorIndexOfPathCode);
          }
          final String _tmpAreaTag;
          if (_stmt.isNull(_cursorIndexOfAreaTag)) {
            _tmpAreaTag = null;
          } else {
            _tmpAreaTag = _stmt.getText(_cursorIndexOfAreaTag);
          }
          final String _tmpFill;
          if (_stmt.isNull(_cursorIndexOfFill)) {
            _tmpFill = null;
          } else {
            _tmpFill = _stmt.getText(_cursorIndexOfFill);
          }
          final String _tmpStroke;
          if (_stmt.isNull(_cursorIndexOfStroke)) {
            _tmpStroke = null;
          } else {
            _tmpStroke = _stmt.getText(_cursorIndexOfStroke);
          }
          final String _tmpStrokeWidth;
          if (_stmt.isNull(_cursorIndexOfStrokeWidth)) {
            _tmpStrokeWidth = null;
          } else {
            _tmpStrokeWidth = _stmt.getText(_cursorIndexOfStrokeWidth);
          }
          final String _tmpStrokeLinecap;
          if (_stmt.isNull(_cursorIndexOfStrokeLinecap)) {
            _tmpStrokeLinecap = null;
          } else {
            _tmpStrokeLinecap = _stmt.getText(_cursorIndexOfStrokeLinecap);
          }
          final String _tmpStrokeLinejoin;
          if (_stmt.isNull(_cursorIndexOfStrokeLinejoin)) {
            _tmpStrokeLinejoin = null;
          } else {
            _tmpStrokeLinejoin = _stmt.getText(_cursorIndexOfStrokeLinejoin);
          }
          final String _tmpOpacity;
          if (_stmt.isNull(_cursorIndexOfOpacity)) {
            _tmpOpacity = null;
          } else {
            _tmpOpacity = _stmt.getText(_cursorIndexOfOpacity);
          }
          final String _tmpCx;
          if (_stmt.isNull(_cursorIndexOfCx)) {
            _tmpCx = null;
          } else {
            _tmpCx = _stmt.getText(_cursorIndexOfCx);
          }
          final String _tmpCy;
          if (_stmt.isNull(_cursorIndexOfCy)) {
            _tmpCy = null;
          } else {
            _tmpCy = _stmt.getText(_cursorIndexOfCy);
          }
          final String _tmpR;
          if (_stmt.isNull(_cursorIndexOfR)) {
            _tmpR = null;
          } else {
            _tmpR = _stmt.getText(_cursorIndexOfR);
          }
          final String _tmpType;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_cursorIndexOfType);
          }
          final String _tmpSapa_info;
          if (_stmt.isNull(_cursorIndexOfSapaInfo)) {
            _tmpSapa_info = null;
          } else {
            _tmpSapa_info = _stmt.getText(_cursorIndexOfSapaInfo);
          }
          _item = new TrafficMapShapeCircle(_tmpUniqueId,_tmpId,_tmpPathCode,_tmpAreaTag,_tmpFill,_tmpStroke,_tmpStrokeWidth,_tmpStrokeLinecap,_tmpStrokeLinejoin,_tmpOpacity,_tmpCx,_tmpCy,_tmpR,_tmpType,_tmpSapa_info);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Single-row lookup by path_code that blocks the calling thread. Only the first matching row is
   * read, so when several rows share a path_code the query does not fix which one is returned.
   */
  @Override
  public TrafficMapShapeCircle selectCircleWithRx(final String pathCode) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM TRAFFIC_MAP_SHAPE_CIRCLE_T WHERE \"path_code\" = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pathCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pathCode);
        }
        final int _cursorIndexOfUniqueId = SQLiteStatementUtil.getColumnIndex(_stmt, "uniqueId");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _cursorIndexOfPathCode = SQLiteStatementUtil.getColumnIndex(_stmt, "path_code");
        final int _cursorIndexOfAreaTag = SQLiteStatementUtil.getColumnIndex(_stmt, "area_tag");
        final int _cursorIndexOfFill = SQLiteStatementUtil.getColumnIndex(_stmt, "fill");
        final int _cursorIndexOfStroke = SQLiteStatementUtil.getColumnIndex(_stmt, "stroke");
        final int _cursorIndexOfStrokeWidth = SQLiteStatementUtil.getColumnIndex(_stmt, "stroke_width");
        final int _cursorIndexOfStrokeLinecap = SQLiteStatementUtil.getColumnIndex(_stmt, "stroke_linecap");
        final int _cursorIndexOfStrokeLinejoin = SQLiteStatementUtil.getColumnIndex(_stmt, "stroke_linejoin");
        final int _cursorIndexOfOpacity = SQLiteStatementUtil.getColumnIndex(_stmt, "opacity");
        final int _cursorIndexOfCx = SQLiteStatementUtil.getColumnIndex(_stmt, "cx");
        final int _cursorIndexOfCy = SQLiteStatementUtil.getColumnIndex(_stmt, "cy");
        final int _cursorIndexOfR = SQLiteStatementUtil.getColumnIndex(_stmt, "r");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndex(_stmt, "type");
        final int _cursorIndexOfSapaInfo = SQLiteStatementUtil.getColumnIndex(_stmt, "sapa_info");
        final TrafficMapShapeCircle _result;
        // step is called at most once. When it returns false, because nothing matched or pathCode
        // was null, the method returns null rather than throwing.
        if (_stmt.step()) {
          final int _tmpUniqueId;
          _tmpUniqueId = (int) (_stmt.getLong(_cursorIndexOfUniqueId));
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final String _tmpPathCode;
          if (_stmt.isNull(_cursorIndexOfPathCode)) {
            _tmpPathCode = null;
          } else {
            _tmpPathCode = _stmt.getText(_cursorIndexOfPathCode);
          }
          final String _tmpAreaTag;
          if (_stmt.isNull(_cursorIndexOfAreaTag)) {
            _tmpAreaTag = null;
          } else {
            _tmpAreaTag = _stmt.getText(_cursorIndexOfAreaTag);
          }
          final String _tmpFill;
          if (_stmt.isNull(_cursorIndexOfFill)) {
            _tmpFill = null;
          } else {
            _tmpFill = _stmt.getText(_cursorIndexOfFill);
          }
          final String _tmpStroke;
          if (_stmt.isNull(_cursorIndexOfStroke)) {
            _tmpStroke = null;
          } else {
            _tmpStroke = _stmt.getText(_cursorIndexOfStroke);
          }
          final String _tmpStrokeWidth;
          if (_stmt.isNull(_cursorIndexOfStrokeWidth)) {
            _tmpStrokeWidth = null;
          } else {
            _tmpStrokeWidth = _stmt.getText(_cursorIndexOfStrokeWidth);
          }
          final String _tmpStrokeLinecap;
          if (_stmt.isNull(_cursorIndexOfStrokeLinecap)) {
            _tmpStrokeLinecap = null;
          } else {
            _tmpStrokeLinecap = _stmt.getText(_cursorIndexOfStrokeLinecap);
          }
          final String _tmpStrokeLinejoin;
          if (_stmt.isNull(_cursorIndexOfStrokeLinejoin)) {
            _tmpStrokeLinejoin = null;
          } else {
            _tmpStrokeLinejoin = _stmt.getText(_cursorIndexOfStrokeLinejoin);
          }
          final String _tmpOpacity;
          if (_stmt.isNull(_cursorIndexOfOpacity)) {
            _tmpOpacity = null;
          } else {
            _tmpOpacity = _stmt.getText(_cursorIndexOfOpacity);
          }
          final String _tmpCx;
          if (_stmt.isNull(_cursorIndexOfCx)) {
            _tmpCx = null;
          } else {
            _tmpCx = _stmt.getText(_cursorIndexOfCx);
          }
          final String _tmpCy;
          if (_stmt.isNull(_cursorIndexOfCy)) {
            _tmpCy = null;
          } else {
            _tmpCy = _stmt.getText(_cursorIndexOfCy);
          }
          final String _tmpR;
          if (_stmt.isNull(_cursorIndexOfR)) {
            _tmpR = null;
          } else {
            _tmpR = _stmt.getText(_cursorIndexOfR);
          }
          final String _tmpType;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_cursorIndexOfType);
          }
          final String _tmpSapa_info;
          if (_stmt.isNull(_cursorIndexOfSapaInfo)) {
            _tmpSapa_info = null;
          } else {
            _tmpSapa_info = _stmt.getText(_cursorIndexOfSapaInfo);
          }
          _result = new TrafficMapShapeCircle(_tmpUniqueId,_tmpId,_tmpPathCode,_tmpAreaTag,_tmpFill,_tmpStroke,_tmpStrokeWidth,_tmpStrokeLinecap,_tmpStrokeLinejoin,_tmpOpacity,_tmpCx,_tmpCy,_tmpR,_tmpType,_tmpSapa_info);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Lists the type converters this class depends on. The list is empty because every column maps
   * directly to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
