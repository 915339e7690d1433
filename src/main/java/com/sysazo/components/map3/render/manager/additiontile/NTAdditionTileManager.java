/*
 * Keeps one tile layer per configured addition-tile loader in step with the camera. The
 * constructor builds a resource for each loader key, and init() binds each resource to the
 * NvTileLayer stored under that key in the route holder's overlay group. updateCamera() then runs
 * each frame: it applies pending condition changes to the layer, computes the tiles to draw, lets
 * the helper load them, and diffs the loaded items against what the layer already shows.
 * setCondition() and the condition's listener only record a refresh state and request a redraw, so
 * their effect appears on the next updateCamera().
 */
package com.sysazo.components.map3.render.manager.additiontile;

import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.options.access.loader.INTAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.online.additiontile.NTAdditionTileServerInfoListener;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.additiontile.helper.NTAdditionTileHelper;
import com.sysazo.components.map3.render.manager.additiontile.type.NTAdditionTileItem;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.tile.NTNvTileScanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.bike.map.EventAction;

import app.geometry.Matrix4;

import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

import app.mapicon.SpriteTexture;

import app.util4.DatumSettings;
import app.util4.RectPayload;

import map.overlay2.NvTileLayer;
import map.overlay2.TileOverlayGroup;

import map.render.gl.GraphicContext;

import map.traffic.MapRefreshMode;

public class NTAdditionTileManager extends NTAbstractGLManager {
    /**
     * Marks that no request id is active. clearCache sets it so that the next frame issues a fresh
     * id from System.nanoTime().
     */
    private static final int NO_REQUEST_ID = -1;
    /**
     * How many levels above a scanned tile its ancestor tiles are also requested, when parent
     * fallback is not skipped.
     */
    private static final int UPPER_ZOOM = 2;
    /**
     * Scanned tiles below this zoom get no ancestor tiles added.
     */
    private static final int MIN_UPPER_ZOOM_LEVEL = 9;

    /**
     * Per-loader state: the applied condition, the helper that loads and caches tiles, the bound
     * layer, the items the layer currently shows, a pending refresh state, the loader's zoom
     * range, and whether last frame's zoom was valid for the condition.
     */
    public static class NTAdditionTileResource {
        private NTAdditionTileCondition condition;
        private NTAdditionTileHelper helper;
        private NvTileLayer layer;
        private List<NTAdditionTileItem> showItemList;
        private MapRefreshMode conditionState;
        private NTAdditionTileServerInfoListener serverInfo;
        private boolean isPrevValidZoomLevel;

        private NTAdditionTileResource() {
        }
    }

    /**
     * Scratch lists reused by updateLayer on every call; they carry no state between calls.
     */
    private final List<NTAdditionTileItem> mRemoveItemList = new LinkedList<>();
    private final List<NTAdditionTileItem> mAddItemList = new LinkedList<>();

    private final Map<String, NTAdditionTileResource> mManagerResourceMap = new HashMap<>();
    /**
     * One id shared by all resources and passed to each helper.update call; it is regenerated
     * after any cache clear.
     */
    private long mRequestId;
    private final NTNvTileScanner mTileScanner;

    public NTAdditionTileManager(NTMapGLContext mapGLContext, Map<String, INTAdditionTileLoader> loaderMap) {
        super(mapGLContext);

        for (Map.Entry<String, INTAdditionTileLoader> entry : loaderMap.entrySet()) {
            NTAdditionTileResource resource = new NTAdditionTileResource();
            resource.serverInfo = entry.getValue().getServerInfo();
            resource.helper = new NTAdditionTileHelper(mapGLContext, entry.getKey(), entry.getValue());
            resource.condition = NTAdditionTileCondition.createNullCondition();
            resource.conditionState = MapRefreshMode.NONE;
            resource.showItemList = new LinkedList<>();
            resource.isPrevValidZoomLevel = false;
            mManagerResourceMap.put(entry.getKey(), resource);
        }
        mTileScanner = new NTNvTileScanner();
    }

