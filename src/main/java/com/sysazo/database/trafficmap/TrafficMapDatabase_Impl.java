/*
 * Defines a Room SQLite database of seven map tables, and lazily supplies one DAO implementation
 * per DAO interface. Room gets the schema through createOpenDelegate: createAllTables builds a
 * fresh file, onValidateSchema checks an existing file against the expected columns, and onOpen
 * starts the invalidation tracker. The same seven table names appear in the CREATE statements, the
 * DROP statements, the validation blocks and createInvalidationTracker, so adding, renaming or
 * removing a table means editing all four. Each DAO getter shares the database instance as its
 * lock and passes `this` to the DAO it builds.
 */
package com.sysazo.database.trafficmap;

import dao.HighwayGatewayDao;
import dao.HighwayGatewayDao_Impl;
import dao.ShapeCircleDao;
import dao.ShapeCircleDao_Impl;
import dao.ShapeColorDao;
import dao.ShapeColorDao_Impl;
import dao.ShapeDao;
import dao.ShapeDao_Impl;
import dao.ShapeInfoDao;
import dao.ShapeInfoDao_Impl;
import dao.ShapeLineDao;
import dao.ShapeLineDao_Impl;
import dao.VersionDao;
import dao.VersionDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrafficMapDatabase_Impl extends TrafficMapDatabase {
  // Each DAO field starts null and is set once, inside its getter's synchronized block. Volatile
  // lets the unlocked first read in the getter see a fully built instance.
  private volatile ShapeDao _shapeDao;

  private volatile ShapeCircleDao _shapeCircleDao;

  private volatile ShapeInfoDao _shapeInfoDao;

  private volatile ShapeLineDao _shapeLineDao;

  private volatile ShapeColorDao _shapeColorDao;

  private volatile VersionDao _versionDao;

  // All seven fields follow the same lazy pattern. The only writes are in the matching getters
  // below.
  private volatile HighwayGatewayDao _highwayGatewayDao;

  // Room compares version 2 with the version stored in the database file to decide whether a
  // migration must run. The delegate's callbacks hold all the schema knowledge.
  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // The first string is the same value that createAllTables writes into room_master_table, so a
    // schema change must update both places together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "2b08a5d5d68af88d4709bfad4d34e0af", "0ee05430645cb7758b67081aa7280fd7") {
      @Override
      public void createAllTables(SQLiteConnection _db) {
        // uniqueId is the autoincrement key, so `id` is not unique and several circle rows may
        // share one id. stroke_width, stroke_linecap, stroke_linejoin and sapa_info are the only
        // nullable columns. Coordinates and radius are stored as TEXT, not numbers.
        SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_SHAPE_CIRCLE_T` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `path_code` TEXT NOT NULL, `area_tag` TEXT NOT NULL, `fill` TEXT NOT NULL, `stroke` TEXT NOT NULL, `stroke_width` TEXT, `stroke_linecap` TEXT, `stroke_linejoin` TEXT, `opacity` TEXT NOT NULL, `cx` TEXT NOT NULL, `cy` TEXT NOT NULL, `r` TEXT NOT NULL, `type` TEXT NOT NULL, `sapa_info` TEXT)");
        // Here `id` itself is the primary key without autoincrement, so the caller supplies it,
        // and a second row with the same id conflicts instead of adding a row.
        SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_SHAPE_INFO_T` (`id` INTEGER NOT NULL, `area_tag` TEXT NOT NULL, `shape_code` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the circle table, stroke_width and stroke_linecap are NOT NULL here; only
        // stroke_linejoin may be null. The validation block at 136 must mirror this.
        SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_SHAPE_LINE_T` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `path_code` TEXT NOT NULL, `area_tag` TEXT NOT NULL, `fill` TEXT NOT NULL, `stroke` TEXT NOT NULL, `stroke_width` TEXT NOT NULL, `stroke_linecap` TEXT NOT NULL, `stroke_linejoin` TEXT, `opacity` TEXT NOT NULL, `x1` TEXT NOT NULL, `y1` TEXT NOT NULL, `x2` TEXT NOT NULL, `y2` TEXT NOT NULL)");
        // Every column except the key is NOT NULL. The whole point list is held in one TEXT
        // column, `points`.
        SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_SHAPE_POLYLINE_T` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `path_code` TEXT NOT NULL, `area_tag` TEXT NOT NULL, `fill` TEXT NOT NULL, `stroke` TEXT NOT NULL, `stroke_width` TEXT NOT NULL, `stroke_linecap` TEXT NOT NULL, `stroke_linejoin` TEXT NOT NULL, `opacity` TEXT NOT NULL, `points` TEXT NOT NULL)");
        // rgb is the only nullable column. id is autoincrement, so rows are distinguished by it
        // rather than by state_code.
        SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_SHAPE_COLOR_T` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state_code` TEXT NOT NULL, `rgb` TEXT)");
        // id is an explicit primary key, so each id holds at most one version string.
        SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_VERSION_T` (`id` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The key is spelled unique_id here, unlike uniqueId in the shape tables. The flag columns
        // is_ic_in and is_ic_out and the lat/lon pair are all NOT NULL TEXT.
        SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_HIGHWAY_GATEWAY_T` (`unique_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ic_id` TEXT NOT NULL, `circle_path_code` TEXT NOT NULL, `ic_name` TEXT NOT NULL, `ic_name_en` TEXT NOT NULL, `ic_ruby` TEXT NOT NULL, `is_ic_in` TEXT NOT NULL, `is_ic_out` TEXT NOT NULL, `lat` TEXT NOT NULL, `lon` TEXT NOT NULL, `road_name` TEXT NOT NULL, `road_name_en` TEXT NOT NULL)");
        // IF NOT EXISTS plus INSERT OR REPLACE on the fixed id 42 mean repeated runs keep exactly
        // one identity row rather than adding duplicates.
        SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(_db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b08a5d5d68af88d4709bfad4d34e0af')");
      }

      // Drops the seven entity tables but leaves room_master_table. Room pairs this with
      // createAllTables when it rebuilds the schema destructively.
      @Override
      public void dropAllTables(SQLiteConnection _db) {
        SQLite.execSQL(_db, "DROP TABLE IF EXISTS `TRAFFIC_MAP_SHAPE_CIRCLE_T`");
        SQLite.execSQL(_db, "DROP TABLE IF EXISTS `TRAFFIC_MAP_SHAPE_INFO_T`");
        SQLite.execSQL(_db, "DROP TABLE IF EXISTS `TRAFFIC_MAP_SHAPE_LINE_T`");
        SQLite.execSQL(_db, "DROP TABLE IF EXISTS `TRAFFIC_MAP_SHAPE_POLYLINE_T`");
        SQLite.execSQL(_db, "DROP TABLE IF EXISTS `TRAFFIC_MAP_SHAPE_COLOR_T`");
        SQLite.execSQL(_db, "DROP TABLE IF EXISTS `TRAFFIC_MAP_VERSION_T`");
        SQLite.execSQL(_db, "DROP TABLE IF EXISTS `TRAFFIC_MAP_HIGHWAY_GATEWAY_T`");
      }

      // Nothing is seeded on creation; all seven tables already exist from createAllTables and
      // start empty.
      @Override
      public void onCreate(SQLiteConnection _db) {
      }

      @Override
      public void onOpen(SQLiteConnection _db) {
        // Starts change tracking on this connection so observers of the seven tables listed in
        // createInvalidationTracker are notified of writes. It runs on open, after the tables
        // exist.
        TrafficMapDatabase_Impl.this.internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SQLiteConnection _db) {
        // Removes FTS synchronization triggers before a migration touches tables. This schema
        // declares no FTS tables, so the call has no table of its own to act on here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is done after a migration; the schema check in onValidateSchema follows it.
      @Override
      public void onPostMigrate(SQLiteConnection _db) {
      }

      // Validation builds an expected TableInfo for each table, reads the live one with
      // TableInfo.read, and compares them with equals. Column arguments are name, SQL type,
      // not-null flag, primary-key position (1 for the key, 0 otherwise) and default value (always
      // null here). Example: if a file's TRAFFIC_MAP_SHAPE_LINE_T allowed null in stroke_width,
      // the expectation at 143 (notNull true) fails and the result names that table.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection _db) {
        // The capacity 15 equals the circle table's column count. Each expected column here must
        // match the CREATE statement at 56 exactly, or every open fails validation.
        final HashMap<String, TableInfo.Column> _columnsTrafficMapShapeCircleT = new HashMap<String, TableInfo.Column>(15);
        _columnsTrafficMapShapeCircleT.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeCircleT.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeCircleT.put("path_code", new TableInfo.Column("path_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeCircleT.put("area_tag", new TableInfo.Column("area_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeCircleT.put("fill", new TableInfo.Column("fill", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeCircleT.put("stroke", new TableInfo.Column("stroke", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These three false flags, together with sapa_info at 113, mirror the columns declared
        // without NOT NULL at 56.
        _columnsTrafficMapShapeCircleT.put("stroke_width", new TableInfo.Column("stroke_width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeCircleT.put("stroke_linecap", new TableInfo.Column("stroke_linecap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeCircleT.put("stroke_linejoin", new TableInfo.Column("stroke_linejoin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeCircleT.put("opacity", new TableInfo.Column("opacity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeCircleT.put("cx", new TableInfo.Column("cx", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeCircleT.put("cy", new TableInfo.Column("cy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeCircleT.put("r", new TableInfo.Column("r", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeCircleT.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeCircleT.put("sapa_info", new TableInfo.Column("sapa_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets assert that the live table has neither. An index added
        // by hand to the file would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrafficMapShapeCircleT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrafficMapShapeCircleT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrafficMapShapeCircleT = new TableInfo("TRAFFIC_MAP_SHAPE_CIRCLE_T", _columnsTrafficMapShapeCircleT, _foreignKeysTrafficMapShapeCircleT, _indicesTrafficMapShapeCircleT);
        final TableInfo _existingTrafficMapShapeCircleT = TableInfo.read(_db, "TRAFFIC_MAP_SHAPE_CIRCLE_T");
        // The first mismatch returns immediately, so the message reports only one table even if
        // later ones differ too. The message holds both the expected and the found description for
        // comparison.
        if (!_infoTrafficMapShapeCircleT.equals(_existingTrafficMapShapeCircleT)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRAFFIC_MAP_SHAPE_CIRCLE_T(com.sysazo.database.trafficmap.data.TrafficMapShapeCircle).\n"
                  + " Expected:\n" + _infoTrafficMapShapeCircleT + "\n"
                  + " Found:\n" + _existingTrafficMapShapeCircleT);
        }
        // Three columns, with `id` at primary-key position 1 and no autoincrement key, matching
        // the statement at 57.
        final HashMap<String, TableInfo.Column> _columnsTrafficMapShapeInfoT = new HashMap<String, TableInfo.Column>(3);
        _columnsTrafficMapShapeInfoT.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeInfoT.put("area_tag", new TableInfo.Column("area_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeInfoT.put("shape_code", new TableInfo.Column("shape_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrafficMapShapeInfoT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrafficMapShapeInfoT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrafficMapShapeInfoT = new TableInfo("TRAFFIC_MAP_SHAPE_INFO_T", _columnsTrafficMapShapeInfoT, _foreignKeysTrafficMapShapeInfoT, _indicesTrafficMapShapeInfoT);
        final TableInfo _existingTrafficMapShapeInfoT = TableInfo.read(_db, "TRAFFIC_MAP_SHAPE_INFO_T");
        if (!_infoTrafficMapShapeInfoT.equals(_existingTrafficMapShapeInfoT)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRAFFIC_MAP_SHAPE_INFO_T(com.sysazo.database.trafficmap.data.TrafficMapShapeInfo).\n"
                  + " Expected:\n" + _infoTrafficMapShapeInfoT + "\n"
                  + " Found:\n" + _existingTrafficMapShapeInfoT);
        }
        // Fourteen columns. The not-null flags differ from the circle table: stroke_width and
        // stroke_linecap are true here, and only stroke_linejoin is false.
        final HashMap<String, TableInfo.Column> _columnsTrafficMapShapeLineT = new HashMap<String, TableInfo.Column>(14);
        _columnsTrafficMapShapeLineT.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeLineT.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeLineT.put("path_code", new TableInfo.Column("path_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeLineT.put("area_tag", new TableInfo.Column("area_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeLineT.put("fill", new TableInfo.Column("fill", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeLineT.put("stroke", new TableInfo.Column("stroke", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeLineT.put("stroke_width", new TableInfo.Column("stroke_width", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeLineT.put("stroke_linecap", new TableInfo.Column("stroke_linecap", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeLineT.put("stroke_linejoin", new TableInfo.Column("stroke_linejoin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeLineT.put("opacity", new TableInfo.Column("opacity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeLineT.put("x1", new TableInfo.Column("x1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeLineT.put("y1", new TableInfo.Column("y1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeLineT.put("x2", new TableInfo.Column("x2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeLineT.put("y2", new TableInfo.Column("y2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrafficMapShapeLineT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrafficMapShapeLineT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrafficMapShapeLineT = new TableInfo("TRAFFIC_MAP_SHAPE_LINE_T", _columnsTrafficMapShapeLineT, _foreignKeysTrafficMapShapeLineT, _indicesTrafficMapShapeLineT);
        final TableInfo _existingTrafficMapShapeLineT = TableInfo.read(_db, "TRAFFIC_MAP_SHAPE_LINE_T");
        if (!_infoTrafficMapShapeLineT.equals(_existingTrafficMapShapeLineT)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRAFFIC_MAP_SHAPE_LINE_T(com.sysazo.database.trafficmap.data.TrafficMapShapeLine).\n"
                  + " Expected:\n" + _infoTrafficMapShapeLineT + "\n"
                  + " Found:\n" + _existingTrafficMapShapeLineT);
        }
        // Eleven columns, every flag true. This must stay consistent with the all-NOT NULL
        // statement at 59.
        final HashMap<String, TableInfo.Column> _columnsTrafficMapShapePolylineT = new HashMap<String, TableInfo.Column>(11);
        _columnsTrafficMapShapePolylineT.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapePolylineT.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapePolylineT.put("path_code", new TableInfo.Column("path_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapePolylineT.put("area_tag", new TableInfo.Column("area_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapePolylineT.put("fill", new TableInfo.Column("fill", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapePolylineT.put("stroke", new TableInfo.Column("stroke", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapePolylineT.put("stroke_width", new TableInfo.Column("stroke_width", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapePolylineT.put("stroke_linecap", new TableInfo.Column("stroke_linecap", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapePolylineT.put("stroke_linejoin", new TableInfo.Column("stroke_linejoin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapePolylineT.put("opacity", new TableInfo.Column("opacity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapePolylineT.put("points", new TableInfo.Column("points", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrafficMapShapePolylineT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrafficMapShapePolylineT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrafficMapShapePolylineT = new TableInfo("TRAFFIC_MAP_SHAPE_POLYLINE_T", _columnsTrafficMapShapePolylineT, _foreignKeysTrafficMapShapePolylineT, _indicesTrafficMapShapePolylineT);
        final TableInfo _existingTrafficMapShapePolylineT = TableInfo.read(_db, "TRAFFIC_MAP_SHAPE_POLYLINE_T");
        if (!_infoTrafficMapShapePolylineT.equals(_existingTrafficMapShapePolylineT)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRAFFIC_MAP_SHAPE_POLYLINE_T(com.sysazo.database.trafficmap.data.TrafficMapShapePolyline).\n"
                  + " Expected:\n" + _infoTrafficMapShapePolylineT + "\n"
                  + " Found:\n" + _existingTrafficMapShapePolylineT);
        }
        // Three columns; rgb is the single nullable one, matching 60.
        final HashMap<String, TableInfo.Column> _columnsTrafficMapShapeColorT = new HashMap<String, TableInfo.Column>(3);
        _columnsTrafficMapShapeColorT.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeColorT.put("state_code", new TableInfo.Column("state_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapShapeColorT.put("rgb", new TableInfo.Column("rgb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrafficMapShapeColorT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrafficMapShapeColorT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrafficMapShapeColorT = new TableInfo("TRAFFIC_MAP_SHAPE_COLOR_T", _columnsTrafficMapShapeColorT, _foreignKeysTrafficMapShapeColorT, _indicesTrafficMapShapeColorT);
        final TableInfo _existingTrafficMapShapeColorT = TableInfo.read(_db, "TRAFFIC_MAP_SHAPE_COLOR_T");
        if (!_infoTrafficMapShapeColorT.equals(_existingTrafficMapShapeColorT)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRAFFIC_MAP_SHAPE_COLOR_T(com.sysazo.database.trafficmap.data.TrafficMapShapeColor).\n"
                  + " Expected:\n" + _infoTrafficMapShapeColorT + "\n"
                  + " Found:\n" + _existingTrafficMapShapeColorT);
        }
        // Two columns with `id` as key. This table holds version strings by id.
        final HashMap<String, TableInfo.Column> _columnsTrafficMapVersionT = new HashMap<String, TableInfo.Column>(2);
        _columnsTrafficMapVersionT.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapVersionT.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrafficMapVersionT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrafficMapVersionT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrafficMapVersionT = new TableInfo("TRAFFIC_MAP_VERSION_T", _columnsTrafficMapVersionT, _foreignKeysTrafficMapVersionT, _indicesTrafficMapVersionT);
        final TableInfo _existingTrafficMapVersionT = TableInfo.read(_db, "TRAFFIC_MAP_VERSION_T");
        if (!_infoTrafficMapVersionT.equals(_existingTrafficMapVersionT)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRAFFIC_MAP_VERSION_T(com.sysazo.database.trafficmap.data.TrafficMapVersion).\n"
                  + " Expected:\n" + _infoTrafficMapVersionT + "\n"
                  + " Found:\n" + _existingTrafficMapVersionT);
        }
        // Twelve columns keyed by unique_id. Every other column is not-null TEXT, matching 62.
        final HashMap<String, TableInfo.Column> _columnsTrafficMapHighwayGatewayT = new HashMap<String, TableInfo.Column>(12);
        _columnsTrafficMapHighwayGatewayT.put("unique_id", new TableInfo.Column("unique_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapHighwayGatewayT.put("ic_id", new TableInfo.Column("ic_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapHighwayGatewayT.put("circle_path_code", new TableInfo.Column("circle_path_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapHighwayGatewayT.put("ic_name", new TableInfo.Column("ic_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapHighwayGatewayT.put("ic_name_en", new TableInfo.Column("ic_name_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapHighwayGatewayT.put("ic_ruby", new TableInfo.Column("ic_ruby", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapHighwayGatewayT.put("is_ic_in", new TableInfo.Column("is_ic_in", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapHighwayGatewayT.put("is_ic_out", new TableInfo.Column("is_ic_out", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapHighwayGatewayT.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapHighwayGatewayT.put("lon", new TableInfo.Column("lon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapHighwayGatewayT.put("road_name", new TableInfo.Column("road_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrafficMapHighwayGatewayT.put("road_name_en", new TableInfo.Column("road_name_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrafficMapHighwayGatewayT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrafficMapHighwayGatewayT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrafficMapHighwayGatewayT = new TableInfo("TRAFFIC_MAP_HIGHWAY_GATEWAY_T", _columnsTrafficMapHighwayGatewayT, _foreignKeysTrafficMapHighwayGatewayT, _indicesTrafficMapHighwayGatewayT);
        final TableInfo _existingTrafficMapHighwayGatewayT = TableInfo.read(_db, "TRAFFIC_MAP_HIGHWAY_GATEWAY_T");
        if (!_infoTrafficMapHighwayGatewayT.equals(_existingTrafficMapHighwayGatewayT)) {
          return new RoomOpenDelegate.ValidationResult(false, "TRAFFIC_MAP_HIGHWAY_GATEWAY_T(com.sysazo.database.trafficmap.data.TrafficMapHighwayGateway).\n"
                  + " Expected:\n" + _infoTrafficMapHighwayGatewayT + "\n"
                  + " Found:\n" + _existingTrafficMapHighwayGatewayT);
        }
        // Reached only when all seven tables matched; a null message signals success.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Builds the tracker over the same seven table names created above.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the schema has no FTS shadow tables and no views whose underlying
    // tables would need mapping.
    final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TRAFFIC_MAP_SHAPE_CIRCLE_T","TRAFFIC_MAP_SHAPE_INFO_T","TRAFFIC_MAP_SHAPE_LINE_T","TRAFFIC_MAP_SHAPE_POLYLINE_T","TRAFFIC_MAP_SHAPE_COLOR_T","TRAFFIC_MAP_VERSION_T","TRAFFIC_MAP_HIGHWAY_GATEWAY_T");
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. Room uses
  // this to check that required type converters were supplied when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShapeDao.class, ShapeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShapeCircleDao.class, ShapeCircleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShapeInfoDao.class, ShapeInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShapeLineDao.class, ShapeLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShapeColorDao.class, ShapeColorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VersionDao.class, VersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HighwayGatewayDao.class, HighwayGatewayDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration spec classes are required.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Ignores the supplied specs and returns an empty list, so no automatic migration steps come
  // from this class.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: the volatile read at 269 avoids locking once the DAO exists.
  // Example: two threads both see null, the first to get the lock constructs ShapeDao_Impl, and
  // the second finds it non-null at 273 and returns the same instance.
  @Override
  public ShapeDao shapeDao() {
    if (_shapeDao != null) {
      return _shapeDao;
    } else {
      // Every DAO getter locks on the database object itself, so a first-time creation of one DAO
      // briefly blocks the first-time creation of any other.
      synchronized(this) {
        if(_shapeDao == null) {
          _shapeDao = new ShapeDao_Impl(this);
        }
        // Returning inside the lock gives the caller the value that is now set, whether this
        // thread or another thread built it.
        return _shapeDao;
      }
    }
  }

  // Same pattern as shapeDao; ShapeCircleDao_Impl receives this database instance.
  @Override
  public ShapeCircleDao shapeCircleDao() {
    if (_shapeCircleDao != null) {
      return _shapeCircleDao;
    } else {
      synchronized(this) {
        if(_shapeCircleDao == null) {
          _shapeCircleDao = new ShapeCircleDao_Impl(this);
        }
        return _shapeCircleDao;
      }
    }
  }

  // Same lazy pattern; at most one ShapeColorDao_Impl is created per database object.
  @Override
  public ShapeColorDao shapeColorDao() {
    if (_shapeColorDao != null) {
      return _shapeColorDao;
    } else {
      synchronized(this) {
        if(_shapeColorDao == null) {
          _shapeColorDao = new ShapeColorDao_Impl(this);
        }
        return _shapeColorDao;
      }
    }
  }

  // Same lazy pattern for HighwayGatewayDao_Impl, sharing the database-wide lock.
  @Override
  public HighwayGatewayDao highwayGatewayDao() {
    if (_highwayGatewayDao != null) {
      return _highwayGatewayDao;
    } else {
      synchronized(this) {
        if(_highwayGatewayDao == null) {
          _highwayGatewayDao = new HighwayGatewayDao_Impl(this);
        }
        return _highwayGatewayDao;
      }
    }
  }

  // Same lazy pattern; ShapeInfoDao_Impl is built once, on first request.
  @Override
  public ShapeInfoDao shapeInfoDao() {
    if (_shapeInfoDao != null) {
      return _shapeInfoDao;
    } else {
      synchronized(this) {
        if(_shapeInfoDao == null) {
          _shapeInfoDao = new ShapeInfoDao_Impl(this);
        }
        return _shapeInfoDao;
      }
    }
  }

  // Same lazy pattern for ShapeLineDao_Impl.
  @Override
  public ShapeLineDao shapeLineDao() {
    if (_shapeLineDao != null) {
      return _shapeLineDao;
    } else {
      synchronized(this) {
        if(_shapeLineDao == null) {
          _shapeLineDao = new ShapeLineDao_Impl(this);
        }
        return _shapeLineDao;
      }
    }
  }

  // Same lazy pattern; VersionDao_Impl is created on first call and reused afterwards.
  @Override
  public VersionDao versionDao() {
    if (_versionDao != null) {
      return _versionDao;
    } else {
      synchronized(this) {
        if(_versionDao == null) {
          _versionDao = new VersionDao_Impl(this);
        }
        return _versionDao;
      }
    }
  }
}
