package listener

/*
 * The taps of the map overlay's buttons on the feature course detail (overlay.MapOverlay); each is
 * given only where the screen offers that button.
 */

/** The previous spot button. */
fun interface PreviousSpotClickListener {
    fun onClick()
}

/** The next spot button. */
fun interface NextSpotClickListener {
    fun onClick()
}

/** The button that shows the route search's preview. */
fun interface RouteSearchPreviewClickListener {
    fun onClick()
}

/** The button that clears the route search's preview. */
fun interface RouteSearchPreviewClearClickListener {
    fun onClick()
}
