/*
 * Photo marker for a touring road image, whose callout shows the image that Glide loads from its
 * URL. The callout starts hidden, and tapping the marker toggles it, running onClickCallback only
 * when it opens. Tapping the open callout runs onClickImage.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.local.bike.data.touringroad.TouringRoadImage
import map.traffic.AnchorPosition
import map.traffic.CalloutPosition2
import com.sysazo.local.bike.R.color as ColorRes
import app.drawable2.DrawableRes
import com.sysazo.local.bike.R.id as IdRes
import com.sysazo.local.bike.R.layout as LayoutRes
import app.util8.toGeoLocation

class TouringRoadImageMarker(
    context: Context,
    val touringRoadImage: TouringRoadImage,
    val onClickImage: Runnable,
    val onClickCallback: (() -> Unit)? = null
) : ViewIconMarker(
    context,
    MarkerType.TOURING_ROAD_IMAGE,
    touringRoadImage.coord?.toGeoLocation()
        ?: throw IllegalArgumentException("TouringRoadImage.coord must not be null"),
    DrawableRes.ic_touring_road_photo_marker
) {
    init {
        setClickable(true)
        setMarkerDragable(false)
        setGravity(AnchorPosition.CENTER)
        // With a null url the callout image is left unloaded.
        touringRoadImage.url?.let {
            Glide.with(mContext)
                .load(it)
                .into(calloutView.findViewById<ImageView>(IdRes.touring_road_image_callout_image))
        }
        // Starting hidden makes the first tap open the callout.
        hideCallout()
        setOnMarkerClickListener(object : Marker.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?) {
                // A tap on an open callout closes it without calling onClickCallback.
                if (isShowCallout) {
                    hideCallout()
                } else {
                    showCallout()
                    onClickCallback?.invoke()
                }
            }

            override fun onMarkerDrag(marker: Marker?, x: Float, y: Float) = Unit
            override fun onMarkerDragStart(marker: Marker?) = Unit
            override fun onMarkerDragEnd(marker: Marker?) = Unit
            override fun onMarkerDragCancel(marker: Marker?) = Unit
        })
        setOnMarkerCalloutListener(object : Marker.OnMarkerCalloutListener {
            override fun onCalloutShow(marker: Marker) = Unit
            // Tapping the callout, not the marker, runs onClickImage.
            override fun onCalloutClick(marker: Marker) = onClickImage.run()
            override fun onChangeCalloutPosition(marker: Marker, position: CalloutPosition2) =
                Unit
        })
    }

    /**
     * Inflated without a parent; the init block reaches its image view through calloutView.
     */
    override fun createCalloutView(): View = LayoutInflater.from(mContext)
        .inflate(LayoutRes.widget_touring_road_image_callout, null)

    override fun getCalloutPressColorId(): Int = ColorRes.call_out_pressed
}
