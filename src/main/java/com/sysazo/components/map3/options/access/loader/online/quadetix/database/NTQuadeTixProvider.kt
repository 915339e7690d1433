/*
 * Caches map data in SQLite, keyed by an NTQuadeTixKey: the "main" table holds zipped text per key
 * and mesh, and the "meta" table holds one JSON string per key. Before each insert into main, the
 * table is trimmed: at 1000 rows or more, the 200 rows with the oldest timestamp are deleted. Each
 * lookup in main sets the matching rows' timestamp to the current time, so recently read rows
 * survive the trim. Public methods are synchronized on the provider, and database errors are
 * caught and dropped, so a failure shows only as a null result or a missing row.
 */
package com.sysazo.components.map3.options.access.loader.online.quadetix.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.NTQuadeTixKey
import maps.util.ZipUtils

class NTQuadeTixProvider(context: Context) {

    private val mOpenHelper: NTQuadeTixDatabase = NTQuadeTixDatabase(context)

    @Synchronized
    fun deleteMainDataDatabase(key: NTQuadeTixKey, meshName: String) {
        try {
            val db = mOpenHelper.writableDatabase

            // Removes the rows for this key in a single mesh; the overload below removes every
            // mesh of the key.
            db.delete("main", "data_id = ? AND mesh = ?", arrayOf(key.keyName, meshName))
        } catch (e: Exception) {
            // 問題ない
        }
    }

    @Synchronized
    fun deleteMainDataDatabase(key: NTQuadeTixKey) {
        try {
            val db = mOpenHelper.writableDatabase

            db.delete("main", "data_id = ?", arrayOf(key.keyName))
        } catch (e: Exception) {
            // 問題ない
        }
    }

    /**
     * Holds no lock of its own and catches nothing; it is only called from insertMainData, which
     * holds the lock, and any exception here skips that insert. Example: at 1000 rows the 200
     * oldest go, leaving 800, and the insert makes 801.
     */
    private fun checkMainTableRecordSize() {
        val db = mOpenHelper.readableDatabase
        val recordNum = DatabaseUtils.queryNumEntries(db, "main")
        if (recordNum >= MAIN_TABLE_RECORD_MAX) {
            deleteMainData(200);
        }
    }

    private fun deleteMainData(num: Int) {
        try {
            val db = mOpenHelper.writableDatabase

            // 古い順に指定件数を削除する
            val where = "main._id IN (SELECT _id FROM main ORDER BY timestamp LIMIT ?);"
            db.delete("main", where, arrayOf("" + num))
        } catch (e: Exception) {
            // 問題ない
        }
    }

    private fun updateTimeStamp(key: NTQuadeTixKey, mesh: String) {
        try {
            val db = mOpenHelper.writableDatabase

            // CURRENT_TIMESTAMP is UTC text of the form YYYY-MM-DD HH:MM:SS, which sorts in time
            // order, so ORDER BY timestamp in deleteMainData works on it. This matches on data_id
            // and mesh only, not key_info.
            val updateOption= "UPDATE main SET timestamp=CURRENT_TIMESTAMP WHERE data_id=? AND mesh=?"
            db.execSQL(updateOption, arrayOf(key.keyName, mesh))
        } catch (e: Exception) {
            // 問題ない
        }
    }

    @Synchronized
    fun deleteAllMainData() {
        try {
            val db = mOpenHelper.writableDatabase

            db.delete("main", null, null)
        } catch (e: Exception) {
            // 問題ない
        }
    }

    @Synchronized
    fun deleteAllMetaData() {
        try {
            val db = mOpenHelper.writableDatabase

            db.delete("meta", null, null)
        } catch (e: Exception) {
            // 問題ない
        }
    }

    @Synchronized
    fun deleteMetaDataDatabase(key: NTQuadeTixKey) {
        try {
            val db = mOpenHelper.writableDatabase

            db.delete("meta", "data_id = ?", arrayOf(key.keyName))
        } catch (e: Exception) {
            // 問題ない
        }
    }

