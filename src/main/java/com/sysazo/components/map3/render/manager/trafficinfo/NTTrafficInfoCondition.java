/*
 * Holds the mutable settings for the traffic-information display and reports each effective change
 * to one registered listener. Most setters return early when the new value equals the stored one;
 * otherwise they store it and call update with a flag that is passed through to the listener
 * unchanged. Line mode, fine congestion and its color, data type, both arrow flags, request mode
 * and update interval pass true. Visibility, layer, road filter, zoom range, icon scale, route
 * emphasis and regulation visibility pass false. The constructor fills in defaults through these
 * same setters, and the nested null subclass overrides the getters to report an invalid, hidden
 * condition.
 */
package com.sysazo.components.map3.render.manager.trafficinfo;

import android.content.Context;

import com.sysazo.components.map3.type.NTZoomRange;

import java.util.HashMap;
import java.util.Map;

import map.traffic.ClosureMode;
import map.traffic.HighwayNaviState;
import map.traffic.LabelPosition;
import map.traffic.LineSizeType;
import map.traffic.NavigationGuide;
import map.traffic.RoadRestrictionType;
import map.traffic.RoadType;
import map.traffic.UpdateInterval;

/**
 * 交通情報表示用のパラメータクラス.
 */
public class NTTrafficInfoCondition {

    /**
     * 交通情報のステータスの変更通知を受け取るリスナ.
     */
    public interface NTOnTrafficInfoStatusChangeListener {
        /**
         * 交通情報のステータスに変更があった際のコールバック.
         *
         * @param isProcedureChanged 変更の種別を示すフラグ.
         */
        void onChangeStatus(boolean isProcedureChanged);
    }

    /**
     * 交通情報用のパラメータ設定用のNULLオブジェクト.
     */
    public static class NTTrafficInfoNullCondition extends NTTrafficInfoCondition {

        /**
         * Runs the full parent constructor, including the default setup, even though most
         * overridden getters below ignore the stored fields.
         */
        public NTTrafficInfoNullCondition(Context context) {
            super(context);
        }

        /**
         * The base class returns true here, so callers can use this result to tell the null object
         * apart from a real condition.
         */
        @Override
        public boolean isValidCondition() {
            return false;
        }

        @Override
        public int getTrafficFineLineColor() {
            // Integer.MIN_VALUE matches the base class's initial mFineLineColor, meaning no
            // fine-line color has been set.
            return Integer.MIN_VALUE;
        }

        @Override
        public NavigationGuide getTrafficLayerType() {
            return NavigationGuide.OVER_ROUTE_LAYER;
        }

        @Override
        public LineSizeType getTrafficLineInfoMode() {
            return LineSizeType.DEFAULT;
        }

        @Override
        public ClosureMode getTrafficRegulationRequestMode() {
            return ClosureMode.DEFAULT;
        }

        @Override
        public boolean isTrafficCongestionProbeEnabled() {
            return false;
        }

        @Override
        public boolean isTrafficCongestionVicsEnabled() {
            return false;
        }

        @Override
        public boolean isTrafficFineEnabled() {
            return false;
        }

        @Override
        public RoadType getTrafficRoadTypeFilter() {
            // Returning null matches the base getter's contract for "no road-type filter".
            return null;
        }

        @Override
        public boolean isTrafficRegulationVicsEnabled() {
            return false;
        }

        @Override
        public boolean isTrafficRegulationVisible() {
            return false;
        }

        @Override
        public boolean isVisible() {
            return false;
        }

        @Override
        public UpdateInterval getUpdateIntervalType() {
            return UpdateInterval.INTERVAL_DATE;
        }

        /**
         * Marked final, so this subclass and any subclass of it report every zoom level as
         * invalid.
         */
        @Override
        public final boolean isTrafficInfoValidZoom(float mapZoomLevel) {
            return false;
        }

        /**
         * The empty body discards the listener, so update() never notifies anyone for a null
         * condition.
         */
        @Override
        public void setOnTrafficInfoStatusChangeListener(NTOnTrafficInfoStatusChangeListener listener) {
        }
    }

    /**
     * The 8 to 24 range is the initial traffic-info zoom range applied during construction.
     */
    private static final long DEFAULT_CONGESTION_MIN_ZOOM = 8;
    private static final long DEFAULT_CONGESTION_MAX_ZOOM = 24;
    /**
     * These limits are used only to clamp per-type ranges in setValidZoomLevelWithRegulationType
     * and setValidZoomLevelWithRoadType, not the overall traffic-info range.
     */
    private static final long MIN_ZOOM_LIMIT = 6;
    private static final long MAX_ZOOM_LIMIT = 24;

