/*
 * Stroke painter that draws a line with a filled-circle texture. The constructor paints an
 * antialiased disc of diameter width into a square power-of-two bitmap and creates the native
 * painter with that bitmap size and the width. preRender uploads the bitmap once and passes the
 * texture handle on; onUnload forgets the texture so the next preRender uploads again, and destroy
 * disposes it, frees the native painter and recycles the bitmap. Expand width and the arrow flag
 * are held only natively.
 */
package com.sysazo.components.map3.render.ndk.gl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import map.render.gl.GraphicContext;
import map.render.gl.Texture;
import map.render.gl.TextureFilter;
import map.render.gl.TextureWrap;

public class NTNvGLStrokeSolidPainter implements INTNvGLStrokePainter {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mInstance = 0;
    private final Bitmap mBitmap;
    private Texture mTexture;

    private native long ndkCreate(int size, float width);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkGetArrow(long instance);

    private native float ndkGetExpand(long instance);

    private native boolean ndkSetArrow(long instance, boolean isArrow);

    private native boolean ndkSetExpand(long instance, float width);

    private native void ndkSetTexture(long instance, long texture);

    public NTNvGLStrokeSolidPainter(int color, float width) {
        // Arrow is off by default; unlike the color painter, the flag is always sent, so false is
        // pushed explicitly.
        this(color, width, false);
    }

    public NTNvGLStrokeSolidPainter(int color, float width, boolean isArrow) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);

        // The float width is rounded up to a whole number before rounding up. For example, width
        // 10.5 gives size 11 and a 16x16 bitmap, with the circle centred at 5.25.
        int size = (int) Math.ceil(width);
        int text_width = 2;
        // Doubles until it covers size: width 3 gives 4, and width 0.5 gives size 1 and the
        // minimum of 2.
        while (text_width < size) {
            text_width <<= 1;
        }
        mBitmap = Bitmap.createBitmap(text_width, text_width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        // Centre and radius use the unrounded width, so the disc spans 0 to width on each axis and
        // the rest of the bitmap stays transparent.
        canvas.drawCircle(width / 2, width / 2, width / 2, paint);

        mInstance = ndkCreate(text_width, width);

        // 矢印サポート
        ndkSetArrow(mInstance, isArrow);
    }

    @Override
    public void preRender(GraphicContext gc) {
        // Skips the upload once a texture exists; after onUnload it is null again and a new one is
        // made.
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
        // Drops the reference without dispose, as in the dash painter; mBitmap is kept so
        // preRender can rebuild it.
        mTexture = null;
    }

    /**
     * 拡張幅を取得します。
     *
     * @return 拡張幅
     */
    public float getExapnd() {
        return ndkGetExpand(mInstance);
    }

    /**
     * 拡張幅をセットします。
     *
     * @param width 拡張幅
     */
    public void setExpand(float width) {
        ndkSetExpand(mInstance, width);
    }

    /**
     * Arrowの使用有無を取得します。
     *
     * @return 使用有無
     */
    public boolean getArrow() {
        return ndkGetArrow(mInstance);
    }

    /**
     * Arrowの設定をします。
     *
     * @param isArrow 設定有無
     */
    public void setArrow(boolean isArrow) {
        ndkSetArrow(mInstance, isArrow);
    }
}
