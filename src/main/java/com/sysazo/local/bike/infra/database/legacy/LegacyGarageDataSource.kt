/*
 * Reads vehicle rows from the old profile.db without writing to it. selectGarageList returns an
 * empty list when the file or the garage_t table is missing. Otherwise it opens the database
 * read-only, and queryGarage asks for five columns, retrying with garage_id alone if SQLite
 * rejects that. toRowList then maps each row to a LegacyGarageRow, turning any column the cursor
 * lacks into null. Nothing is cached, so each call reopens the file.
 */
package com.sysazo.local.bike.infra.database.legacy

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import timber.log.Timber

/**
 * 旧 `profile.db` の `garage_t` テーブルから行を読み取る data source。
 *
 * ## 使い方
 * - [exists] … `profile.db` がパスに存在するか
 * - [selectGarageList] … `garage_t` を全件読み取り、[LegacyGarageRow] のリストを返す
 */
class LegacyGarageDataSource(
  private val context: Context,
) {
  /**
   * 旧 SQLite の `profile.db` が存在するか。
   */
  fun exists(): Boolean {
    // Only checks that the file is present; it does not look for garage_t, so true does not
    // promise any rows.
    val path = context.getDatabasePath(DATABASE_NAME)
    return path.exists()
  }

  /**
   * `garage_t` 内の有効なガレージ一覧を取得。
   *
   * - テーブルがない場合でも対応できるようにする
   */
  fun selectGarageList(): List<LegacyGarageRow> {
    val databasePath = context.getDatabasePath(DATABASE_NAME)
    // Checked first because opening a missing file read-only fails instead of creating it.
    if (!databasePath.exists()) {
      return emptyList()
    }
    val database = SQLiteDatabase.openDatabase(databasePath.absolutePath, null, SQLiteDatabase.OPEN_READONLY)
    // use closes the database on every exit, including the early empty-list return and any
    // exception thrown while mapping rows.
    return database.use { db ->
      if (!hasGarageTable(db)) {
        return emptyList()
      }
      queryGarage(db).use(::toRowList)
    }
  }

  private fun hasGarageTable(database: SQLiteDatabase): Boolean {
    database.rawQuery(
      "SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
      arrayOf(TABLE_NAME),
    ).use { cursor -> return cursor.moveToFirst() }
  }

  /**
   * 列を指定して `garage_t` 一覧を問い合わせる。失敗時は [AppLogger] に記録し、[COLUMN_GARAGE_ID] のみの全件クエリへフォールバックする。
   */
  private fun queryGarage(database: SQLiteDatabase): Cursor =
    try {
      // A missing column among PROJECTION makes this throw SQLiteException.
      database.query(TABLE_NAME, PROJECTION, null, null, null, null, null)
    } catch (e: SQLiteException) {
      Timber.Forest.tag(TAG)
      Timber.Forest.e(e, TABLE_NAME, COLUMN_GARAGE_ID)
      // Fallback: with only garage_id selected, toRowList gets index -1 for the other four
      // columns, so every row carries null for isMain, vin, vehicleBodyType and fuelType.
      database.query(TABLE_NAME, arrayOf(COLUMN_GARAGE_ID), null, null, null, null, null)
    }

  private fun requireColumnIndex(cursor: Cursor, columnName: String): Int {
    val i = cursor.getColumnIndex(columnName)
    if (i < 0) {
      // error throws IllegalStateException, which leaves selectGarageList after the cursor and
      // database are closed.
      error("column not found in $TABLE_NAME: $columnName")
    }
    return i
  }

  private fun toRowList(cursor: Cursor): List<LegacyGarageRow> {
    val idIdx = requireColumnIndex(cursor, COLUMN_GARAGE_ID)
    val isMainIdx = cursor.getColumnIndex(COLUMN_IS_MAIN)
    val vinIdx = cursor.getColumnIndex(COLUMN_VIN)
    val bodyIdx = cursor.getColumnIndex(COLUMN_VEHICLE_BODYTYPE)
    val fuelIdx = cursor.getColumnIndex(COLUMN_FUEL_TYPE)
    val rows = mutableListOf<LegacyGarageRow>()
    while (cursor.moveToNext()) {
      // garageId is non-null, so rows with a NULL id are dropped; for example, three rows with one
      // NULL id yield two.
      if (cursor.isNull(idIdx)) {
        continue
      }
      rows +=
        LegacyGarageRow(
          garageId = cursor.getInt(idIdx),
          isMain = getBooleanOrNull(cursor, isMainIdx),
          vin = getStringOrNull(cursor, vinIdx),
          vehicleBodyType = getStringOrNull(cursor, bodyIdx),
          fuelType = getStringOrNull(cursor, fuelIdx),
        )
    }
    return rows
  }

  private fun getStringOrNull(cursor: Cursor, index: Int): String? {
    // index < 0 means the column was not fetched; NULL and an empty string both become null.
    if (index < 0 || cursor.isNull(index)) {
      return null
    }
    val value = cursor.getString(index)
    return value?.takeIf { it.isNotEmpty() }
  }

  private fun getBooleanOrNull(cursor: Cursor, index: Int): Boolean? {
    if (index < 0 || cursor.isNull(index)) {
      return null
    }
    // Any non-zero integer counts as true: 1 or 2 give true, 0 gives false.
    return cursor.getInt(index) != 0
  }

  companion object {
    private const val TAG = "LegacyGarageDataSource"

    /** 旧 SQLite の `profile.db` のファイル名。 */
    private const val DATABASE_NAME = "profile.db"

    /** ガレージ情報のテーブル名 */
    private const val TABLE_NAME = "garage_t"
    private const val COLUMN_GARAGE_ID = "garage_id"
    private const val COLUMN_IS_MAIN = "is_main"
    private const val COLUMN_VIN = "vin"
    private const val COLUMN_VEHICLE_BODYTYPE = "vehicle_bodytype"
    private const val COLUMN_FUEL_TYPE = "fuel_type"

    /** 取得する列 */
    private val PROJECTION = arrayOf(
      COLUMN_GARAGE_ID,
      COLUMN_IS_MAIN,
      COLUMN_VIN,
      COLUMN_VEHICLE_BODYTYPE,
      COLUMN_FUEL_TYPE,
    )
  }
}
