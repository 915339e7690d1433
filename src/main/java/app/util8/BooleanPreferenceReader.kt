/*
 * Reads one boolean preference as a function object, returning the default when the key is absent.
 */
package app.util8

import android.content.SharedPreferences

class BooleanPreferenceReader(
    private val key: String,
    private val defaultValue: Boolean
) : (SharedPreferences) -> Boolean {

    override fun invoke(sharedPreferences: SharedPreferences): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }
}
