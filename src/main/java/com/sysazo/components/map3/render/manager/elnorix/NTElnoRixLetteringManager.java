/*
 * Shows spot labels and grouped labels on the route lettering layer and keeps them in step with
 * the map camera. Each updateCamera call checks the condition's visibility, zoom and validity,
 * works out the mesh keys that cover the view (plus a wider, lower-scale set when upper-scale
 * loading is on), and passes them to the helper to load. It then compares the helper's cached
 * labels with those already shown and attaches or detaches only the difference. The helper reads
 * the current condition through a listener built here, and label clicks flow back out to the
 * registered click listener. init must run before the layer or route renderer is used.
 */
package com.sysazo.components.map3.render.manager.elnorix;

import android.content.Intent;
import android.graphics.PointF;

import app.map.MapCameraController;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;
import app.elnorix.GroupLettering;
import app.elnorix.LabelLayer;
import app.elnorix.SpotLetteringItem;

import blink.HandlerType;
import blink.RouteLayerHolder;

import region.MapRegion;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.options.access.loader.INTElnoRixLoader;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData;
import com.sysazo.components.map3.render.manager.elnorix.helper.NTElnoRixLetteringHelper;
import com.sysazo.components.map3.render.manager.elnorix.type.NTElnoRixLetteringItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import map.render.gl.GraphicContext;
import map.traffic.UnitType;

public class NTElnoRixLetteringManager extends NTAbstractGLManager {

    /**
     * Means no request id has been taken yet. updateCamera replaces it with System.nanoTime() on
     * first use, and nothing shown resets it afterwards.
     */
    private static final int NO_REQUEST_ID = -1;

    /**
     * Does nothing, and stands in for null so the forwarding callbacks can call mOnClickListener
     * without a null check.
     */
    private static final MapCameraController.ElnoRixClickListener mNullOnClickListener
            = new MapCameraController.ElnoRixClickListener() {
        @Override
        public void onElnoRixLetteringClick(NTElnoRixData elnoRixData) {
        }

        @Override
        public void onGroupedElnoRixLetteringClick(List<? extends NTElnoRixData> elnoRixDataList, MapRegion region) {
        }
    };

    /**
     * Starts as NULL_OBJECT_CONDITION and goes back to it when set to null, so it is never null.
     */
    private NTElnoRixLetteringCondition mCondition;
    /**
     * Assigned in init. Changes to its pendingLabels and pendingLayers are made while holding the
     * layer object's own lock.
     */
    private LabelLayer mElnoRixLetteringLayer;
    private NTElnoRixLetteringHelper mElnoRixLetteringHelper;

    /**
     * Labels currently attached to the layer, which updateLayer diffs against. The remove and add
     * lists below are scratch lists refilled on every update.
     */
    private List<SpotLetteringItem> mShowLabelList = new LinkedList<>();
    private final List<SpotLetteringItem> mRemoveLabelList = new LinkedList<>();
    private final List<SpotLetteringItem> mAddLabelList = new LinkedList<>();

    /**
     * Grouped counterparts of the lists above, kept in step only while grouping is enabled.
     */
    private List<GroupLettering> mShowGroupingLabelList = new LinkedList<>();
    private final List<GroupLettering> mRemoveGroupingLabelList = new LinkedList<>();
    private final List<GroupLettering> mAddGroupingLabelList = new LinkedList<>();

    /**
     * Reused for every frame: holds a copy of the map camera whose location has gone through
     * changedLocationTokyo, used when the datum is WGS84.
     */
    GlTileCamera mTokyoCamera = new GlTileCamera();
    /**
     * Reused for upper-scale loading: a copy of the current camera with a larger client size and a
     * lower mesh scale.
     */
    private final GlTileCamera mUpperCamera = new GlTileCamera();

    private RouteLayerHolder mRouteHandler;

    private long mRequestId;
    private MapCameraController.ElnoRixClickListener mOnClickListener;

