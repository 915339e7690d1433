package com.sysazo.components.map3.render.ndk.loader;

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Mesh data kept in native heap memory for the renderers, by mesh name, up to a capacity of
 * meshes; the native side drops the least recently pushed beyond it. [destroy] frees it all.
 */
public class NTNvHeapMeshLoader implements INTNvMeshLoader {

    private long mInstance;
    private int mCapacity;
    private int mRegionCapacity = 1;

    /**
     * Region names whose data was pushed for each mesh, least recently pushed first; beyond
     * mRegionCapacity meshes the oldest entry is dropped.
     */
    private final LinkedHashMap<String, List<String>> mRegionCache =
            new LinkedHashMap<String, List<String>>(16, 0.75f, false) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, List<String>> eldest) {
                    return size() > mRegionCapacity;
                }
            };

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

    /**
     * Stores the VFormat data of each region of a mesh (region name to data) under the mesh's name,
     * replacing what the mesh had, and remembers which regions the mesh holds.
     */
    public synchronized void pushRegionVFormats(String meshName, Map<String, byte[]> regionVFormats) {
        List<String> regions = new ArrayList<>();
        for (Map.Entry<String, byte[]> entry : regionVFormats.entrySet()) {
            regions.add(entry.getKey());
            ndkPushRegion(mInstance, meshName, entry.getKey(), entry.getValue());
        }
        mRegionCache.remove(meshName);
        mRegionCache.put(meshName, Collections.unmodifiableList(regions));
    }

    public synchronized boolean hasRegionCache(String meshName) {
        return mRegionCache.containsKey(meshName);
    }

    /**
     * The region names stored for a mesh, or null when the mesh has none.
     */
    public synchronized List<String> getRegion(String meshName) {
        return mRegionCache.get(meshName);
    }

    public synchronized void adjustRegionCapacity(int capacity) {
        mRegionCapacity = capacity;
        while (mRegionCache.size() > mRegionCapacity && !mRegionCache.isEmpty()) {
            mRegionCache.remove(mRegionCache.keySet().iterator().next());
        }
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
        mRegionCache.clear();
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

    private static native void ndkPushRegion(long instance, String meshName, String region, byte[] data);

    private static native boolean ndkHasCache(long instance, String meshName);

    private static native void ndkAdjustCapacity(long instance, int capacity);

    private static native void ndkDestroy(long instance);
}
