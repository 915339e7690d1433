/*
 * Shows turn-restriction icons as labels in the route image label layer, grouped by ten-character
 * mesh codes taken from the visible mesh names. Each camera update compares the labels of cached
 * mesh items with the labels on screen and removes or adds the difference. It also asks the loader
 * for main data for meshes that are neither cached nor queued, and turns main data the loader
 * already holds into load tasks. A single-thread executor turns one queued task at a time into
 * labels, filtering each out link by the condition's vehicle parameters, and stores them in an LRU
 * cache sized to the visible mesh count. A request id stamped on tasks lets results made before a
 * cache clear be discarded; a new meta serial, a new condition, stop or destroy clears everything.
 */
package com.sysazo.components.map3.render.manager.turnrestriction;

import android.graphics.PointF;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTTurnRestrictionLoader;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.NTTurnRestrictionMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionInLinkFeatureCollection;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionInLinkProperty;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionOutLinkFeature;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionOutLinkLimitedCar;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionOutLinkRestriction;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionParseMainData;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionParseNode;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request.NTTurnRestrictionMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request.NTTurnRestrictionMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request.NTTurnRestrictionMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request.NTTurnRestrictionMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.turnrestriction.data.NTTurnRestrictionInLinkData;
import com.sysazo.components.map3.render.manager.turnrestriction.data.NTTurnRestrictionOutLinkData;
import com.sysazo.components.map3.render.manager.turnrestriction.data.NTTurnRestrictionOutLinkRestrictionData;
import com.sysazo.components.map3.render.manager.turnrestriction.type.NTTurnRestrictionItem;
import com.sysazo.components.map3.render.manager.turnrestriction.type.NTTurnRestrictionLoadTask;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLCamera;

import app.map.MapCameraController;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;
import app.label.LabelLayer;
import app.label.TurnRestrictionLabel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import map.render.gl.GraphicContext;
import map.traffic.TurnRestriction;
import maps.util.CapacityLruCache;

public class NTTurnRestrictionManager extends NTAbstractGLManager implements TurnRestrictionLabel.TurnRestrictionClickListener {

    /**
     * Tile zoom below this removes all shown labels, though the cache is kept.
     */
    private static final float SHOW_MIN_ZOOM_LEVEL = 4f;

    /**
     * Starting capacity only; each update resizes the cache to the number of visible meshes.
     */
    private static final int DEFAULT_CACHE_SIZE = 1;

    /**
     * Sentinel for "no id stamped"; the next update replaces it with System.nanoTime(), and
     * clearCache sets it back.
     */
    private static final int NO_REQUEST_ID = -1;

    private final INTTurnRestrictionLoader mTurnRestrictionLoader;

    /**
     * Keyed by ten-character mesh code; the eviction listener removes an evicted item's labels
     * from the layer.
     */
    private final CapacityLruCache<String, NTTurnRestrictionItem> mTurnRestrictionItemCache;

    /**
     * Labels currently added to the layer; each update compares this set with the new candidates.
     */
    private final Set<TurnRestrictionLabel> mShowTurnRestrictionLabelList;
    /**
     * Meshes found in the current update that need main data; rebuilt from scratch on every
     * update.
     */
    private final Set<String> mTurnRestrictionRequestMeshSet;

    /**
     * Scratch sets reused on every update for the labels to remove and to add.
     */
    private final Set<TurnRestrictionLabel> mRemoveLabelList = new HashSet<>();
    private final Set<TurnRestrictionLabel> mAddLabelList = new HashSet<>();

    /**
     * One worker thread, so queued load tasks are turned into labels one at a time.
     */
    private final ExecutorService mCreatorExecutor = Executors.newSingleThreadExecutor();
    /**
     * Pending load tasks; the worker always takes the head, and tasks for meshes no longer visible
     * are pruned.
     */
    private final LinkedList<NTTurnRestrictionLoadTask> mCreateTask;
    NTTurnRestrictionLoadTask mCreatingTask;
    /**
     * Set before a task is submitted and cleared by the worker, so at most one submission is
     * outstanding.
     */
    private boolean mIsCreatorBusy;

