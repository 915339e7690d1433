/*
 * Holds one image annotation whose settings come from an ImageAnnotationBuilder, with the note as
 * its annotation data. Only bitmap and bitmapSprite can change after construction.
 */
package app.mapannotation;

import android.graphics.Bitmap;
import android.graphics.PointF;

import app.mapicon.SpriteTexture;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.INTMapAnnotationData;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.NTMapAnnotationNote;

public final class ImageAnnotation implements AnnotationSource {

    public static final class ImageAnnotationBuilder {

        public Bitmap bitmap;
        public PointF position;
        public int anchor;
        public boolean visible;
        public boolean enabled;
        public NTMapAnnotationNote note;
    }

    public Bitmap bitmap;
    public final PointF position;
    public final int anchor;
    public final int width, height;
    public final boolean visible, enabled;
    public final NTMapAnnotationNote note;

    /**
     * Starts null; nothing here creates it.
     */
    public SpriteTexture bitmapSprite = null;

    public ImageAnnotation(ImageAnnotationBuilder builder) {
        this.bitmap = builder.bitmap;
        // builder.bitmap must be non-null. Width and height are read once, so they keep the first
        // bitmap's size if bitmap is later replaced.
        this.width = this.bitmap.getWidth();
        this.height = this.bitmap.getHeight();
        this.position = builder.position;
        this.anchor = builder.anchor;
        this.visible = builder.visible;
        this.enabled = builder.enabled;
        this.note = builder.note;
    }

    @Override
    public final INTMapAnnotationData getAnnotationData() {
        // Null if the builder left the note unset.
        return this.note;
    }

}
