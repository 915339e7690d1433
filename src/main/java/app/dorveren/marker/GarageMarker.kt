/*
 * Map marker for a garage that draws either a flat icon texture or a pair of 3D models. A
 * direction of -1 picks the no-direction icon and a base direction of 0. The constructor then
 * calls updateGarage with force set, so the first garage is applied at once. Later updateGarage
 * calls switch between texture and model rendering.
 */
package app.dorveren.marker

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.marker.CalloutMarkerBase
import com.sysazo.components.map3.render.layer.marker.TemporaryModelMarker
import com.sysazo.local.bike.data.setting.MapGarage
import app.drawable2.DrawableRes

// direction が -1 のときは向きなしマーカーとして扱う
@Suppress("unused")
class GarageMarker(
    context: Context,
    direction: Float,
    location: NTGeoLocation,
    garage: MapGarage? = null,
) : DorveRenMarker(
    context, className,
    if (direction == -1f)
        DrawableRes.ic_travel_log_play_no_direction
    else resolveIconResId(context, garage),
    location,
    if (direction == -1f) 0f else direction
) {

    var garage: MapGarage? = null
        private set
    private var applied = false
    private var hasDirection = false

    init {
        hasDirection = direction != -1f
        updateGarage(garage, hasDirection, true)
    }

    fun updateGarage(garage: MapGarage?, showDirection: Boolean, force: Boolean) {
        // Runs only when forced, on the first call, or when the garage is not equal to the stored
        // one. With the same garage and no force, a change in showDirection is ignored.
        if (force || !applied || garage != this.garage) {
            applied = true
            this.garage = garage
            // A null garage, a garage that is not 3D, or no direction falls back to a texture
            // icon, with projection off and the models cleared.
            if (garage == null || !garage.is3D || !showDirection) {
                setProjectionEnabled(false)
                setModels(null, null)
                val icon = if (showDirection) resolveIconResId(mContext, garage) else DrawableRes.ic_travel_log_play_no_direction
                setIconId(icon)
                setRenderType(CalloutMarkerBase.RenderType.TEXTURE)
                return
            }
            setProjectionEnabled(true)
            setModels(
                TemporaryModelMarker(mContext, garage.fileName),
                TemporaryModelMarker(mContext, garage.grayoutFileName)
            )
            setRenderType(CalloutMarkerBase.RenderType.MODELS)
        }
    }

    companion object {
        val className: String = GarageMarker::class.java.name

        /**
         * Looks up a drawable named after the garage's fileName. getIdentifier returns 0 when
         * there is no such drawable, and that falls back to car_arrow_red, as a null garage does.
         */
        private fun resolveIconResId(context: Context, garage: MapGarage?): Int {
            if (garage == null) return DrawableRes.car_arrow_red
            val identifier = context.resources.getIdentifier(
                garage.fileName, "drawable", context.packageName
            )
            return identifier.takeIf { it != 0 } ?: DrawableRes.car_arrow_red
        }
    }
}
