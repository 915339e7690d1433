/*
 * Receives the spot a user picks and requests to go back, with an optional id.
 */
package app.quaneren

import com.sysazo.local.bike.data.Spot

interface SpotSelectionListener {

    fun onSpotSelected(spot: Spot)

    fun goBack(id: Int? = null)
}
