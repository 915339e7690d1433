/*
 * Maps a click on a menu row to one navigationListener callback chosen by its item: CONFIRMATION
 * calls onConfirm, DEPARTURE_AND_DESTINATION calls onClose, RESTART calls onDismiss, and
 * SEARCH_ANOTHER_ROUTE calls onRetry. Nothing happens when the adapter's listener or its
 * navigationListener is null.
 */
package app.navigation

import android.view.View

class MenuClickListener(private val adapter: MenuAdapter, private val menuItem: MapMenu.MenuItem2) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener?.also { listener ->
            when (menuItem) {
                MapMenu.MenuItem2.CONFIRMATION -> {
                    listener.mapMenu.navigationListener?.onConfirm()
                }
                MapMenu.MenuItem2.DEPARTURE_AND_DESTINATION -> {
                    listener.mapMenu.navigationListener?.onClose()
                }
                MapMenu.MenuItem2.RESTART -> {
                    listener.mapMenu.navigationListener?.onDismiss()
                }
                MapMenu.MenuItem2.SEARCH_ANOTHER_ROUTE -> {
                    listener.mapMenu.navigationListener?.onRetry()
                }
            }
        }
    }
}