    public NTElnoRixLetteringManager(NTMapGLContext mapGlContext, INTElnoRixLoader loader) {
        super(mapGlContext);
        mCondition = NTElnoRixLetteringCondition.NULL_OBJECT_CONDITION;
        mElnoRixLetteringHelper = new NTElnoRixLetteringHelper(mapGlContext, createElnoRixLetterirngManagerListener(), loader);
        mRequestId = NO_REQUEST_ID;
        mOnClickListener = mNullOnClickListener;
    }

    /**
     * Takes the shown groupings out of pendingLayers under the layer lock, then forgets them. Does
     * nothing when none are shown.
     */
    private void clearShowGroupingItems() {
        if (!mShowGroupingLabelList.isEmpty()) {
            synchronized (mElnoRixLetteringLayer) {
                mElnoRixLetteringLayer.pendingLayers.removeAll(mShowGroupingLabelList);
            }
            mShowGroupingLabelList.clear();
        }
    }

    /**
     * Detaches every shown label and grouping. Used when the condition hides labels and when its
     * status changes.
     */
    private synchronized void clearShowItems() {
        if (!mShowLabelList.isEmpty()) {
            mElnoRixLetteringLayer.removeLabels(mShowLabelList);
            mShowLabelList.clear();
        }
        clearShowGroupingItems();
    }

    /**
     * The helper gets its settings through this listener. Each getter reads mCondition at call
     * time, so a later setCondition takes effect without rebuilding the helper.
     */
    private NTElnoRixLetteringManagerListener createElnoRixLetterirngManagerListener() {
        return new NTElnoRixLetteringManagerListener() {
            @Override
            public UnitType getCoordUnit() {
                return mCondition.getCoordUnit();
            }

            @Override
            public Map<String, String> getOptionalQueryMap() {
                return mCondition.getOptionalQueryMap();
            }

            @Override
            public String getProductName() {
                return mCondition.getProductName();
            }

            @Override
            public NTElnoRixLetteringTagSetting getTagSetting() {
                return mCondition.getTagSetting();
            }

            @Override
            public boolean isAlongRouteEmphasisEnable() {
                return mCondition.isAlongRouteEmphasisEnable();
            }

            @Override
            public boolean isAnimationEnable() {
                return mCondition.isAnimationEnable();
            }

            @Override
            public INTElnoRixLetteringStyleMapper getStyleMapper() {
                return mCondition.getStyleMapper();
            }

            @Override
            public void requestInvalidate() {
                invalidate();
            }

            @Override
            public boolean requestCheckAlongRoute(NTGeoLocation location) {
                // Returns false while emphasis is off, without asking the route handler.
                if (!mCondition.isAlongRouteEmphasisEnable()) {
                    return false;
                }
                // A null location counts as off the route.
                return location != null && mRouteHandler.isOnRoute(location, 30.0f);
            }

            @Override
            public boolean isGroupingEnable() {
                return mCondition.isGroupingEnable();
            }

            @Override
            public int getGroupingDistanceDp() {
                return mCondition.getGroupingDistanceDp();
            }

            @Override
            public int getGroupingBorderCount() {
                return mCondition.getGroupingBorderCount();
            }

            @Override
            public void onElnoRixLetteringClick(NTElnoRixData elnoRixData) {
                // Forwards to the current click listener, which is the no-op listener when none is
                // set.
                mOnClickListener.onElnoRixLetteringClick(elnoRixData);
            }

            @Override
            public void onGroupedElnoRixLetteringClick(List<NTElnoRixData> elnoRixDataList, MapRegion region) {
                mOnClickListener.onGroupedElnoRixLetteringClick(elnoRixDataList, region);
            }
        };
    }

