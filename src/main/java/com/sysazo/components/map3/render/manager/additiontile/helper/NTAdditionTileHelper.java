/*
 * Keeps one overlay layer of extra map tiles ready for drawing. On each update it checks the
 * layer's meta data, asks the loader for tile images that are neither drawn nor pending, and turns
 * the images it gets into textures held in an LRU cache keyed by tile. Images go from the loader's
 * cache into a pending list stamped with the update's timestamp. They are dropped if stale,
 * otherwise uploaded through a texture pool shared with every item. Tiles with a null image share
 * one transparent empty texture that is never returned to the pool. Tile requests start only once
 * a meta result is held, and a new meta serial discards everything cached.
 */
package com.sysazo.components.map3.render.manager.additiontile.helper;

import android.graphics.Bitmap;

import app.mapicon.BitmapUtils;
import app.mapicon.OverlayPool;
import app.mapicon.SpriteTexture;

import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.options.access.loader.INTAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileKey;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.additiontile.type.NTAdditionTileItem;
import com.sysazo.components.map3.render.manager.maptile.tool.NTMapTileLruCache;
import com.sysazo.components.map3.render.manager.maptile.type.NTMapTileLoadData;
import com.sysazo.components.map3.render.ndk.tile.NTNvTile;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util4.DatumSettings;
import app.util4.RectPayload;

import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

import map.render.gl.GraphicContext;

import maps.util.CapacityLruCache;

/**
 * 地図上に付加情報タイルを描画するためのヘルパークラスです.
 */
public class NTAdditionTileHelper {

    /**
     * Starting capacity only; update resizes the cache to the requested tile count on every call,
     * so three visible tiles give a capacity of three.
     */
    private static final int DEFAULT_CACHE_SIZE = 1;

    /**
     * Used here only to ask the map camera for another render pass.
     */
    private final NTMapGLContext mMapGLContext;

    /**
     * パラメータ鍵データ
     */
    private final NTAdditionTileKey mKey;

    /**
     * 外部との通信
     */
    private final INTAdditionTileLoader mLoader;

    /**
     * テクスチャプール.
     */
    private final OverlayPool mTexturePool;

    /**
     * データが空のタイルに使用するテクスチャ.
     */
    private SpriteTexture mEmptyTexture;
    // 描画リスト.
    private NTMapTileLruCache<NTAdditionTileItem> mDrawDataCache;
    // 描画データの生成待ちリスト.
    private LinkedList<NTMapTileLoadData> mCreateDataList;

    /**
     * Latest meta result; null until the loader's cache first returns one, and while it is null no
     * tile images are requested. Its serial decides whether cached tiles are still current.
     */
    private NTAdditionTileMetaRequestResult mMetaResult;

    /**
     * 有効フラグ
     */
    private boolean mIsEnabled;

    /**
     * アノテーション用にバウンディングボックスを保持するかどうか.
     */
    private boolean mIsAnnotationMaskEnabled;

    /**
     * リクエストするタイルリスト.
     */
    private Set<RectPayload> mRequestTileSet = new HashSet<>();

    /**
     * コンストラクタ
     */
    public NTAdditionTileHelper(NTMapGLContext mapGlContext, String key, INTAdditionTileLoader loader) {
        mMapGLContext = mapGlContext;
        mKey = new NTAdditionTileKey(key);
        mLoader = loader;
        // Pool shared with every item this helper creates; items give their textures back to it in
        // dispose, and onUnload empties it.
        mTexturePool = new OverlayPool();
        mIsEnabled = false;
        mDrawDataCache = new NTMapTileLruCache<>(DEFAULT_CACHE_SIZE);
        // On eviction a tile's texture goes back to the pool, except the shared empty texture,
        // which many items can hold at once and which must stay usable for later empty tiles.
        mDrawDataCache.setListener(new CapacityLruCache.EvictionListener<RectPayload, NTAdditionTileItem>() {
            @Override
            public void onLeavedEntry(Map.Entry<RectPayload, NTAdditionTileItem> leaved) {
                if (leaved.getValue().getTexture() == mEmptyTexture) return;
                leaved.getValue().dispose();
            }
        });
        mCreateDataList = new LinkedList<>();
    }