    @Override
    public void init() {
        // Binds each resource to the overlay layer under the same key, or to null when the group
        // has none. updateCamera relies on init() having run first.
        for (Map.Entry<String, NTAdditionTileResource> entry : mManagerResourceMap.entrySet()) {
            NTAdditionTileResource resource = entry.getValue();
            TileOverlayGroup overlayGroup = getGLLayerHelper().route.tileOverlayGroup;
            String key = entry.getKey();
            HashMap layerMap = overlayGroup.bounds;
            resource.layer = !layerMap.containsKey(key) ? null : (NvTileLayer) layerMap.get(key);
        }
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        for (NTAdditionTileResource resource : mManagerResourceMap.values()) {
            resource.helper.clearCache();
        }
        mTileScanner.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Caches are kept when the GL context is preserved across a pause and are dropped
        // otherwise. onStop clears them unconditionally.
        if (!mMapGLContext.getPreserveEglContext()) {
            for (NTAdditionTileResource resource : mManagerResourceMap.values()) {
                resource.helper.clearCache();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        for (NTAdditionTileResource resource : mManagerResourceMap.values()) {
            resource.helper.clearCache();
        }
    }

    @Override
    public void onUnload() {
        super.onUnload();
        for (NTAdditionTileResource resource : mManagerResourceMap.values()) {
            resource.helper.onUnload();
        }
    }

    @Override
    public synchronized void updateCamera(GraphicContext g, RenderEnvironment renderEnvironment) {
        MapContext2 env = (MapContext2) renderEnvironment;
        final NTNvCamera camera = env.camera;
        // Ensures a request id exists before any helper update.
        if (mRequestId == NO_REQUEST_ID) {
            setRequestId(System.nanoTime());
        }
        for (Map.Entry<String, NTAdditionTileResource> entry : mManagerResourceMap.entrySet()) {
            NTAdditionTileResource resource = entry.getValue();
            // This call may clear the cache, which resets mRequestId. The id check below then
            // issues a new one before the helper runs.
            checkConditionUpdate(resource);
            final boolean isValidZoom = resource.condition.isValidZoom(camera.getTileZoomLevel());
            if (resource.isPrevValidZoomLevel != isValidZoom) {
                notifyRefreshCopyright();
                resource.isPrevValidZoomLevel = isValidZoom;
            }
            // Outside the valid range, this resource's tiles are taken off the layer and no tiles
            // are requested.
            if (!isValidZoom) {
                clearShowItems(resource);
                continue;
            }
            int level = calcRequestTileZoomLevel(camera, resource);
            // Ancestor tiles are included unless the condition skips upper-level compensation.
            List<RectPayload> tilePayloadList = getDrawTileList(camera, level, env.datumSettings, !resource.condition.isSkipCompUpper());
            if (mRequestId == NO_REQUEST_ID) {
                setRequestId(System.nanoTime());
            }
            resource.helper.update(g, renderEnvironment, mRequestId, tilePayloadList);
            updateLayer(resource, tilePayloadList);
        }
    }

    /**
     * Passing the condition instance already held does nothing, and an unknown key is ignored. The
     * change is only recorded as REFRESH; checkConditionUpdate applies it on the next frame.
     */
    public synchronized void setCondition(String keyName, NTAdditionTileCondition condition) {
        final NTAdditionTileResource resource = mManagerResourceMap.get(keyName);
        if (resource == null) {
            return;
        }

        NTAdditionTileCondition conditionOnResource = resource.condition;
        if (conditionOnResource == condition) {
            return;
        }

        // Detaches the old condition so that its later status changes no longer touch this
        // resource.
        conditionOnResource.setOnAdditionTileStatusChangeListener(null);

        resource.conditionState = MapRefreshMode.REFRESH;
        if (condition != null) {
            condition.setOnAdditionTileStatusChangeListener(new NTAdditionTileCondition.NTOnAdditionTileStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean reGenerate) {
                    // The listener takes the manager's lock before changing the state, and
                    // invalidate runs outside that lock. A regenerate request forces REFRESH.
                    // Otherwise the state becomes UPDATE only while its code is below 2, so a
                    // state with code 2 or more is left as is.
                    synchronized (NTAdditionTileManager.this) {
                        if (reGenerate) {
                            resource.conditionState = MapRefreshMode.REFRESH;
                        } else if (resource.conditionState.code < 2) {
                            resource.conditionState = MapRefreshMode.UPDATE;
                        }
                    }
                    invalidate();
                }
            });
            resource.condition = condition;
        } else {
            resource.condition = NTAdditionTileCondition.createNullCondition();
        }

        invalidate();
    }

