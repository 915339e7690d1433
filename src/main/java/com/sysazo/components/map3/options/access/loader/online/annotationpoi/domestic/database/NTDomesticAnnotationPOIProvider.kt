/*
 * Wraps the annotation POI database as a locked cache: it inserts, looks up and deletes meta JSON
 * per language and binary main data per language and mesh. Every public method holds this
 * instance's lock. Every failure is swallowed, so lookups return null and writes do nothing.
 * Reading main data refreshes that row's timestamp. Once the main table reaches 1000 rows, each
 * insert first evicts the 200 least recently touched rows, so the table works as a bounded
 * least-recently-used cache.
 */
package com.sysazo.components.map3.options.access.loader.online.annotationpoi.domestic.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils

internal class NTDomesticAnnotationPOIProvider(context: Context) {
    companion object {
        /**
         * Eviction threshold: with 1000 rows present, 200 are removed before the new row is added,
         * which leaves 801.
         */
        private const val MAIN_TABLE_RECORD_MAX = 1000
    }

    private val openHelper: NTDomesticAnnotationPOIDatabase = NTDomesticAnnotationPOIDatabase(context)

    @Synchronized
    fun destroy() {
        try {
            // SQLiteOpenHelper reopens a closed database on the next readableDatabase or
            // writableDatabase access, so later calls still work.
            openHelper.writableDatabase.close()
        } catch (e: Exception) {
        }
    }

