/*
 * Invoking this no-argument function calls zoomOut on the view model.
 */
package app.navi

class ZoomOutAction(val owner: RideModeComponents, val listener: RideModeViewModel) : () -> Unit {
    override fun invoke() {
        listener.zoomOut()
    }
}
