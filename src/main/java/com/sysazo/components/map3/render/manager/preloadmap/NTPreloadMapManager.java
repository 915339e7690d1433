/*
 * Preloads map main data for mesh codes that callers submit, ahead of drawing. Submitted codes
 * wait in a pending set. Each camera update first makes sure a current meta result is held, then
 * checks every pending code against a local LRU cache and the loader's main cache. Codes found in
 * either place leave the pending set, and the rest are queued as loader requests and checked again
 * on later updates. Pause, stop, destroy, a meta change and a worldwide-map toggle all clear both
 * the pending set and the local cache.
 */
package com.sysazo.components.map3.render.manager.preloadmap;

import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapRequestKey;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.map.view.RenderEnvironment;

import map.render.gl.GraphicContext;

import map.traffic.MapDrawPriority;

import maps.util.CapacityLruCache;

/**
 * 地図プリロードを行うマネージャ。
 */
public class NTPreloadMapManager extends NTAbstractGLManager {

    /**
     * Starting capacity only; each update resizes the cache to the pending count.
     */
    private static final int DEFAULT_CACHE_SIZE = 1000;

    /**
     * Insertion order is kept, so codes are checked and queued in the order they were submitted.
     */
    private LinkedHashSet<String> mPreloadMeshSet;
    /**
     * Scratch list of codes found during one pass. They are removed after the loop so the set is
     * not changed while it is being iterated.
     */
    private List<String> mHasMeshList;
    /**
     * Used as a set of mesh codes whose data is known to be loaded; the values are always null.
     */
    private CapacityLruCache<String, Object> mMeshCache;
    private NTMapMetaRequestResult mMetaResult;
    private INTMapLoader mMapLoader;
    private NTMapRequestKey mMapRequestKey;
    /**
     * While true, pending codes are discarded on the next update instead of being loaded.
     */
    private boolean mIsLocalMode;

    public NTPreloadMapManager(NTMapGLContext context, INTMapLoader loader) {
        super(context);
        this.mMapLoader = loader;
        this.mHasMeshList = new ArrayList<>();
        this.mPreloadMeshSet = new LinkedHashSet<>();
        this.mMeshCache = new CapacityLruCache<>(DEFAULT_CACHE_SIZE);
        this.mMapRequestKey = NTMapRequestKey.createDefaultKey();
        this.mIsLocalMode = false;
    }

    @Override
    public void init() {
        // Do nothing.
    }

    @Override
    public synchronized void onDestroy() {
        // 追加されたメッシュをすべて削除
        clearCache();
        super.onDestroy();
    }

    @Override
    public synchronized void onPause() {
        // When the EGL context is preserved, pending codes and the cache survive the pause.
        if (!mMapGLContext.getPreserveEglContext()) {
            clearCache();
        }
        super.onPause();
    }

    @Override
    public synchronized void onStop() {
        // 追加されたメッシュをすべて削除
        clearCache();
        super.onStop();
    }

    @Override
    public synchronized void updateCamera(GraphicContext gc, RenderEnvironment environment) {
        updatePreloadMap();
    }

    /**
     * プリロード対象のメッシュセットを更新する.<br>
     * {@link #mPreloadMeshSet}にメッシュコードを追加して、プリロードを行います.<br>
     *
     * @param meshSet プリロード対象のメッシュコード
     */
    public synchronized void updatePreloadMap(LinkedHashSet<String> meshSet) {
        // Codes already pending are ignored by the set. invalidate() is called so a camera update
        // runs and processes them.
        mPreloadMeshSet.addAll(meshSet);
        invalidate();
    }

    /**
     * プリロードするメッシュがある場合通信を行う.<br>
     * キャッシュ済みのメッシュコードは{@link #mPreloadMeshSet}から削除します。
     * ローカルモード時にもメッシュを削除します.<br>
     *
     */
    private void updatePreloadMap() {
        if (mPreloadMeshSet.isEmpty()) {
            return;
        }
        if (mIsLocalMode) {
            mPreloadMeshSet.clear();
            return;
        }
        // Meta情報の取得
        fetchMetaRequestIfNeeded();
        // Until a meta result is held, main data is not requested and the codes stay pending.
        if (mMetaResult == null) {
            return;
        }
        // For example, 50 pending codes give the cache a capacity of 50.
        mMeshCache.adjustCapacity(mPreloadMeshSet.size());
        // Main情報の取得
        fetchMainRequestIfNeeded();
    }

