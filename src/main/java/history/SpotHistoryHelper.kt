package history

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The car app's database of chosen spots (search results, auto-complete picks and category
 * results), read back as the search history. [SpotHistoryStore] reads and writes its table.
 */
class SpotHistoryHelper(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE ${SpotHistoryStore.TABLE} (" +
                "${SpotHistoryStore.COLUMN_KEY} TEXT PRIMARY KEY, " +
                "${SpotHistoryStore.COLUMN_SPOT} TEXT NOT NULL, " +
                "${SpotHistoryStore.COLUMN_TIME} INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Only one version exists so far.
    }

    private companion object {
        private const val DATABASE_NAME = "auto_spot_history.db"
        private const val DATABASE_VERSION = 1
    }
}
