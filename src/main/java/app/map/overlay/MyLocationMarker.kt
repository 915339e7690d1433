/*
 * Marker layer for the user's location that also holds an optional accuracy circle and destination
 * line for drawing. Each setter stores its value and then calls update() so the layer redraws. The
 * init block sets the marker up as projected, centred and priority 15, gives it the red car arrow
 * and no-GPS icons, and leaves it disabled. setLocationIcon chooses flat textures or 3D models
 * from a MapGarage value or a user location item. It falls back to the ARROW garage when the item
 * or a drawable can't be found.
 */
package app.map.overlay

import android.content.Context
import app.bike.badge.BitmapHelper
import blink.BlinkHandler
import com.sysazo.components.map3.render.layer.marker.CalloutMarkerBase
import com.sysazo.components.map3.render.layer.marker.FileFbxMarker
import com.sysazo.components.map3.render.layer.marker.MarkerLayer2
import com.sysazo.components.map3.render.layer.marker.TemporaryModelMarker
import com.sysazo.local.bike.data.setting.MapGarage
import app.drawable2.DrawableRes
import map.traffic.AnchorPosition
import navigator.LocationMapNavigatorData
import userlocation.AccuracyCircleData
import app.userlocation.findUserLocationItem

class MyLocationMarker(context: Context) : MarkerLayer2(context) {
    companion object {}

    /** The blink handler of this marker: the layer's update notifier, which redraws it on each beat. */
    val blinkHandler: BlinkHandler get() = updateNotifier

    /** The colours of the accuracy circle drawn around the marker; null until set. */
    var accuracyCircle: AccuracyCircleData? = null
        private set

    /** Whether the accuracy circle is shown. */
    var isAccuracyCircleVisible = false
        private set

    /**
     * Passing null clears the colours; the redraw happens either way.
     */
    fun setAccuracyCircle(data: AccuracyCircleData?) {
        accuracyCircle = data
        update()
    }

    /** The destination direction line drawn from the marker (its destination and strokes); null when none is. */
    var destinationLine: LocationMapNavigatorData? = null
        private set

    fun setDestinationLine(data: LocationMapNavigatorData) {
        destinationLine = data
        update()
    }

    /** Takes the destination line off, when it is [data]'s. */
    fun clearDestinationLine(data: LocationMapNavigatorData) {
        // The identity check means a caller holding an older line can't remove a newer one; when
        // nothing changes, no redraw happens.
        if (destinationLine === data) {
            destinationLine = null
            update()
        }
    }

    fun setAccuracyCircleVisible(visible: Boolean) {
        isAccuracyCircleVisible = visible
        update()
    }

    init {
        setProjectionEnabled(true)
        setGravity(AnchorPosition.CENTER)
        setPriority(15)
        // The normal icon goes first and the grayout icon last, the same order setLocationIcon
        // uses; the two middle slots get -1.
        setIconId(DrawableRes.car_arrow_red, -1, -1, DrawableRes.car_arrow_no_gps)
        setEnabled(false)
    }

    fun setLocationIcon(myLocationIcon: MapGarage, itemId: String?) {
        when {
            myLocationIcon == MapGarage.USER_LOCATION -> {
                // A null or empty item id skips the lookup and drops to the arrow fallback below.
                if (itemId.isNullOrEmpty().not()) {
                    val item = findUserLocationItem(mContext, itemId!!)
                    if (item != null) {
                        val assetsAccess = item.directory
                        val carNormal = item.enable
                        val carGrayout = item.disable
                        // 2D items load both bitmaps from files under the item's directory, as
                        // "<directory>/<enable>" and "<directory>/<disable>"; 3D items load FBX
                        // models from that same directory.
                        if (item.is3D.not()) {
                            super.setIconBitmap(
                                BitmapHelper.loadBitmapFromFile(mContext, "$assetsAccess/$carNormal"),
                                null,
                                null,
                                BitmapHelper.loadBitmapFromFile(mContext, "$assetsAccess/$carGrayout"),
                            )
                            super.setRenderType(CalloutMarkerBase.RenderType.TEXTURE)
                        } else {
                            super.setModels(
                                FileFbxMarker(mContext, assetsAccess, carNormal),
                                FileFbxMarker(mContext, assetsAccess, carGrayout),
                            )
                            super.setRenderType(CalloutMarkerBase.RenderType.MODELS)
                        }
                        // Returning here skips the arrow fallback once the item's icon is set.
                        return
                    }
                }
                // No usable user location item: fall back to the default arrow
                setLocationIcon(MapGarage.ARROW, itemId)
            }

            // Built-in 3D garages use temporary model markers made from their normal and grayout
            // file names.
            myLocationIcon.is3D -> {
                super.setModels(
                    TemporaryModelMarker(mContext, myLocationIcon.fileName),
                    TemporaryModelMarker(mContext, myLocationIcon.grayoutFileName),
                )
                super.setRenderType(CalloutMarkerBase.RenderType.MODELS)
            }

            else -> {
                val fileName = myLocationIcon.fileName
                // getIdentifier returns 0 when no drawable has that name, and the check below
                // treats 0 as missing.
                val drawableId = mContext.resources.getIdentifier(fileName, "drawable", mContext.packageName)
                val grayoutFileName = myLocationIcon.grayoutFileName
                val grayoutDrawableId =
                    mContext.resources.getIdentifier(grayoutFileName, "drawable", mContext.packageName)
                // The ARROW check stops the fallback from recursing forever when ARROW's own
                // drawables are missing.
                if (drawableId == 0 || grayoutDrawableId == 0) {
                    // Fallback to default icon if drawable is not found
                    if (myLocationIcon != MapGarage.ARROW) {
                        setLocationIcon(MapGarage.ARROW, itemId)
                        return
                    }
                }
                super.setModels(null, null)
                super.setIconId(
                    drawableId,
                    -1,
                    -1,
                    grayoutDrawableId,
                )
                super.setRenderType(CalloutMarkerBase.RenderType.TEXTURE)
            }
        }
    }
}