    /**
     * リクエスト待ちリストを確認して、不必要なタイルを破棄する.
     *
     * @param targetTimestamp 対象とした時間
     * @param targetTile      対象としたタイルリスト
     */
    private void checkCreateList(long targetTimestamp, List<RectPayload> targetTile) {
        // Keeps a pending image only if it was queued in this same update (request id equal to the
        // timestamp) and its tile is still wanted; an item stamped 100 is recycled and removed
        // when update runs with 101. Removal goes through the iterator so the list can shrink
        // while it is walked.
        Iterator<NTMapTileLoadData> iterator = mCreateDataList.iterator();
        while (iterator.hasNext()) {
            NTMapTileLoadData item = iterator.next();
            // リクエストIDが一致し、リクエストしたタイルに含まれているものは有効とする.
            if (targetTimestamp == item.getRequestId() && targetTile.contains(item.getTile())) {
                continue;
            }
            // The bitmap is recycled before the item leaves the list, since createDrawData will
            // never reach it.
            item.getBitmap().recycle();
            iterator.remove();
        }
    }

    /**
     * 描画データを作成する.
     */
    private void createDrawData(GraphicContext gl, DatumSettings datumSettings) {
        // データのリクエスト数が不明であるので、常に先頭のデータを作成してMapViewに反映する.
        NTMapTileLoadData item = mCreateDataList.getFirst();
        // Called only while the list is non-empty, so taking the first item cannot fail; items
        // become textures in the order they were queued.
        RectPayload tile = item.getTile();
        Bitmap data = item.getBitmap();
        // データがnullでないならTileDataに更新.
        NTGeoRect boundingBox = null;
        SpriteTexture texture;
        if (data != null) {
            texture = mTexturePool.obtainOverlay(gl, data);
            // Once the pool has produced the texture the bitmap is not needed any more and is
            // recycled.
            data.recycle();
            // Annotation用にBoundingBoxを設定する.
            if (mIsAnnotationMaskEnabled) {
                boundingBox = new NTGeoRect();
                // The box spans the tile's (0,1) and (1,0) fractional corners converted with the
                // datum settings; it is built only when the annotation mask is on, otherwise it
                // stays null.
                boundingBox.setMinLocation(NTNvTile.getLocation(tile, 0f, 1f, datumSettings));
                boundingBox.setMaxLocation(NTNvTile.getLocation(tile, 1f, 0f, datumSettings));
            }
        } else {
            // A null image still yields a cache entry, so the tile counts as loaded and is not
            // requested again on later updates.
            texture = mEmptyTexture;
        }
        // 追加対象のアイテムを生成.
        NTAdditionTileItem tileData = new NTAdditionTileItem(mTexturePool, tile);
        tileData.setTexture(texture);
        tileData.setBoundingBox(boundingBox);
        mDrawDataCache.put(tile, tileData);
        // Removing this exact item lets the loop in tryCreateDrawItem move on to the next one.
        mCreateDataList.remove(item);
    }

