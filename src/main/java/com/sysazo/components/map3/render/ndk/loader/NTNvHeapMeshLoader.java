package com.sysazo.components.map3.render.ndk.loader;

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;

/**
 * Mesh data kept in native heap memory for the renderers, by mesh name, up to a capacity of
 * meshes; the native side drops the least recently pushed beyond it. [destroy] frees it all.
 */
public class NTNvHeapMeshLoader implements INTNvMeshLoader {

    private long mInstance;
    private int mCapacity;

    public NTNvHeapMeshLoader(int capacity) {
        mCapacity = capacity;
        mInstance = ndkCreate(capacity);
    }

    @Override
    public long getNative() {
        return mInstance;
    }

    /**
     * Stores the data of a mesh under its name, replacing what the name had.
     */
    public synchronized void push(String meshName, byte[] data) {
        ndkPush(mInstance, meshName, data);
    }

    public synchronized boolean hasCache(String meshName) {
        return ndkHasCache(mInstance, meshName);
    }

    public synchronized void adjustCapacity(int capacity) {
        mCapacity = capacity;
        ndkAdjustCapacity(mInstance, capacity);
    }

    /**
     * Drops every stored mesh: a capacity of 0 makes the native side drop them all, then the
     * capacity is set back.
     */
    public synchronized void clear() {
        ndkAdjustCapacity(mInstance, 0);
        ndkAdjustCapacity(mInstance, mCapacity);
    }

    public synchronized void destroy() {
        if (mInstance != 0) {
            ndkDestroy(mInstance);
            mInstance = 0;
        }
    }

    private static native long ndkCreate(int capacity);

    private static native void ndkPush(long instance, String meshName, byte[] data);

    private static native boolean ndkHasCache(long instance, String meshName);

    private static native void ndkAdjustCapacity(long instance, int capacity);

    private static native void ndkDestroy(long instance);
}