    /**
     * Holds at most one listener; a later registration replaces it, and while it is null update()
     * notifies nobody.
     */
    private NTOnTrafficInfoStatusChangeListener mOnTrafficInfoStatusChangeListener;

    /** 表示モードの種類. */
    private LineSizeType mLineMode;
    /** 微細渋滞の有効/無効. */
    private boolean mFineEnabled;
    /** 微細情報の表示色. */
    private int mFineLineColor = Integer.MIN_VALUE;
    /** アイコンのスケール. */
    private float mIconScale;

    // データの種類.
    private HighwayNaviState mDataType;
    /** VICSの表示/非表示. */
    private boolean mTrafficCongestionVicsEnabled;
    /** プローブの表示/非表示. */
    private boolean mTrafficCongestionProbeEnabled;
    /** VICS規制の取得の有効/無効. */
    private boolean mTrafficRegulationVicsEnabled;

    private Context mContext;
    /** 渋滞情報のレイヤ設定. */
    private NavigationGuide mLayerType;
    /** 規制要求種別. */
    private ClosureMode mRegulationRequestMode = ClosureMode.DEFAULT;
    /** 現在選択されている種別. */
    private UpdateInterval mUpdateIntervalType = UpdateInterval.INTERVAL_5_MIN;
    /** 交通情報を表示するズームレベル範囲 */
    private NTZoomRange mTrafficInfoZoomRange;
    /** VICSの表矢印の表示/非表示. */
    private boolean mIsVicsArrowEnabled;
    /** プローブの表矢印の表示/非表示. **/
    private boolean mIsProbeArrowEnabled;
    /** ルート沿い強調の有効化フラグ. **/
    private boolean mIsAlongRouteEmphasisEnable;
    /** 交通規制アイコンの表示/非表示. */
    private boolean mIsTrafficRegulationVisible;
    /** フィルタリングする道路種別. */
    private RoadType mTrafficRoadTypeFilter;

    /** ズームレベルごとに交通規制の表示/非表示を設定するためのMap **/
    private Map<RoadRestrictionType, NTZoomRange> mRegulationTypeValidZoomRangeMap;

    /** ズームレベルごとに交通情報の表示/非表示を設定するためのMap **/
    private Map<RoadType, NTZoomRange> mRoadTypeValidZoomRangeMap;

    /** 規制種類ごとのアイコン. */
    private final Map<RoadRestrictionType, Integer> mTrafficRegulationIconMap = new HashMap<>();

    /** 交通情報全体の表示/非表示. **/
    private boolean mIsVisible;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public NTTrafficInfoCondition(Context context) {
        // Passing null leaves the regulation icon map empty.
        this(context, null);
    }

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト.
     * @param iconMaps 規制アイコン群（null可）.
     */
    public NTTrafficInfoCondition(Context context, Map<RoadRestrictionType, Integer> iconMaps) {
        mContext = context;
        if (iconMaps != null) {
            // Entries are copied into this object's own final map, so later put or remove calls on
            // the caller's map do not change it.
            mTrafficRegulationIconMap.putAll(iconMaps);
        }
        mRegulationTypeValidZoomRangeMap = new HashMap<>();
        // The defaults are applied after the maps exist and before any listener can be registered,
        // so none of them triggers a notification. Fields start at Java defaults (false or null),
        // so setters such as setVisible(true) pass their equality check.
        // setIsAlongRouteEmphasisEnable(false) and setTrafficRegulationRequestMode(DEFAULT) hit
        // their early return, which leaves the values as they already were.
        mRoadTypeValidZoomRangeMap = new HashMap<>();
        // 初期化処理を呼び出す.
        init();
    }

    /**
     * 空の交通情報パラメータクラスを生成する.
     *
     * @param context コンテキスト.
     * @return 渋滞情報用のパラメータクラス
     */
    public static NTTrafficInfoCondition createNullCondition(Context context) {
        // The returned object reports itself invalid and hidden, and ignores listener
        // registration.
        return new NTTrafficInfoNullCondition(context);
    }

