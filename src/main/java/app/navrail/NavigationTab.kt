package app.navrail

import com.sysazo.local.bike.R

/**
 * Tabs of the main screen's navigation bar and rail. Each tab opens the destination of the root
 * navigation graph named by fragmentId.
 */
enum class NavigationTab(
    val fragmentId: Int,
    val iconResId: Int,
    val labelResId: Int,
) {
    MAP(R.id.fragment_show_map, android.R.drawable.ic_menu_mapmode, R.string.navigation_tab_map),
    ROUTE(R.id.fragment_route_search_top, android.R.drawable.ic_menu_directions, R.string.navigation_tab_route),
    TRAFFIC_MAP(R.id.fragment_traffic_map, android.R.drawable.ic_menu_compass, R.string.navigation_tab_traffic_map),
    BIOGRAPHY(R.id.fragment_biography, android.R.drawable.ic_menu_agenda, R.string.navigation_tab_biography),
    PREMIUM(R.id.fragment_premium, android.R.drawable.btn_star_big_on, R.string.navigation_tab_premium),
    OTHER(R.id.fragment_other_top, android.R.drawable.ic_menu_more, R.string.navigation_tab_other),
    SETTING(R.id.fragment_setting_top, android.R.drawable.ic_menu_preferences, R.string.navigation_tab_setting);

    /** The destination id that a tap on this tab navigates to. */
    val id: Int get() = fragmentId
    val icon: Int get() = iconResId
    val label: Int get() = labelResId

    companion object {
        /**
         * The tabs shown, in bar order. The traffic map takes the biography's place while the
         * traffic map is shown; members get the settings tab where others get the premium tab.
         */
        fun visibleTabs(isMember: Boolean, isTrafficMapShown: Boolean): List<NavigationTab> = listOf(
            MAP,
            ROUTE,
            if (isTrafficMapShown) TRAFFIC_MAP else BIOGRAPHY,
            if (isMember) SETTING else PREMIUM,
            OTHER,
        )
    }
}
