package com.sysazo.components.map3.render.ndk;

/**
 * Mesh data held for the native renderers, which read it through the handle [getNative].
 */
public interface INTNvMeshLoader {

    long getNative();
}
