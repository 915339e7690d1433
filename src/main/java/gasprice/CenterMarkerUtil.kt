package gasprice

/**
 * The gas price map's centre marker: its screen position (the map camera's centre projected to the
 * screen) and whether it is shown. GasPriceMapViewModel moves it while the map is dirty.
 */
object CenterMarkerUtil {
    var x: Float = 0f
        private set
    var y: Float = 0f
        private set
    var isVisible: Boolean = false
        private set

    fun show(x: Float, y: Float) {
        this.x = x
        this.y = y
        isVisible = true
    }

    fun hide() {
        isVisible = false
    }
}
