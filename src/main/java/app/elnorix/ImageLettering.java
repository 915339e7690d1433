/*
 * Draws one image part of a spot label. The texture is built on the first draw from imageResId
 * with the map's texture cache, and its size is kept. Dispose releases the texture, so the next
 * draw builds it again.
 */
package app.elnorix;

import android.content.Context;

import app.map.view.MapContext2;
import app.mapicon.Texture;

import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfoModifier;

import map.render.gl.GraphicContext;

public final class ImageLettering extends LetteringBase {

    public Context context;

    public int imageResId;

    public Texture imageDrawable;

    public float imageWidth;

    public float imageHeight;

    @Override
    public final void dispose(final GraphicContext gc) {
        if (null != imageDrawable) {
            imageDrawable.dispose();
            imageDrawable = null;
        }
    }

    @Override
    public final void draw(final GraphicContext gc, MapContext2 context, final NTElnoRixLetteringStyleInfoModifier modifier) {
        if (null == imageDrawable) {
            imageDrawable = new Texture(this.context, gc, this.imageResId, context.textureCache);
            this.imageWidth = imageDrawable.imageWidth;
            this.imageHeight = imageDrawable.imageHeight;
        }

        imageDrawable.alpha = this.alpha;

        float width = this.imageWidth;
        float height = this.imageHeight;
        if (null != modifier) {
            width *= modifier.getScale();
            height *= modifier.getScale();
        }

        // The whole image is the source. The target size is the image size times the modifier
        // scale times scale, so a 40x20 image with 1.5 and 2 gives 120x60, placed at offset.
        imageDrawable.drawRegion(gc, context.camera,
                0, 0, imageWidth, imageHeight,
                this.offset.x, this.offset.y, width * this.scale, height * this.scale, true);
    }

}