    /**
     * Makes the layer match the labels cached for meshList. Example: shown {A,B}, cache gives
     * {B,C}: the remove list starts as {A,B}, minus {B,C} leaves {A}; the add list {B,C} minus
     * shown leaves {C}; shown ends as {B,C}. A label that belongs to a cached grouping is left
     * out, so it appears only inside its group.
     */
    @SuppressWarnings("unchecked")
    private void updateLayer(List<String> meshList) {
        mRemoveLabelList.clear();
        mRemoveLabelList.addAll(mShowLabelList);

        mAddLabelList.clear();
        for (String mesh : meshList) {
            NTElnoRixLetteringItem elnoRixLetteringItem = mElnoRixLetteringHelper.getCacheData(mesh);
            // A mesh with no cache entry adds nothing, so any of its labels still shown end up in
            // the remove list.
            if (elnoRixLetteringItem == null) continue;
            // The copy keeps the iterator removal below from touching the cached item's own list.
            ArrayList<SpotLetteringItem> labels = new ArrayList<>(elnoRixLetteringItem.getLabelList());
            if (mCondition.isGroupingEnable()) {
                // Drops each label that belongs to any cached grouping. Null grouping entries are
                // skipped.
                for (Iterator<SpotLetteringItem> iterator = labels.iterator(); iterator.hasNext(); ) {
                    SpotLetteringItem item = iterator.next();
                    boolean isRemove = false;
                    for (GroupLettering grouping : mElnoRixLetteringHelper.getGroupingCacheData()) {
                        if (grouping == null) continue;
                        if (grouping.items.contains(item)) {
                            isRemove = true;
                            break;
                        }
                    }
                    if (isRemove) {
                        iterator.remove();
                    }
                }
            }
            // Brings each label's styleModifier in line with the condition. It is reassigned only
            // when it differs by equals, and cleared when the condition returns null.
            for (SpotLetteringItem item : labels) {
                NTElnoRixLetteringStyleInfoModifier styleModifier = mCondition.getStyleInfoModifier(item.spotData);
                if (styleModifier != null) {
                    if (!styleModifier.equals(item.styleModifier)) {
                        item.styleModifier = styleModifier;
                    }
                } else if (item.styleModifier != null) {
                    item.styleModifier = null;
                }
            }
            mAddLabelList.addAll(labels);
        }
        // The remove list is trimmed by the full add list before the add list is trimmed by shown.
        // Labels kept across updates are therefore neither removed nor added again.
        mRemoveLabelList.removeAll(mAddLabelList);
        mAddLabelList.removeAll(mShowLabelList);

        // The same diff runs for groupings against the helper's grouping cache. With grouping
        // disabled, shown groupings are left here and are cleared by clearShowItems or a zoom
        // change instead.
        if (mCondition.isGroupingEnable()) {
            {
                mRemoveGroupingLabelList.clear();
                mRemoveGroupingLabelList.addAll(mShowGroupingLabelList);
                mAddGroupingLabelList.clear();
                mAddGroupingLabelList.addAll(mElnoRixLetteringHelper.getGroupingCacheData());
                mRemoveGroupingLabelList.removeAll(mAddGroupingLabelList);
                mAddGroupingLabelList.removeAll(mShowGroupingLabelList);
                synchronized (mElnoRixLetteringLayer) {
                    mElnoRixLetteringLayer.pendingLayers.removeAll(mRemoveGroupingLabelList);
                }
                synchronized (mElnoRixLetteringLayer) {
                    mElnoRixLetteringLayer.pendingLayers.addAll(mAddGroupingLabelList);
                }
                mShowGroupingLabelList.removeAll(mRemoveGroupingLabelList);
                mShowGroupingLabelList.addAll(mAddGroupingLabelList);
            }
        }

        // Removals go first, outside the lock, before new labels join pendingLabels.
        mElnoRixLetteringLayer.removeLabels(mRemoveLabelList);
        synchronized (mElnoRixLetteringLayer) {
            mElnoRixLetteringLayer.pendingLabels.addAll(mAddLabelList);
            // 追加したラベルをレイヤーに紐付ける
            for (SpotLetteringItem item : mAddLabelList) {
                // Setting the listener attaches the label (removeLabels detaches it by clearing it).
                item.listener = mElnoRixLetteringLayer;
                // Newly attached labels normally start from their current alpha. Only labels that
                // should show now are made fully opaque here.
                if (item.isVisibleNow()) {
                    item.fadeAlpha = 1.0f;
                }
            }
        }
        // The shown list is updated only after the layer has changed, so it matches what is
        // attached.
        mShowLabelList.removeAll(mRemoveLabelList);
        mShowLabelList.addAll(mAddLabelList);
    }

