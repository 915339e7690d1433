/*
 * Annotation item backed by an ImageAnnotation. Unlike the icon item, it takes its anchor origin,
 * visibility and enabled flag from the annotation, so these can differ for each annotation. The
 * accessors cast the inherited annotation to ImageAnnotation, so another source type makes them
 * throw ClassCastException.
 */
package app.map.poi;

import android.graphics.PointF;

import app.mapannotation.AnnotationSource;
import app.mapannotation.ImageAnnotation;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.annotation.NTAnnotationData;
import com.sysazo.components.map3.render.manager.annotation.NTMapAnnotationManager;

/**
 * テキスト表示のアノテーション用アイテム.
 */
public final class TextAnnotationItem extends MapAnnotationItem {

    public TextAnnotationItem(AnnotationSource annotation) {
        super(annotation);
    }

    @Override
    public AnnotationSource getMapAnnotationObject() {
        return (ImageAnnotation) annotation;
    }

    @Override
    public final PoiItem.PoiKind getKind() {
        return PoiItem.PoiKind.NOTE_ANNOTATION;
    }

    @Override
    public final int getOrigin() {
        // The anchor is returned as is, so each annotation sets its own origin instead of the icon
        // item's fixed value.
        return ((ImageAnnotation) annotation).anchor;
    }

    @Override
    public final boolean isVisible() {
        // These overrides replace the base class's false defaults with the annotation's own flags.
        return ((ImageAnnotation) annotation).visible;
    }

    @Override
    public final boolean isEnabled() {
        return ((ImageAnnotation) annotation).enabled;
    }

    @Override
    public final PointF getOffset() {
        return ((ImageAnnotation) annotation).position;
    }

    @Override
    public final void onTap(NTVector2 vector) {
        NTMapAnnotationManager annotationManager = listener;
        if (annotationManager != null) {
            // Every field, including the label, which is the appearance value, comes from
            // getAnnotationData(); this path needs no ImageAnnotation cast, so it works with any
            // AnnotationSource.
            NTAnnotationData annotationData = NTAnnotationData.builder()
                    .type(annotation.getAnnotationData().getType())
                    .location(annotation.getAnnotationData().getLat(), annotation.getAnnotationData().getLon())
                    .label(annotation.getAnnotationData().getAppearance())
                    .nodeId(annotation.getAnnotationData().getNodeId())
                    .build();
            annotationManager.onAnnotationClick(annotationData, vector);
        }
    }
}
