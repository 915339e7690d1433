/*
 * Wraps the open helper with synchronized calls that read, write and delete the meta and main
 * tables. SQL errors are swallowed, so a failure ends as a no-op or a null result. The main table
 * is a bounded cache of byte blobs keyed by mesh. insertMainData trims the 200 oldest rows once
 * the table holds 1000 or more. findMainData refreshes a mesh's timestamp after each query, so
 * recently read rows are evicted last. The meta table keeps at most one row because it is cleared
 * before each insert. The private helpers are called only from synchronized methods, which already
 * hold the instance lock.
 */
package com.sysazo.components.map3.options.access.loader.online.fenvovia.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils

/**
 * 駐車場データベースを操作するためのプロバイダ.
 *
 * @constructor
 * @param context コンテキスト
 */
internal class NTFenvoViaProvider(context: Context) {
    private val openHelper = NTFenvoViaDatabase(context)

    companion object {
        // At 999 rows an insert adds a row and makes 1000. The next insert finds 1000, trims to
        // 800 and adds one, so the table never exceeds this value.
        private const val MAIN_TABLE_RECORD_MAX = 1000
    }

    /**
     * データベース破棄処理.
     */
    @Synchronized
    fun destroy() {
        try {
            openHelper.writableDatabase.close()
        } catch (e: Exception) {
            // 何も処理しない
        }
    }

    /**
     * 全てのメタデータを削除.
     */
    @Synchronized
    fun deleteAllMetaData() {
        try {
            openHelper.writableDatabase.delete(NTFenvoViaDatabase.Tables.META, null, null)
        } catch (e: Exception) {
            // 何も処理しない
        }
    }

    /**
     * 全てのメインダータを削除(※このメソッドは定期的なキャッシュデータの削除で使用しません)
     */
    @Synchronized
    fun deleteAllMainData() {
        try {
            openHelper.writableDatabase.delete(NTFenvoViaDatabase.Tables.MAIN, null, null)
        } catch (e: Exception) {
            // 何も処理しない
        }
    }

    /**
     * メインテーブルのレコード数を確認する.
     *
     * レコードの総件数がMAIN_TABLE_RECORD_MAX以上のとき200件レコード削除する
     * ※主に容量を無駄に使わないためのメインテーブルのキャッシュデータを適時に削除する処理
     */
    private fun checkMainTableRecordSize() {
        // The count is taken before the new row is added, and this method has no try of its own,
        // so a failure here aborts the caller's insert.
        val recordSize = DatabaseUtils.queryNumEntries(openHelper.readableDatabase, NTFenvoViaDatabase.Tables.MAIN)
        if (recordSize >= MAIN_TABLE_RECORD_MAX) {
            deleteMainData(200)
        }
    }

    /**
     * 古いタイムスタンプのレコードを削除.
     *
     * 新しい記録を残すために古いメインデータを削除するために使用
     *
     * @param deletedRecords 上位からタイムスタンプの古い順番に削除するレコード件数
     */
    private fun deleteMainData(deletedRecords: Int) {
        try {
            // The helper's delete accepts only a where clause, so a subquery picks the oldest ids
            // by ORDER BY and LIMIT. The count is bound as a string. Timestamps have one-second
            // resolution, so rows with equal timestamps are removed in no fixed order.
            val sql = StringBuilder()
                    .append("${NTFenvoViaDatabase.Tables.MAIN}._id IN ")
                    .append("(SELECT _id FROM ${NTFenvoViaDatabase.Tables.MAIN} ORDER BY ${NTFenvoViaDatabase.Main.TIMESTAMP} LIMIT ?);")
                    .toString()
            openHelper.writableDatabase.delete(
                    NTFenvoViaDatabase.Tables.MAIN,
                    sql,
                    arrayOf(deletedRecords.toString())
            )
        } catch (e: Exception) {
            // 何も処理しない
        }
    }

    /**
     * 指定したメッシュに一致するメインテーブルのタイムスタンプを現在の時間に更新する.
     *
     * @param mesh  対応するメッシュ
     */
    private fun updateTimeStamp(mesh: String) {
        try {
            // This updates every row with this mesh, duplicates included. If no row matches,
            // nothing changes.
            val sql = "UPDATE ${NTFenvoViaDatabase.Tables.MAIN} SET ${NTFenvoViaDatabase.Main.TIMESTAMP}=CURRENT_TIMESTAMP WHERE ${NTFenvoViaDatabase.Main.MESH}=?"
            openHelper.writableDatabase.execSQL(sql, arrayOf<Any>(mesh))
        } catch (e: Exception) {
            // 何も処理しない
        }
    }

