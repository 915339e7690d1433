/*
 * Runs with a node's layout coordinates, turns them into one integer end position and passes it,
 * with null as the first argument, to resultState.j on the panel's rain overlay.
 */
package app.navi3

class UpdateOffsetFromCoordinates(private val panel: GuidancePanel) : (androidx.compose.ui.layout.LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: androidx.compose.ui.layout.LayoutCoordinates) {
        val rainOverlay = this.panel.rainOverlay
        // x of the node's origin plus its width
        val end = Float.fromBits((coordinates.Q(0L) shr 32).toInt()).toInt() + (coordinates.a() shr 32).toInt()
        val resultState = rainOverlay.resultState
        resultState.j(null, end)
    }
}
