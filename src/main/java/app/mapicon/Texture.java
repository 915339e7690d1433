/*
 * Wraps one GlTexture and a drawer from the graphics context, and draws it as textured meshes. A
 * texture comes either from a drawable resource, shared by resource id through a TextureCache with
 * a reference count, or from a bitmap the caller passes in. The image may sit inside larger GL
 * storage, so image and storage sizes are kept apart, and uScale and vScale give the fraction that
 * is sampled. All drawing ends in drawMeshWithShader. dispose undoes the sharing, and updateBitmap
 * replaces the image of an uncached texture.
 */
package app.mapicon;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import java.nio.FloatBuffer;

import app.geometry.Matrix4;
import map.render.gl.BufferUtil;
import map.render.gl.GlTexture;
import map.render.gl.Texture.TextureOptions;
import map.render.gl.GraphicContext;
import map.render.gl.Mesh;
import map.render.gl.TextureDrawer;
import map.render.gl.TextureMaterial;
import map.render.gl.VertexSource;
import app.util4.FloatColor;

public class Texture {
    /**
     * Set from gc.getVertexAttribs on every constructor path, including a missing resource;
     * dispose and updateBitmap release it and set it to null.
     */
    public TextureDrawer drawer;

    public GlTexture texture;

    /**
     * Size of the GL storage, which can exceed the image size; drawRegion divides source pixels by
     * it.
     */
    public int texWidth;
    public int texHeight;
    public int imageWidth;
    public int imageHeight;

    public float uScale;
    public float vScale;

    /**
     * Shared by every instance and rewritten by each drawRegion call. Positions and texture
     * coordinates hold four 2D corners, and the color buffer holds 16 floats.
     */
    public static final FloatBuffer POSITION_BUFFER;
    public static final FloatBuffer TEXCOORD_BUFFER;
    public static final FloatBuffer SCRATCH_BUFFER;

    static {
        final float[] positionScratch = new float[2 * 4];
        final float[] texcoordScratch = new float[2 * 4];
        final float[] colorScratch = new float[4 * 4];
        POSITION_BUFFER = BufferUtil.makeFloatBuffer(positionScratch);
        TEXCOORD_BUFFER = BufferUtil.makeFloatBuffer(texcoordScratch);
        SCRATCH_BUFFER = BufferUtil.makeFloatBuffer(colorScratch);
    }

    public Texture(Context context, GraphicContext gc, int resId, TextureCache cache) {
        this(context, gc, resId, cache, new TextureOptions());
    }

    /**
     * Integer.MIN_VALUE marks a texture that did not come from the cache. The resource constructor
     * replaces it with the resource id, and dispose uses it to choose how to release.
     */
    public int cacheKey = Integer.MIN_VALUE;

    public TextureCache cache;

    public Texture(Context context, GraphicContext gc, int resId, TextureCache cache, TextureOptions options) {
        // Multiply factors start at 1 and offsets at 0, so drawing shows the texture's own colors
        // until they are changed.
        mulRed = 1;
        mulGreen = 1;
        mulBlue = 1;
        alpha = 1;
        addRed = 0;
        addGreen = 0;
        addBlue = 0;
        addAlpha = 0;
        transform = Matrix4.Companion.newIdentity();
        // Resource textures require a cache; the bitmap constructors leave cache null instead.
        if (cache == null) {
            throw new RuntimeException("Unsupport TextureHandler subImage");
        }
        SparseArray<TextureCache.CacheEntry> cacheEntries = cache.entries;

        this.cache = cache;
        this.cacheKey = resId;

        if (cacheEntries.get(resId) != null) {
            GlTexture cachedTexture;
            if (cacheEntries.get(resId) != null) {
                TextureCache.CacheEntry entry = cacheEntries.get(resId);
                // A hit reuses the stored GlTexture without decoding and counts this instance as
                // one more holder: a second Texture for the same id raises refCount from 1 to 2.
                entry.refCount += 1;
                cachedTexture = entry.texture;
            } else {
                cachedTexture = null;
            }
            this.texture = cachedTexture;
            this.imageWidth = cachedTexture.getImageWidth();
            this.imageHeight = texture.getImageHeight();
            this.texWidth = texture.getTexWidth();
            this.texHeight = texture.getTexHeight();

            this.uScale = computeUvScale(this.imageWidth, this.texWidth);
            this.vScale = computeUvScale(this.imageHeight, this.texHeight);
        } else {
            Bitmap bitmap = null;
            try {
                final Drawable drawable = context.getResources().getDrawable(resId);
                // BitmapFactory cannot decode vector drawables, so they are rasterized at their
                // intrinsic size onto a new ARGB_8888 bitmap.
                if (drawable instanceof VectorDrawable) {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                } else {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                }
            } catch (Resources.NotFoundException ignored) {
                // missing resource: no texture, nothing cached
                drawer = gc.getVertexAttribs();
                // On this path texture stays null and nothing is cached, so draws are skipped and
                // dispose does nothing.
                return;
            }
            // If decoding returns null, texture stays null here too and no cache entry is made
            // below. The bitmap is recycled as soon as the upload returns, and this object does
            // not keep it.
            uploadBitmap(gc, bitmap, options);
            if (null != bitmap) {
                bitmap.recycle();
            }

            // For common texture will keep them in cache
            final GlTexture cacheTexture = texture;
            if (cacheTexture != null && cacheEntries.get(resId) == null) {
                TextureCache.CacheEntry entry = new TextureCache.CacheEntry();
                entry.texture = cacheTexture;
                cacheEntries.put(resId, entry);
                // A new entry starts at 0 and is raised to 1 for this first holder.
                entry.refCount += 1;
            }
        }
        {
            drawer = gc.getVertexAttribs();
        }
    }

