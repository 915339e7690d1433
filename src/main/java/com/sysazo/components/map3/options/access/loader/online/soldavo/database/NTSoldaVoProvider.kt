/*
 * Wraps the cache database with read, write and delete operations, each serialized by one
 * ReentrantLock so that calls from several threads run one at a time. Main rows are looked up by
 * the full set of vehicle parameters plus a mesh string. Each lookup refreshes the matching row's
 * timestamp, and each insert first prunes the oldest rows once the table reaches its cap, so the
 * table acts as a size-bounded cache that drops the entries least recently read or written. The
 * meta table is cleared before each insert. Exceptions inside the operations are caught and
 * dropped, so lookups return null when they fail.
 */
package com.sysazo.components.map3.options.access.loader.online.soldavo.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.provider.BaseColumns
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.NTSoldaVoKey
import java.util.concurrent.locks.ReentrantLock

/**
 * Creates its own NTSoldaVoDatabase; the file is not opened until the first operation touches it.
 */
class NTSoldaVoProvider(val context: Context) {

    companion object {
        /**
         * Row count at or above which an insert prunes old main rows before adding its own.
         */
        private const val CLEAN_DATAS = 3000
        /**
         * Rows removed per prune: at 3000 rows an insert deletes 600 and then adds one, leaving
         * 2401.
         */
        private const val DELETE_COUNT = 600
    }

    private val openHelper = NTSoldaVoDatabase(context)
    /**
     * Guards every operation. Nested calls, such as insertMainData reaching deleteMainData, take
     * it again on the same thread, which works only because the lock is reentrant.
     */
    private val lock = ReentrantLock()

    /**
     * Empties the main table without touching meta; an exception is swallowed.
     */
    fun deleteAllMainData() {
        lock.lock()
        try {
            openHelper.writableDatabase.delete(
                NTSoldaVoDatabase.Tables.MAIN,
                null,
                null
            )
        } catch (e: Exception) {
        } finally {
            lock.unlock()
        }
    }

    fun deleteAllMetaData() {
        lock.lock()
        try {
            openHelper.writableDatabase.delete(NTSoldaVoDatabase.Tables.META, null, null)
        } catch (e: Exception) {
        } finally {
            lock.unlock()
        }
    }

    /**
     * Takes no lock itself and relies on its only caller, insertMainData, holding it; an exception
     * from the count propagates to that caller and skips its insert.
     */
    private fun checkMainTableRecordSize() {
        val size = DatabaseUtils.queryNumEntries(
            openHelper.readableDatabase,
            NTSoldaVoDatabase.Tables.MAIN
        )
        if (size >= CLEAN_DATAS) {
            // 古いレコードから指定件数削除
            deleteMainData(DELETE_COUNT)
        }
    }