    /**
     * 必要であればタイルリクエストを投げる.
     */
    private void fetchMainRequestIfNeeded(long timestamp, List<RectPayload> tileList) {
        // Meta情報が存在していないとリクエストを投げられない.
        if (mMetaResult == null) {
            return;
        }
        // 描画データも生成待ちデータも存在しないタイルをリクエスト対象にする.
        mRequestTileSet.clear();
        // Skipping tiles already drawn or pending avoids duplicate requests: with tiles A, B and C
        // where A is cached and B pending, only C is looked up.
        for (RectPayload tile : tileList) {
            if (!mDrawDataCache.containsKey(tile) && !hasCreateDataList(tile)) {
                mRequestTileSet.add(tile);
            }
        }
        // リクエストするのでなければ処理を続ける必要はない.
        if (mRequestTileSet.isEmpty()) {
            return;
        }
        for (RectPayload tile : mRequestTileSet) {
            NTAdditionTileMainRequestParam requestParam = new NTAdditionTileMainRequestParam(mKey, tile);
            // A hit in the loader's cache is used at once; a miss is queued and the tile is looked
            // up again on the next update, because it is still neither cached nor pending.
            NTAdditionTileMainRequestResult result = mLoader.getMainCacheData(requestParam);
            // キャッシュに存在しないなら、リクエストキューに投げる.
            if (result == null) {
                mLoader.addMainRequestQueue(requestParam);
                continue;
            }
            NTAdditionTileMainInfo info = result.getMainInfo();
            // Stamped with this update's timestamp, so checkCreateList in the same update keeps
            // it.
            mCreateDataList.add(new NTMapTileLoadData(timestamp, tile, info.getTileImage()));
            // リクエストの終了を通知
            invalidate();
        }
    }

    /**
     * メタリクエスト
     */
    private void fetchMetaRequestIfNeeded() {
        // データがあり、最新のデータを持っていれば何もしない.
        if (mMetaResult != null && mLoader.isLatestMeta(mMetaResult.getMetaInfo().getSerial())) {
            return;
        }
        // リクエスト作成.
        NTAdditionTileMetaRequestParam requestParam;
        // The first request carries only the key; later ones also pass the serial of the held meta
        // result.
        if (mMetaResult == null) {
            requestParam = new NTAdditionTileMetaRequestParam(mKey);
        } else {
            requestParam = new NTAdditionTileMetaRequestParam(mKey, mMetaResult.getMetaInfo().getSerial());
        }
        // キャッシュが存在すれば、これをもとにデータを作る.
        NTAdditionTileMetaRequestResult requestResult = mLoader.getMetaCacheData(requestParam);
        // On a miss the request is queued and nothing changes now; a later update finds the result
        // in the loader's cache.
        if (requestResult == null) {
            mLoader.addMetaRequestQueue(requestParam);
            return;
        }

        // A different serial replaces the meta result and clears every cached and pending tile, so
        // tiles are fetched again under the new meta; the same serial changes nothing.
        if (mMetaResult == null || !mMetaResult.getMetaInfo().getSerial().equals(requestResult.getMetaInfo().getSerial())) {
            // シリアルが異なる場合は更新する.
            mMetaResult = requestResult;
            clearCache();
            invalidate();
        }
    }

