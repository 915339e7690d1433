package app.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.R

/**
 * The FenvaDex (mySPIN) menu screen's model: its list of menu rows ([menuAdapter]) and the
 * screen that acts on a chosen row ([navigationListener]: my spots, my routes, history or
 * category search, and back).
 */
class MapMenu(@JvmField var navigationListener: NavigationListener?) : ViewModel() {

    /** What a menu row's click reaches: the menu it belongs to. */
    interface MenuListener {
        val mapMenu: MapMenu
    }

    @JvmField
    val menuAdapter = MenuAdapter(object : MenuListener {
        override val mapMenu: MapMenu
            get() = this@MapMenu
    })

    /**
     * The menu rows, in the order shown. Each is handed to the navigation listener by
     * MenuClickListener: CONFIRMATION opens my spots (onConfirm), DEPARTURE_AND_DESTINATION my
     * routes (onClose), RESTART the history (onDismiss), SEARCH_ANOTHER_ROUTE the category search
     * (onRetry).
     */
    enum class MenuItem2(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
        CONFIRMATION(R.drawable.vector_folder, R.string.fenvadex_menu_my_spot),
        DEPARTURE_AND_DESTINATION(R.drawable.vector_route_tab, R.string.fenvadex_menu_my_route),
        RESTART(R.drawable.vector_history, R.string.fenvadex_menu_history),
        SEARCH_ANOTHER_ROUTE(R.drawable.vector_category, R.string.fenvadex_menu_category),
    }
}
