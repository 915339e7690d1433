/*
 * Base class that adapts an AnnotationSource to the AbstractNoteLabel API. Priority, location,
 * angle and code are read from the source's annotation data on every call, so changes to that data
 * show up without rebuilding the item. Subclasses such as IconAnnotationItem and
 * TextAnnotationItem supply kind, origin, offset and tap handling, and can override visibility and
 * the enabled state.
 */
package app.map.poi;

import app.mapannotation.AnnotationSource;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.annotation.NTAnnotationData;
import com.sysazo.components.map3.render.manager.annotation.NTMapAnnotationManager;

/**
 * POIデータの情報を持つアイテム.<br>
 */
public abstract class MapAnnotationItem extends AbstractNoteLabel {

    /**
     * アノテーションクリックリスナー.
     */
    public interface AnnotationClickListener {
        /**
         * Receives the built annotation data together with the screen position of the tap.
         */
        void onAnnotationClick(NTAnnotationData annotation, NTVector2 screen);
    }

    /**
     * Public and mutable; the subclasses' onTap reads it and forwards nothing while it is null.
     */
    public NTMapAnnotationManager listener;

    public final AnnotationSource annotation;

    public MapAnnotationItem(AnnotationSource annotation) {
        this.annotation = annotation;
    }

    @Override
    public final int getPriority() {
        return annotation.getAnnotationData().getPriority();
    }

    public AnnotationSource getMapAnnotationObject() {
        return annotation;
    }

    @Override
    public final NTGeoLocation getLocation() {
        // A new NTGeoLocation is built on each call, so callers never share a location object with
        // the item.
        return new NTGeoLocation(annotation.getAnnotationData().getLat(), annotation.getAnnotationData().getLon());
    }

    @Override
    public final int getAngle() {
        return annotation.getAnnotationData().getAngle();
    }

    @Override
    public final int getNtjCode() {
        // The code is cast to int, so a value outside int range does not survive unchanged.
        return (int) annotation.getAnnotationData().getNtjCode();
    }

    @Override
    public boolean isEnabled() {
        // Defaults to false, so a subclass that does not override this, such as
        // IconAnnotationItem, is always reported disabled and, likewise, invisible.
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

}
