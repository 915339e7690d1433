package app.map.poi

import android.content.Context
import android.graphics.PointF
import annotation.IconAnnotationPoi
import app.util4.MeshPaletteLevel
import com.sysazo.components.map3.render.layer.internal.math.NTVector2

/**
 * Icon POIs placed by AnnotationLayer under the POI_ICON kind; they are sized and checked for
 * collisions by their icon width and height.
 */
class PoiIconAnnotation(context: Context, meshPaletteLevel: MeshPaletteLevel, mapAnnotationPOIObject: IconAnnotationPoi) : AnnotationPoiItem(context, meshPaletteLevel, mapAnnotationPOIObject) {
    override val origin: Int
        get() = 5

    override val kind: PoiItem.PoiKind
        get() = PoiItem.PoiKind.POI_ICON

    /**
     * Narrows the wrapped object; a ClassCastException follows if the stored object is not an
     * IconAnnotationPoi.
     */
    val mapAnnotationObject: IconAnnotationPoi
        get() = mapAnnotationPOIObject as IconAnnotationPoi

    override val offset: PointF
        get() = mapAnnotationObject.offset

    /**
     * Clicks are dropped while no click listener is attached.
     */
    override fun onTap(position: NTVector2) {
        onPoiClickListener?.onAnnotationPOIClick(
            mapAnnotationObject.property,
            mapAnnotationObject.location,
            position
        )
    }
}
