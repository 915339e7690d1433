/*
 * Sets retry_count on each send_retry_t row with the given file name and marks the caller's
 * transaction to commit. update returns the number of matched rows, so a name that matches nothing
 * still gives true.
 */
package app.localstore

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

internal class UpdateRetryAction(val fileName: String, val retryCount: Int) : (SQLiteDatabase) -> Boolean {
    override fun invoke(db: SQLiteDatabase): Boolean {
        var result = false


        val item = ContentValues()
        item.put("retry_count", retryCount)

        result = db.update("send_retry_t", item, "file_name = ?", arrayOf(fileName)) != -1
        db.setTransactionSuccessful()
        return result
    }
}