    public synchronized void clearCondition(String keyName) {
        setCondition(keyName, null);
    }

    /**
     * Drops the helper's main data for this key, then clears the shown tiles, the tile cache and
     * the request id.
     */
    public synchronized void clearMainDataCache(String keyName) {
        NTAdditionTileResource resource = mManagerResourceMap.get(keyName);
        resource.helper.clearMainDataCache(keyName);
        clearCache(resource);
    }

    public boolean hasKeyName(String keyName) {
        return mManagerResourceMap.containsKey(keyName);
    }

    public List<String> getKeyNameList() {
        return new ArrayList<>(mManagerResourceMap.keySet());
    }

    public Set<String> getMapCopyright(float tileZoomLevel) {
        Set<String> copyright = new HashSet<>();
        for (NTAdditionTileResource resource : mManagerResourceMap.values()) {
            if (resource.condition.isEnabled() && resource.condition.isValidZoom(tileZoomLevel)) {
                List<String> copyList = resource.helper.getCopyright((int) tileZoomLevel);
                if (copyList != null) copyright.addAll(copyList);
            }
        }
        return copyright;
    }

    /**
     * Adds the condition's zoom correction, truncates the result, and clamps it to the server's
     * range. Example: zoom 14.7 with correction -1 gives 13 when the range is 5 to 18, and gives
     * 15 when the range is 15 to 18.
     */
    private int calcRequestTileZoomLevel(NTNvCamera camera, NTAdditionTileResource resource) {
        final float tileZoomLevel = camera.getTileZoomLevel();
        final int level = (int) (tileZoomLevel + resource.condition.getTileZoomCorrection());
        if (level < resource.serverInfo.getMinZoomLevel()) {
            return resource.serverInfo.getMinZoomLevel();
        }
        if (level > resource.serverInfo.getMaxZoomLevel()) {
            return resource.serverInfo.getMaxZoomLevel();
        }
        return level;
    }

    /**
     * Applies a pending state once. REFRESH first clears the cache and then pushes the condition's
     * settings onto the helper and the layer, exactly as UPDATE does. Either way the state returns
     * to NONE.
     */
    private void checkConditionUpdate(NTAdditionTileResource resource) {
        if (resource.conditionState == MapRefreshMode.NONE) {
            return;
        }
        if (resource.conditionState == MapRefreshMode.REFRESH) {
            clearCache(resource);
        }
        if (resource.conditionState == MapRefreshMode.REFRESH
                || resource.conditionState == MapRefreshMode.UPDATE) {
            resource.helper.setEnabled(resource.condition.isEnabled());
            resource.helper.setAnnotationMaskEnabled(resource.condition.isAnnotationMaskEnabled());

            resource.layer.drawOrder = resource.condition.getLayerPriority();
            resource.layer.opacity = resource.condition.getAlpha();
            resource.layer.zoomBias = resource.condition.getTileZoomCorrection();
            final Matrix4 colorMatrix4x4 = resource.condition.getColorMatrix4x4();
            final float[] colorOffset = resource.condition.getColorOffset();
            resource.layer.transform = colorMatrix4x4;
            resource.layer.tintColor = colorOffset;

            // When upper-level compensation is skipped, the layer is told not to fall back to
            // parent tiles, which matches getDrawTileList leaving out ancestors.
            resource.layer.disableParentFallback = resource.condition.isSkipCompUpper();
            notifyRefreshCopyright();
        }
        resource.conditionState = MapRefreshMode.NONE;
    }

    /**
     * Resetting mRequestId makes updateCamera issue a new id before the next helper update.
     */
    private synchronized void clearCache(NTAdditionTileResource resource) {
        mRequestId = NO_REQUEST_ID;
        clearShowItems(resource);
        resource.helper.clearCache();
    }

