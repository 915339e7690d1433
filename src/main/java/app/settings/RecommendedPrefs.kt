/*
 * Holds a Context and the constant key string for the recommended tab.
 */
package app.settings

import android.content.Context

class RecommendedPrefs(val context: Context) {
    companion object {
        const val RECOMMENDED_TAB_KEY = "recommended"
    }
}
