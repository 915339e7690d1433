/*
 * Turns per-mesh regulation GeoJSON into drawable labels and segment groups and keeps them in a
 * size-adjusted LRU cache keyed by mesh id. Each synchronized update call resizes the cache,
 * refreshes the meta info, queues parse tasks for visible meshes not yet cached, collects any
 * finished parse result, and then submits the head of the task list to a single background thread.
 * The worker builds the item and stores it in mParseDataMap under this object's lock, and the next
 * update moves it into the cache. Meta info must exist before any mesh data is requested, and
 * clicks on labels and segments are forwarded to the manager listener.
 */
package com.sysazo.components.map3.render.manager.definedregulation.helper;

import android.graphics.PointF;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTDefinedRegulationLoader;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.NTDefinedRegulationKey;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.NTDefinedRegulationMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.NTDefinedRegulationMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.parse.NTDefinedRegulationBaseFeature;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.parse.NTDefinedRegulationMultiLineStringFeature;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.parse.NTDefinedRegulationMultiPointFeature;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.parse.NTDefinedRegulationProperty;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request.NTDefinedRegulationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request.NTDefinedRegulationMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request.NTDefinedRegulationMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request.NTDefinedRegulationMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.calender.type.NTMapDetailDate;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot;
import com.sysazo.components.map3.render.manager.definedregulation.NTBikeDisplacementRange;
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationBikeSetting;
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationData;
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationManagerListener;
import com.sysazo.components.map3.render.manager.definedregulation.type.NTDefinedRegulationItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.label.DefinedRegulationLabel;
import app.regulation.RegulationGroup;
import app.regulation.RegulationSegment;

import map.traffic.HolidayHandling;
import map.traffic.MotorcycleDisplacement;
import map.traffic.RegulationType;
import map.traffic.RoadClosureType;
import map.traffic.RoadType;

import maps.util.CapacityLruCache;

/**
 * 規制メッシュ情報を管理するクラス
 */
public class NTDefinedRegulationHelper implements DefinedRegulationLabel.DefinedRegulationClickListener, RegulationGroup.OnRegulationClickListener {
    /**
     * The cache starts with room for one mesh; update resizes it to 1.5 times the visible mesh
     * count, for example 8 meshes give 12 entries and 3 give 4.
     */
    private static final int DEFAULT_CACHE_SIZE = 1;
    private static final float DEFAULT_CACHE_JUMP_UP_SCALE = 1.5f;

    /**
     * Sorts labels in ascending priority key, so a null type sorts first, then unlisted types,
     * then ordinals 1, 2 and 0, which sorts last.
     */
    private static final Comparator<DefinedRegulationLabel> REGULATION_TYPE_COMPARATOR = new Comparator<DefinedRegulationLabel>() {
        @Override
        public int compare(DefinedRegulationLabel lhs, DefinedRegulationLabel rhs) {
            RegulationType lhsTypeId = lhs.regulationData.getRegulationTypeId();
            RegulationType rhsTypeId = rhs.regulationData.getRegulationTypeId();
            return changeKey(lhsTypeId) - changeKey(rhsTypeId);
        }

        // 規制種別の並び順の優先度を返す
        private int changeKey(RegulationType regulationType) {
            if (regulationType == null) {
                return 0;
            }
            switch (regulationType.ordinal()) {
                case 0:
                    return 4;
                case 2:
                    return 3;
                case 1:
                    return 2;
                default:
                    return 1;
            }
        }
    };

    private final NTMapGLContext mMapGLContext;
    private final NTDefinedRegulationManagerListener mManagerListener;
    private final INTDefinedRegulationLoader mLoader;
    /**
     * A single thread, so at most one parse runs at a time and createDrawData runs away from the
     * caller of update.
     */
    private final ExecutorService mParseExecutor = Executors.newSingleThreadExecutor();

    /**
     * Last requested and provided categories, compared on each fetch so the intersection in
     * mRequestCategorySet is rebuilt only when either changes.
     */
    private Set<RoadClosureType> mLastRequiredCategorySet = new HashSet<>();
    private Set<RoadClosureType> mLastProvidingCategorySet = new HashSet<>();
    private Set<RoadClosureType> mRequestCategorySet = new HashSet<>();

