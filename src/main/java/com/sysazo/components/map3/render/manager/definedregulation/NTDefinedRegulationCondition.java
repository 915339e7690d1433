/*
 * Keeps the display and request settings for the defined regulation layer: visibility, zoom range,
 * icon scale, icon maps per regulation type and closure category, request date, request categories
 * and bike setting. Most setters store the value and then call update, which forwards to the one
 * registered listener with isRequest true for request date and category changes and false for
 * display changes. The constructor applies defaults through those setters before any listener can
 * be set, so they notify nobody. NTDefinedRegulationNullCondition reports itself invalid and
 * invisible, accepts no zoom, returns empty fresh containers and ignores listener registration.
 */
package com.sysazo.components.map3.render.manager.definedregulation;

import android.content.Context;

import com.sysazo.components.map3.type.NTZoomRange;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import map.traffic.RoadClosureType;
import map.traffic.RegulationType;

/**
 * 規制表示条件
 */
public class NTDefinedRegulationCondition {
    private Context mContext;

    // レイヤー表示フラグ
    private boolean mIsVisible;
    // ズーム表示範囲
    private NTZoomRange mZoomRange;
    // 画像表示倍率
    private float mIconScale;

    // アイコン
    private final Map<RegulationType, Integer> mDefinedRegulationIconMap = new HashMap<RegulationType, Integer>();
    // リクエスト日時
    private Date mRequestDate;
    /**
     * A set, so duplicate categories in the list given to the setter collapse into one entry.
     */
    private Set<RoadClosureType> mRequestCategoryList = new HashSet<RoadClosureType>();

    /**
     * With the next constant, the bounds init passes to the zoom range, 8 to 24.
     */
    private static final long DEFAULT_CONGESTION_MIN_ZOOM = 8;
    private static final long DEFAULT_CONGESTION_MAX_ZOOM = 24;

    /**
     * Filled only through its setter, which drops null keys and values; the getter hands out a
     * copy.
     */
    private final Map<RoadClosureType, Integer> mDefinedRegulationCategoryIconMap = new HashMap<RoadClosureType, Integer>();

    /**
     * Only one listener is held; setting another replaces it, and while it is null update does
     * nothing.
     */
    private NTOnDefinedRegulationStatusChangeListener mStatusChangeListener;

    /**
     * 規制データの状態変更リスナー
     */
    public interface NTOnDefinedRegulationStatusChangeListener {
        /**
         * ステータス変更を受け取ります。
         *
         * @param isRequest リクエスト条件か否か。
         */
        void onChangeStatus(boolean isRequest);
    }

    /**
     * コンストラクタ
     *
     * @param context Context
     */
    public NTDefinedRegulationCondition(Context context) {
        // Passes a null map, so the regulation type icon map starts empty.
        this(context, null);
    }

    /**
     * コンストラクタ
     *
     * @param context       Context
     * @param resourceIdMap リソースIDマップ
     */
    public NTDefinedRegulationCondition(Context context, Map<RegulationType, Integer> resourceIdMap) {
        mContext = context;
        if (resourceIdMap != null) {
            // Entries are copied into this map, so later changes to the caller's map are not seen
            // here.
            mDefinedRegulationIconMap.putAll(resourceIdMap);
        }
        // Runs after the icon map is filled; the setters it calls notify no one because the
        // listener is still null.
        init();
    }

    /**
     * 意味をなさない条件を生成します。
     *
     * @return 意味をなさない条件
     */
    public static NTDefinedRegulationCondition createNullCondition(Context context) {
        return new NTDefinedRegulationNullCondition(context);
    }

    private void init() {
        // mIsVisible starts false, so this call passes the unchanged check and sets it true.
        setVisible(true);
        setZoomRange(new NTZoomRange(DEFAULT_CONGESTION_MIN_ZOOM, DEFAULT_CONGESTION_MAX_ZOOM));
        setIconScale(1.0f);
    }