    private LabelLayer mImageLabelLayer;

    private boolean mIsRunning;

    private NTTurnRestrictionCondition mCondition;

    private boolean mClickable;

    /**
     * Stamp given to new tasks; a task with a different id is dropped, or its labels discarded,
     * instead of being cached.
     */
    private long mRequestId;

    /**
     * Last meta info accepted; a different serial from the loader clears the whole cache.
     */
    private NTTurnRestrictionMetaInfo mMetaInfo;

    private MapCameraController.AlphaTag mOnTurnRestrictionClickListener;

    /**
     * 規制情報の制限車種列挙
     */
    public enum NTTurnRestrictionRestrictType {
        /**
         * 一般的な車での通行に影響する
         */
        IS_RESTRICTED(0x01),
        /**
         * 時間制限や通行が可能な車種、通行できない車種、通行できる幅員などが指定されている可能性がある
         */
        IS_LIMITED_TIME(0x02),
        /**
         * 車幅や大型通行可・不可などの限定車種が指定されている
         */
        IS_LIMITED_CAR(0x04),
        /**
         * 細街路への流入が可能
         */
        IS_INTO_MINOR_ROAD(0x20),
        /**
         * 進入禁止流入が可能
         */
        IS_INTO_NO_ENTRY_ROAD(0x40),
        /**
         * Reserved
         */
        RESERVED_2(0x80),
        /**
         * Zero matches no bit in isRestrictionTypeIncludedInValue, so the filter compares it by
         * equality.
         */
        NO_RESTRICTED(0x00)
        ;

        int value;

        NTTurnRestrictionRestrictType(int val) {
            this.value = val;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Bit test, e.g. value 0x06 includes IS_LIMITED_TIME (0x02) and IS_LIMITED_CAR (0x04) but
         * not IS_RESTRICTED (0x01).
         */
        public boolean isRestrictionTypeIncludedInValue(int val) {
            return (val & this.getValue()) != 0;
        }
    }

    public NTTurnRestrictionManager(NTMapGLContext mapGLContext, INTTurnRestrictionLoader loader) {
        super(mapGLContext);
        mTurnRestrictionLoader = loader;
        mTurnRestrictionItemCache = new CapacityLruCache<>(DEFAULT_CACHE_SIZE);
        // The listener is attached before the cache is used, so every eviction also takes its
        // labels off the layer.
        mTurnRestrictionItemCache.setListener(createOnLeavedTurnRestrictionCacheListener());
        mCreateTask = new LinkedList<>();
        mIsRunning = false;
        mRequestId = NO_REQUEST_ID;
        mClickable = false;
        mShowTurnRestrictionLabelList = new HashSet<>();
        mTurnRestrictionRequestMeshSet = new HashSet<>();
    }

    @Override
    public void init() {
       // Must run before any update, since every add and remove goes through this layer.
       mImageLabelLayer = getGLLayerHelper().route.imageLabelLayer;
    }

    /**
     * Does nothing without a condition; at zoom below 4, or while not running, it removes shown
     * labels but keeps the cache and queue. The id is stamped lazily, so the first update after a
     * clear gets a fresh one.
     */
    private void updateTurnRestriction(RenderEnvironment environment) {
        if (mCondition != null) {
            final GlTileCamera camera = ((MapContext2)environment).tileCamera;
            if (camera.getTileZoomLevel() >= SHOW_MIN_ZOOM_LEVEL && mIsRunning) {
                if (mRequestId == NO_REQUEST_ID) {
                    mRequestId = System.nanoTime();
                }
                mTurnRestrictionRequestMeshSet.clear();
                List<String> meshList = getScale3MeshIds(environment);
                if (meshList == null || meshList.size() == 0) {
                    return;
                }
                // Capacity equals the visible mesh count, so items for meshes that have scrolled
                // away are evicted as new ones arrive.
                mTurnRestrictionItemCache.adjustCapacity(meshList.size());
                // This call fills the request mesh set that fetchTurnRestrictionIfNeeded reads two
                // lines later.
                updateTurnRestriction(camera, meshList);
                fetchMetaRequestIfNeeded();
                fetchTurnRestrictionIfNeeded(mRequestId);
            } else {
                clearShowItems();
            }
        }
    }

