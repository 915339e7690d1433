/*
 * Reads recent spot-search history from the old bike_searchword.db without writing to it.
 * selectSpotHistoryList returns an empty list when the file or the search_select_t table is
 * missing. Otherwise it opens the database read-only and fetches every column of the newest rows
 * by time_stamp, up to a limit the caller gives. toRowList then turns each row into a
 * LegacySpotHistoryRow. The cursor and database are closed before the list is returned, and each
 * call reopens the file.
 */
package com.sysazo.local.bike.infra.database.legacy

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * 旧 `bike_searchword.db` の `search_select_t` テーブルから行を読み取る data source。
 *
 * ## 使い方
 * - [exists] … `bike_searchword.db` がパスに存在するか
 * - [selectSpotHistoryList] … `search_select_t` をクエリし、[LegacySpotHistoryRow] のリストを返す
 */
class LegacySpotHistoryDataSource(
  private val context: Context,
) {
  /**
   * 旧 SQLite の `bike_searchword.db` が存在するか。
   */
  fun exists(): Boolean {
    // Only checks that the file is present; search_select_t may still be absent, in which case
    // selectSpotHistoryList returns an empty list.
    val path = context.getDatabasePath(DATABASE_NAME)
    return path.exists()
  }

  /**
   * `search_select_t` の履歴一覧を取得。
   *
   * @param limit 取得件数の上限（`time_stamp` の降順に並べる）
   */
  fun selectSpotHistoryList(limit: Int): List<LegacySpotHistoryRow> {
    val databasePath = context.getDatabasePath(DATABASE_NAME)
    // Checked first because opening a missing file read-only fails instead of creating it.
    if (!databasePath.exists()) {
      return emptyList()
    }
    val database = SQLiteDatabase.openDatabase(databasePath.absolutePath, null, SQLiteDatabase.OPEN_READONLY)
    // use closes the database on every exit path, including the early empty-list return and any
    // exception from toRowList.
    return database.use { db ->
      if (!hasSpotHistoryTable(db)) {
        return emptyList()
      }
      // A null projection selects all columns, so optional columns the old table lacks are simply
      // absent from the cursor. limit becomes the LIMIT clause: 20 returns at most the 20 rows
      // with the largest time_stamp.
      db.query(
        TABLE_NAME,
        null,
        null,
        null,
        null,
        null,
        "$COLUMN_TIME_STAMP DESC",
        limit.toString(),
      ).use { cursor -> toRowList(cursor) }
    }
  }

  private fun hasSpotHistoryTable(database: SQLiteDatabase): Boolean {
    database.rawQuery(
      "SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
      arrayOf(TABLE_NAME),
    ).use { cursor -> return cursor.moveToFirst() }
  }

  private fun requireColumnIndex(cursor: Cursor, columnName: String): Int {
    val i = cursor.getColumnIndex(columnName)
    if (i < 0) {
      error("column not found in $TABLE_NAME: $columnName")
    }
    return i
  }

  private fun toRowList(cursor: Cursor): List<LegacySpotHistoryRow> {
    // name, lon, lat and time_stamp must exist as columns, or error throws IllegalStateException.
    // The other columns are optional and are read as null when missing (index -1).
    val nameIdx = requireColumnIndex(cursor, COLUMN_NAME)
    val lonIdx = requireColumnIndex(cursor, COLUMN_LON)
    val latIdx = requireColumnIndex(cursor, COLUMN_LAT)
    val tsIdx = requireColumnIndex(cursor, COLUMN_TIME_STAMP)
    val addrIdx = cursor.getColumnIndex(COLUMN_ADDRESS)
    val telIdx = cursor.getColumnIndex(COLUMN_TEL)
    val nodeIdx = cursor.getColumnIndex(COLUMN_NODE_ID)
    val spotIdx = cursor.getColumnIndex(COLUMN_SPOT_ID)
    val provIdx = cursor.getColumnIndex(COLUMN_PROV_ID)
    val cateIdx = cursor.getColumnIndex(COLUMN_CATE_CODE)
    val noteIdx = cursor.getColumnIndex(COLUMN_NOTE)
    val rows = mutableListOf<LegacySpotHistoryRow>()
    // No row is skipped here: a row whose values are all NULL still yields a LegacySpotHistoryRow
    // full of nulls.
    while (cursor.moveToNext()) {
      rows +=
        LegacySpotHistoryRow(
          name = getStringOrNull(cursor, nameIdx),
          lon = getIntOrNull(cursor, lonIdx),
          lat = getIntOrNull(cursor, latIdx),
          address = getStringOrNull(cursor, addrIdx),
          tel = getStringOrNull(cursor, telIdx),
          nodeId = getStringOrNull(cursor, nodeIdx),
          spotId = getStringOrNull(cursor, spotIdx),
          provId = getStringOrNull(cursor, provIdx),
          cateCode = getStringOrNull(cursor, cateIdx),
          note = getStringOrNull(cursor, noteIdx),
          timeStamp = getLongOrNull(cursor, tsIdx),
        )
    }
    return rows
  }

  private fun getStringOrNull(cursor: Cursor, index: Int): String? {
    if (index < 0 || cursor.isNull(index)) {
      return null
    }
    val value = cursor.getString(index)
    // An empty string is treated the same as NULL.
    return value?.takeIf { it.isNotEmpty() }
  }

  private fun getIntOrNull(cursor: Cursor, index: Int): Int? {
    if (index < 0 || cursor.isNull(index)) {
      return null
    }
    return cursor.getInt(index)
  }

  private fun getLongOrNull(cursor: Cursor, index: Int): Long? {
    if (index < 0 || cursor.isNull(index)) {
      return null
    }
    // time_stamp is read as Long; it is the same column the query sorts on in descending order.
    return cursor.getLong(index)
  }

  companion object {
    /** 旧 SQLite の `bike_searchword.db` のファイル名。 */
    private const val DATABASE_NAME = "bike_searchword.db"

    /** 地点履歴のテーブル名 */
    private const val TABLE_NAME = "search_select_t"
    private const val COLUMN_NAME = "name"
    private const val COLUMN_LON = "lon"
    private const val COLUMN_LAT = "lat"
    private const val COLUMN_TIME_STAMP = "time_stamp"
    private const val COLUMN_ADDRESS = "address"
    /**
     * The phoneNumber column fills the row's tel field.
     */
    private const val COLUMN_TEL = "phoneNumber"
    private const val COLUMN_NODE_ID = "nodeId"
    private const val COLUMN_SPOT_ID = "spotId"
    private const val COLUMN_PROV_ID = "provId"
    private const val COLUMN_CATE_CODE = "cateCode"
    private const val COLUMN_NOTE = "note"
  }
}
