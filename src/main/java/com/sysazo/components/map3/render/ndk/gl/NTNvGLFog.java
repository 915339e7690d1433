/*
 * Static bridge that forwards fog commands to native code, unwrapping each graphic context to its
 * native instance and each camera to its native handle. The boolean results of the native calls
 * are discarded, so callers get no sign of failure.
 */
package com.sysazo.components.map3.render.ndk.gl;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import map.render.gl.GraphicContext;

public class NTNvGLFog {

    private native static boolean ndkDisable(long gc);

    private native static boolean ndkEnable(long gc, long camera);

    private native static boolean ndkSetColor(long gc, float r, float g, float b);

    private native static boolean ndkUpdate(long gc, long camera);

    public static void Disable(GraphicContext gc) {
        ndkDisable(gc.getNative().getInstance());
    }

    public static void Enable(GraphicContext gc, NTNvProjectionCamera camera) {
        ndkEnable(gc.getNative().getInstance(), camera.getNative());
    }

    public static void SetColor(GraphicContext gc, float r, float g, float b) {
        ndkSetColor(gc.getNative().getInstance(), r, g, b);
    }

    public static void Update(GraphicContext gc, NTNvProjectionCamera camera) {
        ndkUpdate(gc.getNative().getInstance(), camera.getNative());
    }
}