    /**
     * Drops queued tasks whose mesh is not in the visible list.
     */
    private void checkCreateList(List<String> meshList) {
        Iterator<NTTurnRestrictionLoadTask> it = mCreateTask.iterator();
        while (it.hasNext()) {
            NTTurnRestrictionLoadTask dataInfo = it.next();
            String meshName = dataInfo.getMeshName();
            if (!meshList.contains(meshName)) {
                it.remove();
            }
        }
    }


    /**
     * Example: shown {A,B} and candidates {B,C} give remove {A} and add {C}, leaving shown {B,C};
     * labels in both sets are never removed and re-added.
     */
    private void updateTurnRestriction(final NTNvGLCamera camera, final List<String> tileMeshList) {
        checkCreateList(tileMeshList);

        mRemoveLabelList.clear();
        mRemoveLabelList.addAll(mShowTurnRestrictionLabelList);
        mAddLabelList.clear();

        // When hidden or at an invalid zoom, the candidate set stays empty, so every shown label
        // is removed.
        if (mCondition.isVisible() && mCondition.isValidZoom(camera.getTileZoomLevel())) {
            for (String meshName : tileMeshList) {
                NTTurnRestrictionItem mesh = mTurnRestrictionItemCache.get(meshName);
                if (mesh == null) {
                    // Meshes already queued for creation are not requested again.
                    if (!hasCreateMeshData(meshName)) {
                        mTurnRestrictionRequestMeshSet.add(meshName);
                    }
                } else {
                    mAddLabelList.addAll(mesh.getTurnRestrictionLabelList());
                }
            }
        }

        // Starts background creation; finished items are picked up on a later update, since the
        // worker calls invalidate.
        tryCreateItem(mRequestId);
        // update labels
        mRemoveLabelList.removeAll(mAddLabelList);
        mAddLabelList.removeAll(mShowTurnRestrictionLabelList);
        for (TurnRestrictionLabel label : mRemoveLabelList) {
            mImageLabelLayer.removeLabel(label);
        }

        for (TurnRestrictionLabel label : mAddLabelList) {
            // Refreshes the marker with the current clickable state before the label goes on the
            // layer.
            label.updateMarker(mClickable);
            mImageLabelLayer.addLabel(label);
        }
        mShowTurnRestrictionLabelList.removeAll(mRemoveLabelList);
        mShowTurnRestrictionLabelList.addAll(mAddLabelList);
    }

    /**
     * Returns early when unchanged; otherwise updates only shown labels, and cached labels get the
     * state when they are added.
     */
    public synchronized void setClickable(boolean clickable) {
        if (mClickable == clickable) {
            return;
        }
        mClickable = clickable;
        for (TurnRestrictionLabel label : mShowTurnRestrictionLabelList) {
            label.updateMarker(mClickable);
        }
    }

    public boolean isClickable() {
        return mClickable;
    }

    /**
     * Resetting the id makes any item the worker is building be discarded rather than cached.
     */
    private synchronized void clearCache() {
        mRequestId = NO_REQUEST_ID;
        mCreateTask.clear();
        clearShowItems();
        mTurnRestrictionItemCache.clear();
    }

    private synchronized void clearShowItems() {
        if (!mShowTurnRestrictionLabelList.isEmpty()) {
            for (TurnRestrictionLabel removeImage : mShowTurnRestrictionLabelList) {
                mImageLabelLayer.removeLabel(removeImage);
            }
            mShowTurnRestrictionLabelList.clear();
        }
    }

    /**
     * Applies the scale as the offset of every cached label, shown or not; each label's offset is
     * set under its own lock.
     */
    private synchronized void applyIconScale(float scale) {
        Collection<NTTurnRestrictionItem> items = mTurnRestrictionItemCache.values();
        for (NTTurnRestrictionItem item : items) {
            List<TurnRestrictionLabel> labels = item.getTurnRestrictionLabelList();
            for (TurnRestrictionLabel label : labels) {
                final PointF pointF = new PointF(scale, scale);
                synchronized (label) {
                    label.setOffset(pointF);
                }
            }
        }
    }

