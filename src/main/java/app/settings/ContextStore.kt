/*
 * Stores one Android Context in a read-only property; the companion is empty.
 */
package app.settings

import android.content.Context

class ContextStore(val context: Context) {

    companion object
}
