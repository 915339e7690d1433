package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

/**
 * Makes the stroke painter one line of a route is drawn with; a route draws one line for each of
 * its creators.
 */
public abstract class NTNvRoutePaintCreator {

    public abstract INTNvGLStrokePainter onCreatePainter();
}
