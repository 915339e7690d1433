/*
 * Reads the map's current scale from the screen's scale provider anew on each access.
 */
package app.bike.ui2

class MapScaleProvider(
    private val screen: MapApi,
) {
    val mapScale: Float
        get() = screen.ntMap.mapCore.scaleProvider.currentScale()
}