    /**
     * Returns null when no out link survives the vehicle filter, so that in link gets no icon. An
     * icon code matching no TurnRestriction value falls back to GENERAL.
     */
    private NTTurnRestrictionInLinkData convertTurnRestrictionData(NTTurnRestrictionInLinkFeatureCollection feature,
            NTTurnRestrictionCondition condition) {
        List<NTTurnRestrictionOutLinkData> outLinkDataList = new ArrayList<>();
        for (NTTurnRestrictionOutLinkFeature outLinkFeature : feature.getFeatures()) {
            NTTurnRestrictionOutLinkData outLinkData = filterOutLinkFeatureWithVehicleParam(outLinkFeature, condition);

            if (outLinkData != null) {
                outLinkDataList.add(outLinkData);
            }
        }

        if (outLinkDataList.isEmpty()) {
            return null;
        }

        NTTurnRestrictionInLinkData inLinkData = new NTTurnRestrictionInLinkData();
        inLinkData.setOutLinkDataList(outLinkDataList);

        NTTurnRestrictionInLinkProperty property = feature.getProperties();

        inLinkData.setIconAngle(property.getIconAngle());

        TurnRestriction iconType = TurnRestriction.GENERAL;

        int iconTypeValue = property.getIconType();
        for (TurnRestriction type : TurnRestriction.values()) {
            if (iconTypeValue == type.code) {
                iconType = type;
                break;
            }
        }
        inLinkData.setIconType(iconType);


        NTGeoLocation geoLocation = new NTGeoLocation();
        // Coordinate element 1 is passed first and element 0 second.
        geoLocation.set(property.getIconCoord().get(1), property.getIconCoord().get(0));
        inLinkData.setIconCoord(geoLocation);
        inLinkData.setInLinkId(property.getIdLinkIn());
        return inLinkData;
    }

    /**
     * Takes an evicted item's labels off the layer.
     */
    private CapacityLruCache.EvictionListener<String, NTTurnRestrictionItem> createOnLeavedTurnRestrictionCacheListener() {
        return new CapacityLruCache.EvictionListener<String, NTTurnRestrictionItem>() {
            @Override
            public void onLeavedEntry(Map.Entry<String, NTTurnRestrictionItem> entry) {
                NTTurnRestrictionItem trItem = entry.getValue();

                List<TurnRestrictionLabel> images = trItem.getTurnRestrictionLabelList();

                for (TurnRestrictionLabel image : images) {
                    mImageLabelLayer.removeLabel(image);
                }
            }
        };
    }

