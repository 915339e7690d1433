/*
 * Shows predefined traffic regulations on the map as road segment groups plus image labels, with
 * the data fetched per visible tile key through a helper. init must run first, since it fetches
 * the two layers and the spot renderer and installs the outline and inline stroke styles. Setters
 * and the condition listener only record state and call invalidate; the real work happens in the
 * next updateCamera call. That call first applies a pending condition refresh (request date, icon
 * scale, cache clear), then asks the helper for the current keys and diffs its cached items
 * against the items on screen. Items on screen are kept in mShowItemList and mirrored into the
 * label layer and the regulation layer's pendingGroups.
 */
package com.sysazo.components.map3.render.manager.definedregulation;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTDefinedRegulationLoader;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.calender.type.NTMapDetailDate;
import com.sysazo.components.map3.render.manager.definedregulation.helper.NTDefinedRegulationHelper;
import com.sysazo.components.map3.render.manager.definedregulation.type.NTDefinedRegulationItem;
import com.sysazo.components.map3.render.ndk.NTNvCamera;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.map.MapCameraController.RegulationCallback;
import blink.SpotRenderer;
import app.bike.map.CallbackRegistry;
import app.bike.map.EventAction;
import app.bike.map.TileKeys;
import map.render.gl.GraphicContext;
import app.label.DefinedRegulationLabel;
import app.label.LabelLayer;
import app.regulation.RegulationGroup;
import app.regulation.RegulationLayer;
import app.map.stroke.SolidStrokeStyle;
import app.map.stroke.StrokeStyle;
import map.traffic.MapRefreshMode;
import map.traffic.RegulationType;
import map.traffic.RoadClosureType;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

public class NTDefinedRegulationManager extends NTAbstractGLManager {

    /**
     * Below this tile zoom level the shown items are taken off the map, but the helper cache is
     * kept.
     */
    private static final float SHOW_MIN_ZOOM_LEVEL = 8.0f;
    /**
     * Marks that no request id is active; clearCache resets to it so the next update creates a new
     * id.
     */
    private static final int NO_REQUEST_ID = -1;
    /**
     * Widths are in density-independent units and are multiplied by the display density in init.
     */
    private static final float OUTLINE_WIDTH = 5.3f;
    private static final int OUTLINE_COLOR = 0xFFFFFF;
    private static final float INLINE_WIDTH = 3.5f;
    private static final int INLINE_COLOR = 0x282828;

    private final NTDefinedRegulationHelper mHelper;
    private RegulationLayer mDefinedRegulationLayer;
    private LabelLayer mImageLabelLayer;
    private SpotRenderer mCalenderHandler;

    private NTDefinedRegulationCondition mCondition;
    private MapRefreshMode mConditionState;
    private boolean mIsEnabled;
    private boolean mClickable;
    private long mRequestId;
    /**
     * mShowItemList holds the items now on the map; mAddItemList and mRemoveItemList are scratch
     * sets refilled on every update to hold the difference.
     */
    private Set<NTDefinedRegulationItem> mShowItemList;
    private Set<NTDefinedRegulationItem> mAddItemList;
    private Set<NTDefinedRegulationItem> mRemoveItemList;
    /**
     * mRequestDate is the date regulations are requested for; mDetailDate is its form from the
     * spot renderer, and null means it must be recomputed in updateCamera.
     */
    private Date mRequestDate;
    private NTMapDetailDate mDetailDate;
    private List<StrokeStyle> mStrokeStyleList;
    /**
     * Set when clickability or the real-time date changes, so the next update clears everything
     * and rebuilds items with the new state.
     */
    private boolean mIsRequireClearCache;
    private boolean mIsRealTime;
    private RegulationCallback mOnClickListener;

    public NTDefinedRegulationManager(NTMapGLContext mapGLControl, INTDefinedRegulationLoader loader) {
        super(mapGLControl);
        mHelper = new NTDefinedRegulationHelper(mapGLControl, createDefinedRegulationManagerListener(), loader);
        mConditionState = MapRefreshMode.NONE;
        // A null-object condition is used so mCondition is never null and its methods can be
        // called without checks.
        mCondition = NTDefinedRegulationCondition.createNullCondition(mapGLControl);
        mIsEnabled = false;
        mClickable = false;
        mRequestId = NO_REQUEST_ID;
        mShowItemList = new HashSet<>();
        mAddItemList = new HashSet<>();
        mRemoveItemList = new HashSet<>();
        mRequestDate = null;
        mDetailDate = null;
        mStrokeStyleList = new ArrayList<>();
        mIsRequireClearCache = false;
        mIsRealTime = false;
        mOnClickListener = null;
    }

