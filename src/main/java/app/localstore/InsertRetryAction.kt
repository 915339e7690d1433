/*
 * Adds a send_retry_t row for the file with retry count zero. The caller's transaction is marked
 * to commit even when the insert returns -1, and the result reports whether it succeeded.
 */
package app.localstore

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

internal class InsertRetryAction(val fileName: String) : (SQLiteDatabase) -> Boolean {
    override fun invoke(db: SQLiteDatabase): Boolean {

        var result = false


        val item = ContentValues()
        item.put("file_name", fileName)
        item.put("retry_count", 0)

        result = db.insert("send_retry_t", null, item) != -1L
        db.setTransactionSuccessful()
        return result
    }
}
