/*
 * Holds one decoration annotation. The caller fills a DecorationAnnotationBuilder's public fields,
 * the constructor copies them into final fields, and getAnnotationData returns the decoration.
 */
package app.mapannotation;

import android.graphics.Point;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.INTMapAnnotationData;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.NTMapAnnotationDecoration;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

public final class DecorationAnnotation implements AnnotationSource {

    public static final class DecorationAnnotationBuilder {

        public Point position;
        public float width;
        public float height;
        public NTMapRegion region;
        public NTMapAnnotationDecoration decoration;
    }

    public final Point position;
    public final float width;
    public final float height;
    public final NTMapRegion region;
    public final NTMapAnnotationDecoration decoration;

    /**
     * Copies references, so the Point and region objects stay shared with the builder.
     */
    public DecorationAnnotation(DecorationAnnotationBuilder builder) {
        this.position = builder.position;
        this.width = builder.width;
        this.height = builder.height;
        this.region = builder.region;
        this.decoration = builder.decoration;
    }

    @Override
    public final INTMapAnnotationData getAnnotationData() {
        // Null if the builder left the decoration unset.
        return this.decoration;
    }

}
