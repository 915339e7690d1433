package com.sysazo.components.map3.render.ndk.layer;

/**
 * メッシュラインレイヤ: the outlines of the map's meshes.
 */
public class NTNvMeshLineLayer extends NTNvLayer {

    public NTNvMeshLineLayer() {
        super(ndkCreate());
    }

    private static native long ndkCreate();
}
