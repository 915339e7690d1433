/*
 * Holds an optional SQLite handle for the positioning log and runs table actions inside a
 * transaction. Actions such as insert and clear take the database and must call
 * setTransactionSuccessful themselves, because endTransaction commits only when that flag is set
 * and otherwise rolls back. The nested open helper creates the log table, and on any version
 * change drops and recreates it, discarding stored entries.
 */
package app.localstore

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import app.util2.NtLog
import java.io.Closeable

class LogDatabase internal constructor() : Closeable {
    
    companion object {
        private val TAG = LogDatabase::class.java.simpleName
    }
    
    internal var db: SQLiteDatabase? = null
    
    /**
     * With no open handle returns false without running func. An SQLiteException from func is
     * logged and gives false; other exceptions propagate after the finally block ends and rolls
     * back the transaction.
     */
    fun runInTransaction(func: (db: SQLiteDatabase) -> Boolean): Boolean {
        db?.run {
            var result: Boolean? = null
            try {
                beginTransaction()
                result = func(this)
            } catch (e: SQLiteException) {
                NtLog.logException(TAG, e)
            } finally {
                try {
                    // Runs on every path so the transaction is never left open; SQLite and state
                    // errors here are only logged, others are rethrown.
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
    
    override fun close() {
        db?.apply {
            // Skips the close call on a handle that is already closed.
            if (!isOpen) return
            close()
        }
    }
    
    inner class LogOpenHelper(
        context: Context,
        name: String,
        factory: SQLiteDatabase.CursorFactory?,
        version: Int
    ) : SQLiteOpenHelper(context, name, factory, version) {
        
        override fun onCreate(db: SQLiteDatabase?) {
            db?.apply {
                val command = "CREATE TABLE IF NOT EXISTS positioning_log_data (" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "timestamp BIGINT," +
                        "data TEXT)"
                execSQL(command)
            }
        }
        
        /**
         * Any version change, up or down, drops the table and recreates it empty.
         */
        override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
            val command1 = "DROP TABLE positioning_log_data"
            db?.execSQL(command1)
            onCreate(db)
        }
    }
}
