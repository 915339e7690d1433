/*
 * Wraps one Hilt_BikeApplication in a read-only property; the companion object is empty.
 */
package app.settings

import com.sysazo.local.bike.Hilt_BikeApplication

class AppHolder(val app: Hilt_BikeApplication) {

    companion object
}