    /**
     * 初期化処理.
     */
    private void init() {
        // 表示非表示
        setVisible(true);

        // 道路種別フィルタをクリア
        clearTrafficRoadTypeFilter();

        // レイヤ設定
        setTrafficLayerType(NavigationGuide.OVER_ROUTE_LAYER);

        // データ種別
        setTrafficInfoDataType(HighwayNaviState.NONE);

        // 表示モード
        setTrafficLineInfoMode(LineSizeType.DEFAULT);

        // 交通規制展開.
        setTrafficRegulationVisible(true);

        // 表示範囲変更フラグ
        setTrafficInfoZoomRange(new NTZoomRange(DEFAULT_CONGESTION_MIN_ZOOM, DEFAULT_CONGESTION_MAX_ZOOM));

        // vics矢印の表示非表示フラグ
        setVicsArrowEnabled(true);

        // probe矢印の表示非表示フラグ
        setProbeArrowEnabled(true);

        // ルート沿い強調表示の有効化フラグ.
        setIsAlongRouteEmphasisEnable(false);

        // 規制要求種別.
        setTrafficRegulationRequestMode(ClosureMode.DEFAULT);

        // アイコンのサイズ倍率.
        mIconScale = 1.0f;
    }

    /**
     * Real conditions always report true; only the null subclass overrides this to return false.
     */
    public boolean isValidCondition() {
        return true;
    }

    /**
     * 交通情報のパラメータの変更通知.
     *
     * @param isProcedureChanged 変更の種別を示すフラグ.
     */
    private void update(boolean isProcedureChanged) {
        // リスナが空でなければ変更通知をする.
        if (mOnTrafficInfoStatusChangeListener != null) {
            // The listener is called synchronously on the caller's thread, after the setter has
            // already stored the new value.
            mOnTrafficInfoStatusChangeListener.onChangeStatus(isProcedureChanged);
        }
    }

    /**
     * 道路種別のフィルタをクリアする.<br>
     */
    public void clearTrafficRoadTypeFilter() {
        // Goes through the setter, so a notification fires only if a filter was actually set.
        setTrafficRoadTypeFilter(null);
    }

    /**
     * アイコンの拡大/ 縮小の比率を取得する.
     *
     * @return 交通情報のアイコンの拡大縮小率
     */
    public float getIconScale() {
        return mIconScale;
    }

    /**
     * アイコンの拡大/縮小の比率を設定する.
     *
     * @param scale 比率
     */
    public void setIconScale(float scale) {
        // There is no equality check here, so every call notifies with false, even when the scale
        // is unchanged.
        mIconScale = scale;
        update(false);
    }

    /**
     * 表示モードの取得.
     *
     * @param isOnRoute ルート分離表示の有無
     * @return 表示モードタイプ
     */
    public LabelPosition getLabelType(boolean isOnRoute) {
        // With emphasis off, the route position is ignored and both on-route and off-route items
        // get DEFAULT.
        if (!isAlongRouteEmphasisEnable()) {
            return LabelPosition.DEFAULT;
        } else {
            return isOnRoute ? LabelPosition.ALONG_ROUTE : LabelPosition.OFF_ROUTE;
        }
    }

    /**
     * ズームレベルごとの規制アイコン種類と有効無効情報の関係をすべて取得するメソッド
     *
     * @return 規制アイコン種類と有効無効情報のMap（key=規制アイコン種類、value=ズーム有効レンジ）
     */
    public Map<RoadRestrictionType, NTZoomRange> getRegulationTypeValidZoomRangeMap() {
        // Returns the stored map itself, so entries put through it skip the 6 to 24 clamping that
        // the setters apply.
        return mRegulationTypeValidZoomRangeMap;
    }

    /**
     * ズームレベルごとの道路種別と有効無効情報の関係をすべて取得するメソッド
     *
     * @return 道路種別と有効無効情報のMap（key=道路種別、value=ズーム有効レンジ）
     */
    public Map<RoadType, NTZoomRange> getRoadTypeValidZoomRangeMap() {
        return mRoadTypeValidZoomRangeMap;
    }

    /**
     * 微細渋滞色の取得.
     *
     * @return 微細渋滞色
     */
    public int getTrafficFineLineColor() {
        // Stays Integer.MIN_VALUE until setTrafficFineLineColor stores another value.
        return mFineLineColor;
    }

    /**
     * 交通情報の表示非表示の範囲の取得.
     *
     * @return 表示するZoomRange
     */
    public NTZoomRange getTrafficInfoZoomRange() {
        return mTrafficInfoZoomRange;
    }

