/*
 * Holds one map icon annotation: its pixel position, size, stacking order and optional sprite
 * style. It serves its offset, location and property through the AnnotationPoi getters.
 */
package annotation

import android.graphics.Point
import android.graphics.PointF
import app.mapicon.SpriteTexture
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIProperty

class IconAnnotationPoi(
    val iconPos: Point,
    val iconWidth: Float,
    val iconHeight: Float,
    val zIndex: Float,
    var iconStyle: SpriteTexture? = null,
    offset: PointF,
    location: NTGeoLocation,
    private val annotationPOIProperty: NTAnnotationPOIProperty
) : AnnotationPoi {
    /**
     * Offset and location arrive as plain constructor parameters, so they are kept here for the
     * interface getters to return.
     */
    private val offsetValue = offset
    private val locationValue = location

    override fun getOffset(): PointF = offsetValue

    override fun getLocation(): NTGeoLocation = locationValue

    override fun getProperty(): NTAnnotationPOIProperty = annotationPOIProperty

    companion object
}
