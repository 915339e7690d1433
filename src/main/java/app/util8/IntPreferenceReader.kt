/*
 * Reads one int preference as a function object, returning the default when absent.
 */
package app.util8

import android.content.SharedPreferences

class IntPreferenceReader(
    private val key: String,
    private val defaultValue: Int
) : (SharedPreferences) -> Int {

    override fun invoke(sharedPreferences: SharedPreferences): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }
}
