/*
 * Bridges landmark items produced by NTLandmarkHelper into the GL landmark layer and masks the
 * building layer where landmarks sit. On each camera update it first applies any pending condition
 * change, then either clears everything when disabled or rejected by the condition, or asks the
 * helper to refresh for the current request id and diffs the placements in view against what it
 * already pushed to the layer. Condition listeners and helper callbacks only record state or call
 * invalidate; the actual work happens on the next updateCamera. Most entry points synchronize on
 * the manager, and edits to pendingLandmarks also lock the landmark layer.
 */
package com.sysazo.components.map3.render.manager.landmark;

import android.graphics.Rect;

import com.sysazo.components.map3.options.access.loader.INTLandmarkLoader;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.landmark.helper.NTLandmarkHelper;
import com.sysazo.components.map3.render.manager.landmark.type.NTLandmarkItem;
import com.sysazo.components.map3.render.ndk.gl.landmark.NTNvGlb;

import map.render.gl.GraphicContext;

import building.AlphaOverlay;

import map.traffic.MapRefreshMode;

import app.map.shadow.ShadowLandmark;
import app.map.shadow.ShadowLandmarkLayer;

import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NTLandmarkManager extends NTAbstractGLManager {

    /**
     * Fixed lower zoom bound checked before the condition's own range, so a condition range
     * starting below 12 has no effect below 12.
     */
    private static final float SHOW_MIN_ZOOM_LEVEL = 12f;

    /**
     * Marks that no request id has been issued since the last clearCache; updateLandmark then
     * replaces it with System.nanoTime().
     */
    private static final int NO_REQUEST_ID = -1;

    private ShadowLandmarkLayer mLandmarkLayer;
    /**
     * Receives the placement rectangles as exclusion areas, or null when landmarks are not shown.
     */
    private AlphaOverlay mBuildingLayer;

    private NTLandmarkCondition mCondition;
    /**
     * Pending condition change, consumed and reset to NONE by checkConditionUpdate on the next
     * camera update.
     */
    private MapRefreshMode mConditionState;
    private boolean mIsEnabled;

    private boolean mIsRequireClearCache;
    /**
     * Id passed to the helper on every update; parse results tagged with another id are discarded
     * there, so resetting it invalidates in-flight work.
     */
    private long mRequestId;

    private final NTLandmarkHelper mHelper;

    /**
     * Items whose landmarks are currently in the layer's pendingLandmarks; the add and remove sets
     * are scratch space reused each frame to compute the difference.
     */
    private Set<NTLandmarkItem> mShowItemList;
    private Set<NTLandmarkItem> mAddItemList;
    private Set<NTLandmarkItem> mRemoveItemList;

    public NTLandmarkManager(NTMapGLContext mapGlContext, INTLandmarkLoader loader) {
        super(mapGlContext);
        mHelper = new NTLandmarkHelper(mapGlContext, createLandmarkManagerListener(), loader);
        mConditionState = MapRefreshMode.NONE;
        // Starts with a default condition so mCondition is never null and setCondition can detach
        // its listener unconditionally.
        mCondition = NTLandmarkCondition.createNullCondition(mapGlContext);
        mIsEnabled = false;
        mRequestId = NO_REQUEST_ID;
        mShowItemList = new HashSet<>();
        mAddItemList = new HashSet<>();
        mRemoveItemList = new HashSet<>();
        mIsRequireClearCache = false;
    }

    @Override
    public void init() {
        // Layers are taken here rather than in the constructor, so methods that touch them must
        // not run before init.
        mLandmarkLayer = getGLLayerHelper().route.landmarkLayer;
        mBuildingLayer = getGLLayerHelper().route.buildingLayer;
    }

    /**
     * 有効かどうかを取得.
     */
    public synchronized boolean isEnable() {
        return mIsEnabled;
    }

    private boolean isValidCondition() {
        return mCondition.isValid() && mCondition.isVisible();
    }

    @Override
    public synchronized void onDestroy() {
        // The helper is destroyed first, shutting down its parse executor, and then landmarks
        // already pushed to the layer are removed.
        mHelper.destroy();
        clearShowItems();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stopping drops both the layer entries and the helper caches, so a restart rebuilds from
        // the loader.
        clearCache();
        super.onStop();
    }

    @Override
    public void onUnload() {
        mHelper.unload();
        super.onUnload();
    }

    /**
     * コンディションを設定.
     */
    public synchronized void setCondition(final NTLandmarkCondition condition) {
        // Setting the same object again changes nothing, leaving its listener and the pending
        // state as they are.
        if (mCondition == condition) {
            return;
        }

        // Detaches the old condition so its later changes no longer mark this manager dirty.
        mCondition.setOnStatusChangeListener(null);
        // Any switch of condition forces a full refresh on the next camera update.
        mConditionState = MapRefreshMode.REFRESH;

        if (condition != null) {
            condition.setOnStatusChangeListener(new NTLandmarkCondition.NTOnLandmarkStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean changeAll) {
                    // The callback runs on whatever thread edits the condition, so the state
                    // change is made under the manager's lock.
                    synchronized (NTLandmarkManager.this) {
                        if (changeAll) {
                            mConditionState = MapRefreshMode.REFRESH;
                        } else if (mConditionState.code < 2) {
                            // A partial change becomes UPDATE only when the pending state's code
                            // is below 2, so a pending state with a higher code is not lowered.
                            mConditionState = MapRefreshMode.UPDATE;
                        }
                    }
                    invalidate();
                }
            });
            mCondition = condition;

        } else {
            mCondition = NTLandmarkCondition.createNullCondition(mMapGLContext);
        }

        invalidate();
    }

    /**
     * 有効かどうかを設定.
     */
    public synchronized void setEnabled(boolean mIsEnabled) {
        if (this.mIsEnabled == mIsEnabled) {
            return;
        }
        this.mIsEnabled = mIsEnabled;
        // Exclusion rects depend on the enabled flag, so they are recomputed now instead of
        // waiting for a refresh.
        updateExcludeRect();
        invalidate();
    }

    @Override
    public synchronized void updateCamera(GraphicContext gc, RenderEnvironment env) {
        // Pending condition changes are applied before the enabled and validity test, so a REFRESH
        // clears state even when landmarks end up hidden.
        checkConditionUpdate();
        if (!mIsEnabled || !isValidCondition()) {
            // While hidden, layer entries and helper caches are cleared on every camera update,
            // which also resets the request id.
            clearCache();
            return;
        }
        updateLandmark(gc, env);
    }

    private void checkConditionUpdate() {
        if (mConditionState == MapRefreshMode.NONE) {
            return;
        }

        // Only REFRESH clears caches and recomputes exclusion rects; UPDATE just falls through to
        // the reset and leaves the redraw to the normal update path.
        if (mConditionState == MapRefreshMode.REFRESH) {
            clearCache();
            updateExcludeRect();
        }

        mConditionState = MapRefreshMode.NONE;
    }

    /**
     * Resetting the request id makes the next updateLandmark issue a new one, so the helper
     * discards parse results tagged with the old id.
     */
    private synchronized void clearCache() {
        mRequestId = NO_REQUEST_ID;
        clearShowItems();
        mHelper.clearCache();
    }

    private synchronized void clearShowItems() {
        if (!mShowItemList.isEmpty()) {
            for (NTLandmarkItem item : mShowItemList) {
                ShadowLandmark landmark = item.getLandmark();
                // Each removal locks the landmark layer, the same lock held while updateLandmark
                // edits pendingLandmarks.
                synchronized (mLandmarkLayer) {
                    mLandmarkLayer.pendingLandmarks.remove(landmark);
                }
            }
            mShowItemList.clear();
        }
    }

    private void updateExcludeRect() {
        // With no landmarks shown, building exclusion is turned off by passing null.
        if (!mIsEnabled || !isValidCondition()) {
            mBuildingLayer.setExcludeRects(null);
            return;
        }
        // The helper returns null before metadata arrives, which is passed through to the building
        // layer unchanged.
        Rect[] excludeRects = mHelper.getPlacementRects();
        mBuildingLayer.setExcludeRects(excludeRects);
    }

    private void updateLandmark(final GraphicContext gc, final RenderEnvironment env) {
        final GlTileCamera camera = ((MapContext2) env).tileCamera;

        // ズームレベルの確認
        float currentZoom = camera.getTileZoomLevel();
        // Below the fixed minimum or outside the condition's range only the layer entries are
        // removed; helper caches and the request id stay, so returning to a valid zoom can reuse
        // parsed items.
        if (currentZoom < SHOW_MIN_ZOOM_LEVEL) {
            clearShowItems();
            return;
        }

        if (!mCondition.isValidZoom(currentZoom)) {
            clearShowItems();
            return;
        }

        if (mIsRequireClearCache) {
            clearCache();
            mIsRequireClearCache = false;
        }

        // A new id is issued only after clearCache; otherwise the same id is kept across frames so
        // tasks queued in earlier frames still match.
        if (mRequestId == NO_REQUEST_ID) {
            mRequestId = System.nanoTime();
        }

        // データを更新.
        mHelper.update(gc, mRequestId, camera);

        // 追加/削除の差分抽出
        mRemoveItemList.clear();
        // Difference example: shown {A,B} and in-view items {B,C} give remove {A} and add {C},
        // leaving shown {B,C}. Names whose item is not yet cached or has no landmark are skipped
        // and retried on later frames.
        mRemoveItemList.addAll(mShowItemList);

        mAddItemList.clear();
        // The helper returns its own list, just rebuilt by the update call above.
        List<String> placementList = mHelper.getPlacementListInView();
        for (String placementName : placementList) {
            NTLandmarkItem data = mHelper.getCacheData(placementName);
            if (data != null && data.getLandmark() != null) {
                mAddItemList.add(data);
            }
        }
        mRemoveItemList.removeAll(mAddItemList);
        mAddItemList.removeAll(mShowItemList);

        // 削除は直ぐに行う.
        for (NTLandmarkItem item : mRemoveItemList) {
            ShadowLandmark landmark = item.getLandmark();
            synchronized (mLandmarkLayer) {
                mLandmarkLayer.pendingLandmarks.remove(landmark);
            }
        }
        // 追加 (レイヤーの透過度と環境光を反映してから登録する)
        for (NTLandmarkItem item : mAddItemList) {
            ShadowLandmark landmark = item.getLandmark();
            synchronized (mLandmarkLayer) {
                // Alpha and ambient are taken from the layer before the landmark is added to it,
                // under the same lock.
                NTNvGlb glb = landmark.glbModel;
                if (glb != null) {
                    glb.setAlpha(mLandmarkLayer.alpha);
                    glb.setAmbient(mLandmarkLayer.shadowDarkness);
                }
                mLandmarkLayer.pendingLandmarks.add(landmark);
            }
        }

        // 差分によって保持するshowListを更新.
        mShowItemList.removeAll(mRemoveItemList);
        // After this the shown set equals exactly the in-view items that had a landmark.
        mShowItemList.addAll(mAddItemList);
    }

    /**
     * Helper callbacks: status updates request a redraw, metadata updates drop all caches, and
     * placement-rect updates refresh building exclusion under the manager's lock.
     */
    private NTLandmarkManagerListener createLandmarkManagerListener() {
        return new NTLandmarkManagerListener() {

            @Override
            public synchronized void notifyStatusUpdate() {
                NTLandmarkManager.this.invalidate();
            }

            @Override
            public synchronized void notifyUpdateMetadata() {
                // Clears the manager's layer entries and request id as well as the helper caches.
                clearCache();
            }

            @Override
            public void onMetaPlacememtsRectsUpdate() {
                synchronized (NTLandmarkManager.this) {
                    updateExcludeRect();
                }
            }

        };
    }
}
