package com.sysazo.components.map3.render.ndk.layer;

/**
 * ベクターレイヤ: the map's vector shapes (roads, buildings, areas).
 */
public class NTNvShapeLayer extends NTNvLayer {

    public NTNvShapeLayer() {
        super(ndkCreate());
    }

    private static native long ndkCreate();
}
