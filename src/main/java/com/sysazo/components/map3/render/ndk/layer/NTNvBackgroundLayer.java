package com.sysazo.components.map3.render.ndk.layer;

/**
 * 背景ベクターレイヤ: the map's background (land) fill.
 */
public class NTNvBackgroundLayer extends NTNvLayer {

    public NTNvBackgroundLayer() {
        super(ndkCreate());
    }

    private static native long ndkCreate();
}
