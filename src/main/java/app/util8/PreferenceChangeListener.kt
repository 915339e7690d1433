/*
 * Re-reads the preference when its key changes and passes the value to callback.c, or passes a
 * ClassCastException from the reader to callback.a.
 */
package app.util8

import android.content.SharedPreferences
import jx.c_2

class PreferenceChangeListener(
    private val key: String,
    private val callback: c_2.a_2,
    private val reader: (SharedPreferences) -> Any
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, mutatedKey: String?) {
        // A null key, which Android sends when preferences are cleared, also triggers a re-read.
        if (mutatedKey == null || mutatedKey == key) {
            val value = try {
                reader.invoke(sharedPreferences!!)
            } catch (e: ClassCastException) {
                callback.a(e)
                return
            }
            callback.c(value)
        }
    }
}