    /**
     * 状態の変更を通知します。
     *
     * @param isRequest リクエスト条件か否か
     */
    private void update(boolean isRequest) {
        if (null != mStatusChangeListener) {
            mStatusChangeListener.onChangeStatus(isRequest);
        }
    }

    /**
     * Requestする時間帯をクリアします。
     */
    public void clearRequestDate() {
        // Goes through setRequestDate, so it notifies with isRequest true only when a date was set
        // before.
        setRequestDate(null);
    }

    /**
     * バイク設定を取得します。
     *
     * @return バイク設定
     */
    public NTDefinedRegulationBikeSetting getBikeSetting() {
        return mBikeSetting;
    }

    /**
     * 規制リレーションカテゴリ毎の描画情報を取得します。
     *
     * @return 規制リレーションカテゴリ毎の描画情報
     */
    public Map<RoadClosureType, Integer> getDefinedRegulationCategoryIconMap() {
        // Returns a copy, so writes by the caller do not change this condition.
        return new HashMap<RoadClosureType, Integer>(mDefinedRegulationCategoryIconMap);
    }

    /**
     * 規制情報種別ごとのアイコンマップを取得します。
     *
     * @return アイコンマップ
     */
    public Map<RegulationType, Integer> getDefinedRegulationIconMap() {
        // Returns the live map, unlike the category icon getter, so callers can change it without
        // any notification.
        return mDefinedRegulationIconMap;
    }

    /**
     * 画像の表示倍率を取得します。
     *
     * @return 画像の表示倍率
     */
    public float getIconScale() {
        return mIconScale;
    }

    /**
     * リクエスト時間を取得します。
     *
     * @return リクエスト時間
     */
    public Date getRequestDate() {
        return mRequestDate;
    }

    /**
     * リクエストする規制情報カテゴリのリストを取得します。
     *
     * @return リクエストする規制情報カテゴリのリスト。
     */
    public Set<RoadClosureType> getRequestRegulationCategoryList() {
        return mRequestCategoryList;
    }

    /**
     * 条件が有効か否かを返します。
     *
     * @return 条件が有効な場合はtrue。無効な場合はfalse
     */
    public boolean isValid() {
        // The base condition is always valid; only the null condition subclass answers false.
        return true;
    }

    /**
     * 指定ズームで表示可能か否かを返します。
     *
     * @param zoomLevel 現在のズーム倍率
     * @return 指定ズームで表示可能な場合はtrue。そうでない場合はfalse
     */
    public boolean isValidZoom(float zoomLevel) {
        // A null range places no limit on zoom.
        if (mZoomRange == null) {
            return true;
        }
        // Whether the range ends count as inside is decided by NTZoomRange.contains.
        if (mZoomRange.contains(zoomLevel)) {
            return true;
        }
        return false;
    }

    /**
     * 表示か否かを返します。
     *
     * @return 表示の場合はtrue。非表示の場合はfalse
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Null until setBikeSetting is called; the constructors do not set it.
     */
    private NTDefinedRegulationBikeSetting mBikeSetting;

    /**
     * バイク設定を設定します。
     *
     * @param bikeSetting バイク設定
     */
    public void setBikeSetting(NTDefinedRegulationBikeSetting bikeSetting) {
        // Unlike the other setters, this one does not call update, so no listener hears of the
        // change.
        mBikeSetting = bikeSetting;
    }

    /**
     * 規制リレーションカテゴリ毎の描画情報を指定します。
     *
     * @param categoryIconMap 規制リレーションカテゴリ毎の描画情報
     */
    public void setDefinedRegulationCategoryIconMap(Map<RoadClosureType, Integer> categoryIconMap) {
        // Cleared first, so a null or empty argument leaves the map empty; a notification follows
        // in every case.
        mDefinedRegulationCategoryIconMap.clear();
        if (categoryIconMap != null && !categoryIconMap.isEmpty()) {
            for (Map.Entry<RoadClosureType, Integer> entry : categoryIconMap.entrySet()) {
                // Entries with a null key or value are dropped; for example {A=1, B=null} keeps
                // only A.
                if (entry.getKey() != null && entry.getValue() != null) {
                    mDefinedRegulationCategoryIconMap.put(entry.getKey(), entry.getValue());
                }
            }
        }

        update(false);
    }

