/*
 * Holds one Context given at construction; its companion object declares nothing.
 */
package app.settings

import android.content.Context

class ContextHolder(val context: Context) {

    companion object
}
