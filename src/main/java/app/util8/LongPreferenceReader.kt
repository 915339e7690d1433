/*
 * Reads one long preference as a function object, returning the default when the key is absent.
 */
package app.util8

import android.content.SharedPreferences

class LongPreferenceReader(
    private val key: String,
    private val defaultValue: Long
) : (SharedPreferences) -> Long {

    override fun invoke(sharedPreferences: SharedPreferences): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }
}
