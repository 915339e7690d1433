/*
 * Text form of an annotation POI label. It views the wrapped object as a TextAnnotationPoi and
 * maps its multiline, centered, color and offset values onto the label's forced, collision, origin
 * and offset properties. Taps are forwarded to the listener.
 */
package app.map.poi

import android.content.Context
import android.graphics.PointF
import annotation.AnnotationPoi
import annotation.TextAnnotationPoi
import app.util4.MeshPaletteLevel
import com.sysazo.components.map3.render.layer.internal.math.NTVector2

class PoiTextItem
internal constructor(
    context: Context,
    meshPaletteLevel: MeshPaletteLevel,
    mapAnnotationPOIObject: TextAnnotationPoi
) :
    AnnotationPoiItem(context, meshPaletteLevel, mapAnnotationPOIObject) {
    // The cast holds because the only constructor takes a TextAnnotationPoi, and the base class
    // stores that same object.
    val textAnnotationObject: TextAnnotationPoi get() = mapAnnotationPOIObject as TextAnnotationPoi
    // Multiline text labels are forced; single-line ones are not.
    override val isForced: Boolean
        get() = textAnnotationObject.isMultiline
    override val kind: PoiItem.PoiKind
        get() = PoiItem.PoiKind.POI_TEXT
    override val origin: Int
        get() = textAnnotationObject.textColor
    override val offset: PointF
        get() = textAnnotationObject.offset

    // Replaces the base default of false: collision is on exactly for centered text.
    override val isCollisionEnabled: Boolean
        get() = textAnnotationObject.isCentered

    // Without an onPoiClickListener the tap is dropped.
    override fun onTap(position: NTVector2) {
        // The tap position is passed on unchanged, and property and location are read from the
        // wrapped object.
        onPoiClickListener?.onAnnotationPOIClick(
            mapAnnotationPOIObject.property, mapAnnotationPOIObject.location, position
        )
    }

    // The same object as textAnnotationObject, typed as the base AnnotationPoi.
    val mapAnnotationObject: AnnotationPoi
        get() = textAnnotationObject
}
