package com.sysazo.components.map3.render.ndk;

/**
 * Wraps the native canvas a renderer draws its symbols, texts and one-way arrows through: while
 * drawing, the native side calls back into the canvases set here, which do the Android drawing.
 */
public class NTNvCanvas {

    /**
     * Draws the map's symbol icons.
     */
    public interface INTNvSymbolCanvas {
        boolean drawSymbol(int symbolId, int bmode, float x, float y, float scaleX, float scaleY);
    }

    /**
     * Draws the map's texts, with the font paints the native palette hands over first.
     */
    public interface INTNvTextCanvas {
        boolean setFontPaint(long annotationHandle, long matHandle);

        boolean drawText(String text, float x, float y, int rotation);

        boolean drawCityText(String text, float x, float y, int rotation, float size, boolean flipped);
    }

    /**
     * Draws the one-way arrows along roads.
     */
    public interface INTNvOneWayCanvas {
        boolean drawOneWay(int symbolId, int bmode, float x, float y, float scaleX, float scaleY, int rotate);
    }

    private long mInstance = 0;

    private INTNvSymbolCanvas mSymbolCanvas;
    private INTNvTextCanvas mTextCanvas;
    private INTNvOneWayCanvas mOneWayCanvas;

    public NTNvCanvas() {
        mInstance = ndkCreate();
    }

    public long getNative() {
        return mInstance;
    }

    public synchronized void setSymbolCanvas(INTNvSymbolCanvas canvas) {
        mSymbolCanvas = canvas;
        ndkSetSymbolCanvas(mInstance, canvas);
    }

    public synchronized void setTextCanvas(INTNvTextCanvas canvas) {
        mTextCanvas = canvas;
        ndkSetTextCanvas(mInstance, canvas);
    }

    public synchronized void setOneWayCanvas(INTNvOneWayCanvas canvas) {
        mOneWayCanvas = canvas;
        ndkSetOneWayCanvas(mInstance, canvas);
    }

    public synchronized void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
        mSymbolCanvas = null;
        mTextCanvas = null;
        mOneWayCanvas = null;
    }

    //**************************************************
    // Native JNI Methods.
    //**************************************************
    private native long ndkCreate();
    private native boolean ndkDestroy(long instance);
    private native boolean ndkSetSymbolCanvas(long instance, INTNvSymbolCanvas canvas);
    private native boolean ndkSetTextCanvas(long instance, INTNvTextCanvas canvas);
    private native boolean ndkSetOneWayCanvas(long instance, INTNvOneWayCanvas canvas);

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }
}
