/*
 * Stroke painter that draws a dash pattern from a bitmap texture. The constructor copies the
 * pattern into the top-left of a power-of-two bitmap and creates the native painter with sizes
 * scaled so the pattern width equals patternLength. preRender uploads that bitmap as a texture on
 * first use and gives it to the native painter; onUnload drops the texture reference so the next
 * preRender uploads again, and destroy disposes the texture, frees the native painter and recycles
 * the bitmap.
 */
package com.sysazo.components.map3.render.ndk.gl;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import map.render.gl.GraphicContext;
import map.render.gl.Texture;
import map.render.gl.TextureFilter;
import map.render.gl.TextureWrap;

public class NTNvGLStrokeDashPainter implements INTNvGLStrokePainter {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mInstance = 0;
    /**
     * Kept after upload so preRender can rebuild the texture after onUnload; recycled only in
     * destroy.
     */
    private final Bitmap mBitmap;
    private Texture mTexture;

    private native long ndkCreate(int tw, int th, float patw, float path, float thickness);

    private native boolean ndkDestroy(long instance);

    private native void ndkSetTexture(long instance, long texture);

    public NTNvGLStrokeDashPainter(Bitmap pattern, float patternLength) {
        this(pattern, patternLength, pattern.getWidth());
    }

    public NTNvGLStrokeDashPainter(Bitmap pattern, float patternLength, float thickness) {
        final int width = pattern.getWidth();
        // Smallest power of two, at least 2, not below the pattern width: width 100 gives 128,
        // width 1 gives 2.
        int text_width = 2;
        while (text_width < width) {
            text_width <<= 1;
        }
        final int height = pattern.getHeight();
        int text_height = 2;
        while (text_height < height) {
            text_height <<= 1;
        }
        // Maps pattern pixels to length: a 100x40 pattern with patternLength 50 gives scale 0.5, a
        // 128x64 bitmap sent as 64x32, and a 50x20 pattern.
        final float scale = patternLength / pattern.getWidth();

        mBitmap = Bitmap.createBitmap(text_width, text_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        // The pattern sits at the origin; the rest of the larger bitmap stays transparent.
        canvas.drawBitmap(pattern, 0f, 0f, null);

        mInstance = ndkCreate((int) (text_width * scale), (int) (text_height * scale),
                pattern.getWidth() * scale, pattern.getHeight() * scale, thickness);
    }

    @Override
    public void preRender(GraphicContext gc) {
        // The texture is made once per load; later frames skip the upload.
        if (mTexture != null) return;
        mTexture = gc.createTexture(mBitmap, new Texture.TextureOptions(TextureWrap.CLAMP_TO_EDGE,
                TextureWrap.CLAMP_TO_EDGE, TextureFilter.LINEAR, TextureFilter.LINEAR));
        ndkSetTexture(mInstance, mTexture.getNative().getInstance());
    }

    @Override
    public void destroy() {
        if (mTexture != null) {
            mTexture.dispose();
            mTexture = null;
        }
        ndkDestroy(mInstance);
        mBitmap.recycle();
        mInstance = 0;
    }

    @Override
    public long getNative() {
        return mInstance;
    }

    @Override
    public void onUnload() {
        // Clears the reference without dispose, so the next preRender builds a new texture from
        // mBitmap.
        mTexture = null;
    }

}
