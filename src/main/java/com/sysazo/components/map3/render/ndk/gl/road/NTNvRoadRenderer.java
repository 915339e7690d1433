/*
 * Thin wrapper over a native road renderer. The constructor creates the native object and attaches
 * the road mesh loader. Each draw sets the palette and then renders with the given context and
 * camera. ndkCallbackCreateRoadStrokePainter builds a Java stroke painter and returns its native
 * handle, and destroy releases the native object and sets the handle to 0.
 */
package com.sysazo.components.map3.render.ndk.gl.road;

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeColorPainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import map.render.gl.GraphicContext;

public class NTNvRoadRenderer {

    /**
     * Native renderer handle; 0 after destroy.
     */
    private long mInstance;

    /**
     * The loader's native handle is attached once here; this class offers no way to replace it
     * later.
     */
    public NTNvRoadRenderer(INTNvMeshLoader roadMeshLoader) {
        mInstance = ndkCreate();
        ndkSetLoader(mInstance, roadMeshLoader.getNative());
    }

    public void draw(GraphicContext gc, NTNvProjectionCamera camera, INTNvPalette palette) {
        // The palette is set on every draw, so a different palette passed on the next frame takes
        // effect without any other call.
        ndkSetPalette(mInstance, palette.getNative());
        ndkRender(mInstance, gc.getNative().getInstance(), camera.getNative());
    }

    public void clear() {
        ndkClear(mInstance);
    }

    /**
     * Unlike clear, which drops the native render cache, this clears the native painters.
     */
    public void clearPainter() {
        ndkClearPainter(mInstance);
    }

    public synchronized void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    private native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    private native boolean ndkClear(long instance);

    private native boolean ndkClearPainter(long instance);

    private native boolean ndkSetLoader(long instance, long roadLoader);

    private native boolean ndkSetPalette(long instance, long palette);

    private native boolean ndkRender(long instance, long holder, long camera);

    /**
     * Returns only the native handle of the new painter; this class keeps no reference to the Java
     * painter object.
     */
    public long ndkCallbackCreateRoadStrokePainter(int width, int color, int style) {
        long painter;
        // style 0 は実線、それ以外は破線
        if (style == 0) {
            painter = new NTNvGLStrokeSolidPainter(width, color, false).getNative();
        } else {
            float[] dash = new float[]{3 * color, 3 * color};
            painter = new NTNvGLStrokeColorPainter(width, color, false, dash).getNative();
        }
        return painter;
    }

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

}