    @Override
    public void init() {
        mDefinedRegulationLayer = getGLLayerHelper().route.definedRegulationLayer;
        mImageLabelLayer = getGLLayerHelper().route.imageLabelLayer;
        mCalenderHandler = (SpotRenderer) mMapGLContext.getRenderers().get(NTMapGLContext.KEY_SPOT_RENDERER);

        final float density = mMapGLContext.getResources().getDisplayMetrics().density;

        // The outline style goes first and the inline style second; with density 2.0 the widths
        // become 10.6 and 7.0.
        mStrokeStyleList.add(new SolidStrokeStyle(OUTLINE_COLOR, OUTLINE_WIDTH * density));
        mStrokeStyleList.add(new SolidStrokeStyle(INLINE_COLOR, INLINE_WIDTH * density));
        // The layer object is locked whenever this class edits pendingSegments or pendingGroups.
        synchronized (mDefinedRegulationLayer) {
            mDefinedRegulationLayer.pendingSegments.clear();
            mDefinedRegulationLayer.pendingSegments.addAll(mStrokeStyleList);
        }
    }

    public synchronized boolean isEnable() {
        return mIsEnabled;
    }

    public synchronized void setEnabled(final boolean enabled) {
        if (mIsEnabled == enabled) {
            return;
        }
        mIsEnabled = enabled;
        invalidate();
    }

    public synchronized void setClickable(final boolean clickable) {
        if (mClickable == clickable) {
            return;
        }
        mClickable = clickable;
        // The flag is needed because items already on the map keep their old marker and enabled
        // state until they are rebuilt.
        mIsRequireClearCache = true;
        invalidate();
    }

    public synchronized void setCondition(NTDefinedRegulationCondition condition) {
        if (mCondition == condition) {
            return;
        }
        // The old condition's listener is detached so it can no longer change this manager's
        // state.
        mCondition.setOnStatusChangeListener(null);
        // REFRESH makes the next checkConditionUpdate reread the request date and clear the cache.
        mConditionState = MapRefreshMode.REFRESH;

        if (condition != null) {
            condition.setOnStatusChangeListener(new NTDefinedRegulationCondition.NTOnDefinedRegulationStatusChangeListener() {
                @Override
                public void onChangeStatus(final boolean needRefresh) {
                    synchronized (NTDefinedRegulationManager.this) {
                        // A refresh request always wins; otherwise the state becomes UPDATE only
                        // while its code is below 2, so only the icon scale is reapplied.
                        if (needRefresh) {
                            mConditionState = MapRefreshMode.REFRESH;
                        } else {
                            if (mConditionState.code < 2) {
                                mConditionState = MapRefreshMode.UPDATE;
                            }
                        }
                        setIconScale(mCondition.getIconScale());
                    }
                    invalidate();
                }
            });
            mCondition = condition;
        } else {
            // Passing null falls back to a null condition, and isValidCondition then decides
            // whether anything is drawn.
            mCondition = NTDefinedRegulationCondition.createNullCondition(mMapGLContext);
        }
        invalidate();
    }

    @Override
    public synchronized void updateCamera(GraphicContext graphicContext, RenderEnvironment environment) {
        // Pending condition changes are applied before the enabled and validity checks, so a date
        // change is not lost while drawing is off.
        checkConditionUpdate();

        // Being disabled or having an invalid condition drops the helper cache and the shown
        // items, not just the visible objects.
        if (!mIsEnabled || !isValidCondition()) {
            clearCache();
            return;
        }

        // The detail date is computed lazily here and only again after a setter has reset it to
        // null.
        if (mDetailDate == null && mRequestDate != null) {
            mDetailDate = mCalenderHandler.toDetailDate(mRequestDate);
        }
        updateDefinedRegulation(graphicContext, environment);
    }

