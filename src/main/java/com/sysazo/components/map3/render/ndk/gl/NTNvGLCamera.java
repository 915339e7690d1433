package com.sysazo.components.map3.render.ndk.gl;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

/**
 * The projection camera used by the GL layers (markers, sprites, traffic); it holds its own copy
 * of the map camera's state, taken with set.
 */
public class NTNvGLCamera extends NTNvProjectionCamera {

    public NTNvGLCamera() {
        super();
    }
}
