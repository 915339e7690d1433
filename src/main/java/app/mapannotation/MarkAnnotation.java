/*
 * Holds one mark annotation, with fields copied from a MarkAnnotationBuilder and the mark as its
 * annotation data. Two instances are equal when their marks have equal appearance and the same
 * getNtjCode value. Position, size, rotation, alpha, region and bitmap play no part, and hashCode
 * follows the appearance alone.
 */
package app.mapannotation;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.INTMapAnnotationData;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.NTMapAnnotationMark;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

public final class MarkAnnotation implements AnnotationSource {

    public static final class MarkAnnotationBuilder {

        public Bitmap bitmap;
        public Point  position;
        public float width;
        public float height;
        public float rotation;
        public float alpha;
        public NTMapRegion region;
        public NTMapAnnotationMark mark;
    }

    public final  Point          position;
    public final  float          width;
    public final  float          height;
    public final  float          rotation;
    public final  float          alpha;
    public final  NTMapRegion    region;
    public final  NTMapAnnotationMark mark;
    /**
     * The only field that can change after construction.
     */
    public Bitmap bitmap = null;

    public MarkAnnotation(MarkAnnotationBuilder builder) {
        this.bitmap = builder.bitmap;
        this.position = builder.position;
        this.width = builder.width;
        this.height = builder.height;
        this.rotation = builder.rotation;
        this.alpha = builder.alpha;
        this.region = builder.region;
        this.mark = builder.mark;
    }

    @Override
    public final INTMapAnnotationData getAnnotationData() {
        return this.mark;
    }

    @Override
    public final boolean equals(Object anObject) {
        // Any object that is not a MarkAnnotation, null included, is unequal.
        if (null == anObject || !(anObject instanceof MarkAnnotation)) {
            return false;
        }

        // Both marks must be non-null, as their appearance is read without a check.
        INTMapAnnotationData paramMark = ((MarkAnnotation) anObject).mark;
        INTMapAnnotationData thisMark = this.mark;

        // Two null appearances match; both null with codes 7 and 7 are equal, while codes 7 and 8
        // are not.
        return (null != thisMark.getAppearance()
                ? thisMark.getAppearance().equals(paramMark.getAppearance())
                : null == paramMark.getAppearance()) &&
                thisMark.getNtjCode() == paramMark.getNtjCode();
    }

    /**
     * Consistent with equals: derived from the wrapped mark's appearance only.
     */
    @Override
    public final int hashCode() {
        // Every mark with a null appearance hashes to 0.
        Object appearance = this.mark.getAppearance();
        return null != appearance ? appearance.hashCode() : 0;
    }

}