    @Override
    public void onStart() {
        mMapGLContext.subscribe(mLocalBroadcastReceiver, EventAction.ACTION_UPDATE_TIMER_INTERVAL_HOUR);
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        clearCache();
        // An IllegalArgumentException from unsubscribe is ignored so onStop still reaches
        // super.onStop.
        try {
            mMapGLContext.unsubscribe(mLocalBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            //Do nothing.
        }
        super.onStop();
    }

    @Override
    public void onUnload() {
        super.onUnload();
    }

    @Override
    public synchronized void onDestroy() {
        // The cache is cleared before the helper is destroyed, because clearCache also calls into
        // the helper.
        clearCache();
        mHelper.destroy();
        super.onDestroy();
    }

    private void setIconScale(final float iconScale) {
        mHelper.setIconScale(iconScale);
    }

    /**
     * 設定された規制情報を更新する.
     */
    private void updateDefinedRegulation(final GraphicContext graphicContext, final RenderEnvironment environment) {
        final MapContext2 mapContext = (MapContext2) environment;
        final NTNvCamera camera = mapContext.camera;

        final float zoomLevel = camera.getTileZoomLevel();
        // Either the fixed minimum zoom or the condition's own zoom check can hide the items.
        if (zoomLevel < SHOW_MIN_ZOOM_LEVEL || !mCondition.isValidZoom(zoomLevel)) {
            clearShowItems();
            return;
        }

        if (mIsRequireClearCache) {
            clearCache();
            mIsRequireClearCache = false;
        }

        // Nothing is requested until a detail date exists.
        if (mDetailDate == null) {
            return;
        }

        if (mRequestId == NO_REQUEST_ID) {
            // The id stays the same across updates until clearCache resets it, so repeated update
            // calls share one request.
            mRequestId = System.nanoTime();
        }

        // Mesh scale is reduced by convertRequestScale before the tile keys for the visible meshes
        // are built.
        final ArrayList<String> keyList = TileKeys.buildKeys(convertRequestScale(camera.getMeshScale()), mapContext.getMeshNames());
        mHelper.update(mRequestId, keyList, mDetailDate);

        // Worked diff: shown {A,B} and cached items for the keys {B,C} give remove {A} and add
        // {C}, so the shown set becomes {B,C} while B stays untouched.
        mRemoveItemList.clear();
        mRemoveItemList.addAll(mShowItemList);
        mAddItemList.clear();
        for (String key : keyList) {
            NTDefinedRegulationItem item = mHelper.getCacheData(key);
            // Keys the helper has no cached item for yet are skipped; they show up in a later
            // update.
            if (item != null) {
                mAddItemList.add(item);
            }
        }
        mRemoveItemList.removeAll(mAddItemList);
        mAddItemList.removeAll(mShowItemList);

        for (NTDefinedRegulationItem item : mRemoveItemList) {
            for (DefinedRegulationLabel definedRegulationLabel : item.getLabelList()) {
                mImageLabelLayer.removeLabel(definedRegulationLabel);
            }
            final RegulationGroup multiSegment = item.getMultiSegment();
            synchronized (mDefinedRegulationLayer) {
                mDefinedRegulationLayer.pendingGroups.remove(multiSegment);
            }
        }
        for (NTDefinedRegulationItem item : mAddItemList) {
            for (DefinedRegulationLabel definedRegulationLabel : item.getLabelList()) {
                // Markers are updated with the current clickability before each label is added.
                definedRegulationLabel.updateMarker(mClickable);
                mImageLabelLayer.addLabel(definedRegulationLabel);
            }
            final RegulationGroup multiSegment = item.getMultiSegment();
            // The group's own lock is taken while its enabled flag is set from mClickable.
            synchronized (multiSegment) {
                multiSegment.enabled = mClickable;
            }
            final RegulationGroup addedSegment = item.getMultiSegment();
            synchronized (mDefinedRegulationLayer) {
                mDefinedRegulationLayer.pendingGroups.add(addedSegment);
            }
        }

        // Removal runs before addition, keeping mShowItemList equal to what was put on the layers.
        mShowItemList.removeAll(mRemoveItemList);
        mShowItemList.addAll(mAddItemList);
    }

    /**
     * リクエスト時の縮尺値を必要なものに変換して取得する.
     *
     * @param requestScale リクエスト時の縮尺値
     * @return 変換された縮尺値
     */
    private int convertRequestScale(int requestScale) {
        // Scales of 2 or more map to 2 and scales 0 and 1 map to 0; negative values pass through,
        // so 3 gives 2, 1 gives 0 and -1 gives -1.
        if (requestScale >= 2) {
            return 2;
        }
        if (requestScale >= 0) {
            return 0;
        }
        return requestScale;
    }

    /**
     * 有効な設定データがあるか.
     *
     * @return 有効判定
     */
    private boolean isValidCondition() {
        // At least one requested category is needed, plus at least one of the two icon maps being
        // non-empty.
        return mCondition.isValid() && mCondition.isVisible() && !mCondition.getRequestRegulationCategoryList().isEmpty() &&
                (!mCondition.getDefinedRegulationIconMap().isEmpty() || !mCondition.getDefinedRegulationCategoryIconMap().isEmpty());
    }

    /**
     * キャッシュをクリアする.
     */
    private synchronized void clearCache() {
        mRequestId = NO_REQUEST_ID;
        clearShowItems();
        mHelper.clearCache();
    }

    /**
     * 表示されているオブジェクトをクリアする.
     */
    private synchronized void clearShowItems() {
        // Each label and group of every shown item is removed from its layer before the set is
        // emptied.
        if (!mShowItemList.isEmpty()) {
            for (NTDefinedRegulationItem item : mShowItemList) {
                for (DefinedRegulationLabel definedRegulationLabel : item.getLabelList()) {
                    mImageLabelLayer.removeLabel(definedRegulationLabel);
                }
                final RegulationGroup multiSegment = item.getMultiSegment();
                synchronized (mDefinedRegulationLayer) {
                    mDefinedRegulationLayer.pendingGroups.remove(multiSegment);
                }
            }
            mShowItemList.clear();
        }
    }

    /**
     * 設定状態をチェックして必要な場合更新する.
     */
    private void checkConditionUpdate() {
        if (mConditionState == MapRefreshMode.NONE) {
            return;
        }

        if (mConditionState == MapRefreshMode.REFRESH) {
            if (mCondition.getRequestDate() != null) {
                // A fixed request date in the condition turns off real-time mode.
                if (mIsRealTime) {
                    mIsRealTime = false;
                }
                // The detail date is reset only when the date really changes, which avoids
                // needless recomputation.
                if (mRequestDate == null || !mCondition.getRequestDate().equals(mRequestDate)) {
                    mRequestDate = mCondition.getRequestDate();
                    mDetailDate = null;
                }
            } else if (!mIsRealTime) {
                mIsRealTime = true;
                mDetailDate = null;
                mRequestDate = new Date();
            }
            // Any refresh clears the cache, even when the date stayed the same.
            clearCache();
        }
        if (mConditionState == MapRefreshMode.REFRESH || mConditionState == MapRefreshMode.UPDATE) {
            setIconScale(mCondition.getIconScale());
        }
        // The state is reset after being handled, so a later refresh needs a new listener call or
        // a new setCondition.
        mConditionState = MapRefreshMode.NONE;
    }

    /**
     * 定義済み規制データ表示系Managerへのイベントリスナーを作成する.
     */
    private NTDefinedRegulationManagerListener createDefinedRegulationManagerListener() {
        return new NTDefinedRegulationManagerListener() {
            @Override
            public synchronized void notifyStatusUpdate() {
                invalidate();
            }

            @Override
            public synchronized void notifyUpdateMetadata() {
                // New metadata makes all cached and shown items stale, so the full cache is
                // dropped, not just the shown objects.
                clearCache();
            }

            @Override
            public synchronized void onDefinedRegulationSegmentClick(NTDefinedRegulationData data, NTGeoLocation location) {
                // Segment clicks are not passed on to the click listener.
            }

            @Override
            public synchronized void onDefinedRegulationLabelClick(DefinedRegulationLabel label) {
                // The label's regulationData is set when the label is made.
                if (mOnClickListener != null) {
                    // The listener gets the regulation data stored on the clicked label.
                    RegulationCallback listener = mOnClickListener;
                    listener.onRegulationLoaded(label.regulationData);
                }
            }

            @Override
            public synchronized NTDefinedRegulationBikeSetting getBikeSetting() {
                // The getters below pass the current condition's settings to the helper when it
                // asks for them.
                return mCondition.getBikeSetting();
            }

            @Override
            public synchronized Set<RoadClosureType> getRegulationCategoryList() {
                return mCondition.getRequestRegulationCategoryList();
            }

            @Override
            public synchronized float getRegulationIconScale() {
                return mCondition.getIconScale();
            }

            @Override
            public synchronized boolean isDefinedRegulationClickable() {
                return mClickable;
            }

            @Override
            public synchronized Map<RegulationType, Integer> getRegulationIconMap() {
                return mCondition.getDefinedRegulationIconMap();
            }

            @Override
            public synchronized Map<RoadClosureType, Integer> getRegulationCategoryIconMap() {
                return mCondition.getDefinedRegulationCategoryIconMap();
            }
        };
    }

    /**
     * Setting a listener always turns clickability on, which also flags a cache clear; passing
     * null still leaves clicks enabled.
     */
    public synchronized void setOnClickListener(final RegulationCallback listener) {
        mOnClickListener = listener;
        setClickable(true);
    }

    /**
     * 実時間の更新があった場合リフレッシュ要求.
     */
    private CallbackRegistry.ReceiveListener mLocalBroadcastReceiver = new CallbackRegistry.ReceiveListener() {
        @Override
        public void onReceive() {
            if (mIsRealTime) {
                requestDateUpdate();
            }
        }
    };

    /**
     * The new date gets a fresh detail date and a full cache clear in the next updateCamera call.
     */
    private synchronized void requestDateUpdate() {
        mRequestDate = new Date();
        mDetailDate = null;
        mIsRequireClearCache = true;
        invalidate();
    }
}
