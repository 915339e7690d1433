/*
 * Contract shared by stroke painters: a native handle plus pre-render, unload and destroy hooks.
 */
package com.sysazo.components.map3.render.ndk.gl;

import map.render.gl.GraphicContext;

public interface INTNvGLStrokePainter {

    public void preRender(GraphicContext gc);

    public void destroy();

    public long getNative();

    public void onUnload();

}
