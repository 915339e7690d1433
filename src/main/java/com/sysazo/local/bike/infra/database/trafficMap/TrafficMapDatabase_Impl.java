/*
 * Defines the Room database that stores traffic map drawing data in seven SQLite tables: circle,
 * line and polyline shapes, shape info, state colors, a version row and highway gateways. Room
 * uses createOpenDelegate to build the schema on a fresh file, drop tables during a destructive
 * migration, and check on every open that the live tables exactly match the expected layout.
 * createInvalidationTracker and clearAllTables share one list of table names, which must stay in
 * step with the CREATE statements. Each DAO accessor lazily creates one DAO instance bound to this
 * database and caches it in a volatile field, so every caller gets the same object.
 */
package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;


import androidx.annotation.NonNull;

import androidx.room.InvalidationTracker;

import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unchecked warning is suppressed because the foreign key sets in onValidateSchema are built
 * as raw HashSet instances.
 */
@SuppressWarnings("unchecked")
public final class TrafficMapDatabase_Impl extends TrafficMapDatabase {
  /**
   * Each DAO field starts null and is filled at most once by its accessor. It is volatile so a
   * thread that skips the lock still sees a fully constructed DAO.
   */
  private volatile TrafficMapCircleDao _trafficMapCircleDao;

  private volatile TrafficMapColorDao _trafficMapColorDao;

  private volatile TrafficMapHighwayGatewayDao _trafficMapHighwayGatewayDao;

  private volatile TrafficMapInfoDao _trafficMapInfoDao;

  private volatile TrafficMapLineDao _trafficMapLineDao;

  private volatile TrafficMapPolylineDao _trafficMapPolylineDao;

