/*
 * Stores one log entry, its timestamp and its log string, in the caller's transaction. The
 * transaction is marked to commit and true returned only when the insert yields a row id other
 * than -1.
 */
package app.localstore

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.positioning.log.LogData

internal class InsertLogAction(val item: LogData) : (SQLiteDatabase) -> Boolean {
    override fun invoke(db: SQLiteDatabase): Boolean {
        var result = false
        val values = ContentValues()
        values.put("timestamp", item.timestamp)
        values.put("data", item.toLogString())
        val id = db.insertOrThrow("positioning_log_data", null, values)
        if (-1L != id) {
            result = true
            db.setTransactionSuccessful()
        }
        return result
    }
}