    /**
     * Removes each shown tile from both layer maps. Does nothing when the layer is unbound or
     * nothing is shown.
     */
    private synchronized void clearShowItems(NTAdditionTileResource resource) {
        List<NTAdditionTileItem> showItemList = resource.showItemList;
        NvTileLayer layer = resource.layer;
        if (layer != null && showItemList != null && !showItemList.isEmpty()) {
            for (NTAdditionTileItem showItem : showItemList) {
                RectPayload key = showItem.getTile();
                layer.tileStates.remove(key);
                layer.tileBounds.remove(key);
            }
            showItemList.clear();
        }
    }

    /**
     * Returns the scanned tiles in scanner order, each preceded by its ancestors when
     * containsUpperTile is set. Ancestors are deduplicated across tiles, but scanned tiles are
     * appended without a check.
     */
    private List<RectPayload> getDrawTileList(NTNvCamera camera, int level, DatumSettings datumSettings, boolean containsUpperTile) {
        mTileScanner.update(camera, level, datumSettings);
        final List<RectPayload> tiles = mTileScanner.getTileList();

        final List<RectPayload> containsUpperTiles = new ArrayList<>();
        for (RectPayload tilePayload : tiles) {
            if (containsUpperTile && MIN_UPPER_ZOOM_LEVEL <= tilePayload.zoom) {
                RectPayload regenerateTile = tilePayload;
                // Climbs while the current tile's zoom is at least the original zoom minus
                // UPPER_ZOOM, so the first ancestor below that bound is still added. If each
                // parent() step lowers zoom by one, a zoom 12 tile adds ancestors at 11, 10 and 9.
                while (regenerateTile.zoom >= tilePayload.zoom - UPPER_ZOOM) {
                    regenerateTile = regenerateTile.parent();
                    if (!containsUpperTiles.contains(regenerateTile)) containsUpperTiles.add(regenerateTile);
                }
            }
            containsUpperTiles.add(tilePayload);
        }
        return containsUpperTiles;
    }

    /**
     * Diffs the helper's cached items for drawTiles against showItemList, so only changed tiles
     * touch the layer. Tiles the helper has not loaded yet are absent from the new set and are
     * removed if they were shown before. Runs under updateCamera's lock, which also guards the
     * shared scratch lists.
     */
    private void updateLayer(NTAdditionTileResource resource, List<RectPayload> drawTiles) {
        // 削除対象
        mRemoveItemList.clear();
        mRemoveItemList.addAll(resource.showItemList);

        // 追加対象
        mAddItemList.clear();
        for (RectPayload payload : drawTiles) {
            NTAdditionTileItem itemData = resource.helper.getCacheData(payload);
            if (itemData != null) {
                mAddItemList.add(itemData);
            }
        }

        // 追加対象を削除対象から除外
        mRemoveItemList.removeAll(mAddItemList);

        // レイヤーに存在するタイル追加対象を排除
        mAddItemList.removeAll(resource.showItemList);

        // タイルを削除
        for (NTAdditionTileItem item : mRemoveItemList) {
            NvTileLayer layer = resource.layer;
            RectPayload key = item.getTile();
            layer.tileStates.remove(key);
            layer.tileBounds.remove(key);
        }

        // タイルを追加
        for (NTAdditionTileItem item : mAddItemList) {
            NvTileLayer layer = resource.layer;
            // Items without a bounding box only set a texture; removal clears both maps either
            // way.
            if (item.getBoundingBox() == null) {
                RectPayload key = item.getTile();
                SpriteTexture tileState = item.getTexture();
                layer.tileStates.put(key, tileState);
            } else {
                RectPayload key = item.getTile();
                SpriteTexture tileState = item.getTexture();
                NTGeoRect bounds = item.getBoundingBox();
                layer.tileStates.put(key, tileState);
                layer.tileBounds.put(key, bounds);
            }
        }

        // Brings showItemList in line with what is now on the layer, ready for the next frame's
        // diff.
        resource.showItemList.removeAll(mRemoveItemList);
        resource.showItemList.addAll(mAddItemList);
    }

    private synchronized void setRequestId(long requestId) {
        mRequestId = requestId;
    }

    private void notifyRefreshCopyright() {
       mMapGLContext.postAction(EventAction.ACTION_COPYRIGHT_REFRESH);
    }
}