    public synchronized void clearCondition() {
        setCondition(null);
    }

    /**
     * Returns spot data for visible labels whose screen offset lies strictly inside the radius
     * around (x, y). It compares squared distances to avoid a square root. Example: with radius
     * 10, a label 6 and 8 away gives 36 + 64 = 100, which is not below 100, so it is left out.
     * visibleLabels is locked while it is scanned.
     */
    public List<NTElnoRixData> getAroundElnoRix(float x, float y, float radius) {
        LabelLayer layer = mElnoRixLetteringLayer;
        ArrayList<NTElnoRixData> list = new ArrayList<>();
        float radiusSquared = radius * radius;
        synchronized (layer.visibleLabels) {
            for (SpotLetteringItem item : layer.visibleLabels) {
                // updateBounds writes the label's screen position into offset.
                PointF point = item.offset;
                float dx = point.x - x;
                float dy = point.y - y;
                if (dy * dy + dx * dx < radiusSquared) {
                    list.add(item.spotData);
                }
            }
        }
        return list;
    }

    @Override
    public void init() {
        // Both fields are dereferenced by setCondition, updateLayer and the route check, so this
        // must run before any of them.
        mElnoRixLetteringLayer = getGLLayerHelper().route.elnoRixLetteringLayer;
        mRouteHandler = mMapGLContext.getRouteRenderer();
    }