    @Synchronized
    fun findMetaData(lang: String): String? {
        var meta_json: String? = null
        var cursor: Cursor? = null

        try {
            val db = openHelper.readableDatabase
            cursor = db.rawQuery("SELECT * FROM ${NTDomesticAnnotationPOIDatabase.Tables.META}" +
                    " WHERE (${NTDomesticAnnotationPOIDatabase.Meta.LANGUAGE}=?)", arrayOf(lang))
            // META has no unique key on language, so repeated inserts for the same language leave
            // several rows; the loop with break keeps only the first row the cursor yields.
            val jsonIndex = cursor.getColumnIndex(NTDomesticAnnotationPOIDatabase.Meta.META_JSON)
            while (cursor.moveToNext()) {
                meta_json = cursor.getString(jsonIndex)
                break
            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }
        // Null when no row matches, when the JSON column is null, or when any step throws.
        return meta_json
    }

    @Synchronized
    fun deleteMetaDataDatabase(lang: String) {
        try {
            val db = openHelper.writableDatabase
            db.delete(NTDomesticAnnotationPOIDatabase.Tables.META, NTDomesticAnnotationPOIDatabase.Meta.LANGUAGE + " = ?", arrayOf(lang))
        } catch (e: Exception) {
        }
    }

    @Synchronized
    fun deleteAllMetaData() {
        try {
            val db = openHelper.writableDatabase
            db.delete(NTDomesticAnnotationPOIDatabase.Tables.META, null, null)
        } catch (e: Exception) {
        }
    }

    @Synchronized
    fun insertMetaData(lang: String, serial: String, metaJson: String) {
        try {
            val db = openHelper.writableDatabase
            val values = ContentValues()
            values.put(NTDomesticAnnotationPOIDatabase.Meta.LANGUAGE, lang)
            values.put(NTDomesticAnnotationPOIDatabase.Meta.SERIAL, serial)
            values.put(NTDomesticAnnotationPOIDatabase.Meta.META_JSON, metaJson)
            // This is a plain insert, not a replace: an earlier row for the same language stays in
            // the table, and findMetaData may then return either row.
            db.insert(NTDomesticAnnotationPOIDatabase.Tables.META, null, values)
        } catch (e: Exception) {
        }
    }

    @Synchronized
    fun findMainData(lang: String, mesh: String): ByteArray? {
        var data: ByteArray? = null
        var cursor: Cursor? = null

        try {
            val db = openHelper.readableDatabase
            cursor = db.rawQuery("SELECT * FROM ${NTDomesticAnnotationPOIDatabase.Tables.MAIN}" +
                    " WHERE (${NTDomesticAnnotationPOIDatabase.Main.LANGUAGE}=? AND ${NTDomesticAnnotationPOIDatabase.Main.MESH}=?)", arrayOf(lang, mesh))
            val dataIndex = cursor.getColumnIndex(NTDomesticAnnotationPOIDatabase.Main.DATA)
            while (cursor.moveToNext()) {
                data = cursor.getBlob(dataIndex)
                break
            }

            // Runs even on a miss, where the UPDATE matches nothing; on a hit it moves the row to
            // the newest end of the eviction order.
            updateTimeStamp(lang, mesh)
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }

        return data
    }

    @Synchronized
    fun deleteMainDataDatabase(lang: String, meshName: String) {
        try {
            val db = openHelper.writableDatabase
            db.delete(NTDomesticAnnotationPOIDatabase.Tables.MAIN,
                    "${NTDomesticAnnotationPOIDatabase.Main.LANGUAGE} = ? AND ${NTDomesticAnnotationPOIDatabase.Main.MESH} = ?",
                    arrayOf(lang, meshName))
        } catch (e: Exception) {
        }
    }

    @Synchronized
    fun deleteMainDataDatabase(lang: String) {
        try {
            val db = openHelper.writableDatabase
            db.delete(NTDomesticAnnotationPOIDatabase.Tables.MAIN,
                    NTDomesticAnnotationPOIDatabase.Main.LANGUAGE + " = ?",
                    arrayOf(lang))
        } catch (e: Exception) {
        }
    }

    @Synchronized
    fun deleteAllMainData() {
        try {
            val db = openHelper.writableDatabase
            db.delete(NTDomesticAnnotationPOIDatabase.Tables.MAIN, null, null)
        } catch (e: Exception) {
        }
    }

    @Synchronized
    fun insertMainData(lang: String, mesh: String, data: ByteArray) {
        try {
            // Eviction runs before the insert and has no try of its own, so if counting or
            // trimming throws, the insert is skipped silently.
            checkMainTableRecordSize()
            val db = openHelper.writableDatabase
            val values = ContentValues()
            values.put(NTDomesticAnnotationPOIDatabase.Main.LANGUAGE, lang)
            values.put(NTDomesticAnnotationPOIDatabase.Main.MESH, mesh)
            values.put(NTDomesticAnnotationPOIDatabase.Main.DATA, data)
            // The timestamp column is left to its default, so a new row counts as just touched.
            db.insert(NTDomesticAnnotationPOIDatabase.Tables.MAIN, null, values)
        } catch (e: Exception) {
        }
    }

    private fun updateTimeStamp(lang: String, mesh: String) {
        try {
            val db = openHelper.writableDatabase
            // CURRENT_TIMESTAMP has one-second resolution, so rows touched within the same second
            // tie in the eviction order.
            db.execSQL("UPDATE ${NTDomesticAnnotationPOIDatabase.Tables.MAIN} SET ${NTDomesticAnnotationPOIDatabase.Main.TIMESTAMP}=CURRENT_TIMESTAMP" +
                    " WHERE ${NTDomesticAnnotationPOIDatabase.Main.LANGUAGE}=? AND ${NTDomesticAnnotationPOIDatabase.Main.MESH}=?",
                    arrayOf(lang, mesh))
        } catch (e: Exception) {
        }
    }

    private fun checkMainTableRecordSize() {
        // Counts rows across all languages, so every language shares the 1000-row cap.
        val num = DatabaseUtils.queryNumEntries(openHelper.readableDatabase, NTDomesticAnnotationPOIDatabase.Tables.MAIN)
        if (num >= MAIN_TABLE_RECORD_MAX) {
            deleteMainData(200)
        }
    }

    private fun deleteMainData(num: Int) {
        try {
            val db = openHelper.writableDatabase
            // The subquery picks the num rows with the oldest timestamps, meaning the least
            // recently inserted or read. For example, with num 200 and 1000 rows, the 200 oldest
            // are deleted.
            db.delete(NTDomesticAnnotationPOIDatabase.Tables.MAIN,
                    "${NTDomesticAnnotationPOIDatabase.Tables.MAIN}._id IN (SELECT _id FROM ${NTDomesticAnnotationPOIDatabase.Tables.MAIN} ORDER BY ${NTDomesticAnnotationPOIDatabase.Main.TIMESTAMP} LIMIT ?);",
                    arrayOf(num.toString()))
        } catch (e: Exception) {
        }
    }
}