    /**
     * 規制未生成が無いかチェックし、存在する場合は生成を行う（非同期）
     *
     * @param requestId
     */
    private void tryCreateItem(final long requestId) {
        // Snapshot, so the worker uses the condition current at submission time.
        final NTTurnRestrictionCondition condition = mCondition;
        if (condition == null || mIsCreatorBusy) {
            return;
        }

        // Submits only when work is queued and the executor has not been shut down by onDestroy.
        if (!mCreateTask.isEmpty() && !mCreatorExecutor.isShutdown()) {
            mIsCreatorBusy = true;
            mCreatorExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    createTurnRestrictionItem(requestId, condition);
                    // Clearing the flag and requesting a redraw lets the next update show the new
                    // labels and submit the next task.
                    mIsCreatorBusy = false;
                    invalidate();
                }
            });
        }
    }

    /**
     * Handles only the head of the queue. It reads the head under the lock and builds labels
     * outside it. It caches the item only if the request id still matches, and otherwise clears
     * its labels. The task is removed from the queue in every case, so the queue advances.
     */
    private void createTurnRestrictionItem(long requestId, NTTurnRestrictionCondition condition) {
        NTTurnRestrictionLoadTask loadTask;
        synchronized (this) {
            if (mCreateTask.isEmpty()) {
                return;
            }
            loadTask = mCreateTask.getFirst();
            mCreatingTask = loadTask;
        }
        if (loadTask != null && requestId == loadTask.getRequestId()) {
            NTTurnRestrictionIconGroup icons = condition.getIconGroup();
            // The icon scale becomes both offset components, as in applyIconScale.
            final float Offsetx = condition.getIconScale();
            final float Offsety = condition.getIconScale();

            PointF pointF = new PointF(Offsetx, Offsety);
            NTTurnRestrictionParseMainData mainData = loadTask.getMainInfo().getMainData();

            List<TurnRestrictionLabel> iconList = new ArrayList<>();
            for (NTTurnRestrictionParseNode node : mainData.getNodes()) {
                for (NTTurnRestrictionInLinkFeatureCollection feature : node.getInLinks()) {

                    NTTurnRestrictionInLinkData inLinkData = convertTurnRestrictionData(feature, condition);

                    if (inLinkData == null) {
                        continue;
                    }
                    loadTask.getMeshName();
                    TurnRestrictionLabel image = new TurnRestrictionLabel(mMapGLContext);
                    image.setLocation(inLinkData.getIconCoord());
                    synchronized (image) {
                        image.setOffset(pointF);
                    }
                    image.setIconResId(icons.getImageResource(inLinkData));

                    // Back-reference from each label to this manager.
                    image.manager = this;

                    iconList.add(image);
                }
            }

            NTTurnRestrictionItem item = new NTTurnRestrictionItem(iconList);

            synchronized (this) {
                if (mRequestId == requestId) {
                    mTurnRestrictionItemCache.put(loadTask.getMeshName(), item);
                } else {
                    item.clearLabelList();
                }

                mCreateTask.remove(loadTask);
                mCreatingTask = null;
            }
        } else {
            // A task stamped with an old id is removed without building anything.
            synchronized (this) {
                mCreateTask.remove(mCreatingTask);
                mCreatingTask = null;
            }
        }
    }

    /**
     * Checks when no meta is held or the loader says the held serial is not the latest. The
     * request carries the current serial when there is one. A null result queues a request and is
     * retried on later updates; a result with a different serial replaces the meta and clears the
     * cache.
     */
    private void fetchMetaRequestIfNeeded() {
        NTTurnRestrictionMetaInfo oldInfo = mMetaInfo;
        if (oldInfo == null || !mTurnRestrictionLoader.isLatestMeta(oldInfo.getSerial())) {
            NTTurnRestrictionMetaInfo metaInfo = mMetaInfo;
            final NTTurnRestrictionMetaRequestParam metaParam;
            if (metaInfo == null) {
                metaParam = new NTTurnRestrictionMetaRequestParam();
            } else {
                metaParam = new NTTurnRestrictionMetaRequestParam(metaInfo.getSerial());
            }
            NTTurnRestrictionMetaRequestResult metaResult = mTurnRestrictionLoader.getMetaCacheData(
                    metaParam);
            if (metaResult == null) {
                mTurnRestrictionLoader.addMetaRequestQueue(metaParam);
            } else if (mMetaInfo == null
                    || !mMetaInfo.getSerial().equals(metaResult.getMetaInfo().getSerial())) {
                mMetaInfo = metaResult.getMetaInfo();
                clearCache();
                invalidate();
            }
        }
    }

    /**
     * For each requested mesh, main data the loader already holds becomes a load task with the
     * given id. Otherwise a request is queued, and the mesh is looked up again on the next update.
     */
    private void fetchTurnRestrictionIfNeeded(long requestId) {
        if (mTurnRestrictionRequestMeshSet.size() > 0 || mMetaInfo != null) {
            for (String requestMesh : mTurnRestrictionRequestMeshSet) {
                final NTTurnRestrictionMainRequestParam mainParam = new NTTurnRestrictionMainRequestParam(
                        requestMesh);
                NTTurnRestrictionMainRequestResult mainResult = mTurnRestrictionLoader.getMainCacheData(
                        mainParam);
                if (mainResult == null) {
                    mTurnRestrictionLoader.addMainRequestQueue(mainParam);
                } else {
                    mCreateTask.add(new NTTurnRestrictionLoadTask(requestId, mainResult));
                }
            }
        }
    }

    /**
     * 流出リンクのCondition(lengthとmaxLoad)のフィルタリングを行う.
     *
     * @param featureCollection 流出リンクのデータ
     * @param condition         車種フィルタ情報
     * @return 該当する規制が無ければnullを返す
     */
    private NTTurnRestrictionOutLinkData filterOutLinkFeatureWithVehicleParam(NTTurnRestrictionOutLinkFeature featureCollection,
            NTTurnRestrictionCondition condition) {
        // Without vehicle parameters, the whole feature is used unfiltered.
        if (condition.getVehicleParam() == null) {
            return new NTTurnRestrictionOutLinkData(featureCollection);
        }

        List<NTTurnRestrictionOutLinkRestrictionData> restrictions = new ArrayList<>();

        // try filter restriction with vehicle params
        for (NTTurnRestrictionOutLinkRestriction restriction : featureCollection.getProperties().getRestrictions()) {
            int limitType = restriction.getRestrictionType();
            // A single NO_RESTRICTED entry hides the whole out link, even if earlier restrictions
            // were kept.
            if (limitType == NTTurnRestrictionRestrictType.NO_RESTRICTED.getValue()) {
                // 規制なしのため非表示
                return null;
            }

            NTTurnRestrictionOutLinkLimitedCar limitedCar = restriction.getLimitedCar();
            // Restrictions without the limited-car bit, or without limited-car details, are kept
            // whatever the vehicle.
            if (!NTTurnRestrictionRestrictType.IS_LIMITED_CAR.isRestrictionTypeIncludedInValue(limitType)
                    || limitedCar == null) {
                // この制限は車種によるものではないので表示
                restrictions.add(new NTTurnRestrictionOutLinkRestrictionData(restriction));
                continue;
            }

            int carType = limitedCar.getType() == null
                    ? 0
                    : limitedCar.getType();
            // Size class code n maps to bit n-1, e.g. code 3 gives 0x04, which is tested against
            // the restriction's type mask.
            int carTypeBit = 1 << (condition.getVehicleParam().getCarType().code - 1);

            if ((carTypeBit & carType) == 0) {
                // 車種対象外
                continue;
            }

            // A null length or load is treated as 0, meaning unspecified.
            int length = limitedCar.getLength() == null ? 0 : limitedCar.getLength();
            int maxLoad = limitedCar.getMaxLoad() == null ? 0 : limitedCar.getMaxLoad();

            if (length == 0 && maxLoad == 0) {
                // この制限は全長・最大積載量が無指定なので、車種だけで判定して表示
                restrictions.add(new NTTurnRestrictionOutLinkRestrictionData(restriction));
                continue;
            }

            // Kept when the restriction length is at most the vehicle length; e.g. restriction 12
            // with vehicle 12 is kept, with vehicle 10 it falls to the load test and otherwise is
            // dropped.
            if (length != 0 && length <= condition.getVehicleParam().getLength()) {
                restrictions.add(new NTTurnRestrictionOutLinkRestrictionData(restriction));
                continue;
            }
            if (maxLoad != 0 && maxLoad <= condition.getVehicleParam().getMaxLoad()) {
                restrictions.add(new NTTurnRestrictionOutLinkRestrictionData(restriction));
                continue;
            }
        }

        // keep only limited-car restrictions once one without a time limit is found
        List<NTTurnRestrictionOutLinkRestrictionData> filteredRestrictions = new ArrayList<>(restrictions);
        // If any kept restriction has the limited-car bit without the limited-time bit, every kept
        // restriction lacking the limited-car bit is removed. E.g. [0x01, 0x04] becomes [0x04],
        // but [0x01, 0x06] stays whole. The loop walks a copy, so removing from the list is
        // allowed.
        for (NTTurnRestrictionOutLinkRestrictionData restriction : filteredRestrictions) {
            int limitType = restriction.getRestrictionType();
            boolean hasLimitedCar = NTTurnRestrictionRestrictType.IS_LIMITED_CAR.isRestrictionTypeIncludedInValue(
                    limitType);
            boolean hasLimitedTime = NTTurnRestrictionRestrictType.IS_LIMITED_TIME.isRestrictionTypeIncludedInValue(
                    limitType);

            if (hasLimitedCar && !hasLimitedTime) {
                // a preference restriction has been found
                for (NTTurnRestrictionOutLinkRestrictionData restrictionToCompareWithPreference : filteredRestrictions) {
                    limitType = restrictionToCompareWithPreference.getRestrictionType();
                    if (!NTTurnRestrictionRestrictType.IS_LIMITED_CAR.isRestrictionTypeIncludedInValue(
                            limitType)) {
                        restrictions.remove(restrictionToCompareWithPreference);
                    }
                }
                break;
            }
        }

        if (restrictions.isEmpty()) {
            // 該当する規制が無い
            return null;
        }

        // The last point of the out link line becomes its end location; the line must have at
        // least one point.
        List<NTGeoLocation> outLinkGeoLocationList = featureCollection.getLineStringGeometry().getLocationList();
        NTGeoLocation lastLocation = outLinkGeoLocationList.get(outLinkGeoLocationList.size() - 1);

        return new NTTurnRestrictionOutLinkData(lastLocation, outLinkGeoLocationList,
                restrictions);
    }

    @Override
    public void onStop() {
        // Removes shown labels and empties the cache and queue; the condition and meta info are
        // kept.
        clearCache();
        super.onStop();
    }

    @Override
    public void onUnload() {
        super.onUnload();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public synchronized void onDestroy() {
        // After shutdown, tryCreateItem submits nothing more.
        clearCache();
        mCreatorExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public synchronized void updateCamera(GraphicContext graphicContext,
            RenderEnvironment environment) {
        updateTurnRestriction(environment);
    }

    /**
     * Passing the same instance does nothing; the change listener moves from the old condition to
     * the new one. On a status change, becoming visible clears the cache, the icon scale is
     * reapplied and running follows visibility. Any new condition drops the meta info, forcing a
     * new meta fetch, and clears the cache.
     */
    public synchronized void setTurnRestrictionCondition(NTTurnRestrictionCondition condition) {
        if (mCondition == condition) {
            return;
        }
        if (mCondition != null) {
            mCondition.setOnTurnRestrictionChangeListener(null);
        }
        mCondition = condition;
        if (mCondition != null) {
          mCondition.setOnTurnRestrictionChangeListener(new NTTurnRestrictionCondition.NTOnTurnRestrictionStatusChangeListener() {
            @Override
                public void onChangeStatus(boolean visibility) {
                    if (visibility) {
                        clearCache();
                    }

                    applyIconScale(mCondition.getIconScale());
                    invalidate();
                    mIsRunning = mCondition.isVisible();
                }
        });
            mIsRunning = mCondition.isVisible();
        }
        mMetaInfo = null;
        clearCache();
        invalidate();
    }

    private boolean hasCreateMeshData(final String mesh) {
        Iterator<NTTurnRestrictionLoadTask> it = mCreateTask.iterator();
        while (it.hasNext()) {
            NTTurnRestrictionLoadTask data = it.next();
            if (TextUtils.equals(data.getMeshName(), mesh)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the first ten characters of each mesh name at least ten long, so names sharing that
     * prefix give one id; the order of the result is not fixed.
     */
    private List<String> getScale3MeshIds(RenderEnvironment environment) {
        HashSet<String> meshCodes = new HashSet<>();
        for (String meshCode : ((MapContext2)environment).getMeshNames()) {
            if (meshCode.length() >= 10) {
                meshCodes.add(meshCode.substring(0, 10));
            }
        }
        return new ArrayList<>(meshCodes);
    }

    /**
     * A non-null argument turns clickability on and null turns it off.
     */
    public synchronized void setOnTurnRestrictionClickListener(MapCameraController.AlphaTag onTurnRestrictionClickListener) {

        if (onTurnRestrictionClickListener != null) {
            setClickable(true);
        } else {
            setClickable(false);
        }
    }

    @Override
    public void onTurnRestrictionLabelClick(TurnRestrictionLabel image) {
        invalidate();
    }
}
