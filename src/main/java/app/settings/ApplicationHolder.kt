/*
 * Holds the application instance given to it; its companion object declares nothing.
 */
package app.settings

import com.sysazo.local.bike.Hilt_BikeApplication

class ApplicationHolder(val context: Hilt_BikeApplication) {

    companion object
}
