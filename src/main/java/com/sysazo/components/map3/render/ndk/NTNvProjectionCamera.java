package com.sysazo.components.map3.render.ndk;

/**
 * The camera a renderer draws with: an [NTNvCamera] whose projection (perspective or 2D
 * orthographic) the native renderer reads through its handle while drawing.
 */
public class NTNvProjectionCamera extends NTNvCamera {

    public NTNvProjectionCamera() {
        super();
    }
}
