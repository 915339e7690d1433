/*
 * Turns map mesh data into drawable point labels and clusters nearby labels into group markers,
 * driven by repeated calls to update on the thread that holds the graphic context. For each
 * visible mesh without data, update takes the loader's cached result as a renderer task or queues
 * a request. It then starts the oldest task on a single worker thread, whose result is appended to
 * a creation list. A later update turns the head of that list into labels stored in an LRU cache
 * keyed by mesh name, then rebuilds groups into a second LRU cache keyed by grouping option.
 * Evicted, replaced and cleared items are only queued, and their textures are released at the
 * start of the next update, which has the graphic context. The public state-changing methods are
 * synchronized on the helper, and the worker thread appends to the creation list under the same
 * lock.
 */
package com.sysazo.components.map3.render.manager.elnorix.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import app.elnorix.GroupLettering;
import app.elnorix.SpotLetteringItem;

import app.mapicon.BitmapUtils;
import app.mapicon.SpriteTexture;
import app.mapicon.TextureCache;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.options.access.loader.INTElnoRixLoader;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.NTElnoRixKey;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.request.NTElnoRixMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.request.NTElnoRixMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.elnorix.INTElnoRixLetteringStyleMapper;
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringGroupingOption;
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringManagerListener;
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringTagSetting;
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData;
import com.sysazo.components.map3.render.manager.elnorix.grouping.NTElnoRixLetteringGroupingData;
import com.sysazo.components.map3.render.manager.elnorix.tool.NTElnoRixLetteringRenderer;
import com.sysazo.components.map3.render.manager.elnorix.tool.NTElnoRixLetteringRendererTask;
import com.sysazo.components.map3.render.manager.elnorix.type.NTElnoRixLetteringItem;
import com.sysazo.components.map3.render.manager.elnorix.type.NTElnoRixLetteringObject;
import com.sysazo.components.map3.render.manager.elnorix.type.NTElnoRixLetteringObjectsData;
import com.sysazo.components.map3.render.ndk.NTNvMesh;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import map.traffic.LabelPosition;

import map.render.gl.GraphicContext;

import maps.util.CapacityLruCache;
import maps.util.GeoUtils;

import billboard.BillboardLayer;

import region.MapRegion;

/**
 * Single-label and group click callbacks land here and are passed straight to the manager
 * listener, so the labels only need this helper as their click target.
 */
