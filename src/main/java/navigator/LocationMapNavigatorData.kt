package navigator

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import mapsetting.DestinationLineSetting

/**
 * What the own-location marker needs to draw the destination direction line: the destination
 * (null when there is none) and the colours, widths and style of the line's two strokes (primary
 * inside, secondary around it).
 */
class LocationMapNavigatorData(val context: Context) {

    private var destination: NTGeoLocation? = null

    var primaryColor: Int = 0
        private set
    var primaryWidth: Float = 0f
        private set
    var secondaryColor: Int = 0
        private set
    var secondaryWidth: Float = 0f
        private set
    var lineStyle: DestinationLineSetting.LineStyle = DestinationLineSetting.LineStyle.NONE
        private set

    fun getDestination(): NTGeoLocation? = destination

    fun setDestination(destination: NTGeoLocation?) {
        this.destination = destination
    }

    fun setPrimaryLine(color: Int, width: Float) {
        primaryColor = color
        primaryWidth = width
    }

    fun setSecondaryLine(color: Int, width: Float) {
        secondaryColor = color
        secondaryWidth = width
    }

    fun setLineStyle(style: DestinationLineSetting.LineStyle) {
        lineStyle = style
    }
}