    /**
     * 画像の表示倍率を指定します。
     *
     * @param scale 画像の表示倍率
     */
    public void setIconScale(float scale) {
        mIconScale = scale;
        // Notifies even when the scale is unchanged.
        update(false);
    }

    /**
     * ステータス変更リスナーを設定します。
     *
     * @param listener ステータス変更リスナー
     */
    public void setOnStatusChangeListener(NTOnDefinedRegulationStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    /**
     * リクエスト時間を指定します。
     *
     * @param requestDate リクエスト時間
     */
    public void setRequestDate(Date requestDate) {
        // Compares references, not dates: an equal Date held in a different object still counts as
        // a change and notifies.
        if (mRequestDate == requestDate) {
            return;
        }
        mRequestDate = requestDate;
        update(true);
    }

    /**
     * リクエストする規制情報カテゴリのリストを指定します。
     *
     * @param categories リクエストする規制情報カテゴリのリスト。
     */
    public void setRequestRegulationCategoryList(List<RoadClosureType> categories) {
        // Both branches notify with isRequest true, so clearing with a null or empty list is
        // reported too.
        mRequestCategoryList.clear();
        if (categories != null && !categories.isEmpty()) {
            mRequestCategoryList.addAll(categories);
            update(true);
        } else {
            update(true);
        }
    }

    /**
     * 表示フラグを指定します。
     *
     * @param isVisible 表示フラグ
     */
    public void setVisible(boolean isVisible) {
        // Setting the current value again returns early without notifying.
        if (mIsVisible == isVisible) {
            return;
        }

        mIsVisible = isVisible;
        update(false);
    }

    /**
     * ズーム表示範囲を指定します。
     *
     * @param zoomRange ズーム表示範囲
     */
    public void setZoomRange(NTZoomRange zoomRange) {
        // Stores a new NTZoomRange built from the argument rather than the argument itself, and
        // notifies even if the range is the same.
        mZoomRange = new NTZoomRange(zoomRange);
        update(false);
    }

    /**
     * 意味のない条件のクラス。
     */
    public static class NTDefinedRegulationNullCondition extends NTDefinedRegulationCondition {
        /**
         * コンストラクタ
         *
         * @param context Context
         */
        public NTDefinedRegulationNullCondition(Context context) {
            // The base constructor still runs init and sets the fields, but the overrides below
            // ignore them.
            super(context);
        }

        @Override
        public boolean isValid() {
            return false;
        }

        /**
         * Final, so no further subclass can make this condition accept a zoom level.
         */
        @Override
        public final boolean isValidZoom(float zoom) {
            return false;
        }

        @Override
        public boolean isVisible() {
            return false;
        }

        @Override
        public Map<RegulationType, Integer> getDefinedRegulationIconMap() {
            // A new empty map on each call, so writes by callers go nowhere.
            return new HashMap<RegulationType, Integer>();
        }

        @Override
        public Date getRequestDate() {
            return null;
        }

        @Override
        public Set<RoadClosureType> getRequestRegulationCategoryList() {
            return new HashSet<RoadClosureType>();
        }

        /**
         * The listener is discarded, so the setters inherited from the base class never notify
         * anyone for this condition.
         */
        @Override
        public void setOnStatusChangeListener(NTOnDefinedRegulationStatusChangeListener listener) {
        }

        @Override
        public Map<RoadClosureType, Integer> getDefinedRegulationCategoryIconMap() {
            // A new empty map on each call, regardless of what the setter stored.
            return new HashMap<RoadClosureType, Integer>();
        }
    }
}
