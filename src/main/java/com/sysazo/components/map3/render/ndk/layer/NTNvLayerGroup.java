package com.sysazo.components.map3.render.ndk.layer;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer that holds other layers, drawn in the order they were added. The renderer's root layer
 * is one. The group does not own its layers: clear and destroy leave them alive.
 */
public class NTNvLayerGroup extends NTNvLayer {

    private final List<NTNvLayer> mLayers = new ArrayList<>();

    public NTNvLayerGroup() {
        super(ndkCreate());
    }

    /**
     * Wraps a group the native renderer already holds.
     */
    public NTNvLayerGroup(long nativeGroup) {
        super(nativeGroup);
    }

    public synchronized void add(NTNvLayer layer) {
        mLayers.add(layer);
        ndkAdd(mNative, layer.getNative());
    }

    public synchronized void clear() {
        mLayers.clear();
        ndkClear(mNative);
    }

    public synchronized List<NTNvLayer> getLayers() {
        return new ArrayList<>(mLayers);
    }

    private static native long ndkCreate();

    private static native void ndkAdd(long group, long layer);

    private static native void ndkClear(long group);
}
