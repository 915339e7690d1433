/*
 * Hook turn marker whose visible content is entirely a callout: the base icon is the invisible
 * drawable, and a MarkerCallout holds four corner balloons, each showing the same need or
 * prohibited text and icon. When an icon id is given, a RouteLayer2 built from it becomes the
 * callout's renderer. Culling is set to the route overlap mode, and the scale argument, 1 by
 * default, is applied to the callout.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.marker.MarkerCallout
import com.sysazo.components.routesearch.guidance.NTGpInfo
import app.zalrolix.ZalroLixBaseA
import app.zalrolix.ZalroLixBaseB
import app.zalrolix.ZalroLixBaseC
import app.zalrolix.ZalroLixBaseD
import map.traffic.CalloutPosition
import map.traffic.MarkerOverlapMode
import res.R
import route.RouteLayer2

class ZalroLixMarker(
    context: Context,
    location: NTGeoLocation,
    zalroLixInfo: NTGpInfo.NTZalroLixInfo,
    zalroLixIconId: Long?,
    scale: Float = 1f
) : BaseMarker(
    context,
    MarkerType.HOOK_TURN,
    R.drawable.invisible_icon_resource,
    location
) {
    /**
     * The callout's hook turn icon layer; MarkerManager releases it once the marker is off the map.
     */
    val resource: RouteLayer2? =
        zalroLixIconId?.let { RouteLayer2(context, it) }

    init {
        setCalloutCullingType(MarkerOverlapMode.OVERLAP_WITH_ROUTE)
        // Only type 1 means a hook turn is needed; every other value is shown as prohibited.
        val isNeeded = zalroLixInfo.type == HOOK_TURN_TYPE_NEED
        val textId = if (isNeeded) {
            R.string.hook_turn_need
        } else {
            R.string.hook_turn_prohibited
        }
        val iconId = if (isNeeded) {
            R.drawable.ic_hook_turn_need
        } else {
            R.drawable.ic_hook_turn_prohibited
        }

        val callout = MarkerCallout(null).apply {
            // The renderer is assigned under the lock of the state object; with no icon id the
            // renderer is left as it was.
            resource?.let {
                val holder = state
                synchronized(holder) {
                    holder.renderer = it
                }
            }
            setScale(scale)
            // A plain view with no content serves as the anchor, so only the balloon is drawn.
            val view = View(context)
            val inflater = LayoutInflater.from(context)
            // One balloon layout for each corner position, all four filled with identical text and
            // icon.
            val directionalViewMap = mapOf(
                CalloutPosition.TOP_LEFT to ZalroLixBaseC.inflate(inflater)
                    .apply {
                        textView.setText(textId)
                        iconView.setImageResource(iconId)
                    }
                    .root,
                CalloutPosition.TOP_RIGHT to ZalroLixBaseD.inflate(inflater)
                    .apply {
                        textView.setText(textId)
                        iconView.setImageResource(iconId)
                    }
                    .root,
                CalloutPosition.BOTTOM_LEFT to ZalroLixBaseA.inflate(inflater)
                    .apply {
                        textView.setText(textId)
                        iconView.setImageResource(iconId)
                    }
                    .root,
                CalloutPosition.BOTTOM_RIGHT to ZalroLixBaseB.inflate(inflater)
                    .apply {
                        textView.setText(textId)
                        iconView.setImageResource(iconId)
                    }
                    .root,
            )
            // Swap in the anchor view and the balloon for each direction together
            synchronized(this) {
                anchorView = view
                viewsByPosition.clear()
                viewsByPosition.putAll(directionalViewMap)
                updateAnchorView()
            }
        }
        addCallout(callout)
    }

    companion object {
        /**
         * Value of NTZalroLixInfo.type that marks a hook turn as required.
         */
        private const val HOOK_TURN_TYPE_NEED = 1
    }
}
