/*
 * Deletes all rows of the positioning log table in the caller's transaction, marks it to commit
 * and always returns true.
 */
package app.localstore

import android.database.sqlite.SQLiteDatabase

internal object ClearLogAction : (SQLiteDatabase) -> Boolean {
    override fun invoke(db: SQLiteDatabase): Boolean {
        db.delete("positioning_log_data", null, null)
        db.setTransactionSuccessful()
        return true
    }
}
