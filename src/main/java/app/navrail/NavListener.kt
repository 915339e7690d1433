package app.navrail

/**
 * Receives the main screen's navigation bar and rail events.
 */
interface NavListener {
    /** A tab was tapped, the one already selected included. */
    fun onTabSelected(tab: NavigationTab)

    /** The map menu was pulled up (true) or pushed down (false) from the bar. */
    fun onMapMenuVisibilityChanged(isShow: Boolean)
}
