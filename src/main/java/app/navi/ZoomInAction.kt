/*
 * Invoking this no-argument function calls zoomIn on the view model.
 */
package app.navi

class ZoomInAction(val owner: RideModeComponents, val listener: RideModeViewModel) : () -> Unit {
    override fun invoke() {
        listener.zoomIn()
    }
}
