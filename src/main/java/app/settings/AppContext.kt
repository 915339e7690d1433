/*
 * Keeps the Context passed in; its companion object declares nothing.
 */
package app.settings

import android.content.Context

class AppContext(val context: Context) {

    companion object
}