    private NTDefinedRegulationMetaInfo mMetaInfo;
    /**
     * Evicted items are destroyed by the listener set in the constructor, so a cached item must
     * not be used after it leaves the cache.
     */
    private CapacityLruCache<String, NTDefinedRegulationItem> mDrawDataCache;
    private Set<String> mRequestMeshSet;

    /**
     * True from the moment a task is submitted until checkCreatedItem collects its result; while
     * true no new task starts.
     */
    private boolean mIsParseBusy;
    /**
     * Meshes whose GeoJSON is loaded and waiting to be parsed; only the head is submitted, and a
     * task stays here until its result is collected.
     */
    private LinkedList<NTDefinedRegulationParseTask> mParseTaskList;
    /**
     * Written by the worker thread and read by update, both under this object's lock.
     */
    private Map<NTDefinedRegulationParseTask, NTDefinedRegulationItem> mParseDataMap;

    public NTDefinedRegulationHelper(NTMapGLContext context, NTDefinedRegulationManagerListener listener, INTDefinedRegulationLoader loader) {
        mMapGLContext = context;
        mManagerListener = listener;
        mLoader = loader;
        mDrawDataCache = new CapacityLruCache<>(DEFAULT_CACHE_SIZE);
        mDrawDataCache.setListener(createOnLeavedCacheListener());
        mRequestMeshSet = new HashSet<>();
        mParseTaskList = new LinkedList<>();
        mParseDataMap = new HashMap<>();
    }