    /**
     * ズームレベルに応じた表示状態を取得.
     *
     * @param mapLevel マップレベル.
     * @return 表示可能であればtrue.
     */
    public boolean isTrafficInfoValidZoom(float mapLevel) {
        // A null range counts as no zoom limit. Otherwise the result is whether
        // NTZoomRange.contains accepts the level, for example against the default 8 to 24 range.
        NTZoomRange validZoom = mTrafficInfoZoomRange;
        if (validZoom == null) {
            return true;
        }
        if (validZoom.contains(mapLevel)) {
            return true;
        }
        return false;
    }

    /**
     * 交通情報の表示レイヤを取得.
     *
     * @return {@link NavigationGuide}
     */
    public NavigationGuide getTrafficLayerType() {
        return mLayerType;
    }

    /**
     * 表示モードを取得.
     *
     * @return {@link LineSizeType}
     */
    public LineSizeType getTrafficLineInfoMode() {
        return mLineMode;
    }

    /**
     * 交通規制のアイコンMapを取得
     */
    public final Map<RoadRestrictionType, Integer> getTrafficRegulationIconMap() {
        // Returns the stored map itself, which holds the icons copied in by the constructor.
        return mTrafficRegulationIconMap;
    }

    /**
     * 規制要求種別を取得する.
     *
     * @return 規制要求種別
     */
    public ClosureMode getTrafficRegulationRequestMode() {
        return mRegulationRequestMode;
    }

    /**
     * フィルタされている道路種別を取得.
     *
     * @return {@link RoadType} フィルタしていなければnull
     */
    public RoadType getTrafficRoadTypeFilter() {
        return mTrafficRoadTypeFilter;
    }

    /**
     * 取得したい種別を取得.
     *
     * @return 種別
     */
    public UpdateInterval getUpdateIntervalType() {
        return mUpdateIntervalType;
    }

    /**
     * ルート沿い強調の設定.
     *
     * @return 有効可能ならtrue
     */
    public boolean isAlongRouteEmphasisEnable() {
        return mIsAlongRouteEmphasisEnable;
    }

    /**
     * @return プローブの矢印の表示状態
     */
    public boolean isProbeArrowEnabled() {
        return mIsProbeArrowEnabled;
    }

    /**
     * プローブの渋滞情報の表示状態を取得.
     *
     * @return 表示であればtrue
     */
    public boolean isTrafficCongestionProbeEnabled() {
        return mTrafficCongestionProbeEnabled;
    }

    /**
     * vicsの渋滞情報の表示状態を取得.
     *
     * @return 表示であればtrue
     */
    public boolean isTrafficCongestionVicsEnabled() {
        return mTrafficCongestionVicsEnabled;
    }

    /**
     * 微細渋滞の表示状態を取得.
     *
     * @return 微細渋滞が表示状態であればtrue
     */
    public boolean isTrafficFineEnabled() {
        return mFineEnabled;
    }

    /**
     * VICS規制を取得するかの取得.
     *
     * @return 表示状態
     */
    public boolean isTrafficRegulationVicsEnabled() {
        return mTrafficRegulationVicsEnabled;
    }

    /**
     * 交通規制の表示状態を取得.
     *
     * @return 交通規制の表示状態
     */
    public boolean isTrafficRegulationVisible() {
        return mIsTrafficRegulationVisible;
    }

    /**
     * VICS矢印の表示状態を取得.
     *
     * @return 表示状態
     */
    public boolean isVicsArrowEnabled() {
        return mIsVicsArrowEnabled;
    }

    /**
     * @return 交通情報の表示非表示
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 交通規制の位置によるサイズの決定
     */
    public float regulationIconScale(boolean isOnRoute) {
        float result = 1.0f;
        // The scale depends only on the label type, so it can differ from 1.0 only when route
        // emphasis is enabled.
        switch (getLabelType(isOnRoute)) {
        case OFF_ROUTE:
            // For example, with emphasis enabled and isOnRoute false, getLabelType gives OFF_ROUTE
            // and the result is 0.7. With emphasis disabled, the label is DEFAULT and the result
            // is 1.0. mIconScale is not applied here.
            result = 0.7f;
            break;
        default:
            result = 1.0f;
            break;
        }

        return result;
    }

    /**
     * ルート沿い強調表示の設定.
     *
     * @param isEnable 有効化の場合はtrue
     */
    public void setIsAlongRouteEmphasisEnable(boolean isEnable) {
        // 現在の値と同じなら何もしない.
        if (mIsAlongRouteEmphasisEnable == isEnable) { return; }

        mIsAlongRouteEmphasisEnable = isEnable;
        // This setting changes only how getLabelType and regulationIconScale classify items, so it
        // notifies with false.
        update(false);
    }