    /**
     * 指定したメッシュに一致するメインテーブルのデータを削除.
     *
     * @param meshName 対応するメッシュ
     */
    @Synchronized
    fun deleteMainDataDatabase(meshName: String) {
        try {
            // Removes every row for this mesh. A mesh with no rows is a no-op.
            openHelper.writableDatabase.delete(
                    NTFenvoViaDatabase.Tables.MAIN,
                    "${NTFenvoViaDatabase.Main.MESH} = ?",
                    arrayOf(meshName)
            )
        } catch (e: Exception) {
            // 何も処理しない
        }
    }

    /**
     * メタテーブルのデータ全削除.
     */
    @Synchronized
    fun deleteMetaDataDatabase() {
        deleteAllMetaData()
    }

    /**
     * DBにメインテーブルのバイナリデータを登録する.
     *
     * @param mesh メッシュ
     * @param data バイナリデータ
     */
    @Synchronized
    fun insertMainData(mesh: String, data: ByteArray) {
        try {
            // Trimming runs before the insert, so the new row can never be one of the evicted
            // rows.
            checkMainTableRecordSize()

            val db = openHelper.writableDatabase
            val values = ContentValues().apply {
                put(NTFenvoViaDatabase.Main.MESH, mesh)
                put(NTFenvoViaDatabase.Main.DATA, data)
            }
            // Only mesh and data are set, and the timestamp takes its default. A failed insert
            // returns -1 without throwing and is ignored.
            db.insert(NTFenvoViaDatabase.Tables.MAIN, null, values)
        } catch (e: Exception) {
            // 何も処理しない
        }
    }

    /**
     * DBにメタデータをシリアルとともに登録する.
     *
     * @param serial  シリアル
     * @param metaJson メタファイルのJson文字列
     */
    @Synchronized
    fun insertMetaData(serial: String, metaJson: String) {
        try {
            // If this delete fails, the error is swallowed and the insert still runs, which can
            // leave two rows.
            deleteMetaDataDatabase()

            val db = openHelper.writableDatabase
            val values = ContentValues().apply {
                put(NTFenvoViaDatabase.Meta.SERIAL, serial)
                put(NTFenvoViaDatabase.Meta.META_JSON, metaJson)
            }
            db.insert(NTFenvoViaDatabase.Tables.META, null, values)
        } catch (e: Exception) {
            // 何も処理しない
        }
    }

    /**
     * メインテーブルからバイナリデータを取得する.
     *
     * @param mesh メッシュ
     * @return バイナリデータ
     */
    @Synchronized
    fun findMainData(mesh: String): ByteArray? {
        var cursor: Cursor? = null
        var result: ByteArray? = null
        try {
            cursor = openHelper.readableDatabase.rawQuery(
                    "SELECT * FROM ${NTFenvoViaDatabase.Tables.MAIN} WHERE (${NTFenvoViaDatabase.Main.MESH}=?)", arrayOf(mesh))
            val column = cursor.getColumnIndex(NTFenvoViaDatabase.Main.DATA)
            // With duplicate rows, only the first row returned is read. No match leaves the result
            // null.
            if (cursor.moveToNext()) {
                result = cursor.getBlob(column)
            }
            updateTimeStamp(mesh)
        } catch (e: Exception) {
            // 何も処理しない
        } finally {
            // リソースのクリーンアップ
            cursor?.close()
        }
        // Null covers both "no row" and a swallowed error, so callers cannot tell them apart.
        return result
    }

    /**
     * メタテーブルからメタファイルのJson文字列を取得する.
     *
     * @return メタファイルのJson文字列
     */
    @Synchronized
    fun findMetaData(): String? {
        var cursor: Cursor? = null
        var result: String? = null
        try {
            cursor = openHelper.readableDatabase.rawQuery("SELECT * FROM ${NTFenvoViaDatabase.Tables.META}", null)
            val column = cursor.getColumnIndex(NTFenvoViaDatabase.Meta.META_JSON)
            // Only the first row is read, which relies on insertMetaData clearing the table before
            // it inserts.
            if (cursor.moveToNext()) {
                result = cursor.getString(column)
            }
        } catch (e: Exception) {
            // 何も処理しない
        } finally {
            // リソースのクリーンアップ
            cursor?.close()
        }
        return result
    }
}