    /**
     * リストのチェック、削除を行う
     *
     * @param requestId 固有のリクエストID
     * @param meshList  表示MeshList
     */
    private void checkCreateList(long requestId, List<String> meshList) {
        // Drops every waiting task that belongs to another request id or whose mesh is no longer
        // visible, so only current work gets parsed.
        if (!mParseTaskList.isEmpty()) {
            Iterator<NTDefinedRegulationParseTask> iterator = mParseTaskList.iterator();
            while (iterator.hasNext()) {
                NTDefinedRegulationParseTask cacheData = iterator.next();
                // 処理中のメッシュが表示MeshListに含まれていないまたは、RequestIDが一致しない場合リストから削除
                if (!(requestId == cacheData.getRequestId())
                        || !meshList.contains(cacheData.getMesh())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Item作成済みチェックを行う
     */
    private void checkCreatedItem(long requestId) {
        // If the worker has not finished, the map is still empty and the method returns with the
        // busy flag kept set, so no second parse starts.
        if (!mIsParseBusy || mParseDataMap.isEmpty()) {
            return;
        }
        for (Map.Entry<NTDefinedRegulationParseTask, NTDefinedRegulationItem> entry : mParseDataMap.entrySet()) {
            NTDefinedRegulationParseTask parseTask = entry.getKey();
            NTDefinedRegulationItem item = entry.getValue();
            // A result is cached only if it matches the current request and its task survived
            // checkCreateList; otherwise the item is destroyed so its resources are released.
            if (parseTask.getRequestId() == requestId && mParseTaskList.contains(parseTask)) {
                if (item != null) {
                    mDrawDataCache.put(parseTask.getMesh(), item);
                }
            } else {
                if (item != null) {
                    item.destroy();
                }
            }
            mParseTaskList.remove(parseTask);
        }
        // Clearing the map and the flag lets tryCreateItem submit the next task in the same
        // update.
        mParseDataMap.clear();
        mIsParseBusy = false;
    }

    /**
     * Maps the raw property into draw data; the regulation type is found by a linear search on its
     * code, and a code with no match leaves the type null.
     */
    private NTDefinedRegulationData convertPropertyData(NTDefinedRegulationProperty property) {
        NTDefinedRegulationData.Builder data = NTDefinedRegulationData.builder();
        data.regulationCategoryType(RoadClosureType.fromCode(property.getRegulationCategoryType()));
        data.regulationCategoryName(property.getRegulationCategoryName());
        data.regulationCategorySubName(property.getRegulationCategorySubName());

        int typeCode = property.getRegulationTypeId();
        RegulationType regulationTypeId = null;
        for (RegulationType type : RegulationType.values()) {
            if (typeCode == type.code) {
                regulationTypeId = type;
                break;
            }
        }
        data.regulationTypeId(regulationTypeId);
        data.regulationTypeName(property.getRegulationTypeName());
        data.roadType(RoadType.fromCode(property.getRoadType()));
        data.holidayPattern(HolidayHandling.fromValue(property.getHolidayPattern()));
        data.timePattern(property.getTimePattern());
        data.dateSpan(property.createDateSpan());
        data.displayDateSpan(property.createDisplayDateSpan());
        data.displacementRange(property.getDisplacementRange());

        return data.build();
    }

    /**
     * 表示に使用するデータを作成する
     * これはUIスレッド以外で実行される
     *
     * @param detailDate 世界の日時
     */
    private void createDrawData(NTDefinedRegulationParseTask parseTask, NTMapDetailDate detailDate) {
        Map<RoadClosureType, Integer> categoryIconMap = mManagerListener.getRegulationCategoryIconMap();
        Map<RegulationType, Integer> typeIconMap = mManagerListener.getRegulationIconMap();
        NTAbstractGeoJsonRoot geoJsonRoot = parseTask.getGeoJsonRoot();
        List<DefinedRegulationLabel> labelList = new ArrayList<>();
        RegulationGroup regulationGroup = new RegulationGroup();
        NTDefinedRegulationDrawChecker checker = new NTDefinedRegulationDrawChecker(detailDate);
        for (NTAbstractGeoJsonFeature feature : geoJsonRoot.getGeoJsonFeatureList()) {
            if (!(feature instanceof NTDefinedRegulationBaseFeature)) {
                continue;
            }
            NTDefinedRegulationProperty prop = ((NTDefinedRegulationBaseFeature) feature).getDefinedRegulationProperty();

            // プロパティデータを表示用のデータに変換
            NTDefinedRegulationData data = convertPropertyData(prop);

            // 二輪車規制のバイク設定による表示判断
            if (data.getRegulationCategoryType() == RoadClosureType.BIKE_CLOSED && !isDrawBikeItem(data)) {
                continue;
            }

            // アイコンIDを取得。取得できない場合は規制を描画しない
            Integer iconId = resolveIconId(data, categoryIconMap, typeIconMap);
            if (iconId == null) {
                continue;
            }

            // チェッカーを使用して表示有無の判断
            if (!checker.isDrawItem(data)) {
                continue;
            }

            // Every line string of a feature becomes one segment, and all segments of the mesh
            // share one group.
            if (feature instanceof NTDefinedRegulationMultiLineStringFeature) {
                NTDefinedRegulationMultiLineStringFeature lineFeature = (NTDefinedRegulationMultiLineStringFeature) feature;
                for (List<NTGeoLocation> locationList : lineFeature.getMultiLineStringGeometry().getLocationsList()) {
                    RegulationSegment segment = new RegulationSegment(mMapGLContext, data);
                    segment.setLocationList(locationList);
                    synchronized (regulationGroup) {
                        regulationGroup.segments.add(segment);
                        regulationGroup.multiSegment.addSegment(segment);
                    }
                    // 選択可/不可を設定
                    boolean clickable = mManagerListener.isDefinedRegulationClickable();
                    synchronized (regulationGroup) {
                        regulationGroup.enabled = clickable;
                    }
                    // リスナーを設定
                    regulationGroup.helper = this;
                }
            } else if (feature instanceof NTDefinedRegulationMultiPointFeature) {
                NTDefinedRegulationMultiPointFeature pointFeature = (NTDefinedRegulationMultiPointFeature) feature;
                // Every point of a multipoint feature becomes its own label with the resolved
                // icon, the current icon scale as offset and the current clickable state.
                for (NTGeoLocation geoLocation : pointFeature.getMultiPointGeometry().getLocationList()) {
                    float iconScale = mManagerListener.getRegulationIconScale();
                    parseTask.getMesh();
                    DefinedRegulationLabel label = new DefinedRegulationLabel(mMapGLContext, geoLocation, data);
                    NTFloorData floorData = new NTFloorData();
                    synchronized (label) {
                        label.floorData = floorData;
                    }
                    label.setIconResId(iconId);
                    label.setOffset(new PointF(iconScale, iconScale));
                    label.updateMarker(mManagerListener.isDefinedRegulationClickable());
                    label.clickListener = this;
                    labelList.add(label);
                }
            }
        }
        // 規制種別の優先度順にソート
        Collections.sort(labelList, REGULATION_TYPE_COMPARATOR);
        NTDefinedRegulationItem item = new NTDefinedRegulationItem(labelList, regulationGroup);
        // Locks the helper itself, the same lock held by update, so checkCreatedItem never reads a
        // half-written map.
        synchronized (this) {
            mParseDataMap.put(parseTask, item);
        }
    }

    private CapacityLruCache.EvictionListener<String, NTDefinedRegulationItem> createOnLeavedCacheListener() {
        return new CapacityLruCache.EvictionListener<String, NTDefinedRegulationItem>() {
            @Override
            public void onLeavedEntry(Map.Entry<String, NTDefinedRegulationItem> entry) {
                // Releases the item's resources when the LRU cache evicts it.
                entry.getValue().destroy();
            }
        };
    }

    /**
     * 不足しているメッシュのデータ取得を行う
     *
     * @param requestId 固有のリクエストID
     * @param meshList  表示MeshList
     */
    private void fetchDataIfNeeded(long requestId, List<String> meshList) {
        // Metaデータが存在しない場合制御しない
        if (mMetaInfo == null) {
            return;
        }
        // 表示対象の規制カテゴリを更新
        updateRequestCategoryList(mManagerListener.getRegulationCategoryList());
        // リクエスト対象の項目が存在しない場合はキャッシュを削除
        if (mRequestCategorySet.isEmpty()) {
            // With nothing to request, every cached item is destroyed instead of being kept for
            // categories no longer shown.
            clearCache();
            return;
        }
        // 不足メッシュ算出
        mRequestMeshSet.clear();
        for (String mesh : meshList) {
            // A mesh is missing only if it is neither cached nor already waiting in the task list,
            // so repeated updates do not queue it twice.
            if (!mDrawDataCache.containsKey(mesh) && !hasCreateList(mesh)) {
                mRequestMeshSet.add(mesh);
            }
        }
        if (mRequestMeshSet.isEmpty()) {
            return;
        }

        // リクエスト作成
        NTDefinedRegulationKey key = new NTDefinedRegulationKey(mRequestCategorySet);
        for (String mesh : mRequestMeshSet) {
            NTDefinedRegulationMainRequestParam param = new NTDefinedRegulationMainRequestParam(mesh, key);
            // A hit in the loader's cache becomes a parse task right away; a miss queues a
            // request, and a later update can find the data in the loader's cache.
            NTDefinedRegulationMainRequestResult result = mLoader.getMainCacheData(param);
            if (result != null) {
                NTDefinedRegulationMainInfo mainInfo = result.getMainInfo();
                mParseTaskList.add(new NTDefinedRegulationParseTask(requestId, mesh, mainInfo.getGeoJsonRoot()));
            } else {
                mLoader.addMainRequestQueue(param);
            }
        }
    }

    private void fetchMetaRequestIfNeeded() {
        // Serialが最新の場合は制御しない
        if (mMetaInfo == null || !mLoader.isLatestMeta(mMetaInfo.getSerial())) {
            // メタデータ取得
            NTDefinedRegulationMetaRequestParam requestParam;
            if (mMetaInfo == null) {
                requestParam = new NTDefinedRegulationMetaRequestParam();
            } else {
                String serial = mMetaInfo.getSerial();
                requestParam = new NTDefinedRegulationMetaRequestParam(serial);
            }
            NTDefinedRegulationMetaRequestResult result = mLoader.getMetaCacheData(requestParam);
            if (result == null) {
                mLoader.addMetaRequestQueue(requestParam);
                return;
            }
            // 新規取得データがある場合はキャッシュとViewの更新を行う
            if (mMetaInfo == null || !mMetaInfo.getSerial().equals(result.getMetaInfo().getSerial())) {
                mMetaInfo = result.getMetaInfo();
                clearCache();
                invalidate();
            }
        }
    }

    /**
     * Matches by mesh id with TextUtils.equals, so two null ids count as equal.
     */
    private boolean hasCreateList(String mesh) {
        if (mParseTaskList.isEmpty()) {
            return false;
        }
        for (NTDefinedRegulationParseTask cacheData : mParseTaskList) {
            if (TextUtils.equals(cacheData.getMesh(), mesh)) {
                return true;
            }
        }
        return false;
    }

    private void invalidate() {
        mManagerListener.notifyStatusUpdate();
    }

    /**
     * Without a bike setting or a known regulation type the bike regulation is hidden.
     */
    private boolean isDrawBikeItem(NTDefinedRegulationData data) {
        NTDefinedRegulationBikeSetting bikeSetting = mManagerListener.getBikeSetting();
        if (bikeSetting == null) {
            return false;
        }
        RegulationType typeId = data.getRegulationTypeId();
        if (typeId == null) {
            return false;
        }
        Set<MotorcycleDisplacement> displacementSet = bikeSetting.getDisplacementSet();
        // Ordinal 0 is always shown, ordinal 1 follows the tandem flag, and ordinal 2 needs a
        // non-empty displacement set with at least one value inside the regulation's range; any
        // other type is hidden.
        switch (typeId.ordinal()) {
            case 0:
                return true;
            case 2:
                if (displacementSet != null && !displacementSet.isEmpty()) {
                    NTBikeDisplacementRange displacementRange = data.getDisplacementRange();
                    return isInDisplacementRange(displacementRange, displacementSet);
                }
                break;
            case 1:
                return bikeSetting.isTandem();
            default:
                break;
        }
        return false;
    }

    /**
     * BikeSettingの排気量が規制の排気量範囲内かどうかを判定する
     */
    private boolean isInDisplacementRange(NTBikeDisplacementRange settingRange, Set<MotorcycleDisplacement> targets) {
        // The first argument is the regulation's range and the targets come from the bike setting;
        // a null bound is open, so max 250 with no min accepts a label of 125 and rejects 400, and
        // parseInt throws on a label that is not a decimal integer.
        Integer max = settingRange.getDisplacementMax();
        Integer min = settingRange.getDisplacementMin();
        for (MotorcycleDisplacement displacement : targets) {
            if ((max == null || Integer.parseInt(displacement.label) <= max)
                    && (min == null || Integer.parseInt(displacement.label) >= min)) {
                return true;
            }
        }
        return false;
    }


    /**
     * プロパティ情報からアイコンIDを取得する
     *
     * @param data           プロパティ情報
     * @param categoryIconId カテゴリから取得するアイコン
     * @param typeIconId     種別から取得するアイコン
     * @return アイコンID
     */
    public static Integer resolveIconId(NTDefinedRegulationData data, Map<RoadClosureType, Integer> categoryIconId, Map<RegulationType, Integer> typeIconId) {
        // The category map wins; the type map is consulted only when the category has no icon, and
        // its lookup may itself return null, which hides the regulation.
        if (data == null) {
            return null;
        }
        if (categoryIconId != null) {
            RoadClosureType type = data.getRegulationCategoryType();
            if (type != null) {
                Integer iconId = categoryIconId.get(type);
                if (iconId != null) {
                    return iconId;
                }
            }
        }
        if (typeIconId != null) {
            RegulationType typeId = data.getRegulationTypeId();
            if (typeId != null) {
                return typeIconId.get(typeId);
            }
        }
        return null;
    }

    /**
     * Labelを作成するリクエストの採用判定を行う
     *
     * @param requestId  固有のリクエストID
     * @param meshList   表示MeshList
     * @param detailDate 世界の日時
     */
    private void tryCreateItem(long requestId, List<String> meshList, final NTMapDetailDate detailDate) {
        // 処理中の場合は登録しない
        if (mIsParseBusy) {
            return;
        }
        // リクエスト採用チェック
        checkCreateList(requestId, meshList);
        if (mParseTaskList.isEmpty()) {
            return;
        }

        // Only the head task is submitted, and it stays in the list until its result is collected;
        // after shutdown nothing is submitted and the busy flag is not set.
        final NTDefinedRegulationParseTask task = mParseTaskList.getFirst();
        if (task != null && !mParseExecutor.isShutdown()) {
            mIsParseBusy = true;
            mParseExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    createDrawData(task, detailDate);
                    invalidate();
                }
            });
        }
    }

    /**
     * A null request set counts as empty, and the request set becomes the intersection of
     * requested and provided categories, so requested {A, B} with provided {B, C} yields {B}.
     */
    private void updateRequestCategoryList(Set<RoadClosureType> requests) {
        if (requests == null) {
            requests = new HashSet<>();
        }
        Set<RoadClosureType> provides = mMetaInfo.getProvidingRegulation();
        if (!mLastRequiredCategorySet.equals(requests) || !mLastProvidingCategorySet.equals(provides)) {
            mLastRequiredCategorySet.clear();
            mLastRequiredCategorySet.addAll(requests);
            mLastProvidingCategorySet.clear();
            mLastProvidingCategorySet.addAll(provides);
            mRequestCategorySet.clear();
            for (RoadClosureType reqType : mLastRequiredCategorySet) {
                if (mLastProvidingCategorySet.contains(reqType)) {
                    mRequestCategorySet.add(reqType);
                }
            }
        }
    }

    /**
     * キャッシュデータを削除する
     */
    public synchronized void clearCache() {
        // Waiting tasks are dropped and every cached item is destroyed before the cache is
        // emptied; a result already in mParseDataMap is not touched here.
        mParseTaskList.clear();
        for (NTDefinedRegulationItem item : mDrawDataCache.values()) {
            item.destroy();
        }
        mDrawDataCache.clear();
    }

    public synchronized void destroy() {
        // Stops the parse thread from taking new tasks; later submissions are skipped because
        // tryCreateItem checks isShutdown.
        mParseExecutor.shutdown();
    }

    /**
     * キャッシュデータを取得する
     *
     * @param key 対象メッシュのID
     * @return キャッシュ項目
     */
    public synchronized NTDefinedRegulationItem getCacheData(String key) {
        return mDrawDataCache.get(key);
    }

    @Override
    public void onClickDefinedRegulationSegment(NTDefinedRegulationData data, NTGeoLocation location) {
        mManagerListener.onDefinedRegulationSegmentClick(data, location);
    }

    @Override
    public void onClickRegulationLabel(DefinedRegulationLabel label) {
        mManagerListener.onDefinedRegulationLabelClick(label);
    }

    /**
     * キャッシュ済みのラベルにアイコンの拡大率を設定する
     */
    public synchronized void setIconScale(float iconScale) {
        // Only already cached labels are updated; labels built later take the scale from the
        // listener in createDrawData.
        for (NTDefinedRegulationItem setItem : mDrawDataCache.values()) {
            for (DefinedRegulationLabel label : setItem.getLabelList()) {
                label.setOffset(new PointF(iconScale, iconScale));
            }
        }
    }

    public synchronized void update(long requestId, List<String> meshList, NTMapDetailDate detailDate) {
        // Without a loader nothing is fetched, collected or parsed.
        if (mLoader == null) {
            return;
        }
        // キャッシュの調整
        int desiredSize = (int) (meshList.size() * DEFAULT_CACHE_JUMP_UP_SCALE);
        mDrawDataCache.adjustCapacity(desiredSize);

        // メタデータのリクエスト
        fetchMetaRequestIfNeeded();
        // メインデータのリクエスト
        fetchDataIfNeeded(requestId, meshList);
        // リストからアイテムを作成
        checkCreatedItem(requestId);
        // アイテムの作成
        tryCreateItem(requestId, meshList, detailDate);
    }

}