    @Override
    public synchronized void notifyHandlerEvent(HandlerType handler, Intent intent) {
        switch (handler) {
            case ROUTE:
                // Only this route update action makes the helper recheck the route. Other route
                // intents and other handler types are ignored.
                if ("com.sysazo.components.map3.render.handler.ACTION_UPDATE_ROUTE".equals(intent.getAction())) {
                    mElnoRixLetteringHelper.onUpdateRoute();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees both reused cameras, then clears the helper's cache before destroying the helper.
        mUpperCamera.destroy();
        mTokyoCamera.destroy();
        mElnoRixLetteringHelper.clearCache(true, false);
        mElnoRixLetteringHelper.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // On pause the cache is kept while the EGL context is preserved and cleared otherwise.
        // onStop clears it in every case.
        if (!mMapGLContext.getPreserveEglContext()) {
            mElnoRixLetteringHelper.clearCache(false, false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mElnoRixLetteringHelper.clearCache(false, false);
    }

    @Override
    public void onUnload() {
        super.onUnload();
        mElnoRixLetteringHelper.onUnload();
    }

    /**
     * マップスポットラベルの再表示を要求します.
     *
     * @param elnoRixData 更新するマップスポット
     */
    public void redrawElnoRixLetteringBySpotData(NTElnoRixData elnoRixData) {
        // Uses the current condition's style mapper, then asks for a redraw.
        mElnoRixLetteringHelper.redrawElnoRixLetteringBySpotData(elnoRixData, mCondition.getStyleMapper());
        invalidate();
    }

    public synchronized void refresh() {
        // Unlike the other clears in this class, passes true for both flags.
        mElnoRixLetteringHelper.clearCache(true, true);
        invalidate();
    }

    public synchronized void setClickable(boolean clickable) {
        mElnoRixLetteringHelper.setClickable(clickable);
    }

    public synchronized void setCondition(final NTElnoRixLetteringCondition condition) {
        // Setting the same instance again does nothing, so its listener is not registered twice
        // and the cache is not cleared.
        if (mCondition == condition) return;
        // The old condition's listener is removed first so that condition stops driving this
        // manager. This also runs for the null-object condition.
        mCondition.setElnoRixLetteringStatusChangeListener(null);
        // A null condition falls back to the null object. The cache is not cleared, and shown
        // labels are left for the next updateCamera to handle.
        if (condition == null) {
            mCondition = NTElnoRixLetteringCondition.NULL_OBJECT_CONDITION;
            invalidate();
            return;
        }
        // On a status change, the cache and every shown label are dropped. In every case the route
        // is checked again, the overlap mode is copied again from the culling type, and a redraw
        // is requested.
        condition.setElnoRixLetteringStatusChangeListener(new NTElnoRixLetteringCondition.NTOnElnoRixLetteringStatusChangeListener() {
            @Override
            public void onChangeStatus(NTElnoRixLetteringCondition condition, boolean statusChanged) {
                if (statusChanged) {
                    mElnoRixLetteringHelper.clearCache(true, false);
                    clearShowItems();
                }
                mElnoRixLetteringHelper.onUpdateRoute();
                mElnoRixLetteringLayer.overlapMode = condition.getCullingType();
                invalidate();
            }
        });
        mCondition = condition;
        // The culling type is applied at once and the cache is cleared, so labels are loaded again
        // under the new condition.
        mElnoRixLetteringLayer.overlapMode = condition.getCullingType();
        mElnoRixLetteringHelper.clearCache(true, false);
        invalidate();
    }

    /**
     * A null listener turns clicks off in the helper and installs the no-op listener. Any other
     * listener turns clicks on.
     */
    public synchronized void setOnClickListener(MapCameraController.ElnoRixClickListener onClickListener) {
        if (onClickListener != null) {
            setClickable(true);
            mOnClickListener = onClickListener;
        } else {
            setClickable(false);
            mOnClickListener = mNullOnClickListener;
        }
    }

    @Override
    public synchronized void updateCamera(GraphicContext gl, RenderEnvironment env) {
        // If any check fails, every label is hidden and the method returns before a request id is
        // taken or the helper is updated.
        if (!mCondition.isVisible()
                || !mCondition.isValidZoom(((MapContext2) env).camera.getTileZoomLevel())
                || !mCondition.isValid()) {
            clearShowItems();
            return;
        }
        if (mRequestId == NO_REQUEST_ID) {
            mRequestId = System.nanoTime();
        }
        GlTileCamera currentCamera = ((MapContext2) env).tileCamera;
        // Under WGS84 the converted copy of env.camera is used. Otherwise env.tileCamera is used
        // directly.
        if (((MapContext2) env).datumSettings.datum == NTDatum.WGS84) {
            mTokyoCamera.set(((MapContext2) env).camera);
            mTokyoCamera.setLocation(NTLocationUtil.changedLocationTokyo(mTokyoCamera.getLocation()));
            currentCamera = mTokyoCamera;
        }

        // 現在含まれるメッシュ更新
        List<String> meshArray0 = Arrays.asList(currentCamera.calcDrawRectMeshArray());
        ArrayList<String> totalMeshList = new ArrayList<>(meshArray0);
        if (mCondition.isUpperScaleLoadEnable()) {
            mUpperCamera.set(currentCamera);
            // The client size grows by 1.5, so 1080x1920 becomes 1620x2880. Together with a mesh
            // scale one lower at the same zoom, this reaches a wider area.
            mUpperCamera.setClientSize(
                    mUpperCamera.getClientWidth() * 1.5f,
                    mUpperCamera.getClientHeight() * 1.5f);
            mUpperCamera.setScaleZoom(mUpperCamera.getMeshScale() - 1, mUpperCamera.getMeshZoom());
            List<String> meshArray = Arrays.asList(mUpperCamera.calcMeshArray());
            if (!meshArray.isEmpty()) {
                totalMeshList.addAll(meshArray);
            }
        }
        // ズームレベルが変わった場合はグルーピング表示を破棄する
        if (mElnoRixLetteringHelper.updateZoomLevel((int) currentCamera.getTileZoomLevel())) {
            mElnoRixLetteringHelper.clearGroupingCache();
            clearShowGroupingItems();
        }

        mElnoRixLetteringHelper.update(gl, ((MapContext2) env).textureCache,
                mRequestId, meshArray0, totalMeshList, currentCamera.getMeshScale());

        // Displays only the draw-rectangle meshes, even though the helper was given the wider
        // list.
        updateLayer(meshArray0);
    }

}
