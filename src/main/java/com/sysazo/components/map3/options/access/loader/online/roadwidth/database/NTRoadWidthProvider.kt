/*
 * Uses NTRoadWidthDatabase as a cache that stores data blobs keyed by mesh name plus a single
 * metadata record. Every public method is @Synchronized on the provider instance, so calls from
 * different threads run one at a time. Database exceptions are caught and dropped, so a failure
 * shows up only as a null result or an unchanged table. Reading a mesh refreshes its timestamp,
 * and inserting into a full table first removes the oldest-stamped rows, so rarely read meshes are
 * evicted first.
 */
package com.sysazo.components.map3.options.access.loader.online.roadwidth.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.provider.BaseColumns

internal class NTRoadWidthProvider(context: Context) {

    /**
     * The helper opens the database file lazily, on the first readableDatabase or writableDatabase
     * access.
     */
    private val openHelper: NTRoadWidthDatabase = NTRoadWidthDatabase(context)

    @Synchronized
    fun destroy() {
        try {
            // Getting writableDatabase opens the database if it is not open yet, and then it is
            // closed; a later call through the helper opens it again.
            openHelper.writableDatabase.close()
        } catch (e: Exception) {
        }
    }

    /**
     * メッシュの道路幅JSONをデータベースに挿入.
     *
     * @param mesh メッシュ名
     * @param data 道路幅JSONデータ
     */
    @Synchronized
    fun insertMainData(mesh: String, data: ByteArray) {
        try {
            // The trim runs before the insert: with 1000 rows, 200 are deleted and the insert
            // leaves 801. Each call adds a new row even if the mesh is already stored.
            checkMainTableRecordSize()
            val db = openHelper.writableDatabase
            val values = ContentValues()
            values.put(NTRoadWidthDatabase.Main.MESH, mesh)
            values.put(NTRoadWidthDatabase.Main.DATA, data)
            db.insert(NTRoadWidthDatabase.Tables.MAIN, null, values)
        } catch (e: Exception) {
        }
    }

    private fun checkMainTableRecordSize() {
        val numEntries = DatabaseUtils.queryNumEntries(openHelper.readableDatabase, NTRoadWidthDatabase.Tables.MAIN)
        // numEntries is a Long compared against the Int cap; the batch size is 1000 / 5 = 200
        // rows.
        if (numEntries >= MAIN_TABLE_RECORD_MAX) {
            deleteMainData(MAIN_TABLE_RECORD_MAX / 5)
        }
    }

    private fun deleteMainData(num: Int) {
        try {
            // The subquery selects the num rows with the earliest timestamps, and the outer delete
            // removes those ids; the limit is passed as a bound argument.
            val where = "${NTRoadWidthDatabase.Tables.MAIN}.${BaseColumns._ID} IN (SELECT ${BaseColumns._ID} " +
                    "FROM ${NTRoadWidthDatabase.Tables.MAIN} " +
                    "ORDER BY ${NTRoadWidthDatabase.Main.TIMESTAMP} LIMIT ?);"
            openHelper.writableDatabase.delete(NTRoadWidthDatabase.Tables.MAIN, where, arrayOf("$num"))
        } catch (e: Exception) {
        }
    }

    @Synchronized
    fun deleteMainDataDatabase(meshName: String) {
        try {
            // Removes every row whose mesh matches, not just one.
            openHelper.writableDatabase.delete(NTRoadWidthDatabase.Tables.MAIN, NTRoadWidthDatabase.Main.MESH + " = ?", arrayOf<String>(meshName))
        } catch (e: Exception) {
        }
    }

    private fun updateTimeStamp(mesh: String) {
        try {
            val db = openHelper.writableDatabase
            // Sets the timestamp to now on all rows for this mesh, so meshes that are read again
            // stay out of the next eviction batch longer; with no matching row this changes
            // nothing.
            db.execSQL("UPDATE " + NTRoadWidthDatabase.Tables.MAIN + " SET timestamp=CURRENT_TIMESTAMP WHERE mesh=?", arrayOf<Any>(mesh))
        } catch (e: Exception) {
        }
    }

    @Synchronized
    fun deleteAllMainData() {
        try {
            val db = openHelper.writableDatabase
            db.delete(NTRoadWidthDatabase.Tables.MAIN, null, null)
        } catch (e: Exception) {
        }
    }

    @Synchronized
    fun deleteAllMetaData() {
        try {
            val db = openHelper.writableDatabase
            db.delete(NTRoadWidthDatabase.Tables.META, null, null)
        } catch (e: Exception) {
        }
    }

    /**
     * メッシュの道路幅JSONを取得.
     *
     * @param mesh メッシュ名
     * @return 道路幅JSONデータ
     */
    @Synchronized
    fun findMainData(mesh: String): ByteArray? {
        var cursor: Cursor? = null
        var responseData: ByteArray? = null
        try {
            // Only the first matching row is read; its data blob is returned.
            cursor = openHelper.readableDatabase.rawQuery("SELECT * FROM ${NTRoadWidthDatabase.Tables.MAIN} WHERE (mesh=?)", arrayOf(mesh))
            val dataColumnIndex = cursor.getColumnIndex(NTRoadWidthDatabase.Main.DATA)
            if (cursor.moveToNext()) {
                responseData = cursor.getBlob(dataColumnIndex)
            }

            // データの時間を更新
            updateTimeStamp(mesh)
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }
        // Null when the mesh is not cached or the query threw.
        return responseData
    }

    /**
     * 道路幅メタデータをデータベースに挿入.
     *
     * @param serial シリアル
     * @param metaJson メタデータ
     */
    @Synchronized
    fun insertMetaData(serial: String, metaJson: String) {
        try {
            // Deleting first keeps at most one meta row. The delete and the insert are not in one
            // transaction, so a failing insert leaves the table empty.
            deleteMetaDataDatabase() // 既存データを削除

            val db = openHelper.writableDatabase
            val values = ContentValues()
            values.put(NTRoadWidthDatabase.Meta.SERIAL, serial)
            values.put(NTRoadWidthDatabase.Meta.META_JSON, metaJson)
            db.insert(NTRoadWidthDatabase.Tables.META, null, values)
        } catch (e: Exception) {
        }
    }

    @Synchronized
    fun deleteMetaDataDatabase() {
        // This nested synchronized call on the same instance does not block, because JVM monitors
        // are reentrant.
        deleteAllMetaData()
    }

    @Synchronized
    fun findMetaData(): String? {
        var responseData: String? = null
        var cursor: Cursor? = null
        try {
            // Only the first row's meta_json is returned; an empty table gives null.
            cursor = openHelper.readableDatabase.rawQuery("SELECT * FROM ${NTRoadWidthDatabase.Tables.META}", null)
            val metaJsonColumnIndex = cursor.getColumnIndex(NTRoadWidthDatabase.Meta.META_JSON)
            if (cursor.moveToNext()) {
                responseData = cursor.getString(metaJsonColumnIndex)
            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }
        return responseData
    }

    companion object {
        /**
         * This cap on main rows also sets the eviction batch of one fifth, which is 200 rows.
         */
        private const val MAIN_TABLE_RECORD_MAX = 1000
    }
}