    public Texture(GraphicContext gc, Bitmap bitmap) {
        this(gc, bitmap, new TextureOptions());
    }

    /**
     * Uncached: cache stays null and cacheKey keeps Integer.MIN_VALUE. updateBitmap requires this,
     * and it makes dispose free the texture outright.
     */
    public Texture(GraphicContext gc, Bitmap bitmap, TextureOptions options) {
        mulRed = 1;
        mulGreen = 1;
        mulBlue = 1;
        alpha = 1;
        addRed = 0;
        addGreen = 0;
        addBlue = 0;
        addAlpha = 0;
        transform = Matrix4.Companion.newIdentity();
        uploadBitmap(gc, bitmap, options);
        {
            drawer = gc.getVertexAttribs();
        }
    }


    /**
     * Writes the corners (x1,y1), (x1,y2), (x2,y2), (x2,y1) with absolute puts, so the buffer's
     * position does not change; the target needs room for at least 8 floats.
     */
    public static void setQuadVertices(@NonNull FloatBuffer target, float x1, float y1, float x2, float y2) {
        target.put(0, x1).put(1, y1);
        target.put(2, x1).put(3, y2);
        target.put(4, x2).put(5, y2);
        target.put(6, x2).put(7, y1);
    }

    /**
     * Example: an image of 100 in a texture of 128 gives 0.78125 - 0.001 = 0.78025, while an exact
     * fit returns 1. Because the division is in float, a texSize of 0 yields Infinity or NaN
     * instead of an exception.
     */
    public static float computeUvScale(int imageSize, int texSize) {
        float s = (float) imageSize / texSize;
        if (1.0f == s) {
            return 1.0f;
        }
        return s - 1.0f / 1000;
    }

    public float mulRed;
    public float mulGreen;
    public float mulBlue;
    public float alpha;
    public float addRed;
    public float addGreen;
    public float addBlue;
    public float addAlpha;
    public Matrix4 transform;

    /**
     * The value becomes the alpha factor of the multiply color in drawMeshWithShader.
     */
    public void setOpacity(float opacity) {
        alpha = opacity;
    }

    public int getWidth() {
        return imageWidth;
    }

    public int getHeight() {
        return imageHeight;
    }

    /**
     * For cached textures the count drops by one and never goes below 0. While holders remain,
     * only this instance's reference and drawer are released, and the GlTexture stays for the
     * others. Example: with two Textures for one id, the first dispose takes refCount from 2 to 1
     * and keeps the GlTexture; the second takes it to 0, removes the entry and disposes the
     * GlTexture. Uncached textures dispose both the texture and the drawer at once. If texture or
     * drawer is already null the call does nothing, so a second call is a no-op.
     */
    public synchronized void dispose() {
        if (texture != null && drawer != null) {
            int cacheKey = this.cacheKey;
            if (cacheKey != Integer.MIN_VALUE) {
                SparseArray<TextureCache.CacheEntry> cacheEntries = this.cache.entries;
                boolean removed = false;
                if (cacheEntries.get(cacheKey) != null) {
                    TextureCache.CacheEntry cacheEntry = cacheEntries.get(cacheKey);
                    if (cacheEntry.refCount > 0) {
                        cacheEntry.refCount -= 1;
                    }
                    if (cacheEntry.refCount <= 0) {
                        cacheEntries.remove(cacheKey);
                        removed = true;
                    }
                }
                // This path is also taken when the cache has no entry for the key.
                if (!removed) {
                    texture = null;
                    drawer.setTexture(null);
                    drawer.dispose();
                    drawer = null;
                    return;
                }
            }
            // no other user left: release the texture itself
            texture.dispose();
            texture = null;
            drawer.dispose();
            drawer = null;
        }
    }

    public final void uploadBitmap(GraphicContext gc, @Nullable Bitmap bitmap, TextureOptions options) {
        // A null bitmap changes nothing: the previous texture, sizes and scales stay as they were.
        if (bitmap == null) {
            return;
        }
        {
            // The texture field is overwritten, not disposed; updateBitmap calls dispose before it
            // reaches this point.
            GlTexture created = gc.createTexture(bitmap, options);
            this.texture = created;

            this.imageWidth = created.getImageWidth();
            this.imageHeight = created.getImageHeight();
            this.texWidth = texture.getTexWidth();
            this.texHeight = texture.getTexHeight();

            this.uScale = computeUvScale(this.imageWidth, this.texWidth);
            this.vScale = computeUvScale(this.imageHeight, this.texHeight);
        }
    }

