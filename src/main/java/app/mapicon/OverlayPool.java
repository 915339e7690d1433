package app.mapicon;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

import map.render.gl.Texture.TextureOptions;
import map.render.gl.GraphicContext;
import map.render.gl.TextureFilter;
import map.render.gl.TextureWrap;

/**
 * Hands out SpriteTextures. A pooled one receives the new bitmap, otherwise a clamped, linearly
 * filtered one is created.
 */
public final class OverlayPool {
    public final LinkedList<SpriteTexture> pool = new LinkedList<>();

    public final synchronized @NonNull SpriteTexture obtainOverlay(GraphicContext gc, @Nullable Bitmap bitmap) {
        // poll returns null when the pool is empty.
        SpriteTexture icon = pool.poll();
        if (icon == null) {
            TextureOptions options = new TextureOptions(
                    TextureWrap.CLAMP_TO_EDGE,
                    TextureWrap.CLAMP_TO_EDGE,
                    TextureFilter.LINEAR,
                    TextureFilter.LINEAR);
            icon = new SpriteTexture(gc, bitmap, options);
        } else {
            // The result is ignored. With a null bitmap, the pooled texture keeps its previous
            // image. The quad is refilled for the new image size.
            icon.updateBitmap(gc, bitmap);
            icon.fillBuffers();
        }
        return icon;
    }
}
