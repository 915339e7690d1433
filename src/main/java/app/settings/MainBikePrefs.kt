/*
 * Looks up the main bike ID under the key MAIN_BIKE in the CONFIG_BIOGRAPHY preference file and
 * returns it only when it is a positive Int.
 */
package app.settings

import android.content.Context

class MainBikePrefs(val context: Context) {
    fun getMainBikeId(): Int? {
        // Mode 0 is MODE_PRIVATE; reading every entry lets values that are not Int be dropped
        // before the lookup.
        val bikes = context.getSharedPreferences(FILE_NAME, 0).all
        val map = LinkedHashMap<String?, Int?>()
        val iterator = bikes.entries.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val key = item.key
            if (item.value is Int) {
                map[key] = item.value as Int
            }
        }
        val mainBikeId = map["MAIN_BIKE"]
        // Missing, zero, negative or non-Int values all give null; for example, a stored 3 returns
        // 3 and a stored 0 returns null.
        return if (mainBikeId != null && mainBikeId.toInt() > 0) {
            mainBikeId
        } else {
            null
        }
    }

    companion object {
        private const val FILE_NAME = "CONFIG_BIOGRAPHY"
    }
}
