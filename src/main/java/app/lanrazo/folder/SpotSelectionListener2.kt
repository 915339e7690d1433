/*
 * Declares callbacks for a chosen spot, going back, and showing a titled alert.
 */
package app.lanrazo.folder

import com.sysazo.local.bike.data.Spot

interface SpotSelectionListener2 {
    fun onSpotSelected(spot: Spot)

    fun goBack(requestCode: Int? = null)

    fun showAlert(title: String, message: String)
}
