/*
 * Holds one text note annotation. The caller fills a NoteAnnotationBuilder, the constructor copies
 * its fields into final fields, and getAnnotationData returns the note. Only icon can change
 * afterwards.
 */
package app.mapannotation;

import android.graphics.Point;
import android.graphics.PointF;

import app.mapicon.IconSprite;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.INTMapAnnotationData;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.NTMapAnnotationNote;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

public final class NoteAnnotation implements AnnotationSource {

    public static final class NoteAnnotationBuilder {

        public PointF position;
        public Point origin;
        public float width;
        public float height;
        public float rotation;
        public NTMapRegion region;
        public NTMapAnnotationNote note;
        public String text;
    }

    public final PointF position;
    public final Point origin;
    /**
     * Starts null and nothing here creates it, so readers must allow for null.
     */
    public IconSprite icon = null;
    public final float width;
    public final float height;
    public final float rotation;
    public final NTMapRegion region;
    public final NTMapAnnotationNote note;
    public final String text;

    /**
     * position and origin stay shared with the builder, so later changes to those points show
     * here.
     */
    public NoteAnnotation(NoteAnnotationBuilder builder) {
        this.position = builder.position;
        this.origin = builder.origin;
        this.width = builder.width;
        this.height = builder.height;
        this.rotation = builder.rotation;
        this.region = builder.region;
        this.note = builder.note;
        this.text = builder.text;
    }

    @Override
    public final INTMapAnnotationData getAnnotationData() {
        // Null if the builder left the note unset.
        return this.note;
    }

}
