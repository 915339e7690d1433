/*
 * Static bridge that draws a shadow overlay over the rectangle x, y, w, h by passing it, with the
 * native context and camera handles, to native code and discarding the result.
 */
package com.sysazo.components.map3.render.ndk.gl;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import map.render.gl.GraphicContext;

public class NTNvGLShadowOverlay {

    private native static boolean ndkRender(long gc, long camera, float x, float y, float w,
                                            float h);

    public static void render(GraphicContext gc, NTNvProjectionCamera camera, float x, float y,
                              float w, float h) {
        ndkRender(gc.getNative().getInstance(), camera.getNative(), x, y, w, h);
    }
}
