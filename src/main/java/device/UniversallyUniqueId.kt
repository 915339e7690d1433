package device

import android.content.Context
import java.util.UUID

private const val UNIVERSALLY_UNIQUE_ID_PREFS = "universally_unique_id"

/**
 * This install's unique id of the kind [id] (a key such as the string R.string.identification): a
 * random UUID made on first use and kept in the app's preferences, so every later call for the same
 * kind answers the same id until the app's data is cleared.
 */
fun Context.getUniversallyUniqueId(id: String): String = synchronized(UNIVERSALLY_UNIQUE_ID_PREFS) {
    val prefs = applicationContext.getSharedPreferences(UNIVERSALLY_UNIQUE_ID_PREFS, Context.MODE_PRIVATE)
    prefs.getString(id, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(id, it).apply() }
}