    /**
     * 交通情報のステータス変更リスナを設定.
     *
     * @param listener リスナ.
     */
    public void setOnTrafficInfoStatusChangeListener(NTOnTrafficInfoStatusChangeListener listener) {
        // Registering a listener sends no notification for the current state.
        mOnTrafficInfoStatusChangeListener = listener;
    }

    /**
     * プローブ矢印の表示フラグを切り替える.
     *
     * @param isEnabled 表示であればtrue
     */
    public void setProbeArrowEnabled(boolean isEnabled) {
        if (mIsProbeArrowEnabled == isEnabled) { return; }

        mIsProbeArrowEnabled = isEnabled;

        // Arrow flags notify with true, unlike the visibility-type setters, which pass false.
        update(true);
    }

    /**
     * 微細渋滞表示の有効無効を設定する.
     *
     * @param enabled trueなら有効 falseなら無効
     */
    public void setTrafficFineEnabled(boolean enabled) {
        // フラグが既に設定済みの場合には更新しない.
        if (mFineEnabled == enabled) { return; }

        mFineEnabled = enabled;

        update(true);
    }

    /**
     * 微細渋滞用の表示色を設定する.
     *
     * @param color 表示色
     */
    public void setTrafficFineLineColor(int color) {
        // 色が設定済みの場合は更新しない.
        if (mFineLineColor == color) { return; }

        mFineLineColor = color;

        // Notifies with true, the same flag as toggling fine congestion itself.
        update(true);
    }

    /**
     * 取得したい種別のセット、これによってVICSやプローブなどの種別の内部変数をセットする.
     *
     * @param type 取得したい種別
     */
    public void setTrafficInfoDataType(HighwayNaviState type) {
        // 既に設定済みのタイプと同じなら何もしない.
        if (mDataType == type) { return; }

        // The type is stored before the three display flags are derived from it.
        mDataType = type;

        // Each listed case assigns all three flags, so nothing from the previous type carries
        // over. VICS regulation always follows VICS congestion. For example, PROBE gives VICS off,
        // probe on and VICS regulation off, while VICS_PROBE turns all three on. Any other enum
        // value keeps the flags as they were but still stores the type and notifies.
        switch (type) {
        case NONE:
            // 渋滞なしは、VICSとプローブの表示をオフにする.
            mTrafficCongestionVicsEnabled = false;
            mTrafficCongestionProbeEnabled = false;
            mTrafficRegulationVicsEnabled = false;

            break;
        case VICS:
            // VICSの設定は、VICSの表示をオンにして、プローブの表示をオフにする.
            mTrafficCongestionVicsEnabled = true;
            mTrafficCongestionProbeEnabled = false;
            mTrafficRegulationVicsEnabled = true;
            break;
        case PROBE:
            // プローブのみオンにする.
            mTrafficCongestionVicsEnabled = false;
            mTrafficCongestionProbeEnabled = true;
            mTrafficRegulationVicsEnabled = false;
            break;
        case VICS_PROBE:
            // VICS & Probeはどちらもオン.
            mTrafficCongestionVicsEnabled = true;
            mTrafficCongestionProbeEnabled = true;
            mTrafficRegulationVicsEnabled = true;
            break;
        default:
            break;
        }

        // Notifies with true once for the whole batch of flag changes, not once per flag.
        update(true);
    }

    /**
     * 交通情報の表示非表示範囲の設定.
     *
     * @param range ズーム範囲(zoMin, zoMax)の間にある時に表示
     */
    public void setTrafficInfoZoomRange(NTZoomRange range) {
        // A new NTZoomRange is built from the argument, and no equality check is made, so every
        // call notifies with false.
        mTrafficInfoZoomRange = new NTZoomRange(range);
        update(false);
    }

    /**
     * 取得するデータのレイヤタイプの設定.
     *
     * @param type {@link NavigationGuide}
     */
    public void setTrafficLayerType(NavigationGuide type) {
        // 設定済みの種別と同じなら何もしない.
        if (mLayerType == type) { return; }

        mLayerType = type;

        // A layer change notifies with false, so it falls in the same group as visibility changes.
        update(false);
    }

    /**
     * 表示モードの設定.
     *
     * @param mode 表示モード
     */
    public void setTrafficLineInfoMode(LineSizeType mode) {
        // 既に設定済みの場合は何もしない.
        if (mLineMode == mode) { return; }

        mLineMode = mode;

        // Line mode is one of the settings that notify with true.
        update(true);
    }

