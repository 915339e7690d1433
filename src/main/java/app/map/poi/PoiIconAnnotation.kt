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
    override fun getLayerOrder(): Int {
        return 5
    }

    override fun getAnnotationType(): PoiKind {
        return PoiKind.POI_ICON
    }

    /**
     * Narrows the base result; a ClassCastException follows if the stored object is not an
     * IconAnnotationPoi.
     */
    override fun getMapAnnotationObject(): IconAnnotationPoi {
        return super.getMapAnnotationObject() as IconAnnotationPoi
    }

    override fun getOffset(): PointF {
        return mapAnnotationObject!!.offset
    }

    /**
     * Clicks are dropped while no annotation manager is attached.
     */
    override fun handleClick(position: NTVector2) {
        if (annotationPOIManager != null) annotationPOIManager!!.onAnnotationPOIClick(
            mapAnnotationObject!!.property,
            mapAnnotationObject!!.location,
            position
        )
    }
}
