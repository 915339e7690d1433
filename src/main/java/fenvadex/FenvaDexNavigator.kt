/*
 * Callbacks for opening a spot or leaving the screen, optionally with a message resource.
 */
package fenvadex

import com.sysazo.local.bike.data.Spot

interface FenvaDexNavigator {
    fun onSpotClick(spot: Spot)
    fun goBack(message: Int? = null)
}
