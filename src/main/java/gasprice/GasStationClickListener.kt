/*
 * Opens the station at this row's position in map mode through the adapter's callback when
 * clicked.
 */
package gasprice

import android.view.View

class GasStationClickListener(private val holder: GasPriceListAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val view = holder
        val spot = view.items[position].spot
        view.callback.openMapMode(spot)
    }
}
