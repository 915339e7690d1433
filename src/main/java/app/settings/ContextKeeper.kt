/*
 * Holds one Android Context as a read-only property, with no methods.
 */
package app.settings

import android.content.Context

class ContextKeeper(val context: Context) {

    companion object
}