    /**
     * @deprecated Use {@link #dispose()}
     */
    @Deprecated
    public void disposeLegacy() {
        dispose();
    }

    /**
     * Works only on uncached textures, and returns false when there is no bitmap or no texture. It
     * first tries an in-place upload. If the GlTexture refuses, it keeps the old options, releases
     * the texture and drawer, and builds a new texture and drawer from the bitmap.
     */
    public final synchronized boolean updateBitmap(GraphicContext gc, @Nullable Bitmap bitmap) {
        if (cache != null) {
            throw new RuntimeException("Unsupport TextureHandler subImage");
        }
        if (bitmap == null) {
            return false;
        }

        if (texture == null) {
            return false;
        }

        if (!texture.upload(gc, bitmap)) {
            // The options are read before dispose sets the texture to null.
            TextureOptions params = texture.getOptions();
            disposeLegacy();
            uploadBitmap(gc, bitmap, params);

            {
                drawer = gc.getVertexAttribs();
            }
            return true;
        }

        // texWidth and texHeight are not read again here, so the scales use the existing storage
        // size: a 100-pixel image in 128-pixel storage gives 0.78025.
        this.imageWidth = texture.getImageWidth();
        this.imageHeight = texture.getImageHeight();
        this.uScale = computeUvScale(this.imageWidth, this.texWidth);
        this.vScale = computeUvScale(this.imageHeight, this.texHeight);

        return true;
    }

    public final void drawRegion(GraphicContext gc, NTNvProjectionCamera camera,
                            float srcX, float srcY, float srcWidth, float srcHeight,
                            float dstX, float dstY, float dstWidth, float dstHeight,
                            boolean mirror) {
        // Source pixels become texture coordinates by dividing by the storage size, without the
        // inset that computeUvScale applies: srcX 0 and srcWidth 100 on a 128-wide texture give 0
        // to 0.78125.
        setQuadVertices(
                TEXCOORD_BUFFER,
                srcX / texWidth,
                srcY / texHeight,
                (srcX + srcWidth) / texWidth,
                (srcY + srcHeight) / texHeight
        );

        // With mirror set, (dstX, dstY) is the center of the quad: at (50, 50), a 20 x 10 quad
        // spans 40 to 60 across and 45 to 55 down.
        if (mirror) {
            dstX -= dstWidth / 2;
            dstY -= dstHeight / 2;
        }

        float left = dstX;
        float top = dstY;
        float right = left + dstWidth;
        float bottom = top + dstHeight;

        setQuadVertices(POSITION_BUFFER, left, top, right, bottom);
        camera.setProjectionOrtho2D();

        Mesh quad = gc.getDefaultMesh();
        // The default mesh is bound again on each call to the shared static buffers, and a null
        // view matrix is passed on to the drawer.
        quad.getVertexBuffer().bindVec3Buffer(gc, new VertexSource.Vec3Buffer(POSITION_BUFFER, 2, 8));
        quad.getVertexBuffer().bindVec2Buffer(gc, new VertexSource.Vec2Buffer(TEXCOORD_BUFFER));
        quad.getVertexBuffer().bindVec4Buffer(gc, new VertexSource.Vec4Buffer(SCRATCH_BUFFER, 2, 8));

        drawMesh(gc, camera, null, quad);
    }

    /**
     * Draws the whole image at its natural pixel size, with (x, y) as the top-left corner, or as
     * the center when mirror is set.
     */
    public final void drawAt(GraphicContext gc, NTNvProjectionCamera camera, float x, float y, boolean mirror) {
        drawRegion(gc, camera,
                0, 0, imageWidth, imageHeight,
                x, y, imageWidth, imageHeight,
                mirror);
    }

    public final void drawMesh(GraphicContext gc, NTNvProjectionCamera camera, Matrix4 transform, Mesh mesh) {
        drawMeshWithShader(gc, camera, transform, mesh, drawer);
    }

    /**
     * Skips silently without a texture, mesh or drawer, e.g. after dispose or a missing resource.
     * viewMatrix is the world matrix of the draw; the instance's transform field stays identity.
     */
    public final synchronized void drawMeshWithShader(GraphicContext gc, NTNvProjectionCamera camera, Matrix4 viewMatrix, Mesh mesh, TextureMaterial drawer2) {
        if (this.texture == null || mesh == null || drawer2 == null) {
            return;
        }

        Matrix4 modelViewMatrix = camera.getModelViewMatrix();
        Matrix4 projectionMatrix = camera.getProjectionMatrix();

        {
            // Every input is set on the drawer before draw: the texture, the multiply and offset
            // colors, the mesh, then the given world matrix along with the camera's model-view and
            // projection matrices.
            drawer2.setTexture(this.texture);
            drawer2.setColor(new FloatColor(mulRed, mulGreen, mulBlue, alpha));
            drawer2.setColorOffset(new FloatColor(addRed, addGreen, addBlue, addAlpha));
            drawer2.setMesh(mesh);
            drawer2.setMatrix(gc, viewMatrix, modelViewMatrix, projectionMatrix);
            drawer2.draw(gc);
        }
    }

}
