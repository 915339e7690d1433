package com.sysazo.local.bike.presentation.widget.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.galnolor.MapMode2
import app.galnolor.MapModeObserver

// clickType 0: station spot row of the spot search result; otherwise: route menu row.
class ItemClickListener(
    private val target: RecyclerView.Adapter<*>,
    private val clickedItem: Any,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(
        v: View
    ) {
        // 0 casts target and clickedItem to PeltaRiaResultAdapter and StationSpot. Any other
        // value casts them to MapModeObserver and MenuItem. A mismatched pair throws
        // ClassCastException.
        val clickType = this@ItemClickListener.clickType

        if (clickType == 0) {
            val target = this@ItemClickListener.target
            val clickedItem = this@ItemClickListener.clickedItem

            // As the station row's own click: the adapter's callback gets the row's station.
            (target as PeltaRiaResultAdapter).callback.onClick(
                (clickedItem as PeltaRiaResultAdapter.SpotItem.StationSpot).station
            )
            return
        }

        val target2 = this@ItemClickListener.target
        val clickedItem2 = this@ItemClickListener.clickedItem

        val observer = target2 as MapModeObserver
        val menuItem = clickedItem2 as MapModeObserver.MenuItem

        // Without a viewModel the click is ignored.
        val viewModel = observer.viewModel ?: return

        when (menuItem) {
            MapModeObserver.MenuItem.TRANSIT_POINT_LIST -> {
                val listener = viewModel.listener
                // The mode changes only when a listener exists and reports ready. Otherwise the
                // tap does nothing.
                if (listener != null && listener.isReady()) {
                    viewModel.setMode(MapMode2.TRANSIT_POINT_LIST)
                }
            }

            MapModeObserver.MenuItem.ROUTE_DETAIL -> {
                val listener = viewModel.listener
                if (listener != null && listener.isReady()) {
                    viewModel.setMode(MapMode2.ROUTE_OVERALL)
                }
            }

            // Clearing the route (stopping the guidance) needs no ready listener.
            MapModeObserver.MenuItem.CLEAR -> {
                viewModel.mapStateController.stopNavigation()
            }
        }
    }
}