    /**
     * バッファリストにXYZタイルが存在するか.
     *
     * @param tile チェック対象タイル.
     * @return 存在するか否か.
     */
    private boolean hasCreateDataList(RectPayload tile) {
        // Linear scan comparing tiles with equals, so its cost grows with the pending list.
        if (mCreateDataList.isEmpty()) {
            return false;
        }
        for (NTMapTileLoadData loadTile : mCreateDataList) {
            if (loadTile.getTile().equals(tile)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 画面を更新する.
     */
    private void invalidate() {
        mMapGLContext.mapCamera.requestRender();
    }

    /**
     * 描画データを作成する.
     */
    private void tryCreateDrawItem(GraphicContext gl, DatumSettings datumSettings) {
        // Drains the whole pending list in one call and then requests a single render; the early
        // return avoids a render request when nothing was added.
        if (mCreateDataList.isEmpty()) {
            return;
        }
        // リストに登録された順番に格納する.
        while (!mCreateDataList.isEmpty()) {
            createDrawData(gl, datumSettings);
        }
        // リクエスト終了を通知.
        invalidate();
    }

    /**
     * キャッシュを破棄する.
     */
    synchronized public void clearCache() {
        mCreateDataList.clear();

        // Items are disposed directly rather than through eviction, so the empty-texture check
        // from the listener is repeated here.
        for (NTAdditionTileItem tileData : mDrawDataCache.values()) {
            if (tileData.getTexture() != mEmptyTexture) {
                tileData.dispose();
            }
        }
        mDrawDataCache.clear();
    }

    /**
     * メインデータキャッシュの破棄.
     */
    synchronized public void clearMainDataCache(String url) {
        mLoader.clearMainDataCache(url);
    }

    /**
     * キャッシュを取得する.
     *
     * @param key 取得するキャッシュのID
     */
    synchronized public NTAdditionTileItem getCacheData(RectPayload key) {
        return mDrawDataCache.get(key);
    }

    synchronized public List<String> getCopyright(int zoomLevel) {
        // Null until a meta result is held.
        if (mMetaResult == null) {
            return null;
        }
        return mMetaResult.getMetaInfo().getCopyright();
    }

    /**
     * 有効性を取得する.
     *
     * @return 有効か否か
     */
    public boolean isEnabled() {
        return mIsEnabled;
    }

    /**
     * 破棄時処理.
     */
    public void onUnload() {
        clearCache();
        // clearCache has to run while mEmptyTexture is still set, otherwise the comparison would
        // treat empty items as normal and put the shared texture into the pool; nulling it makes
        // the next update build a fresh one.
        mEmptyTexture = null;
        // Locks the pool the same way dispose does, so clearing cannot overlap a texture being
        // returned.
        synchronized (mTexturePool) {
            mTexturePool.pool.clear();
        }
    }

    /**
     * アノテーションマスクを有効にするかどうかを設定する.
     *
     * @param enable 有効にするか否か.
     */
    synchronized public void setAnnotationMaskEnabled(boolean enable) {
        if (mIsAnnotationMaskEnabled == enable) {
            return;
        }
        mIsAnnotationMaskEnabled = enable;
        // Existing items were built with or without bounding boxes under the old setting, so all
        // are dropped and rebuilt on later updates.
        clearCache();
    }

    /**
     * 付加情報の有効性を設定する.
     *
     * @param enable 有効にするか否か.
     */
    synchronized public void setEnabled(boolean enable) {
        if (mIsEnabled == enable) {
            return;
        }
        mIsEnabled = enable;
        // A render is requested in both directions; disabling also frees all textures, while
        // enabling lets the next update start requests.
        invalidate();
        if (!mIsEnabled) {
            clearCache();
        }
    }

    /**
     * 更新処理.
     */
    synchronized public void update(GraphicContext gl, RenderEnvironment context, long timestamp, List<RectPayload> tileList) {
        // Returns without touching any state when there is no loader or the layer is off.
        if (mLoader == null) {
            return;
        }
        if (!mIsEnabled) {
            return;
        }
        // Textureがnullなら作成する.
        if (mEmptyTexture == null) {
            // A 2x2 bitmap cleared to 0, fully transparent, backs the shared empty texture; it is
            // built here because it needs the GraphicContext passed to update.
            Bitmap emptyBitmap = Bitmap.createBitmap(2, 2, BitmapUtils.DEFAULT_CONFIG);
            emptyBitmap.eraseColor(0);
            mEmptyTexture = new SpriteTexture(gl, emptyBitmap);
            emptyBitmap.recycle();
        }

        // Capacity follows the visible tile count so every requested tile can be held without
        // evicting another.
        mDrawDataCache.adjustCapacity(tileList.size());

        // Order matters: meta first so a fresh meta can unlock tile requests in the same call,
        // then tile requests, then the stale check, then texture creation.
        fetchMetaRequestIfNeeded();
        fetchMainRequestIfNeeded(timestamp, tileList);
        checkCreateList(timestamp, tileList);
        // The environment must be a MapContext2 to supply datum settings; any other type throws
        // ClassCastException.
        tryCreateDrawItem(gl, ((MapContext2) context).datumSettings);
    }
}
