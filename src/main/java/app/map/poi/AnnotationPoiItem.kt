/*
 * Adapts an AnnotationPoi record into a map label. Priority, ntjCode and location are read from
 * the wrapped object each time they are asked for. Subclasses supply the remaining label
 * properties and decide how a tap reaches the OnPoiClickListener.
 */
package app.map.poi

import android.content.Context
import annotation.AnnotationPoi
import app.util4.MeshPaletteLevel
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIProperty
import com.sysazo.components.map3.render.layer.internal.math.NTVector2

/**
 * Subclasses may override isForced and isCollisionEnabled, which default to false. Priority,
 * ntjCode, location and angle are final, so every subclass reports the wrapped object's values and
 * an angle of 0.
 */
abstract class AnnotationPoiItem(
    context: Context,
    meshPaletteLevel: MeshPaletteLevel,
    val mapAnnotationPOIObject: AnnotationPoi
) : AbstractNoteLabel() {

    /**
     * Starts null and is read only when a tap arrives, so a listener set after construction still
     * takes effect.
     */
    var onPoiClickListener: OnPoiClickListener? = null

    open override val isForced: Boolean
        get() = false

    open override val isCollisionEnabled: Boolean
        get() = false

    final override val priority: Int
        get() = mapAnnotationPOIObject.property.priority

    final override val ntjCode: Int
        get() = mapAnnotationPOIObject.property.ntjCode

    final override val location: NTGeoLocation
        get() = mapAnnotationPOIObject.location

    final override val angle: Int
        get() = 0

    interface OnPoiClickListener {
        /**
         * Receives the POI's property and location together with the position the tap was reported
         * with.
         */
        fun onAnnotationPOIClick(
            property: NTAnnotationPOIProperty,
            location: NTGeoLocation,
            position: NTVector2
        )
    }

    /**
     * The label is enabled as soon as it is constructed.
     */
    init {
        isEnabled = true
    }
}
