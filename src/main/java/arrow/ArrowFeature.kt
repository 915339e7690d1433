package arrow

import android.content.Context
import app.route.guide.GuideArrowStyle
import app.route.guide.RouteGuideArrow

/**
 * The guide arrow the car map draws on the guided route: the engine's route guide arrow, as the
 * phone's route overlay and intersection zoom use it. It points at a guide point given by the
 * point's sub route and link index; the map draws it once it is added to the map's guide layer.
 */
class ArrowFeature(context: Context, routeResultPointer: Long) {

    val guideArrow = RouteGuideArrow(context, routeResultPointer, GuideArrowStyle())

    fun setVisible(visible: Boolean) {
        synchronized(guideArrow) {
            guideArrow.visible = visible
            guideArrow.options?.layer?.requestRefresh()
        }
    }

    fun setTarget(subRouteIndex: Int, linkIndex: Int) {
        synchronized(guideArrow) {
            guideArrow.arrow.setRoutePosition(subRouteIndex, linkIndex, 0)
            guideArrow.options?.layer?.requestRefresh()
        }
    }

    /** Frees the native arrow; call it after the arrow has left the map. */
    fun release() {
        synchronized(guideArrow) {
            guideArrow.arrow.destroy()
        }
    }
}
