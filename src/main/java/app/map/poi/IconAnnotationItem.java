/*
 * Map annotation item backed by a NoteAnnotation. It reports a fixed kind and origin, takes its
 * screen offset from the note's position, and on a tap builds an NTAnnotationData and forwards it,
 * with the tap position, to the manager held in listener. Each override here casts the inherited
 * annotation to NoteAnnotation, so building the item from another AnnotationSource type makes
 * these calls throw ClassCastException. It keeps the base class's false visibility and enabled
 * values.
 */
package app.map.poi;

import android.graphics.PointF;

import app.mapannotation.AnnotationSource;
import app.mapannotation.NoteAnnotation;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.INTMapAnnotationData;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.annotation.NTAnnotationData;
import com.sysazo.components.map3.render.manager.annotation.NTMapAnnotationManager;

/**
 * アイコン表示のアノテーション用アイテム.
 */
public final class IconAnnotationItem extends MapAnnotationItem {

    public IconAnnotationItem(AnnotationSource annotation) {
        super(annotation);
    }

    @Override
    public AnnotationSource getMapAnnotationObject() {
        return (NoteAnnotation) annotation;
    }

    @Override
    public final PoiItem.PoiKind getKind() {
        return PoiItem.PoiKind.RENDER_CIRCLE;
    }

    @Override
    public final int getOrigin() {
        // The origin is the constant 5 for every icon item, whereas the text item reads its origin
        // from the annotation's anchor.
        return 5;
    }

    @Override
    public final PointF getOffset() {
        return ((NoteAnnotation) annotation).position;
    }

    @Override
    public final void onTap(NTVector2 vector) {
        // listener is a public field set from outside; while it is null a tap is ignored.
        NTMapAnnotationManager annotationManager = listener;
        if (annotationManager != null) {

            NoteAnnotation noteAnnotation = (NoteAnnotation) annotation;

            // Type, location and node id come from the note's map data, but the label is the
            // annotation's text rather than a value from that data.
            INTMapAnnotationData mapAnnotationData = noteAnnotation.note;

            NTAnnotationData annotationData = NTAnnotationData.builder()
                    .type(mapAnnotationData.getType())
                    .location(mapAnnotationData.getLat(), mapAnnotationData.getLon())
                    .label(noteAnnotation.text)
                    .nodeId(mapAnnotationData.getNodeId())
                    .build();

            annotationManager.onAnnotationClick(annotationData, vector);
        }
    }

}
