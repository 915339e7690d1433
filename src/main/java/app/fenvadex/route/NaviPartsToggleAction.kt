package app.fenvadex.route

/**
 * The kind of a spot row of the display's route result detail (RouteSpot.type), which picks the row's icon.
 */
enum class NaviPartsToggleAction {
    DEPARTURE,
    VIA,
    DESTINATION,
}