    /**
     * キャッシュ(メッシュセット)を破棄する
     */
    private void clearCache() {
        mPreloadMeshSet.clear();
        mMeshCache.clear();
    }

    /**
     * プリロード対象のメッシュコードから, 必要なMAIN情報を取得する.<br>
     * 取得できなかった場合、リクエストに追加する.<br>
     * ただし、キャッシュに存在する場合は取得のみで{@link #mPreloadMeshSet}から削除する.<br>
     *
     */
    private void fetchMainRequestIfNeeded() {
        mHasMeshList.clear();
        for (String meshCode : mPreloadMeshSet) {
            // Codes already known to be loaded are removed without contacting the loader.
            if (mMeshCache.containsKey(meshCode)) {
                // プリロードキャッシュに存在する場合は次へ.
                mHasMeshList.add(meshCode);
                continue;
            }
            final NTMapMainRequestParam mainRequestParam =
                    new NTMapMainRequestParam(mMapRequestKey, meshCode, false, MapDrawPriority.DEFAULT);
            if (mMapLoader.getMainCacheData(mainRequestParam) != null) {
                //  地図のキャッシュが存在する場合はプリロードキャッシュに追加.
                mHasMeshList.add(meshCode);
                // The code is remembered so later submissions of it skip the loader lookup.
                mMeshCache.put(meshCode, null);
                continue;
            }
            // The code stays pending, so each update looks it up again and queues it again until
            // the loader cache holds its data.
            mMapLoader.addMainRequestQueue(mainRequestParam);
        }
        mPreloadMeshSet.removeAll(mHasMeshList);
        mHasMeshList.clear();
    }

    /**
     * Meta情報の取得
     */
    private void fetchMetaRequestIfNeeded() {

        // 0. 新旧のチェック
        if (mMetaResult != null && mMapLoader.isLatestMeta(mMetaResult.getMetaInfoGroup())) {
            return;
        }

        // 1. リクエストパラメータを作成
        NTMapMetaRequestParam metaRequestParam;
        // With no meta held, the two-argument parameter is used; once one is held, the form with
        // the extra true flag is used.
        if (mMetaResult == null) {
            // 1-1. 解析結果保持しているものがなければ
            metaRequestParam = new NTMapMetaRequestParam(mMapRequestKey, mIsLocalMode);
        } else {
            // 1-2. 解析結果保持しているものがあれば
            metaRequestParam = new NTMapMetaRequestParam(mMapRequestKey, mIsLocalMode, true);
        }

        // 2. キャッシュを参照
        final NTMapMetaRequestResult metaRequestResult = mMapLoader.getMetaCacheData(metaRequestParam);

        if (metaRequestResult == null) {
            // 3-1. キャッシュに存在しなければ要求
            mMapLoader.addMetaRequestQueue(metaRequestParam);
        } else {
            // 3-2. キャッシュに存在すれば
            if (mMetaResult != null && !mMapLoader.isLatestMeta(metaRequestResult.getMetaInfoGroup())) {
                // 3-2-1. 中身のチェック
                return;
            }
            mMetaResult = metaRequestResult;

            // 4. キャッシュを破棄
            clearCache();
        }
    }

    /**
     * 全世界地図利用切り替え
     */
    public synchronized void setEnableWorldwideMap(boolean isEnableWorldwideMap) {
        // Calls that do not change the setting return early. A change builds a new request key and
        // discards the pending codes and the cache built under the old key.
        if (mMapRequestKey.isWorldwideEnable() == isEnableWorldwideMap) {
            return;
        }
        mMapRequestKey = new NTMapRequestKey(isEnableWorldwideMap);
        clearCache();
        invalidate();
    }

    /**
     * Only the flag is stored; pending codes are discarded on the next camera update that finds
     * any.
     */
    public void setLocalMode(boolean enable) {
        if (mIsLocalMode == enable) {
            return;
        }
        this.mIsLocalMode = enable;
    }
}