  private volatile TrafficMapVersionDao _trafficMapVersionDao;

  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version, 2. The first hash must equal the identity_hash
    // written into room_master_table in createAllTables, because Room compares the stored hash
    // with the expected one when it opens an existing file. Room uses the second hash only as a
    // fallback during that comparison.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "2b08a5d5d68af88d4709bfad4d34e0af", "0ee05430645cb7758b67081aa7280fd7") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection db) {
        // Circle rows get an autoincrement uniqueId as their key, so the plain id column may
        // repeat across rows. Only stroke_width, stroke_linecap, stroke_linejoin and sapa_info
        // accept NULL here, and validation expects exactly that nullability.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_SHAPE_CIRCLE_T` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `path_code` TEXT NOT NULL, `area_tag` TEXT NOT NULL, `fill` TEXT NOT NULL, `stroke` TEXT NOT NULL, `stroke_width` TEXT, `stroke_linecap` TEXT, `stroke_linejoin` TEXT, `opacity` TEXT NOT NULL, `cx` TEXT NOT NULL, `cy` TEXT NOT NULL, `r` TEXT NOT NULL, `type` TEXT NOT NULL, `sapa_info` TEXT)");
        // Unlike the shape tables, this table uses id itself as a plain primary key with no
        // autoincrement. Inserting a second row with the same id therefore conflicts with the
        // existing row.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_SHAPE_INFO_T` (`id` INTEGER NOT NULL, `area_tag` TEXT NOT NULL, `shape_code` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The line table repeats the circle styling columns but requires stroke_width and
        // stroke_linecap. Only stroke_linejoin may be NULL, and its endpoints are stored as the
        // text columns x1, y1, x2 and y2.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_SHAPE_LINE_T` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `path_code` TEXT NOT NULL, `area_tag` TEXT NOT NULL, `fill` TEXT NOT NULL, `stroke` TEXT NOT NULL, `stroke_width` TEXT NOT NULL, `stroke_linecap` TEXT NOT NULL, `stroke_linejoin` TEXT, `opacity` TEXT NOT NULL, `x1` TEXT NOT NULL, `y1` TEXT NOT NULL, `x2` TEXT NOT NULL, `y2` TEXT NOT NULL)");
        // In the polyline table every column is NOT NULL. The whole shape lives in the single
        // points text column.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_SHAPE_POLYLINE_T` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `path_code` TEXT NOT NULL, `area_tag` TEXT NOT NULL, `fill` TEXT NOT NULL, `stroke` TEXT NOT NULL, `stroke_width` TEXT NOT NULL, `stroke_linecap` TEXT NOT NULL, `stroke_linejoin` TEXT NOT NULL, `opacity` TEXT NOT NULL, `points` TEXT NOT NULL)");
        // The color table maps a state_code to an optional rgb text. Its id is autoincrement, so
        // state_code alone does not prevent duplicate rows.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_SHAPE_COLOR_T` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state_code` TEXT NOT NULL, `rgb` TEXT)");
        // The version table is keyed by an explicit id, so a writer that reuses the same id keeps
        // one row per id.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_VERSION_T` (`id` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This key is named unique_id, with an underscore, unlike the uniqueId key in the shape
        // tables. Validation compares names exactly. The in/out flags and the lat/lon coordinates
        // are all stored as TEXT.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_HIGHWAY_GATEWAY_T` (`unique_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ic_id` TEXT NOT NULL, `circle_path_code` TEXT NOT NULL, `ic_name` TEXT NOT NULL, `ic_name_en` TEXT NOT NULL, `ic_ruby` TEXT NOT NULL, `is_ic_in` TEXT NOT NULL, `is_ic_out` TEXT NOT NULL, `lat` TEXT NOT NULL, `lon` TEXT NOT NULL, `road_name` TEXT NOT NULL, `road_name_en` TEXT NOT NULL)");
        // The metadata table is created with IF NOT EXISTS and written with INSERT OR REPLACE on a
        // fixed id. Running this again after a destructive drop overwrites the single hash row
        // instead of adding another.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash literal must stay identical to the first hash passed to RoomOpenDelegate above,
        // or a freshly created file will fail the identity check on its next open.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b08a5d5d68af88d4709bfad4d34e0af')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection db) {
        // None of these tables declares a foreign key, so the drop order cannot break a
        // constraint. room_master_table is not dropped here, and createAllTables later replaces
        // its row.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `TRAFFIC_MAP_SHAPE_CIRCLE_T`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `TRAFFIC_MAP_SHAPE_INFO_T`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `TRAFFIC_MAP_SHAPE_LINE_T`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `TRAFFIC_MAP_SHAPE_POLYLINE_T`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `TRAFFIC_MAP_SHAPE_COLOR_T`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `TRAFFIC_MAP_VERSION_T`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `TRAFFIC_MAP_HIGHWAY_GATEWAY_T`");
      }

      // No seed data is inserted after creation, so every table starts empty.
      @Override
      public void onCreate(@NonNull final SQLiteConnection db) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection db) {
        // Room sets up change tracking on each open, so that writes made through the DAOs notify
        // observers of the affected tables.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection db) {
        // Before migrations run, this removes any Room FTS content sync triggers so that they
        // cannot fire against tables the migration is changing.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to happen after a migration. onValidateSchema still checks the result.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection db) {
      }

      // Compares each expected table layout with the one found in the database.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection db) {
        // Every table check follows the same pattern: an expected column map, empty foreign key
        // and index sets, then a comparison with the live table. In TableInfo.Column the third
        // argument is NOT NULL and the fourth is the column's position in the primary key (1 for
        // the single key column, 0 otherwise). The HashMap capacity equals the column count, 15
        // here.
        final HashMap<String, TableInfo.Column> _columnsTrafficMapShapeCircle = new HashMap<String, TableInfo.Column>(15);
        _columnsTrafficMapShapeCircle.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, 1));
        _columnsTrafficMapShapeCircle.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsTrafficMapShapeCircle.put("path_code", new TableInfo.Column("path_code", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeCircle.put("area_tag", new TableInfo.Column("area_tag", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeCircle.put("fill", new TableInfo.Column("fill", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeCircle.put("stroke", new TableInfo.Column("stroke", "TEXT", true, 0, null, 1));
        // These three styling columns are declared nullable, false here, to match the circle
        // CREATE statement. Changing one side without the other makes validation fail.
        _columnsTrafficMapShapeCircle.put("stroke_width", new TableInfo.Column("stroke_width", "TEXT", false, 0, null, 1));
        _columnsTrafficMapShapeCircle.put("stroke_linecap", new TableInfo.Column("stroke_linecap", "TEXT", false, 0, null, 1));
        _columnsTrafficMapShapeCircle.put("stroke_linejoin", new TableInfo.Column("stroke_linejoin", "TEXT", false, 0, null, 1));
        _columnsTrafficMapShapeCircle.put("opacity", new TableInfo.Column("opacity", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeCircle.put("cx", new TableInfo.Column("cx", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeCircle.put("cy", new TableInfo.Column("cy", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeCircle.put("r", new TableInfo.Column("r", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeCircle.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeCircle.put("sapa_info", new TableInfo.Column("sapa_info", "TEXT", false, 0, null, 1));
        // Empty sets state that the table must have no foreign keys and no indices. An index added
        // by a migration but not listed here would make the comparison fail.
        final HashSet _foreignKeysTrafficMapShapeCircle = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTrafficMapShapeCircle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrafficMapShapeCircle = new TableInfo("TRAFFIC_MAP_SHAPE_CIRCLE_T", _columnsTrafficMapShapeCircle, _foreignKeysTrafficMapShapeCircle, _indicesTrafficMapShapeCircle);
        // TableInfo.read inspects the table as it actually exists in the opened file, so this
        // compares the real schema rather than the CREATE text.
        final TableInfo _existingTrafficMapShapeCircle = TableInfo.read(db, "TRAFFIC_MAP_SHAPE_CIRCLE_T");
        // The first mismatching table returns at once, so tables checked after it are not examined
        // and the message names only that one table.
        if (!_infoTrafficMapShapeCircle.equals(_existingTrafficMapShapeCircle)) {
          // The message names the table and its entity class, then prints both layouts so that the
          // differing column can be spotted. Room rejects the database when valid is false.
          return new RoomOpenDelegate.ValidationResult(false, "TRAFFIC_MAP_SHAPE_CIRCLE_T(com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeCircle).\n"
                  + " Expected:\n" + _infoTrafficMapShapeCircle + "\n"
                  + " Found:\n" + _existingTrafficMapShapeCircle);
        }
        // The info table has three columns and is keyed on id at position 1, without a separate
        // uniqueId column.
        final HashMap<String, TableInfo.Column> _columnsTrafficMapShapeInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsTrafficMapShapeInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTrafficMapShapeInfo.put("area_tag", new TableInfo.Column("area_tag", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeInfo.put("shape_code", new TableInfo.Column("shape_code", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTrafficMapShapeInfo = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTrafficMapShapeInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrafficMapShapeInfo = new TableInfo("TRAFFIC_MAP_SHAPE_INFO_T", _columnsTrafficMapShapeInfo, _foreignKeysTrafficMapShapeInfo, _indicesTrafficMapShapeInfo);
        final TableInfo _existingTrafficMapShapeInfo = TableInfo.read(db, "TRAFFIC_MAP_SHAPE_INFO_T");
        if (!_infoTrafficMapShapeInfo.equals(_existingTrafficMapShapeInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRAFFIC_MAP_SHAPE_INFO_T(com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeInfo).\n"
                  + " Expected:\n" + _infoTrafficMapShapeInfo + "\n"
                  + " Found:\n" + _existingTrafficMapShapeInfo);
        }
        // The line table has 14 expected columns. Its nullability differs from the circle table in
        // stroke_width and stroke_linecap, which are required here.
        final HashMap<String, TableInfo.Column> _columnsTrafficMapShapeLine = new HashMap<String, TableInfo.Column>(14);
        _columnsTrafficMapShapeLine.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, 1));
        _columnsTrafficMapShapeLine.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsTrafficMapShapeLine.put("path_code", new TableInfo.Column("path_code", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeLine.put("area_tag", new TableInfo.Column("area_tag", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeLine.put("fill", new TableInfo.Column("fill", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeLine.put("stroke", new TableInfo.Column("stroke", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeLine.put("stroke_width", new TableInfo.Column("stroke_width", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeLine.put("stroke_linecap", new TableInfo.Column("stroke_linecap", "TEXT", true, 0, null, 1));
        // This is the only nullable column of the line table.
        _columnsTrafficMapShapeLine.put("stroke_linejoin", new TableInfo.Column("stroke_linejoin", "TEXT", false, 0, null, 1));
        _columnsTrafficMapShapeLine.put("opacity", new TableInfo.Column("opacity", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeLine.put("x1", new TableInfo.Column("x1", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeLine.put("y1", new TableInfo.Column("y1", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeLine.put("x2", new TableInfo.Column("x2", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeLine.put("y2", new TableInfo.Column("y2", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysTrafficMapShapeLine = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTrafficMapShapeLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrafficMapShapeLine = new TableInfo("TRAFFIC_MAP_SHAPE_LINE_T", _columnsTrafficMapShapeLine, _foreignKeysTrafficMapShapeLine, _indicesTrafficMapShapeLine);
        final TableInfo _existingTrafficMapShapeLine = TableInfo.read(db, "TRAFFIC_MAP_SHAPE_LINE_T");
        if (!_infoTrafficMapShapeLine.equals(_existingTrafficMapShapeLine)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRAFFIC_MAP_SHAPE_LINE_T(com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeLine).\n"
                  + " Expected:\n" + _infoTrafficMapShapeLine + "\n"
                  + " Found:\n" + _existingTrafficMapShapeLine);
        }
        // The polyline table has 11 expected columns, all marked NOT NULL, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsTrafficMapShapePolyline = new HashMap<String, TableInfo.Column>(11);
        _columnsTrafficMapShapePolyline.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, 1));
        _columnsTrafficMapShapePolyline.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsTrafficMapShapePolyline.put("path_code", new TableInfo.Column("path_code", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapePolyline.put("area_tag", new TableInfo.Column("area_tag", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapePolyline.put("fill", new TableInfo.Column("fill", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapePolyline.put("stroke", new TableInfo.Column("stroke", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapePolyline.put("stroke_width", new TableInfo.Column("stroke_width", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapePolyline.put("stroke_linecap", new TableInfo.Column("stroke_linecap", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapePolyline.put("stroke_linejoin", new TableInfo.Column("stroke_linejoin", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapePolyline.put("opacity", new TableInfo.Column("opacity", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapePolyline.put("points", new TableInfo.Column("points", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysTrafficMapShapePolyline = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTrafficMapShapePolyline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrafficMapShapePolyline = new TableInfo("TRAFFIC_MAP_SHAPE_POLYLINE_T", _columnsTrafficMapShapePolyline, _foreignKeysTrafficMapShapePolyline, _indicesTrafficMapShapePolyline);
        final TableInfo _existingTrafficMapShapePolyline = TableInfo.read(db, "TRAFFIC_MAP_SHAPE_POLYLINE_T");
        if (!_infoTrafficMapShapePolyline.equals(_existingTrafficMapShapePolyline)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRAFFIC_MAP_SHAPE_POLYLINE_T(com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapePolyline).\n"
                  + " Expected:\n" + _infoTrafficMapShapePolyline + "\n"
                  + " Found:\n" + _existingTrafficMapShapePolyline);
        }
        // Only rgb is nullable. state_code must always be present.
        final HashMap<String, TableInfo.Column> _columnsTrafficMapShapeColor = new HashMap<String, TableInfo.Column>(3);
        _columnsTrafficMapShapeColor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTrafficMapShapeColor.put("state_code", new TableInfo.Column("state_code", "TEXT", true, 0, null, 1));
        _columnsTrafficMapShapeColor.put("rgb", new TableInfo.Column("rgb", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTrafficMapShapeColor = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTrafficMapShapeColor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrafficMapShapeColor = new TableInfo("TRAFFIC_MAP_SHAPE_COLOR_T", _columnsTrafficMapShapeColor, _foreignKeysTrafficMapShapeColor, _indicesTrafficMapShapeColor);
        final TableInfo _existingTrafficMapShapeColor = TableInfo.read(db, "TRAFFIC_MAP_SHAPE_COLOR_T");
        if (!_infoTrafficMapShapeColor.equals(_existingTrafficMapShapeColor)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRAFFIC_MAP_SHAPE_COLOR_T(com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeColor).\n"
                  + " Expected:\n" + _infoTrafficMapShapeColor + "\n"
                  + " Found:\n" + _existingTrafficMapShapeColor);
        }
        // The version table has two required columns, with id as its key.
        final HashMap<String, TableInfo.Column> _columnsTrafficMapVersion = new HashMap<String, TableInfo.Column>(2);
        _columnsTrafficMapVersion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTrafficMapVersion.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysTrafficMapVersion = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTrafficMapVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrafficMapVersion = new TableInfo("TRAFFIC_MAP_VERSION_T", _columnsTrafficMapVersion, _foreignKeysTrafficMapVersion, _indicesTrafficMapVersion);
        final TableInfo _existingTrafficMapVersion = TableInfo.read(db, "TRAFFIC_MAP_VERSION_T");
        if (!_infoTrafficMapVersion.equals(_existingTrafficMapVersion)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRAFFIC_MAP_VERSION_T(com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapVersion).\n"
                  + " Expected:\n" + _infoTrafficMapVersion + "\n"
                  + " Found:\n" + _existingTrafficMapVersion);
        }
        // The gateway table has 12 expected columns, all NOT NULL, keyed on unique_id at primary
        // key position 1.
        final HashMap<String, TableInfo.Column> _columnsTrafficMapHighwayGateway = new HashMap<String, TableInfo.Column>(12);
        _columnsTrafficMapHighwayGateway.put("unique_id", new TableInfo.Column("unique_id", "INTEGER", true, 1, null, 1));
        _columnsTrafficMapHighwayGateway.put("ic_id", new TableInfo.Column("ic_id", "TEXT", true, 0, null, 1));
        _columnsTrafficMapHighwayGateway.put("circle_path_code", new TableInfo.Column("circle_path_code", "TEXT", true, 0, null, 1));
        _columnsTrafficMapHighwayGateway.put("ic_name", new TableInfo.Column("ic_name", "TEXT", true, 0, null, 1));
        _columnsTrafficMapHighwayGateway.put("ic_name_en", new TableInfo.Column("ic_name_en", "TEXT", true, 0, null, 1));
        _columnsTrafficMapHighwayGateway.put("ic_ruby", new TableInfo.Column("ic_ruby", "TEXT", true, 0, null, 1));
        _columnsTrafficMapHighwayGateway.put("is_ic_in", new TableInfo.Column("is_ic_in", "TEXT", true, 0, null, 1));
        _columnsTrafficMapHighwayGateway.put("is_ic_out", new TableInfo.Column("is_ic_out", "TEXT", true, 0, null, 1));
        _columnsTrafficMapHighwayGateway.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, 1));
        _columnsTrafficMapHighwayGateway.put("lon", new TableInfo.Column("lon", "TEXT", true, 0, null, 1));
        _columnsTrafficMapHighwayGateway.put("road_name", new TableInfo.Column("road_name", "TEXT", true, 0, null, 1));
        _columnsTrafficMapHighwayGateway.put("road_name_en", new TableInfo.Column("road_name_en", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysTrafficMapHighwayGateway = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTrafficMapHighwayGateway = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrafficMapHighwayGateway = new TableInfo("TRAFFIC_MAP_HIGHWAY_GATEWAY_T", _columnsTrafficMapHighwayGateway, _foreignKeysTrafficMapHighwayGateway, _indicesTrafficMapHighwayGateway);
        final TableInfo _existingTrafficMapHighwayGateway = TableInfo.read(db, "TRAFFIC_MAP_HIGHWAY_GATEWAY_T");
        if (!_infoTrafficMapHighwayGateway.equals(_existingTrafficMapHighwayGateway)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRAFFIC_MAP_HIGHWAY_GATEWAY_T(com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapHighwayGateway).\n"
                  + " Expected:\n" + _infoTrafficMapHighwayGateway + "\n"
                  + " Found:\n" + _existingTrafficMapHighwayGateway);
        }
        // The result is valid only after all seven tables have matched their expected layouts. A
        // null message accompanies success.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public void clearAllTables() {
    // The false flag tells Room that no table has foreign keys, so it deletes rows without first
    // disabling foreign key checks. Every table must appear in this list, or its rows survive a
    // clear.
    performClear(false, "TRAFFIC_MAP_SHAPE_CIRCLE_T", "TRAFFIC_MAP_SHAPE_INFO_T", "TRAFFIC_MAP_SHAPE_LINE_T",
        "TRAFFIC_MAP_SHAPE_POLYLINE_T", "TRAFFIC_MAP_SHAPE_COLOR_T", "TRAFFIC_MAP_VERSION_T",
        "TRAFFIC_MAP_HIGHWAY_GATEWAY_T");
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. Only the seven
    // real tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can only be notified about tables named here, so a new table must be added to this
    // list as well as to createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TRAFFIC_MAP_SHAPE_CIRCLE_T","TRAFFIC_MAP_SHAPE_INFO_T","TRAFFIC_MAP_SHAPE_LINE_T","TRAFFIC_MAP_SHAPE_POLYLINE_T","TRAFFIC_MAP_SHAPE_COLOR_T","TRAFFIC_MAP_VERSION_T","TRAFFIC_MAP_HIGHWAY_GATEWAY_T");
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so moving from an older schema version depends on
    // migrations supplied to the database builder or on a destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means the builder need not be given any AutoMigrationSpec instances.
    final Set<Class<? extends AutoMigrationSpec>> _migrationsList = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _migrationsList;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converter classes its implementation reports, so Room can
    // check that the builder supplied all of them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TrafficMapCircleDao.class, TrafficMapCircleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrafficMapInfoDao.class, TrafficMapInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrafficMapLineDao.class, TrafficMapLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrafficMapPolylineDao.class, TrafficMapPolylineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrafficMapColorDao.class, TrafficMapColorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrafficMapVersionDao.class, TrafficMapVersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrafficMapHighwayGatewayDao.class, TrafficMapHighwayGatewayDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * This is double-checked locking. The unlocked read returns the cached DAO cheaply. The second
   * null check inside the lock stops two threads that both saw null from building two DAOs.
   */
  @Override
  public TrafficMapCircleDao trafficMapCircle() {
    if (_trafficMapCircleDao != null) {
      return _trafficMapCircleDao;
    } else {
      // The lock is the database object itself, so all seven accessors serialize against each
      // other, but only until their first DAO is created.
      synchronized(this) {
        if(_trafficMapCircleDao == null) {
          _trafficMapCircleDao = new TrafficMapCircleDao_Impl(this);
        }
        return _trafficMapCircleDao;
      }
    }
  }

  /**
   * This accessor uses the same lazy, locked creation as trafficMapCircle, caching the color DAO.
   */
  @Override
  public TrafficMapColorDao trafficMapColor() {
    if (_trafficMapColorDao != null) {
      return _trafficMapColorDao;
    } else {
      synchronized(this) {
        if(_trafficMapColorDao == null) {
          _trafficMapColorDao = new TrafficMapColorDao_Impl(this);
        }
        return _trafficMapColorDao;
      }
    }
  }

  /**
   * This accessor caches the highway gateway DAO with the same once-only creation under the
   * database lock.
   */
  @Override
  public TrafficMapHighwayGatewayDao trafficMapHighwayGateway() {
    if (_trafficMapHighwayGatewayDao != null) {
      return _trafficMapHighwayGatewayDao;
    } else {
      synchronized(this) {
        if(_trafficMapHighwayGatewayDao == null) {
          _trafficMapHighwayGatewayDao = new TrafficMapHighwayGatewayDao_Impl(this);
        }
        return _trafficMapHighwayGatewayDao;
      }
    }
  }

  /**
   * This accessor caches the info DAO with the same once-only creation under the database lock.
   */
  @Override
  public TrafficMapInfoDao trafficMapInfo() {
    if (_trafficMapInfoDao != null) {
      return _trafficMapInfoDao;
    } else {
      synchronized(this) {
        if(_trafficMapInfoDao == null) {
          _trafficMapInfoDao = new TrafficMapInfoDao_Impl(this);
        }
        return _trafficMapInfoDao;
      }
    }
  }

  /**
   * This accessor caches the line DAO with the same once-only creation under the database lock.
   */
  @Override
  public TrafficMapLineDao trafficMapLine() {
    if (_trafficMapLineDao != null) {
      return _trafficMapLineDao;
    } else {
      synchronized(this) {
        if(_trafficMapLineDao == null) {
          _trafficMapLineDao = new TrafficMapLineDao_Impl(this);
        }
        return _trafficMapLineDao;
      }
    }
  }

  /**
   * This accessor caches the polyline DAO with the same once-only creation under the database
   * lock.
   */
  @Override
  public TrafficMapPolylineDao trafficMapPolyline() {
    if (_trafficMapPolylineDao != null) {
      return _trafficMapPolylineDao;
    } else {
      synchronized(this) {
        if(_trafficMapPolylineDao == null) {
          _trafficMapPolylineDao = new TrafficMapPolylineDao_Impl(this);
        }
        return _trafficMapPolylineDao;
      }
    }
  }

  /**
   * This accessor caches the version DAO with the same once-only creation. Every DAO receives this
   * database instance, so they all share its connection and invalidation tracker.
   */
  @Override
  public TrafficMapVersionDao trafficMapVersion() {
    if (_trafficMapVersionDao != null) {
      return _trafficMapVersionDao;
    } else {
      synchronized(this) {
        if(_trafficMapVersionDao == null) {
          _trafficMapVersionDao = new TrafficMapVersionDao_Impl(this);
        }
        return _trafficMapVersionDao;
      }
    }
  }
}
