/*
 * Holds a Context given at construction; its companion object declares nothing.
 */
package app.settings

import android.content.Context

class ServiceContextHolder(val context: Context) {

    companion object
}
