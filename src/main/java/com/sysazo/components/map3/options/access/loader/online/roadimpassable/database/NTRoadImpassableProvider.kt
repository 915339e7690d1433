/*
 * Wraps the road-impassable SQLite store with read, write and delete operations. One ReentrantLock
 * guards every public method, and those methods nest inside each other's locks: inserts call the
 * delete and size-check helpers, and lookups refresh timestamps. The reentrant lock allows this
 * nesting on the same thread. The meta table keeps at most one row because each insert clears it
 * first, while the main table acts as a cache keyed by mesh whose rows are trimmed by timestamp.
 * Every exception is swallowed, so callers see null or a silent no-op.
 */
package com.sysazo.components.map3.options.access.loader.online.roadimpassable.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import com.sysazo.components.map3.options.access.loader.online.roadimpassable.database.NTRoadImpassableDatabase.Companion.Main
import com.sysazo.components.map3.options.access.loader.online.roadimpassable.database.NTRoadImpassableDatabase.Companion.Meta
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class NTRoadImpassableProvider(
    val context: Context
) {
    /**
     * The helper is created here, but the database file is opened only on the first
     * readableDatabase or writableDatabase access.
     */
    private val openHelper = NTRoadImpassableDatabase(context)

    private val lock = ReentrantLock()
    /**
     * メタデータを挿入する
     */
    fun insertMetaData(serial: String, metaJson: String) {
        lock.withLock {
            try {
                // Clearing first keeps at most one meta row, so findMetaData's read of the first
                // row returns the latest insert.
                deleteMetaDataDatabase()
                val db = openHelper.writableDatabase
                db.insert(Meta.TABLE_NAME, null, ContentValues().apply {
                    put(Meta.COLUMN_SERIAL, serial)
                    put(Meta.COLUMN_JSON, metaJson)
                })
            } catch (e: Exception) {
                /* do nothing */
            }
        }
    }

    /**
     * メインデータを挿入する
     */
    fun insertMainData(mesh: String, data: ByteArray) {
        lock.withLock {
            try {
                // The trim runs before the insert, so the table peaks at 1000 rows. At 999 rows
                // the insert makes 1000, and the next insert cuts the table to 200 and then makes
                // 201.
                checkMainTableRecordSize()
                val db = openHelper.writableDatabase
                // No timestamp is put, so the column default records the insert time.
                db.insert(Main.TABLE_NAME, null, ContentValues().apply {
                    put(Main.COLUMN_MESH, mesh)
                    put(Main.COLUMN_DATA, data)
                })
            } catch (e: Exception) {
                /* do nothing */
            }
        }
    }

    /**
     * メタデータを検出する
     */
    fun findMetaData(): String? {
        lock.withLock {
            var body: String? = null
            try {
                val db = openHelper.readableDatabase
                val cursor = db.rawQuery("SELECT * FROM ${Meta.TABLE_NAME}", null)
                // If the column is missing, getColumnIndex returns -1 and getString throws; the
                // catch then leaves body null.
                val index = cursor.getColumnIndex(Meta.COLUMN_JSON)
                if (cursor.moveToNext()) {
                    body = cursor.getString(index)
                }
                cursor.close()
            } catch (e: Exception) {
                /* do nothing */
            }
            return body
        }
    }

    /**
     * メインデータを検出する
     */
    fun findMainData(mesh: String): ByteArray? {
        lock.withLock {
            var cursor: Cursor? = null
            var result: ByteArray? = null
            try {
                val db = openHelper.readableDatabase

                // Binding mesh as a parameter keeps it a value rather than SQL. If several rows
                // share a mesh, only the first row returned is used.
                cursor = db.rawQuery("SELECT * FROM ${Main.TABLE_NAME} WHERE ${Main.COLUMN_MESH}=?", arrayOf(mesh))

                val index = cursor.getColumnIndex(Main.COLUMN_DATA)

                if (cursor.moveToNext()) {
                    val byteArray = cursor.getBlob(index)
                    result = byteArray
                }
                // The timestamp is refreshed even when no row matched, and then the update simply
                // touches nothing. Reads therefore keep a row out of the next trim, and the nested
                // locked call works because the lock is reentrant.
                updateTimeStamp(mesh)
            } catch (e: Exception) {
                /* do nothing */
            } finally {
                cursor?.close()
            }
            return result
        }
    }

    /**
     * timestampの更新をする
     */
    fun updateTimeStamp(mesh: String) {
        lock.withLock {
            try {
                val db = openHelper.writableDatabase
                db.execSQL("UPDATE ${Main.TABLE_NAME} SET ${Main.COLUMN_TIMESTAMP}=CURRENT_TIMESTAMP WHERE ${Main.COLUMN_MESH}=?", arrayOf(mesh))
            } catch (e: Exception) {
                /* do nothing */
            }
        }
    }

    /**
     * メインテーブルのレコード数のチェック
     * 数が1000以上の場合、200件に減らす
     */
    private fun checkMainTableRecordSize() {
        val db = openHelper.readableDatabase
        // This has no lock of its own and runs under the caller's lock. queryNumEntries counts all
        // rows, and reaching MAIN_TABLE_RECORD_LIMIT keeps roughly the 200 newest by timestamp.
        if (DatabaseUtils.queryNumEntries(db, Main.TABLE_NAME) >= MAIN_TABLE_RECORD_LIMIT) {
            deleteMainData(200)
        }
    }

    /**
     * 指定メッシュのメインデータを削除する
     */
    fun deleteMainDataDatabase(meshName: String) {
        lock.withLock {
            try {
                val db = openHelper.writableDatabase
                db.delete(Main.TABLE_NAME, "${Main.COLUMN_MESH}=?", arrayOf(meshName))
            } catch (e: Exception) {
                /* do nothing */
            }
        }
    }

    /**
     * メインデータを全削除する
     */
    fun deleteMainDataDatabase() {
        lock.withLock {
            deleteAllMainData()
        }
    }

    /**
     * 直近の指定件数だけのメインデータを残し後は削除する
     */
    fun deleteMainData(num: Int) {
        lock.withLock {
            try {
                val db = openHelper.writableDatabase
                // Rows survive when their timestamp is among the num newest timestamp values.
                // Timestamps have one-second resolution and can repeat, so rows that share a kept
                // value all survive. For example, with num=2 and timestamps 10, 10, 9 and 8, the
                // subquery yields 10 and 10, so only the rows at 9 and 8 are deleted.
                db.delete(Main.TABLE_NAME,
                    "${Main.COLUMN_TIMESTAMP} NOT IN (SELECT ${Main.COLUMN_TIMESTAMP} FROM ${Main.TABLE_NAME} ORDER BY ${Main.COLUMN_TIMESTAMP} DESC LIMIT ?)",
                    arrayOf("$num"))
            } catch (e: Exception) {
                /* do nothing */
            }
        }
    }
    /**
     * メインデータを全て削除する
     */
    fun deleteAllMainData() {
        lock.withLock {
            try {
                val db = openHelper.writableDatabase
                db.delete(Main.TABLE_NAME, null, null)
            } catch (e: Exception) {
                /* do nothing */
            }
        }
    }

    /**
     * メタデータを削除する
     */
    fun deleteMetaDataDatabase() {
        lock.withLock {
            deleteAllMetaData()
        }
    }
    /**
     * メタデータを全て削除する
     */
    fun deleteAllMetaData() {
        lock.withLock {
            try {
                val db = openHelper.writableDatabase
                db.delete(Meta.TABLE_NAME, null, null)
            }catch (e: Exception){
                /* do nothing */
            }
        }
    }

    fun destroy() {
        lock.withLock {
            try {
                val db = openHelper.writableDatabase
                db.close()
            } catch (e: Exception) {
                /* do nothing */
            }
        }
    }

    companion object {
        private const val MAIN_TABLE_RECORD_LIMIT = 1000
    }
}
