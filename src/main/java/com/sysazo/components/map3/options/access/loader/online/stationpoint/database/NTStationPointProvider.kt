/*
 * Stores and retrieves cached station point data through the SQLite helper, running every public
 * call under one ReentrantLock. A main-table insert first counts the rows and trims the oldest
 * ones. Each successful main lookup refreshes that row's timestamp, so rows that have not been
 * read recently are removed first. A key is reduced to its datum, stored as a lowercase text
 * value, and is combined with a serial and a mesh name. Errors are swallowed: a failed write does
 * nothing, and a failed lookup returns null.
 */
package com.sysazo.components.map3.options.access.loader.online.stationpoint.database

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.provider.BaseColumns
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.NTStationPointKey
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class NTStationPointProvider(context: Context) {

    companion object {
        /**
         * Row count at which an insert triggers trimming: with 1000 rows present, the 200 oldest
         * are removed before the new row goes in, leaving 801.
         */
        private const val MAIN_TABLE_RECORD_MAX = 1000
    }

    private val openHelper = NTStationPointDatabase(context)
    /**
     * Taken by every public method; the private helpers are called only from inside these locked
     * sections and take no lock themselves.
     */
    private val lock = ReentrantLock()

    /**
     * [NTStationPointKey.datum]をDBカラムの値に変換する.
     */
    private fun toColumnString(datum: NTDatum) = when (datum) {
        NTDatum.WGS84 -> "wgs84"
        NTDatum.TOKYO -> "tokyo"
    }

    /**
     * タイムスタンプを更新する.
     */
    private fun updateTimeStamp(key: NTStationPointKey, serial: String, meshName: String) {
        try {
            openHelper.writableDatabase.execSQL("UPDATE ${NTStationPointDatabase.Tables.MAIN} " +
                            "SET ${NTStationPointDatabase.Main.TIMESTAMP}=CURRENT_TIMESTAMP " +
                            "WHERE ${NTStationPointDatabase.Main.DATUM}=? " +
                            "AND ${NTStationPointDatabase.Main.SERIAL}=? " +
                            "AND ${NTStationPointDatabase.Main.MESH}=?",
                    arrayOf(toColumnString(key.datum), serial, meshName))
        } catch (e: Exception) {
            // NOP.
        }
    }

    /**
     * 指定個数のデータを削除する.
     */
    private fun deleteMainData(count: Int) {
        try {
            openHelper.writableDatabase.delete(NTStationPointDatabase.Tables.MAIN,
                    "${NTStationPointDatabase.Tables.MAIN}.${BaseColumns._ID} " +
                            "IN (SELECT ${BaseColumns._ID} FROM ${NTStationPointDatabase.Tables.MAIN} " +
                            "ORDER BY ${NTStationPointDatabase.Main.TIMESTAMP} LIMIT ?)",
                    arrayOf(count.toString()))
        } catch (e: Exception) {
            // NOP.
        }
    }

    /**
     * テーブルのレコード数を確認し、一定を超えていたら削除を行う.
     */
    private fun checkMainTableRecordSize() {
        // This count sits outside any try in this method, so a failure here reaches
        // insertMainData's catch and that insert is skipped.
        val recordSize = DatabaseUtils.queryNumEntries(openHelper.readableDatabase,
                NTStationPointDatabase.Tables.MAIN)

        if (recordSize >= MAIN_TABLE_RECORD_MAX) {
            // レコード数が一定を超えていたら削除を行う.
            deleteMainData(200)
        }
    }

    /**
     * データを挿入する.
     *
     * @param key   地域特定キー.
     * @param serial   シリアル値.
     * @param meshName メッシュ名.
     * @param pbfData  挿入するPBFデータ.
     */
    fun insertMainData(key: NTStationPointKey, serial: String, meshName: String, pbfData: ByteArray) {
        lock.withLock {
            try {
                // Trimming before inserting means a table at 999 rows grows to 1000, while one at
                // 1000 drops to 800 and then reaches 801.
                checkMainTableRecordSize()
                openHelper.writableDatabase.let {
                    val values = ContentValues().apply {
                        put(NTStationPointDatabase.Main.DATUM, toColumnString(key.datum))
                        put(NTStationPointDatabase.Main.SERIAL, serial)
                        put(NTStationPointDatabase.Main.MESH, meshName)
                        put(NTStationPointDatabase.Main.DATA, pbfData)
                    }
                    // The timestamp column is not set here, so its CURRENT_TIMESTAMP default
                    // records the insert time.
                    it.insert(NTStationPointDatabase.Tables.MAIN, null, values)
                }
            } catch (e: Exception) { /* NOP. */ }
        }
    }

    /**
     * Meta情報を持つJSONを挿入する.
     *
     * @param key      キー.
     * @param serial   特定シリアル値.
     * @param metaJson JSONデータ.
     */
    fun insertMetaData(key: NTStationPointKey, serial: String, metaJson: String) {
        lock.withLock {
            try {
                openHelper.writableDatabase.let {
                    val values = ContentValues().apply {
                        put(NTStationPointDatabase.Meta.DATUM, toColumnString(key.datum))
                        put(NTStationPointDatabase.Meta.SERIAL, serial)
                        put(NTStationPointDatabase.Meta.META_JSON, metaJson)
                    }
                    // Each call adds a new row; findMetaData matches on datum only, so the serial
                    // stored here plays no part in that lookup.
                    it.insert(NTStationPointDatabase.Tables.META, null, values)
                }
            } catch (e: Exception) { /* NOP. */ }
        }
    }

    /**
     * Mainテーブルからデータを削除する.
     *
     * @param key   地域特定キー.
     * @param serial   シリアル値.
     * @param meshName メッシュ名.
     */
    fun deleteMainData(key: NTStationPointKey, serial: String, meshName: String) {
        lock.withLock {
            try {
                // Removes every row that matches all three values; when no row matches, nothing
                // happens and no error is raised.
                openHelper.writableDatabase.delete(NTStationPointDatabase.Tables.MAIN,
                        "${NTStationPointDatabase.Main.DATUM}=? AND ${NTStationPointDatabase.Main.SERIAL}=? " +
                                "AND ${NTStationPointDatabase.Main.MESH}=?",
                        arrayOf(toColumnString(key.datum), serial, meshName))
            } catch (e: Exception) {
                // NOP.
            }
        }
    }

    /**
     * Mainテーブルの全データを削除する.
     */
    fun deleteAllMainData() {
        lock.withLock {
            try {
                openHelper.writableDatabase.execSQL("DELETE FROM ${NTStationPointDatabase.Tables.MAIN}")
            } catch (e: Exception) {
                // NOP.
            }
        }
    }

    /**
     * Metaテーブルのデータを全て削除する.
     */
    fun deleteAllMetaData() {
        lock.withLock {
            try {
                openHelper.writableDatabase.execSQL("DELETE FROM ${NTStationPointDatabase.Tables.META}")
            } catch (e: Exception) {
                // NOP.
            }
        }
    }

    /**
     * 駅ポイントのpbfデータを検索する.
     *
     * @param key      地域特定キー.
     * @param serial   シリアル値.
     * @param meshName メッシュ名.
     * @return 見つかったデータ.
     */
    fun findMainData(key: NTStationPointKey, serial: String, meshName: String): ByteArray? {
        lock.withLock {
            var result: ByteArray? = null
            openHelper.readableDatabase.rawQuery("SELECT * FROM ${NTStationPointDatabase.Tables.MAIN} " +
                    "WHERE (${NTStationPointDatabase.Main.DATUM}=?) " +
                    "AND (${NTStationPointDatabase.Main.SERIAL}=?) " +
                    "AND (${NTStationPointDatabase.Main.MESH}=?)",
                arrayOf(toColumnString(key.datum), serial, meshName)).apply {
                try {
                    // Only the first matching row is read; on a hit, its timestamp is refreshed
                    // while the cursor is still open and the lock is still held.
                    val columnIndex = getColumnIndex(NTStationPointDatabase.Main.DATA)
                    if (moveToFirst()) {
                        result = getBlob(columnIndex)
                        updateTimeStamp(key, serial, meshName)
                    }
                } catch (e: Exception) {
                    // A cursor error is reported the same way as a miss, so callers see null in
                    // both cases.
                    result = null
                } finally {
                    close()
                }
            }
            // Returning from inside withLock still releases the lock, because withLock unlocks in
            // a finally block.
            return result
        }
    }

    /**
     * 駅ポイントのmeta情報(JSON)を検索する.
     *
     * @param key キー.
     * @return 見つかったデータ.
     */
    fun findMetaData(key: NTStationPointKey): String? {
        lock.withLock {
            var result: String? = null
            openHelper.readableDatabase.rawQuery("SELECT * FROM ${NTStationPointDatabase.Tables.META} " +
                    "WHERE (${NTStationPointDatabase.Meta.DATUM}=?)",
                arrayOf(toColumnString(key.datum))).apply {
                try {
                    val columnIndex = getColumnIndex(NTStationPointDatabase.Meta.META_JSON)
                    // Only the datum narrows this query, so when several rows share a datum, the
                    // first row the query yields is returned.
                    if (moveToFirst()) {
                        result = getString(columnIndex)
                    }
                } catch (e: Exception) {
                    result = null
                } finally {
                    close()
                }
            }
            return result
        }
    }

    fun destroy() {
        lock.withLock {
            try {
                // Closes the database object that the helper has opened; errors during the close
                // are ignored.
                openHelper.writableDatabase.close()
            } catch (e: Exception) {
                // NOP
            }
        }
    }
}