    @Synchronized
    fun destroy() {
        try {
            val db = mOpenHelper.writableDatabase
            db.close()
        } catch (e: Exception) {
            // 問題ない
        }
    }

    @Synchronized
    fun findMainData(key: NTQuadeTixKey, mesh: String): String? {
        var cursor: Cursor? = null
        try {
            val db = mOpenHelper.readableDatabase
            // key_info is part of the match, so a row stored under the same key name but a
            // different dbKeyInfo is not returned.
            cursor = db.rawQuery(
                "SELECT * FROM main WHERE (data_id=? AND key_info=? AND mesh=? )", arrayOf(key.keyName, key.dbKeyInfo, mesh)
            )
            val idxZipName = cursor.getColumnIndex("zip_entry_name");
            val idxData = cursor.getColumnIndex("data")
            var zipEntryName: String? = null
            var zipValue: ByteArray? = null
            // Only the first matching row is read.
            if (cursor.moveToNext()) {
                zipEntryName = cursor.getString(idxZipName)
                zipValue = cursor.getBlob(idxData)
            }
            // Runs even when no row matched; the update then changes nothing.
            updateTimeStamp(key, mesh)
            // With no row, both values stay null and the !! below throws; the catch turns this
            // into the null return. Bytes become a String in the platform default charset, which
            // is UTF-8 on Android, as toByteArray uses on insert.
            val dataAsByte = if (zipEntryName != null) {
                ZipUtils.extractZipEntry(zipEntryName, zipValue)!!
            } else{
                zipValue!!
            }
            return String(dataAsByte)
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }
        return null
    }

    @Synchronized
    fun findMetaData(key: NTQuadeTixKey): String? {
        var cursor: Cursor? = null;
        try {
            val db = mOpenHelper.readableDatabase
            cursor = db.rawQuery(
                "SELECT * FROM meta WHERE (data_id=?)",
                arrayOf(key.keyName)
            )
            val idxJson = cursor.getColumnIndex("meta_json")
            // Returns null both for a missing row and for a row whose meta_json is NULL.
            return if (cursor.moveToNext()) {
                cursor.getString(idxJson)
            } else {
                null;
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
        } finally {
            cursor?.close();
        }
        return null;
    }

    @Synchronized
    fun insertMainData(key: NTQuadeTixKey, mesh: String, geoJson: String) {
        try {
            // 挿入前にレコード数が超過していないかチェックする
            checkMainTableRecordSize();
            val db = mOpenHelper.writableDatabase

            val values = ContentValues()
            // The text is stored as a zip holding one entry, and that entry's name is saved beside
            // it so findMainData knows which entry to extract. Earlier rows for the same key and
            // mesh are not removed first.
            val zipEntryAsByte = ZipUtils.createZip(ZIP_FILE_NAME, geoJson.toByteArray())
            values.put("data_id", key.keyName)
            values.put("key_info", key.dbKeyInfo)
            values.put("mesh", mesh)
            values.put("zip_entry_name", ZIP_FILE_NAME)
            values.put("data", zipEntryAsByte)

            db.insert("main", null, values)
        } catch (e: Exception) {
            // 問題ない
        }
    }

    @Synchronized
    fun insertMetaData(key: NTQuadeTixKey, serial: String?, metaJson: String?) {
        try {
            // Deleting first leaves one meta row per key; if the delete fails, its error is
            // dropped and the insert still runs.
            deleteMetaDataDatabase(key);

            val db = mOpenHelper.writableDatabase

            val values = ContentValues()
            values.put("data_id", key.keyName)
            values.put("serial", serial)
            // A null serial or metaJson is stored as SQL NULL.
            values.put("meta_json", metaJson)

            db.insert("meta", null, values)
        } catch (e: Exception) {
            // 問題ない
        }
    }

    companion object {
        private const val MAIN_TABLE_RECORD_MAX = 1000;
        private const val ZIP_FILE_NAME = "mesh_cluster.json"
    }
}
