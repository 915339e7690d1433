/*
 * Holds one text annotation: its rendered bitmap, colour, centring and multiline flags and
 * optional style. It serves offset, location and property through the AnnotationPoi getters.
 */
package annotation

import android.graphics.Bitmap
import android.graphics.PointF
import app.mapicon.SpriteTexture
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIProperty

class TextAnnotationPoi(
    var bitmap: Bitmap? = null,
    val textColor: Int,
    val isCentered: Boolean,
    val isMultiline: Boolean,
    var style: SpriteTexture? = null,
    offset: PointF,
    location: NTGeoLocation,
    private val annotationPOIProperty: NTAnnotationPOIProperty
) : AnnotationPoi {

    /**
     * These two sizes are public and mutable, and start at 0.
     */
    var bitmapWidth: Int = 0
    var bitmapHeight: Int = 0

    /**
     * Runs once at construction, so a null bitmap leaves both sizes at 0 and a bitmap assigned
     * later does not update them.
     */
    init {
        bitmap?.let {
            bitmapWidth = it.width
            bitmapHeight = it.height
        }
    }

    private val offsetValue = offset
    private val locationValue = location

    override fun getOffset(): PointF = offsetValue

    override fun getLocation(): NTGeoLocation = locationValue

    override fun getProperty(): NTAnnotationPOIProperty = annotationPOIProperty
}