public class NTElnoRixLetteringHelper implements SpotLetteringItem.SpotClickListener
        , GroupLettering.GroupClickListener {

    /**
     * メインリクエストの取得、テクスチャ生成を行う{@link NTElnoRixLetteringRenderer}。
     */
    private NTElnoRixLetteringRenderer mElnoRixLetteringRenderer;

    /**
     * Loader。
     */
    private INTElnoRixLoader mLoader;

    /**
     * コンテキスト。
     */
    private NTMapGLContext mMapGLContext;

    /**
     * 外部参照リスナー。
     */
    private NTElnoRixLetteringManagerListener mManagerListener;

    /**
     * 表示アイテムのメモリー キャッシュデータ。
     */
    private CapacityLruCache<String, NTElnoRixLetteringItem> mDrawDataCache;

    /**
     * 表示グルーピングアイテムのメモリー キャッシュデータ。
     */
    private CapacityLruCache<NTElnoRixLetteringGroupingOption, List<GroupLettering>> mGroupingDrawDataCache;

    /**
     * キャッシュ削除コレクション。
     */
    private final List<NTElnoRixLetteringItem> mDisposeCacheItemList = new LinkedList<>();
    /**
     * Group labels whose billboard textures are released at the start of the next update, filled
     * by cache eviction, clears and zoom changes.
     */
    private final List<GroupLettering> mDisposeGroupingLabelList = new LinkedList<>();

    /**
     * グルーピングを計算したズームレベル。
     */
    private int mCurrentZoomLevel = 0;
    /**
     * Mesh items already grouped at the current integer zoom, so a later grouping pass skips them;
     * it is emptied when the integer zoom changes and loses an item when that item is evicted from
     * the draw cache.
     */
    private List<NTElnoRixLetteringItem> mCurrentZoomGroupedItemList = new ArrayList<>();

    /**
     * レンダラータスクのセット。
     */
    private final Set<NTElnoRixLetteringRendererTask> mRendererTaskSet;

    /**
     * レンダラータスクをワーカスレッドで実行するエクゼキュータ。
     */
    private final ExecutorService mRendererExecutor = Executors.newSingleThreadExecutor();

    /**
     * レンダラー処理が終了していない場合のタスク判定フラグ。
     */
    private volatile boolean mIsRendererBusy = false;

    /**
     * 現在生成中のオブジェクトデータのリスト。
     * <p>完成後、{@link #mDrawDataCache}に移行される。</p>
     */
    private List<NTElnoRixLetteringObjectsData> mCreateObjectsDataList = new LinkedList<>();

    /**
     * ラベルをクリック可能にするかどうか。
     */
    private boolean mClickable = false;

    /**
     * ポイントマーカーのテクスチャ。
     */
    private SpriteTexture mPointTexture;

    /**
     * ポイントマーカーのサイズ（5dp）。
     */
    private final int mPointSize;

    /**
     * Point marker size in dp; the constructor multiplies it by the display density and truncates,
     * so a density of 3.0 gives a 15 px marker.
     */
    private static final int POINT_DEFAULT_SIZE = 5;

    /**
     * キャッシュのデフォルトサイズ。
     */
    private static final int DEFAULT_CACHE_SIZE = 1;
    /**
     * Multiplier for cache capacities set in update: with 9 memory meshes the draw cache holds 18
     * entries and the grouping cache 9 * 4 * 2 = 72.
     */
    private static final float DEFAULT_CACHE_JUMP_UP_SCALE = 2.0f;

    /**
     * ピクセル密度
     */
    private float mDensity;

    /**
     * タイルのサイズ
     */
    private int mTileSize;

    /**
     * ズームレベル。
     */
    private float mZoomLevel;

    /**
     * 新しくグルーピングの計算をするかどうか。
     */
    private boolean isCalcGroupingList;

    /**
     * Both caches start with capacity 1 and grow on the first update, and the point texture is
     * left null until update supplies a graphic context.
     */
    public NTElnoRixLetteringHelper(NTMapGLContext context,
            NTElnoRixLetteringManagerListener listener, INTElnoRixLoader loader) {
        mMapGLContext = context;
        mManagerListener = listener;
        mLoader = loader;
        mElnoRixLetteringRenderer = new NTElnoRixLetteringRenderer();
        // Orders pending renderer tasks by timestamp, oldest first, so tryRendererTaskAsync takes
        // the earliest one. A task equal to one already present compares as 0 and is not added
        // twice. Distinct tasks with the same timestamp return -1, so both stay in the set.
        mRendererTaskSet = new TreeSet<>(new Comparator<NTElnoRixLetteringRendererTask>() {
            @Override public int compare(NTElnoRixLetteringRendererTask lhs, NTElnoRixLetteringRendererTask rhs) {
                if (lhs.equals(rhs)) {
                    return 0;
                } else if (lhs.getTimestamp() == rhs.getTimestamp()) {
                    return -1;
                } else {
                    return Long.compare(lhs.getTimestamp(), rhs.getTimestamp());
                }
            }
        });
        // Capacity 1 is only a starting point; update raises it from the number of memory meshes
        // before anything is fetched.
        mDrawDataCache = new CapacityLruCache<>(DEFAULT_CACHE_SIZE);
        // Eviction queues the evicted item for disposal instead of freeing it at once, because
        // freeing needs the graphic context that only update receives.
        mDrawDataCache.setListener(createOnLeavedCacheListener());

        mGroupingDrawDataCache = new CapacityLruCache<>(DEFAULT_CACHE_SIZE);
        mGroupingDrawDataCache.setListener(createGroupingOnLeavedCacheListener());
        // Truncated to whole pixels, for example 2.625 * 5 = 13.125 becomes 13.
        mPointSize = (int) (mMapGLContext.getResources().getDisplayMetrics().density * POINT_DEFAULT_SIZE);

        mDensity = mMapGLContext.getResources().getDisplayMetrics().density;

        mTileSize = GeoUtils.getDensityTileSize(mMapGLContext);

        // Starting at -1 makes the first updateZoomLevel call with any other level count as a
        // change and request a regrouping.
        mZoomLevel = -1;
    }

    /**
     * Sorts labels by descending priority, so a priority 7 label comes before a priority 3 label
     * and becomes the first leader a group is built around.
     */
    private static final Comparator<SpotLetteringItem> ELEMENT_COMPARATOR = new Comparator<SpotLetteringItem>() {
        @Override
        public int compare(SpotLetteringItem lhs, SpotLetteringItem rhs) {
            return rhs.getPriority() - lhs.getPriority();
        }
    };

    /**
     * 直線距離を求める
     *
     * @param loc1 位置1
     * @param loc2 位置2
     * @return  直線距離（pixel）
     */
    private int calcPixelDistance(NTGeoLocation loc1, NTGeoLocation loc2) {
        // Missing or empty locations return the largest int, which never falls within a grouping
        // filter distance smaller than that, so such labels are not grouped.
        int distance = Integer.MAX_VALUE;
        if (loc1 == null || loc2 == null || !loc1.existValue() || !loc2.existValue())
            return distance;

        float metersPerPixel = GeoUtils.getMetersPerPixel(mZoomLevel, mTileSize, loc1);
        // Meters are converted to pixels at the current zoom and scaled by density: 100 m at 5 m
        // per pixel with density 2 gives (100 * 2 / 5) = 40.
        return (int) (NTLocationUtil.getDistance(loc1, loc2) * mDensity / metersPerPixel);
    }

    /**
     * 現在生成中のリストから不必要なデータをチェックする。
     * @param serverMeshes 表示範囲のメッシュ名リスト。範囲外に存在するデータを探索する。
     */
    private void checkCreateList(List<String> serverMeshes) {
        // Created data is kept if its mesh is still visible, or if it is a redraw of a mesh
        // already in the draw cache; anything else is freed and removed.
        for (Iterator<NTElnoRixLetteringObjectsData> iterator = mCreateObjectsDataList.iterator(); iterator.hasNext();) {
            NTElnoRixLetteringObjectsData createData = iterator.next();

            // 更新後の表示範囲か別解像度用に既にキャッシュされている場合そのまま保持する
            if (!serverMeshes.contains(createData.getMesh()) && !(createData.isRedraw()
                    && mDrawDataCache.containsKey(createData.getMesh()))) {
                // 範囲外の場合、メモリーを解放してリストから削除する。
                disposeCreateData(createData);
                // The iterator's remove is used because the list is changed while it is being
                // iterated.
                iterator.remove();
            }
        }
    }

    /**
     * 現在生成中のリストから不必要なデータをチェックする。
     * @param serverMeshes 表示範囲のメッシュ名リスト。範囲外に存在するレンダリングタスクを削除する。
     */
    private void checkRendererTaskList(List<String> serverMeshes) {
        // The same keep rule as checkCreateList, applied to tasks still waiting; dropped tasks
        // hold no bitmaps yet, so they are only removed.
        for (Iterator<NTElnoRixLetteringRendererTask> iterator = mRendererTaskSet.iterator(); iterator.hasNext();) {
            NTElnoRixLetteringRendererTask task = iterator.next();
            // 更新後の表示範囲か別解像度用に既にキャッシュされている場合そのまま保持する
            if (!serverMeshes.contains(task.getMesh()) && !(task.isRedraw()
                    && mDrawDataCache.containsKey(task.getMesh()))) {
                // 範囲外の場合、リストから削除する。
                iterator.remove();
            }
        }
    }

    /**
     * 現在生成中のリストを解放する。
     */
    private void clearCreateDataList() {
        // Frees the bitmaps and queued labels of every pending result before the list is emptied.
        for (NTElnoRixLetteringObjectsData createData : mCreateObjectsDataList) {
            // メモリーを解放する。
            disposeCreateData(createData);
        }
        mCreateObjectsDataList.clear();
    }

    /**
     * 指定されたポイントセットの中心点の緯度・経度を返す
     * @param set 緯度・経度を取得するポイントセット
     * @return 中心点
     */
    private NTGeoLocation createCenterLocation(Set<SpotLetteringItem> set) {
        // globalX collects latitudes and globalY longitudes; the two averages are passed to
        // NTGeoLocation in that order.
        double globalX = 0.0;
        double globalY = 0.0;
        for (SpotLetteringItem En : set) {
            globalX += En.location.getLatitude();
            globalY += En.location.getLongitude();
        }
        // An empty set would divide by zero; both callers pass sets that hold at least two labels.
        globalX /= set.size();
        globalY /= set.size();
        return new NTGeoLocation(globalX, globalY);
    }

    /**
     * 新しくグルーピングリストを作成する。
     */
    private void createDrawGroupingItem(final int scale) {
        // A change in integer zoom invalidates all groups: their labels are queued for disposal,
        // the grouping cache is emptied and every mesh becomes eligible for grouping again.
        if (mCurrentZoomLevel != (int) mZoomLevel) {
            mCurrentZoomGroupedItemList.clear();
            for (Map.Entry<NTElnoRixLetteringGroupingOption, List<GroupLettering>> entry
                    : mGroupingDrawDataCache.entrySet()) {
                mDisposeGroupingLabelList.addAll(entry.getValue());
            }
            mGroupingDrawDataCache.clear();

            mCurrentZoomLevel = (int) mZoomLevel;
        }

        // SDKでのグルーピング機能の有効距離
        float filterDistance = mManagerListener.getGroupingDistanceDp() * mDensity;

        // SDKでのグルーピング機能の最小処理個数
        int minimum = mManagerListener.getGroupingBorderCount();


        // filterDistance is the listener's distance in dp times density, so 20 dp at density 2
        // groups labels up to 40 px apart by calcPixelDistance.
        for (Map.Entry<String, NTElnoRixLetteringItem> entry
                : mDrawDataCache.entrySet()) {
            // Only meshes whose scale matches the requested scale are grouped on this pass.
            if (scale != NTNvMesh.getScale(entry.getKey())) {
                continue;
            }
            NTElnoRixLetteringItem item = entry.getValue();


            // Items already grouped at this zoom are skipped, so only newly cached meshes are
            // processed.
            if (mCurrentZoomGroupedItemList.contains(item)) {
                continue;
            }
            mCurrentZoomGroupedItemList.add(item);

            // A mesh with zero or one label cannot form a group.
            if (item.getLabelList().size() <= 1)
                continue;

            List<SpotLetteringItem> itemList = item.getLabelList();

            // Tracks which labels are still ungrouped and which labels each group leader owns, for
            // both the clustering and merging phases.
            NTElnoRixLetteringGroupingData remainData = new NTElnoRixLetteringGroupingData(itemList);

            Set<SpotLetteringItem> drawItems = remainData.getRemainElementSet();

            ArrayList<SpotLetteringItem> workArray = new ArrayList<>(drawItems);

            try {
                // If sorting throws, the whole method returns, so the remaining meshes are not
                // grouped on this pass and the caller still clears the regroup flag.
                Collections.sort(workArray, ELEMENT_COMPARATOR);
            } catch (Exception e) {
                return;
            }

            int size = workArray.size();
            NTGeoLocation location = null;

            // size and workArray shrink together as groups form, so the loop bound follows the
            // remaining labels.
            for (int i = 0; i < size; i++) {

                // A single remaining label cannot group with anything.
                if (size < 2) {
                    break;
                }
                // 自身の基準座標
                SpotLetteringItem element = workArray.get(i);
                // Hidden labels neither start a group nor join one.
                if (!element.isVisibleNow()) continue;
                // グルーピングリスト作成
                Set<SpotLetteringItem> set = new HashSet<>();
                // Collects the visible labels that share the leader's grouping option and lie
                // within filterDistance; labels without an option are never grouped.
                for (int j = 0; j < size; j++) {
                    SpotLetteringItem chkElement = workArray.get(j);
                    if (!chkElement.isVisibleNow() || (element.equals(chkElement))) {
                        continue;
                    }
                    // グルーピング情報が含まれていない場合は除外
                    NTElnoRixLetteringGroupingOption elementGroupingOption = element.groupingOption;
                    NTElnoRixLetteringGroupingOption groupingChkItemOption = chkElement.groupingOption;
                    if (elementGroupingOption == null || groupingChkItemOption == null) {
                        continue;
                    }
                    if (elementGroupingOption.equals(groupingChkItemOption)) {
                        if (isGroupingWithDistance(element.location, chkElement.location
                                , filterDistance)) {
                            set.add(chkElement);
                        }
                    }
                }
                 // 閾値未満はグルーピング対象外
                if (set.isEmpty()) {
                    // No neighbour within range means this label stays a single marker.
                    continue;
                }

                // グルーピングの個数判定(自身も含む為)
                if (minimum - 1 > set.size()) {
                    continue;
                }
                // set holds neighbours only at the check above, so it needs minimum - 1 of them;
                // with a border count of 3, two neighbours plus the leader make a group of three.
                set.add(element);

                NTElnoRixLetteringGroupingOption option = element.groupingOption;

                // A new group marker starts with empty lists, scale 1 and not dirty; its billboard
                // layer reports clicks to the group, which reports to this helper.
                GroupLettering groupLabel = new GroupLettering();
                groupLabel.dirty = false;
                groupLabel.items = new ArrayList<>();
                groupLabel.clusterMembers = new ArrayList<>();
                groupLabel.groupingOption = option;
                groupLabel.markerScale = 1.0f;

                // The layer is created at (0, 0); the group's position is taken from the location
                // assigned below.
                BillboardLayer groupLabelLayer = new BillboardLayer(0, 0);
                groupLabelLayer.listener = groupLabel;

                groupLabel.lettering = groupLabelLayer;
                groupLabel.helper = this;
                groupLabelLayer.setClickable(mClickable);

                // The item list and the dirty flag are changed together while holding the group's
                // monitor.
                synchronized (groupLabel) {
                    groupLabel.items.addAll(set);
                    groupLabel.dirty = true;
                }
                // The marker sits at the average latitude and longitude of all members, leader
                // included.
                location = createCenterLocation(set);
                groupLabel.location = location;
                // 残りのリストからグルーピング対象のアイテムを削除
                remainData.addGroup(groupLabel, set);

                // The group is stored under its grouping option, so getGroupingCacheData returns
                // it on the next frame.
                putGroupingDrawDataCache(groupLabel);

                // 描画リストから要素を削除する
                size -= set.size();
                // Grouped labels leave the working list, and i is decremented so the element that
                // shifts into the leader's index is not skipped.
                workArray.removeAll(set);
                // 作成済みの為、自身を判定リストから除外するため
                --i;
            }

            // 追加したグルーピングアイテムに対してグルーピングのチェック
            Set<GroupLettering> groupingDrawSet = remainData.getLeaderLabelSet();
            // Second phase: group markers whose centers are within filterDistance of each other
            // and share an option are merged into the first of the two.
            List<GroupLettering> items = new ArrayList<>(groupingDrawSet);
            if (items.size() < 2) {
                continue;
            }
            int groupingSize = items.size();
            // Each pair (i, j) with j > i is compared once.
            for (int i = 0; i < groupingSize - 1; i++) {
                GroupLettering groupLabel1 = items.get(i);
                if (groupLabel1 == null || remainData.getGroupedElementSet(groupLabel1) == null) {
                    continue;
                }
                Set<SpotLetteringItem> groupedItemSet1 = remainData.getGroupedElementSet(groupLabel1);
                // A group left with fewer than two labels is removed from the tracking data
                // instead of being merged.
                if (groupedItemSet1.size() < 2) {
                    remainData.removeGroup(groupLabel1);
                    continue;
                }

                for (int j = i + 1; j < groupingSize; j++) {
                    GroupLettering groupLabel2 = items.get(j);
                    if (groupLabel2 == null || remainData.getGroupedElementSet(groupLabel2) == null) {
                        continue;
                    }
                    Set<SpotLetteringItem> groupedItemSet2 = remainData.getGroupedElementSet(groupLabel2);
                    if (groupedItemSet2.size() < 2) {
                        remainData.removeGroup(groupLabel2);
                        continue;
                    }

                    // Both markers are taken out of every cached list before the merge, then only
                    // groupLabel1 is stored again, so groupLabel2 drops out of display.
                    if (groupLabel1.groupingOption.equals(groupLabel2.groupingOption)) {
                        if (isGroupingWithDistance(groupLabel1.location, groupLabel2.location
                                , filterDistance)) {

                            // キャッシュにのっているグルーピングアイテムを削除する
                            for(List<GroupLettering> entries : mGroupingDrawDataCache.values() ) {
                                // Each cached list is checked for both labels, because a label may
                                // appear in a list stored under a different option.
                                if (entries.contains(groupLabel1)) {
                                    entries.remove(groupLabel1);
                                }
                                if (entries.contains(groupLabel2)) {
                                    entries.remove(groupLabel2);
                                }
                            }

                            Set<SpotLetteringItem> itemSet1 = remainData.getGroupedElementSet(groupLabel1);
                            Set<SpotLetteringItem> itemSet2 = remainData.getGroupedElementSet(groupLabel2);

                            // グループのアイテムを統合
                            itemSet1.addAll(itemSet2);
                            // itemSet1 now holds both memberships; both old entries are removed
                            // and groupLabel1 is added back with the union.
                            remainData.removeGroup(groupLabel1);
                            remainData.removeGroup(groupLabel2);

                            // グルーピングマーカーを追加
                            location = createCenterLocation(itemSet1);
                            groupLabel1.location = location;

                            groupLabel1.helper = this;
                            // New members are appended and the group is marked dirty while holding
                            // the group's monitor.
                            synchronized (groupLabel1) {
                                groupLabel1.items.addAll(itemSet2);
                                groupLabel1.dirty = true;
                            }

                            // 残りのリストからグルーピング対象のアイテムを削除
                            remainData.addGroup(groupLabel1, itemSet1);

                            // The merged group goes back into the cache list for its option.
                            putGroupingDrawDataCache(groupLabel1);
                        }
                    }
                }
            }
        }
    }

    /**
     * 描画アイテムを作成する。
     */
    private void createDrawItem(GraphicContext g, long requestId, TextureCache textures) {
        // 一番最初に入ったものから処理する。
        NTElnoRixLetteringObjectsData createData = mCreateObjectsDataList.get(0);
        // Only the oldest result is handled per frame. A result built for another request ID is
        // freed and dropped without becoming labels.
        if (createData == null || requestId != createData.getRequestId()) {
            if (createData != null) {
                disposeCreateData(createData);
            }
            mCreateObjectsDataList.remove(createData);
            return;
        }

        // If conversion fails, the result stays at the head of the list and is tried again on the
        // next update.
        boolean bResult = createData.convertObjectToLabel(g, mMapGLContext, mPointTexture, textures);
        if (!bResult) {
            return;
        }
        List<SpotLetteringItem> createdList = createData.getCreatedLabelList();
        // Each new label gets this helper as its click target, the current clickable state, its
        // fade state and its route highlight.
        for (SpotLetteringItem label : createdList) {
            // ラベルにヘルパーを接続
            label.helper = this;
            label.setVisibleAll(mClickable);
            // With animation on, wasVisible is true and the label keeps its own fade alpha; with
            // animation off it starts fully opaque.
            label.wasVisible = mManagerListener.isAnimationEnable();
            if (!label.wasVisible) {
                // アニメーションが無効の場合、最初から不透明にする。
                label.fadeAlpha = 1;
            }

            // ルート情報設定
            label.routeFlag = mManagerListener.isAlongRouteEmphasisEnable();
            label.alongRoute = mManagerListener.requestCheckAlongRoute(label.location);
        }

        // A new mesh is inserted and triggers a regroup. For a mesh already cached, the new labels
        // replace old ones that have equal spot data and the rest are appended, without triggering
        // a regroup.
        NTElnoRixLetteringItem existItem = mDrawDataCache.get(createData.getMesh());
        if (existItem == null) {
            // キャッシュに存在しない場合、単純に挿入する。
            NTElnoRixLetteringItem newItem = new NTElnoRixLetteringItem();
            newItem.setLabelList(createdList);
            mDrawDataCache.put(createData.getMesh(), newItem);
            // 再グルーピング対象
            isCalcGroupingList = true;
        } else {
            // すでにキャッシュされている場合、現在生成したデータを優先してマージする。
            replaceLabelListIfNeeded(existItem, createdList);
        }
        // The result is removed only after success, so a failed conversion keeps it in place.
        mCreateObjectsDataList.remove(createData);
    }

    /**
     * 表示グルーピングアイテムのメモリー キャッシュのリスナーを作成する。
     */
    private CapacityLruCache.EvictionListener<NTElnoRixLetteringGroupingOption, List<GroupLettering>> createGroupingOnLeavedCacheListener() {
        // Evicted grouping entries are queued for texture release on the next update.
        return new CapacityLruCache.EvictionListener<NTElnoRixLetteringGroupingOption, List<GroupLettering>>() {
            @Override
            public void onLeavedEntry(Map.Entry<NTElnoRixLetteringGroupingOption, List<GroupLettering>> eldest) {
                mDisposeGroupingLabelList.addAll(eldest.getValue());
            }
        };
    }

    /**
     * 表示アイテムのメモリー キャッシュのリスナーを作成する。
     */
    private CapacityLruCache.EvictionListener<String, NTElnoRixLetteringItem> createOnLeavedCacheListener() {
        // An evicted mesh item is queued for disposal and forgotten by the grouping bookkeeping,
        // so it would be grouped again if it returned.
        return new CapacityLruCache.EvictionListener<String, NTElnoRixLetteringItem>() {
            @Override
            public void onLeavedEntry(Map.Entry<String, NTElnoRixLetteringItem> eldest) {
                mDisposeCacheItemList.add(eldest.getValue());
                mCurrentZoomGroupedItemList.remove(eldest.getValue());
            }
        };
    }

    /**
     * デフォルトのポイントマーカーのテクスチャを生成する。
     *
     * @param g グラフィックコンテキスト。
     */
    private SpriteTexture createPointTexture(GraphicContext g) {
        // Draws a white anti-aliased circle filling a square bitmap: at 15 px the center is (7.5,
        // 7.5) and the radius 7.5.
        Bitmap bitmap = Bitmap.createBitmap(mPointSize, mPointSize, BitmapUtils.DEFAULT_CONFIG);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);

        int pt = mPointSize;
        canvas.drawCircle(pt / 2.0f, pt / 2.0f, pt / 2.0f, paint);

        // TextureCacheを利用せずに生成する。
        SpriteTexture spriteTexture = new SpriteTexture(g, bitmap);
        // The bitmap is recycled as soon as the SpriteTexture has been built from it.
        bitmap.recycle();
        return spriteTexture;
    }

    /**
     * 指定のAPIデータのメモリーを解放します。
     *
     * @param createData 解放するリソース。
     */
    private void disposeCreateData(NTElnoRixLetteringObjectsData createData) {
        // Recycles every view bitmap held by the source objects of this result.
        for (NTElnoRixLetteringObject letteringObject : createData.getOriginalObjectList()) {
            for (Map.Entry<LabelPosition, Bitmap> entry : letteringObject.getViewBitmapMap().entrySet()) {
                entry.getValue().recycle();
            }
        }
        // Labels already created from the result are wrapped in an item and queued, so their
        // textures are released in update with the graphic context.
        List<SpotLetteringItem> labelList = createData.getCreatedLabelList();
        // 生成済みのLabelはドロップキューに投げる。
        if (!labelList.isEmpty()) {
            NTElnoRixLetteringItem newItem = new NTElnoRixLetteringItem();
            newItem.setLabelList(labelList);
            mDisposeCacheItemList.add(newItem);
        }
    }

    /**
     * 全ての条件を満たすデータが存在しないメッシュに対して、メインリクエストを行う。
     *
     * @param meshNameList フェッチするメッシュ名リスト。
     */
    private void fetchMainRequestIfNeeded(List<String> meshNameList) {
        // Meshes already cached, being created or waiting in a renderer task are skipped, so each
        // mesh is requested at most once through these structures.
        NTElnoRixLetteringTagSetting tagSetting = mManagerListener.getTagSetting();
        for (String meshName : meshNameList) {
            // 同じメッシュのデータが存在する場合処理しない
            if (hasMesh(meshName)) {
                // hasMesh covers the draw cache, the creation list and both renderer task queues.
                continue;
            }
            // 自身の持つメッシュコードのスケール
            int meshScale = NTNvMesh.getScale(meshName);
            // スケールごとのキーのリストを取得する。
            List<String> scaleTags = new ArrayList<>(tagSetting.getScaleTags(meshScale));
            // A scale with no configured tags produces no request.
            if (scaleTags.isEmpty()) {
                continue;
            }
            // Sorting makes the key's tag list independent of the order the setting returns.
            Collections.sort(scaleTags);
            // メインリクエストを作成
            NTElnoRixKey elnoRixKey = new NTElnoRixKey(scaleTags, mManagerListener.getProductName()
                    , mManagerListener.getCoordUnit(), mManagerListener.getOptionalQueryMap());
            NTElnoRixMainRequestParam requestParam = new NTElnoRixMainRequestParam(meshName
                    , elnoRixKey, meshScale);
            // メモリーキャッシュを参照
            NTElnoRixMainRequestResult result = mLoader.getMainCacheData(requestParam);
            // キャッシュが取得出来た場合
            if (result != null) {
                // レンダリングするタスクを作成
                mRendererTaskSet.add(new NTElnoRixLetteringRendererTask(meshName
                        , result, mManagerListener.getStyleMapper(), System.currentTimeMillis()));
            } else {
                // キャッシュがない場合
                // リクエストキューに貯める
                mLoader.addMainRequestQueue(requestParam);
            }
        }

    }

    /**
     * 指定されたメッシュコードのデータが存在するか判定。
     *
     * @param meshKey メッシュコード。
     * @return true:存在する、　false:存在しない
     */
    private boolean hasMesh(String meshKey) {
        // 表示データに既に存在している場合
        if (mDrawDataCache.containsKey(meshKey)) {
            // Already displayed data counts as present.
            return true;
        }
        // 生成中のリストに存在している場合
        for (NTElnoRixLetteringObjectsData createData : mCreateObjectsDataList) {
            // Data already rendered but not yet turned into labels counts as present.
            if (TextUtils.equals(createData.getMesh(), meshKey)) {
                return true;
            }
        }
        // 現在、レンダラーのタスクセットに存在しているか判定
        return isWaitingRendererMesh(meshKey);
    }

    /**
     * グルーピング判定を行う
     *
     * @param loc1 グルーピング対象の座標
     * @param loc2 グルーピング対象の座標
     * @param filterDistance グルーピング範囲（pixel）
     */
    private boolean isGroupingWithDistance(NTGeoLocation loc1, NTGeoLocation loc2, float filterDistance) {
         // 直線距離を求める
        // ピクセル
        int distance = calcPixelDistance(loc1, loc2);
        // 設定距離以下だったらグルーピング対象
        return (distance <= filterDistance);
    }

    /**
     * 指定されたメッシュコードに対して、レンダリングタスクがすでにリクエストのキューに登録済みかどうかを判断する。
     *
     * @param meshKey 判断するメッシュコード
     * @return true : 登録済み（再度追加は行わない）。 false : 未登録（リクエスト可能）。
     */
    private boolean isWaitingRendererMesh(String meshKey) {
        // Checks the tasks waiting here first, then the task the renderer holds.
        for (NTElnoRixLetteringRendererTask task : mRendererTaskSet) {
            if (TextUtils.equals(task.getMesh(), meshKey)) {
                return true;
            }
        }
        // Covers a task already handed to the renderer and removed from mRendererTaskSet.
        return mElnoRixLetteringRenderer.isWaitingRendererTask(meshKey);
    }

    /**
     * グルーピングリストを表示しているグルーピングアイテムのキャッシュに保持
     *
     * @param elementLabel グルーピングアイテム
     */
    private void putGroupingDrawDataCache(GroupLettering elementLabel) {
        // Groups are listed under their grouping option, and the same label is never added twice
        // to one list.
        NTElnoRixLetteringGroupingOption option = elementLabel.groupingOption;

        // A missing list is created with the label; an existing list only gains the label if it is
        // not already present.
        List<GroupLettering> item = mGroupingDrawDataCache.get(option);
        if (item == null) {
            ArrayList<GroupLettering> labels = new ArrayList<>();
            labels.add(elementLabel);
            mGroupingDrawDataCache.put(option, labels);
        } else {
            if (!item.contains(elementLabel)) {
                item.add(elementLabel);
            }
        }
    }

    /**
     * ラベルリストが不要なデータまたは更新データをチェックし、不要な場合描画リストの更新を行う。<br>
     * 現在の更新リストの中に同じキーが存在する場合、既存の表示データを削除し、新しく生成したデータで
     * 更新する。
     *
     * @param existItem   リソース。
     * @param updateItems 生成済みデータリスト。
     */
    private void replaceLabelListIfNeeded(NTElnoRixLetteringItem existItem, List<SpotLetteringItem> updateItems) {
        // Works on a copy: each new label removes the first old label with equal spot data and is
        // then appended. Old [A, B] with new [B', C] gives [A, B', C], with B queued for disposal.
        List<SpotLetteringItem> mainLabelList = new ArrayList<>(existItem.getLabelList());
        List<SpotLetteringItem> removedLabelList = new ArrayList<>();
        for (SpotLetteringItem updateLabel : updateItems) {
            for (int i = 0; i < mainLabelList.size(); i++) {
                if (updateLabel.spotData.equals(mainLabelList.get(i).spotData)) {
                    removedLabelList.add(mainLabelList.remove(i));
                    break;
                }
            }
            mainLabelList.add(updateLabel);
        }
        existItem.setLabelList(mainLabelList);
        // 置き換えられたLabelはドロップキューに投げる。
        if (!removedLabelList.isEmpty()) {
            NTElnoRixLetteringItem removedItem = new NTElnoRixLetteringItem();
            removedItem.setLabelList(removedLabelList);
            mDisposeCacheItemList.add(removedItem);
        }
    }

    /**
     * {@link #createDrawItem(GraphicContext, long, TextureCache)}。
     */
    private void tryCreateDrawItem(final GraphicContext g, final long requestId
            , final TextureCache textures, final List<String> meshCodeList) {
        // Nothing is waiting to become labels, so no invalidate is requested either.
        if (mCreateObjectsDataList.isEmpty()) {
            return;
        }
        createDrawItem(g, requestId, textures);

        // A redraw is requested after each creation attempt, whether it succeeded or not.
        mManagerListener.requestInvalidate();
    }

    /**
     * {@link #createDrawGroupingItem(int)}。
     */
    private void tryCreateGroupingDrawItem(int scale) {
        // Grouping runs only when the listener enables it and a new mesh or a zoom change has
        // raised the regroup flag.
        if (!mManagerListener.isGroupingEnable()) {
            return;
        }
        // 再グルーピング対象フラグNGの場合は実行されない
        if (!isCalcGroupingList) {
            return;
        }
        createDrawGroupingItem(scale);
        // The flag is cleared after each pass, including one that returned early because sorting
        // failed.
        isCalcGroupingList = false;
    }

    /**
     * 通常レンダラータスクの処理を行う
     * @param requestId リクエストID
     */
    private void tryRendererTaskAsync(final long requestId) {

        // 処理中の場合、もしくは、エクゼキュータがシャットダウンされている場合、処理しない。
        if (mIsRendererBusy || mRendererExecutor.isShutdown()) {
            // Only one renderer task runs at a time, and nothing is submitted after destroy has
            // shut the executor down.
            return;
        }
        // タスクリストが空、もしくはレンダラーにタスクが存在する場合、処理しない。
        if (mRendererTaskSet.isEmpty() || mElnoRixLetteringRenderer.hasRendererTask()) {
            // The renderer must be free of its previous task before it gets a new one.
            return;
        }

        // 連続して実行しないようにフラグを立てる。
        mIsRendererBusy = true;

        // レンダラータスクの取得、セット。
        Iterator<NTElnoRixLetteringRendererTask> iterator = mRendererTaskSet.iterator();
        // The first task in the set is the oldest by timestamp and is moved to the renderer before
        // submission.
        NTElnoRixLetteringRendererTask task = iterator.next();
        iterator.remove();
        mElnoRixLetteringRenderer.addRendererTask(task);

        try {
            // タスクを実行する。
            mRendererExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // 次フレームで描画を行いたいので、リストに貯めるだけ。
                    NTElnoRixLetteringObjectsData createData
                            = mElnoRixLetteringRenderer.createElnoRixLetteringTask(requestId);
                    // The append is synchronized on the helper because update, which reads and
                    // changes this list, holds the same lock.
                    synchronized (NTElnoRixLetteringHelper.this) {
                        if (createData != null) {
                            mCreateObjectsDataList.add(createData);
                        }
                    }

                    // レンダラー終了
                    mIsRendererBusy = false;
                    // 再描画リクエスト
                    mManagerListener.requestInvalidate();
                }
            });
        } catch (RejectedExecutionException e) {
            // If the executor refuses the job, the busy flag is cleared so a later update can
            // submit another task.
            mIsRendererBusy = false;
        }
    }

    /**
     * キャッシュ情報のクリアを行う。
     *
     * @param isClearMemoryCache メモリーキャッシュを削除するか？
     * @param isClearCache キャッシュを削除するか？
     */
    public synchronized void clearCache(boolean isClearMemoryCache, boolean isClearCache) {
        // クリア対象
        if (isClearMemoryCache) {
            // Loader caches are cleared only on request; pending results, waiting tasks, displayed
            // items and groups are always cleared.
            mLoader.clearMemoryCache();
        }
        if (isClearCache) {
            mLoader.clearCache();
        }
        // 生成中のリストをクリアする。
        clearCreateDataList();

        // レンダラー待ちのタスクのリストをクリア
        mRendererTaskSet.clear();

        // 既に表示されているデータをクリアする。
        for (Map.Entry<String, NTElnoRixLetteringItem> entry : mDrawDataCache.entrySet())
            mDisposeCacheItemList.add(entry.getValue());
        mDrawDataCache.clear();

        // グルーピングラベルを消す
        clearGroupingCache();
    }

    /**
     * グルーピングキャッシュの消去
     */
    public synchronized void clearGroupingCache() {
        // 現在のズームで描画済みのキャッシュアイテムリストの削除
        mCurrentZoomGroupedItemList.clear();

        // Group labels are queued for texture release before the cache is emptied, because release
        // needs the graphic context.
        for (Map.Entry<NTElnoRixLetteringGroupingOption, List<GroupLettering>> entry : mGroupingDrawDataCache.entrySet()) {
            mDisposeGroupingLabelList.addAll(entry.getValue());
        }
        // グルーピングラベルを消す
        mGroupingDrawDataCache.clear();
    }

    /**
     * リソースの開放を行います。
     */
    public synchronized void destroy() {
        // After shutdown, tryRendererTaskAsync stops submitting work.
        mRendererExecutor.shutdown();
    }

    /**
     * 指定されたメッシュコードに対応するレンダリング済みデータを取得する。
     *
     * @param meshKey メッシュコード。
     * @return レンダリング済みデータ。存在しない場合はnull。
     */
    public synchronized NTElnoRixLetteringItem getCacheData(String meshKey) {
        // Returns the cached item for the mesh, or null when the mesh is not cached.
        return mDrawDataCache.get(meshKey);
    }

    /**
     * 表示リストの中に存在するグルーピングアイテムを取得する。
     *
     * @return グルーピングアイテムのリスト
     */
    public synchronized List<GroupLettering> getGroupingCacheData() {
        // Flattens every option's list into one new list, so callers can iterate while grouping
        // changes the cache.
        ArrayList<GroupLettering> dispList = new ArrayList<>();
        for (Map.Entry<NTElnoRixLetteringGroupingOption, List<GroupLettering>> entry : mGroupingDrawDataCache.entrySet()) {
            dispList.addAll(entry.getValue());
        }
        return dispList;
    }

    /**
     * Forwards a single-label click to the manager listener.
     */
    @Override
    public void onElnoRixLetteringClick(NTElnoRixData spotData) {
        mManagerListener.onElnoRixLetteringClick(spotData);
    }

    /**
     * Forwards a group click, with the data of its members and a region, to the manager listener.
     */
    @Override
    public void onElnoRixLetteringGroupClick(List<NTElnoRixData> data, MapRegion region) {
        mManagerListener.onGroupedElnoRixLetteringClick(data, region);
    }

    /**
     * Drops the point texture so the next update recreates it, clears all data, then empties both
     * dispose queues without calling dispose on their entries.
     */
    public void onUnload() {
        // 描画系のデータを全てリリース
        mPointTexture = null;
        clearCache(false, false);
        mDisposeCacheItemList.clear();
        mDisposeGroupingLabelList.clear();
    }

    /**
     * ルート状態が変化した時に呼び出される。
     * ルート情報を更新する。
     */
    public synchronized void onUpdateRoute() {
        // Recomputes the route highlight of every cached label using the listener's current
        // settings.
        for (Map.Entry<String, NTElnoRixLetteringItem> entry : mDrawDataCache.entrySet()) {
            NTElnoRixLetteringItem item = entry.getValue();
            for (SpotLetteringItem label : item.getLabelList()) {
                // ルート情報設定
                label.routeFlag = mManagerListener.isAlongRouteEmphasisEnable();
                label.alongRoute = mManagerListener.requestCheckAlongRoute(label.location);
            }
        }
    }

    /**
     * 渡された設定データのみ、再取得せずに再描画を行う。
     */
    public synchronized void redrawElnoRixLetteringBySpotData(NTElnoRixData data
            , INTElnoRixLetteringStyleMapper styleMapper) {

        // Queues a redraw task for the mesh of this single spot. Its redraw flag lets
        // checkRendererTaskList keep it outside the visible meshes while that mesh is cached, and
        // the result merges into the cached item.
        String mesh = data.getMeshName();
        List<NTElnoRixData> dataList = new ArrayList<>();
        dataList.add(data);
        mRendererTaskSet.add(new NTElnoRixLetteringRendererTask(mesh
                , dataList, styleMapper, System.currentTimeMillis(), true));
    }

    /**
     * クリック可否を設定し、キャッシュにあるラベルに反映する。
     *
     * @param clickable クリック許可設定（{@code true}：許可、{@code
     *                  false}：許可しない。）
     */
    public synchronized void setClickable(boolean clickable) {
        // An unchanged setting returns early so labels are not walked again.
        if (mClickable == clickable) {
            return;
        }
        mClickable = clickable;

        // Updates the cached single labels and the group layers, and new labels and groups read
        // mClickable when they are created.
        for (Map.Entry<String, NTElnoRixLetteringItem> entry : mDrawDataCache.entrySet()) {
            NTElnoRixLetteringItem item = entry.getValue();
            for (SpotLetteringItem label : item.getLabelList()) {
                // ラベルのクリック可否を更新する。
                label.setVisibleAll(mClickable);
            }
        }
        for (Map.Entry<NTElnoRixLetteringGroupingOption, List<GroupLettering>> entry : mGroupingDrawDataCache.entrySet()) {
            List<GroupLettering> list = entry.getValue();
            for (GroupLettering label : list) {
                // グルーピングラベルのクリック可否を更新する。
                label.lettering.setClickable(mClickable);
            }
        }
    }

    /**
     * {@link #update(GraphicContext, TextureCache, long, List, List, int)}
     * で使用している変数がnullの場合、ここで生成する。
     *
     * @param g グラフィックコンテキスト
     */
    private void createTextureIfNeeded(GraphicContext g) {
        // 円のbitmapを生成する。
        if (mPointTexture == null) {
            // Created once, on the first update that has a graphic context, and again after
            // onUnload clears it.
            mPointTexture = createPointTexture(g);
        }
    }

    /**
     * 更新する。
     *
     * @param g             描画に使用するオブジェクト。
     * @param textures      テクスチャマネージャ。
     * @param requestId     リクエストID。
     * @param serverMeshes  メッシュ名リスト。
     * @param memoryMeshes  表示対象のメッシュ名リスト。
     * @param scale         グルーピング対象のスケール。
     */
    public synchronized void update(GraphicContext g, TextureCache textures
            , long requestId, List<String> serverMeshes, List<String> memoryMeshes, int scale) {
        // レンダラーにテクスチャ作成用のリソースを受け渡すとき、
        // OpenGLコンテクストが必要になるため、最初の update に引数を用意。
        createTextureIfNeeded(g);

        // キュードロップ処理
        if (!mDisposeCacheItemList.isEmpty()) {
            // Items queued since the last frame release their resources here, using the graphic
            // context.
            for (NTElnoRixLetteringItem disposeItem : mDisposeCacheItemList) {
                disposeItem.dispose(g);
            }
            mDisposeCacheItemList.clear();
        }
        // 表示しているグルーピングアイテムの削除リスト処理
        if (!mDisposeGroupingLabelList.isEmpty()) {
            for (GroupLettering disposeLabelLayer : mDisposeGroupingLabelList) {
                // Only the group's billboard textures are released; the member labels belong to
                // the mesh items.
                disposeLabelLayer.lettering.disposeTextures();
            }
            mDisposeGroupingLabelList.clear();
        }

        // キャッシュ容量を増やす
        mDrawDataCache.adjustCapacity((int) (memoryMeshes.size() * DEFAULT_CACHE_JUMP_UP_SCALE));
        // Capacities are raised before fetching so new meshes do not evict each other. The steps
        // after this have a set order: fetch, prune waiting tasks and pending results, start a
        // worker task, convert one result, then regroup.
        mGroupingDrawDataCache.adjustCapacity((int) (memoryMeshes.size()
                * 4 * DEFAULT_CACHE_JUMP_UP_SCALE));
        // メインリクエストをフェッチ
        fetchMainRequestIfNeeded(memoryMeshes);
        // 描画待機中の不要データをチェック
        checkRendererTaskList(memoryMeshes);
        // 作成中データに不要なデータをチェックし、不要な場合は削除する。
        checkCreateList(memoryMeshes);
        // レンダラタスクの実行を試みる。
        tryRendererTaskAsync(requestId);
        // 生成の試みを行う。生成できる場合、メインスレッドでテクスチャ生成を行う。
        tryCreateDrawItem(g, requestId, textures, serverMeshes);
        // グルーピングリストの作成を試みる
        tryCreateGroupingDrawItem(scale);
    }

    /**
     * ズームレベルの変更を通知。
     *
     * @param zoomLevel 　変更後のズームレベル。
     * @return 　ズームレベルが変更されたかどうか。
     */
    public synchronized boolean updateZoomLevel(int zoomLevel) {
        // Only the integer level is stored, and it is compared as a float, so an unchanged level
        // returns false and requests no regrouping.
        if (mZoomLevel == zoomLevel) {
            return false;
        }
        // A new level sets the regroup flag; the next grouping pass sees the integer change and
        // rebuilds all groups.
        mZoomLevel = zoomLevel;
        // ズームレベルが変更されたタイミングで再グルーピング対象
        isCalcGroupingList = true;
        return true;
    }
}
