/*
 * Holds an optional SQLite handle for the send_retry_t table and runs actions on it inside a
 * transaction. enqueueFile builds a RetryQueueAction from the file name, whose file-name mode
 * deletes that file's row, and discards the result. runInTransaction begins a transaction, runs
 * the action, which must mark success itself for anything to commit, and always ends it. The
 * nested open helper creates the table and recreates it empty on any version change.
 */
package app.localstore

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import app.util2.NtLog
import java.io.Closeable

internal class RetryQueueDatabase : Closeable {

    companion object {
        private val TAG = RetryQueueDatabase::class.java.simpleName
    }

    internal var db: SQLiteDatabase? = null

    fun enqueueFile(fileName : String) {
        val action = RetryQueueAction(fileName)
        runInTransaction(action)
    }

    override fun close() {
        db?.apply {
            if (!isOpen) return
            close()
        }
    }

    /**
     * func must return a Boolean: another type fails the cast with a ClassCastException, which is
     * not caught here and propagates after the transaction ends. A null handle returns false
     * without running func.
     */
    fun runInTransaction(func: (db: SQLiteDatabase) -> Any?): Boolean {
        db?.run {
            var result: Boolean? = null
            try {
                beginTransaction()
                result = func(this) as Boolean
            } catch (e: SQLiteException) {
                NtLog.logException(TAG, e)
            } finally {
                try {
                    endTransaction()
                } catch (e: Exception) {
                    if (e is SQLiteException || e is IllegalStateException) {
                        NtLog.logException(TAG, e)
                    } else {
                        throw e
                    }
                }
            }
            // Null means func threw a logged SQLiteException.
            return result ?: false
        }
        return false
    }

    internal inner class RetryQueueOpenHelper(
        context: Context,
        name: String,
        factory: SQLiteDatabase.CursorFactory?,
        version: Int
    ) : SQLiteOpenHelper(context, name, factory, version) {

        override fun onCreate(db: SQLiteDatabase?) {
            // Rows are looked up by file_name, and both columns it sets are required.
            val query = "CREATE TABLE IF NOT EXISTS send_retry_t (id INTEGER PRIMARY KEY, file_name TEXT NOT NULL, retry_count INTEGER NOT NULL)"
            db!!.execSQL(query)
        }

        override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
            val command = "DROP TABLE send_retry_t"
            db!!.execSQL(command)
            onCreate(db);
        }
    }


}
