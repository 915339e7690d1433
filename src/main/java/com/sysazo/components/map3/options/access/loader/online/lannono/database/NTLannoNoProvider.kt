/*
 * Keeps one meta JSON string and one main byte array in the database, and replaces each table's
 * rows on every insert. Main data is zipped under a fixed entry name when written, and extracted
 * again when read. Every public method runs under one ReentrantLock, and every exception is
 * swallowed. Reads return null when the table is empty, when the stored value is null, or when a
 * step fails.
 */
package com.sysazo.components.map3.options.access.loader.online.lannono.database

import android.content.ContentValues
import android.content.Context
import com.sysazo.components.map3.options.access.loader.online.lannono.database.NTLannoNoDatabase.Companion.Main
import com.sysazo.components.map3.options.access.loader.online.lannono.database.NTLannoNoDatabase.Companion.Meta
import maps.util.ZipUtils
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NTLannoNoProvider(context: Context) {

    /**
     * Reentrant, because the insert methods hold the lock while they call the delete methods,
     * which take it again, up to three levels deep.
     */
    private val lock = ReentrantLock()
    private val openHelper = NTLannoNoDatabase(context)

    fun destroy() {
        lock.withLock {
            try {
                // An exception on close is ignored, so destroy never throws.
                openHelper.writableDatabase.close()
            } catch (e: Exception) {
                // NOP
            }
        }
    }

    fun insertMetaData(serial: String, metaJson: String) {
        lock.withLock {
            try {
                // Clearing first leaves at most one row per insert. The delete and the insert are
                // separate statements with no transaction, so a failed insert leaves the table
                // empty.
                deleteMetaDataDatabase()
                val database = openHelper.writableDatabase
                val cv = ContentValues()
                cv.put(Meta.COLUMN_SERIAL, serial)
                cv.put(Meta.COLUMN_JSON, metaJson)
                database.insert(Meta.TABLE_NAME, null, cv)
            } catch (e: Exception) {
                // NOP
            }
        }
    }

    fun insertMainData(data: ByteArray) {
        lock.withLock {
            try {
                deleteMainDataDatabase()
                val database = openHelper.writableDatabase
                val cv = ContentValues()
                // The entry name is stored next to the zip so that findMainData can pick the same
                // entry out of the blob.
                val zip = ZipUtils.createZip(ZIP_ENTRY_NAME, data)
                cv.put(Main.COLUMN_ZIP_ENTRY_NAME, ZIP_ENTRY_NAME)
                cv.put(Main.COLUMN_DATA, zip)
                database.insert(Main.TABLE_NAME, null, cv)
            } catch (e: Exception) {
                // NOP
            }
        }
    }

    fun findMetaData(): String? {
        lock.withLock {
            var meta: String? = null
            try {
                val database = openHelper.readableDatabase
                // Only the first row is read, because the loop breaks after one pass. A missing
                // column index or a null value leaves meta null.
                val cursor = database.rawQuery("SELECT * FROM ${Meta.TABLE_NAME}", null)
                val metaIndex = cursor.getColumnIndex(Meta.COLUMN_JSON)
                while (cursor.moveToNext()) {
                    meta = cursor.getString(metaIndex)
                    break
                }
                cursor.close()
            } catch (e: Exception) {
                // NOP
            }
            return meta
        }
    }

    fun findMainData(): ByteArray? {
        lock.withLock {
            var entry: ByteArray? = null
            try {
                val database = openHelper.readableDatabase
                database.rawQuery("SELECT * FROM ${Main.TABLE_NAME}", null).use { cursor ->
                    val zipEntryNameIndex = cursor.getColumnIndex(Main.COLUMN_ZIP_ENTRY_NAME)
                    val dataIndex = cursor.getColumnIndex(Main.COLUMN_DATA)
                    // An empty table skips this block and returns null.
                    if (cursor.moveToFirst()) {
                        val zipEntryName = cursor.getString(zipEntryNameIndex)
                        val zipData = cursor.getBlob(dataIndex)
                        // Without an entry name the stored blob is returned as it is
                        entry = zipData
                        if (zipEntryName != null && zipData != null) {
                            entry = ZipUtils.extractZipEntry(zipEntryName, zipData)
                        }
                    }
                }
            } catch (e: Exception) {
                // NOP
            }
            return entry
        }
    }

    /**
     * Only delegates to deleteAllMetaData, and the lock it takes is re-entered there.
     */
    fun deleteMetaDataDatabase() {
        lock.withLock {
            deleteAllMetaData()
        }
    }

    fun deleteMainDataDatabase() {
        lock.withLock {
            deleteAllMainData()
        }
    }

    fun deleteAllMetaData() {
        lock.withLock {
            try {
                val database = openHelper.writableDatabase
                database.delete(Meta.TABLE_NAME, null, null)
            } catch (e: Exception) {
                // NOP
            }
        }
    }

    fun deleteAllMainData() {
        lock.withLock {
            try {
                val database = openHelper.writableDatabase
                database.delete(Main.TABLE_NAME, null, null)
            } catch (e: Exception) {
                // NOP
            }
        }
    }

    companion object {
        /**
         * Used both as the zip entry and as the value stored in the entry-name column.
         */
        private const val ZIP_ENTRY_NAME = "railway_shape.pbf"
    }

}