    /**
     * 規制要求種別を設定する.
     *
     * @param mode 規制要求種別
     */
    public void setTrafficRegulationRequestMode(ClosureMode mode) {
        // 設定済みの場合は何もしない.
        if (mRegulationRequestMode == mode) { return; }

        mRegulationRequestMode = mode;

        // Skipped during construction, because the field is already initialized to the default
        // mode.
        update(true);
    }

    /**
     * 交通規制の表示設定.
     *
     * @param isVisible trueなら表示する
     */
    public void setTrafficRegulationVisible(boolean isVisible) {
        // 既に設定済みの場合は何もしない.
        if (mIsTrafficRegulationVisible == isVisible) { return; }

        mIsTrafficRegulationVisible = isVisible;

        update(false);
    }

    /**
     * 表示する道路種別を指定.
     *
     * @param type {@link RoadType}
     */
    public void setTrafficRoadTypeFilter(RoadType type) {
        // 設定済みの場合は何もしない.
        if (mTrafficRoadTypeFilter == type) { return; }

        mTrafficRoadTypeFilter = type;

        // Also reached through clearTrafficRoadTypeFilter, with null.
        update(false);
    }

    /**
     * 交通情報の表示非表示.
     *
     * @param isVisible trueのとき交通情報を表示
     */
    public void setVisible(boolean isVisible) {
        // 現在の値と同じなら何もしない.
        if (mIsVisible == isVisible) { return; }

        mIsVisible = isVisible;
        // During construction this turns the field from false to true, but no listener exists yet.
        update(false);
    }

    /**
     * 交通情報の再取得間隔を設定.
     *
     * @param type {@link UpdateInterval}
     */
    public final void setUpdateInterval(UpdateInterval type) {
        // 設定済みの種別と同じ場合何もしない.
        if (mUpdateIntervalType == type) { return; }

        // Declared final, so subclasses cannot change how the interval is stored or notified.
        mUpdateIntervalType = type;

        update(true);
    }

    /**
     * 規制種類ごとの表示非表示をするズーム範囲を設定（この範囲以外のズームの場合は非表示）する.
     *
     * @param restrictionType 規制種類
     * @param validZoomRange 表示可能なズームレベル
     */
    public void setValidZoomLevelWithRegulationType(RoadRestrictionType restrictionType, NTZoomRange validZoomRange) {

        // Only the upper bound is capped and only the lower bound is raised. For example, (4, 30)
        // is stored as (6, 24). The entry replaces any earlier range for the same type, and no
        // notification is sent.
        float max = validZoomRange.maxZoom;
        float min = validZoomRange.minZoom;

        //24より大きい値は24で固定
        if (max > MAX_ZOOM_LIMIT) {
            max = MAX_ZOOM_LIMIT;
        }

        //6未満は6で固定
        if (min < MIN_ZOOM_LIMIT) {
            min = MIN_ZOOM_LIMIT;
        }

        mRegulationTypeValidZoomRangeMap.put(restrictionType, new NTZoomRange(min, max));
    }

    /**
     * 道路種別ごとの表示非表示をするズーム範囲を設定（この範囲以外のズームの場合は非表示）する.
     */
    public void setValidZoomLevelWithRoadType(RoadType roadType, NTZoomRange validZoomRange) {
        // Uses the same clamping as the regulation-type version; for example, (5, 20) is stored as
        // (6, 20). It replaces any earlier entry for the same road type and sends no notification.
        float max = validZoomRange.maxZoom;
        float min = validZoomRange.minZoom;

        //24より大きい値は24で固定
        if (max > MAX_ZOOM_LIMIT) {
            max = MAX_ZOOM_LIMIT;
        }

        //6未満は6で固定
        if (min < MIN_ZOOM_LIMIT) {
            min = MIN_ZOOM_LIMIT;
        }

        mRoadTypeValidZoomRangeMap.put(roadType, new NTZoomRange(min, max));
    }

    /**
     * VICS矢印の表示/非表示を設定する.
     *
     * @param isVisible 表示フラグ
     */
    public void setVicsArrowEnabled(boolean isVisible) {
        if (mIsVicsArrowEnabled == isVisible) { return; }

        mIsVicsArrowEnabled = isVisible;

        // VICS arrow changes notify with true, the same as probe arrow changes.
        update(true);
    }
}
