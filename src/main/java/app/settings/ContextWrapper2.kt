/*
 * Holds one Android Context as a read-only property; no methods or state.
 */
package app.settings

import android.content.Context

class ContextWrapper2(val context: Context) {

    companion object
}
