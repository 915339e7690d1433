/*
 * Reads one float preference as a function object, returning the default when the key is absent.
 */
package app.util8

import android.content.SharedPreferences

class FloatPreferenceReader(
    private val key: String,
    private val defaultValue: Float
) : (SharedPreferences) -> Float {

    override fun invoke(sharedPreferences: SharedPreferences): Float {
        return sharedPreferences.getFloat(key, defaultValue)
    }
}
