package history

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.sysazo.value.SpotValue

/**
 * The spot history table of [SpotHistoryHelper]. A spot is one entry per name and position:
 * choosing it again moves it to the top. At most [MAX_HISTORY] entries are kept, newest first.
 */
object SpotHistoryStore {
    internal const val TABLE = "spot_history"
    internal const val COLUMN_KEY = "spot_key"
    internal const val COLUMN_SPOT = "spot"
    internal const val COLUMN_TIME = "saved_at"
    private const val MAX_HISTORY = 50

    private val gson = Gson()

    /** Saves the spot as the newest history entry; a null spot saves nothing. */
    @JvmStatic
    fun saveHistory(db: SQLiteDatabase, spot: SpotValue?) {
        spot ?: return
        val coord = spot.coord
        val key = "${spot.name.orEmpty()}@${coord?.lat},${coord?.lon}"
        val values = ContentValues().apply {
            put(COLUMN_KEY, key)
            put(COLUMN_SPOT, gson.toJson(spot))
            put(COLUMN_TIME, System.currentTimeMillis())
        }
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        // Drops what lies beyond the newest MAX_HISTORY entries.
        db.execSQL(
            "DELETE FROM $TABLE WHERE $COLUMN_KEY NOT IN " +
                "(SELECT $COLUMN_KEY FROM $TABLE ORDER BY $COLUMN_TIME DESC LIMIT ?)",
            arrayOf<Any>(MAX_HISTORY)
        )
    }

    /** All saved spots, newest first. */
    @JvmStatic
    fun selectAll(db: SQLiteDatabase): List<SpotValue> =
        db.query(TABLE, arrayOf(COLUMN_SPOT), null, null, null, null, "$COLUMN_TIME DESC").use { cursor ->
            val list = ArrayList<SpotValue>()
            while (cursor.moveToNext()) {
                gson.fromJson(cursor.getString(0), SpotValue::class.java)?.let { list.add(it) }
            }
            list
        }
}