    /**
     * Clears the meta table through deleteAllMetaData, taking the lock a second time on the way.
     */
    fun deleteMetaDataDatabase() {
        lock.lock()
        try {
            deleteAllMetaData()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Resets the timestamp of the rows matching the key and mesh to now, so that pruning, which
     * removes the oldest timestamps first, spares entries that were just read. Matching no rows is
     * not an error.
     */
    private fun updateTimeStamp(key: NTSoldaVoKey, mesh: String) {
        lock.lock()
        try {
            val database = openHelper.writableDatabase
            val sb = StringBuilder("UPDATE ")
                .append(NTSoldaVoDatabase.Tables.MAIN)
                .append(" SET ")
                .append(NTSoldaVoDatabase.Main.TIMESTAMP)
                .append("=CURRENT_TIMESTAMP WHERE ")
                .append(NTSoldaVoDatabase.Main.CAR_TYPE)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.TOLL_TYPE)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.LENGTH)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.WIDTH)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.HEIGHT)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.WEIGHT)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.MAX_ROAD)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.HAS_DANGEROUS_GOODS)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.MESH)
                .append("=?")
            // Numeric parameters are bound as objects and the flag as 1 or 0, in the same column
            // order as the WHERE clause.
            database.execSQL(
                sb.toString(), arrayOf(
                    key.vehicleParam.carType,
                    key.vehicleParam.tollType,
                    key.vehicleParam.length,
                    key.vehicleParam.width,
                    key.vehicleParam.height,
                    key.vehicleParam.weight,
                    key.vehicleParam.maxLoad,
                    if (key.vehicleParam.hasDangerousGoods) 1 else 0,
                    mesh
                )
            )
        } catch (e: Exception) {
        } finally {
            lock.unlock()
        }
    }

    /**
     * Deletes the num rows with the earliest timestamps through a subquery on _id, because
     * delete() itself takes no ORDER BY or LIMIT; num is bound as a string for the LIMIT
     * placeholder.
     */
    private fun deleteMainData(num: Int) {
        lock.lock()
        try {
            val database = openHelper.writableDatabase
            // delete() に渡す WHERE 句
            val sb = StringBuilder()
                .append(NTSoldaVoDatabase.Tables.MAIN).append(".")
                .append(BaseColumns._ID)
                .append(" IN ")
                .append("(SELECT ")
                .append(BaseColumns._ID).append(" FROM ")
                .append(NTSoldaVoDatabase.Tables.MAIN)
                .append(" ORDER BY ")
                .append(NTSoldaVoDatabase.Main.TIMESTAMP)
                .append(" LIMIT ?);")
            database.delete(
                NTSoldaVoDatabase.Tables.MAIN,
                sb.toString(),
                arrayOf("$num")
            )
        } catch (e: Exception) {
        } finally {
            lock.unlock()
        }
    }

    /**
     * Returns the data column of the first row matching all vehicle parameters and the mesh, or
     * null when nothing matches or the query throws.
     */
    fun findMainData(key: NTSoldaVoKey, mesh: String): String? {
        lock.lock()
        try {
            var cursor: Cursor? = null
            var regulation: String? = null
            try {
                val database = openHelper.readableDatabase
                val sb = StringBuilder("SELECT * FROM ")
                    .append(NTSoldaVoDatabase.Tables.MAIN)
                    .append(" WHERE ")
                    .append(NTSoldaVoDatabase.Main.CAR_TYPE)
                    .append("=? AND ")
                    .append(NTSoldaVoDatabase.Main.TOLL_TYPE)
                    .append("=? AND ")
                    .append(NTSoldaVoDatabase.Main.LENGTH)
                    .append("=? AND ")
                    .append(NTSoldaVoDatabase.Main.WIDTH)
                    .append("=? AND ")
                    .append(NTSoldaVoDatabase.Main.HEIGHT)
                    .append("=? AND ")
                    .append(NTSoldaVoDatabase.Main.WEIGHT)
                    .append("=? AND ")
                    .append(NTSoldaVoDatabase.Main.MAX_ROAD)
                    .append("=? AND ")
                    .append(NTSoldaVoDatabase.Main.HAS_DANGEROUS_GOODS)
                    .append("=? AND ")
                    .append(NTSoldaVoDatabase.Main.MESH)
                    .append("=?")
                // Every argument is converted to a string because rawQuery binds only strings; the
                // dangerous-goods flag becomes "1" or "0".
                cursor = database.rawQuery(
                    sb.toString(), arrayOf(
                        key.vehicleParam.carType.toString(),
                        key.vehicleParam.tollType.toString(),
                        key.vehicleParam.length.toString(),
                        key.vehicleParam.width.toString(),
                        key.vehicleParam.height.toString(),
                        key.vehicleParam.weight.toString(),
                        key.vehicleParam.maxLoad.toString(),
                        if (key.vehicleParam.hasDangerousGoods) "1" else "0",
                        mesh
                    )
                )
                val index = cursor.getColumnIndex(NTSoldaVoDatabase.Main.DATA)
                if (cursor.moveToNext()) {
                    regulation = cursor.getString(index)
                }
                // Runs after the read even when no row was found; it is skipped only when the
                // query throws.
                updateTimeStamp(key, mesh)
            } catch (e: Exception) {
            } finally {
                cursor?.close()
            }
            // Returned after the inner finally has closed the cursor and before the outer finally
            // releases the lock.
            return regulation
        } finally {
            lock.unlock()
        }
    }

    /**
     * Removes every main row whose parameters and mesh equal the given ones exactly; with no match
     * the table is unchanged.
     */
    fun deleteMainDataDatabase(key: NTSoldaVoKey, meshName: String) {
        lock.lock()
        try {
            val database = openHelper.writableDatabase
            val sb = StringBuilder("DELETE FROM ")
                .append(NTSoldaVoDatabase.Tables.MAIN)
                .append(" WHERE ")
                .append(NTSoldaVoDatabase.Main.CAR_TYPE)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.TOLL_TYPE)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.LENGTH)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.WIDTH)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.HEIGHT)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.WEIGHT)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.MAX_ROAD)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.HAS_DANGEROUS_GOODS)
                .append("=? AND ")
                .append(NTSoldaVoDatabase.Main.MESH)
                .append("=?")
            database.execSQL(
                sb.toString(), arrayOf(
                    key.vehicleParam.carType,
                    key.vehicleParam.tollType,
                    key.vehicleParam.length,
                    key.vehicleParam.width,
                    key.vehicleParam.height,
                    key.vehicleParam.weight,
                    key.vehicleParam.maxLoad,
                    if (key.vehicleParam.hasDangerousGoods) 1 else 0,
                    meshName
                )
            )
        } catch (e: Exception) {
        } finally {
            lock.unlock()
        }
    }

    /**
     * Prunes first, then adds a new row even when one with the same key and mesh already exists,
     * since the schema puts no unique constraint on those columns; findMainData then returns
     * whichever matching row its cursor yields first.
     */
    fun insertMainData(key: NTSoldaVoKey, mesh: String, geoJson: String) {
        lock.lock()
        try {
            checkMainTableRecordSize()
            val database = openHelper.writableDatabase
            val values = ContentValues()
            values.put(NTSoldaVoDatabase.Main.CAR_TYPE, key.vehicleParam.carType)
            values.put(NTSoldaVoDatabase.Main.TOLL_TYPE, key.vehicleParam.tollType)
            values.put(NTSoldaVoDatabase.Main.LENGTH, key.vehicleParam.length)
            values.put(NTSoldaVoDatabase.Main.WIDTH, key.vehicleParam.width)
            values.put(NTSoldaVoDatabase.Main.HEIGHT, key.vehicleParam.height)
            values.put(NTSoldaVoDatabase.Main.WEIGHT, key.vehicleParam.weight)
            values.put(NTSoldaVoDatabase.Main.MAX_ROAD, key.vehicleParam.maxLoad)
            // The Boolean is bound as 1 or 0, the same form the lookups compare against.
            values.put(
                NTSoldaVoDatabase.Main.HAS_DANGEROUS_GOODS,
                key.vehicleParam.hasDangerousGoods
            )
            values.put(NTSoldaVoDatabase.Main.MESH, mesh)
            // The timestamp is left out so the column default, CURRENT_TIMESTAMP, records the
            // insert time.
            values.put(NTSoldaVoDatabase.Main.DATA, geoJson)
            database.insert(NTSoldaVoDatabase.Tables.MAIN, null, values)
        } catch (e: Exception) {
        } finally {
            lock.unlock()
        }
    }

    /**
     * Clears the meta table first, so findMetaData reads the latest serial and JSON rather than an
     * older row.
     */
    fun insertMetaData(serial: String, metaJson: String) {
        lock.lock()
        try {
            // 残っているメタ情報を削除しておく
            deleteMetaDataDatabase()
            val database = openHelper.writableDatabase
            val values = ContentValues()
            values.put(NTSoldaVoDatabase.Meta.SERIAL, serial)
            values.put(NTSoldaVoDatabase.Meta.META_JSON, metaJson)
            database.insert(NTSoldaVoDatabase.Tables.META, null, values)
        } catch (e: Exception) {
        } finally {
            lock.unlock()
        }
    }

    /**
     * Reads meta_json from the first meta row, or returns null when the table is empty or the read
     * throws; the serial column is not returned.
     */
    fun findMetaData(): String? {
        lock.lock()
        try {
            var cursor: Cursor? = null
            var raw: String? = null
            try {
                val database = openHelper.readableDatabase
                cursor = database.rawQuery(
                    "SELECT * FROM " + NTSoldaVoDatabase.Tables.META,
                    null
                )
                val index = cursor.getColumnIndex(NTSoldaVoDatabase.Meta.META_JSON)
                if (cursor.moveToNext()) {
                    raw = cursor.getString(index)
                }
            } catch (e: Exception) {
            } finally {
                cursor?.close()
            }
            return raw
        } finally {
            lock.unlock()
        }
    }

    /**
     * Closes the database under the lock, so no other operation is mid-query; a later operation
     * gets the database from the helper again.
     */
    fun destroy() {
        lock.lock()
        try {
            openHelper.writableDatabase.close()
        } catch (e: Exception) {
        } finally {
            lock.unlock()
        }
    }
}
