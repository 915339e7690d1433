package com.sysazo.components.map3.render.ndk.layer;

/**
 * 水ベクターレイヤ: the map's water areas.
 */
public class NTNvWaterShapeLayer extends NTNvLayer {

    public NTNvWaterShapeLayer() {
        super(ndkCreate());
    }

    private static native long ndkCreate();
}
