/*
 * Row click handler: forwards the spot to the navigator held by the adapter's view model, if any.
 */
package fenvadex

import android.view.View
import com.sysazo.local.bike.data.Spot

class SpotClickListener(val adapter: GasolineAdapter, val spot: Spot) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.navigator.navigator?.onSpotClick(spot)
    }
}
