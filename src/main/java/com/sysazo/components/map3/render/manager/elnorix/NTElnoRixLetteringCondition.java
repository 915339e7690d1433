/*
 * Holds the settings for lettering one kind of map data: the tag setting, the storage id, the
 * style mapper, the coordinate unit, the optional query, visibility, zoom range, culling, route
 * emphasis, grouping and per-data style modifiers. Each setter that changes state reports it to
 * the single registered listener through update, with a flag that says whether content must be
 * rebuilt. The shared NULL_OBJECT_CONDITION placeholder ignores every mutator and answers the
 * modifier queries with an empty map or null.
 */
package com.sysazo.components.map3.render.manager.elnorix;

import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData;
import com.sysazo.components.map3.type.NTZoomRange;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import map.traffic.UnitType;
import map.traffic.CullingType;

public class NTElnoRixLetteringCondition {

    /**
     * Used when setGroupingBorderCount receives 1 or less.
     */
    private static final int DEFAULT_GROUPING_BORDER_COUNT = 5;

    /**
     * Used when setGroupingDistanceDp receives 0 or less.
     */
    private static final int DEFAULT_GROUPING_DISTANCE = 200;

    /**
     * Built by the private constructor, so it is invisible, has grouping off, and its mapper
     * returns null for every data item. Each mutator compares against this instance first and
     * returns early, so the placeholder never changes and never gets a listener.
     */
    public static final NTElnoRixLetteringCondition NULL_OBJECT_CONDITION = new NTElnoRixLetteringCondition();

    /**
     * NTElnoRixLetteringConditionの状態が変わったら呼び出しするリスナー.
     */
    public interface NTOnElnoRixLetteringStatusChangeListener {
        /**
         * needContentChange is true when the tag setting, the animation flag or a grouping setting
         * changes, and false for the other setters.
         */
        void onChangeStatus(NTElnoRixLetteringCondition condition, boolean needContentChange);
    }

    /**
     * 取得対象タグ情報.
     */
    private NTElnoRixLetteringTagSetting mTagSetting;

    /**
     * Holds the storageId given to the constructor, and getProductName returns it.
     */
    private final String mProductName;

    private final UnitType mCoordUnit;

    /**
     * Either null or a private copy of the caller's map.
     */
    private final Map<String, String> mOptionalQueryMap;

    /**
     * マップスポット描画有効.
     */
    private boolean mIsVisible;

    /**
     * マップスポット有効ズーム.
     */
    private NTZoomRange mZoomRange;

    /**
     * マップスポットアニメーション有効.
     */
    private boolean mIsAnimationEnable;

    /**
     * カリング方法.
     */
    private CullingType mCullingType;

    /**
     * ルート沿い強調描画有効.
     */
    private boolean mIsAlongRouteEmphasisEnable;

    /**
     * Defaults to true for the public constructors and false for the placeholder.
     */
    private boolean mIsGroupingEnable;

    private INTElnoRixLetteringStyleMapper mStyleMapper;

    /**
     * Holds modifiers keyed by data item in a HashMap, so lookups go through NTElnoRixData's
     * equals and hashCode. This map is null only on the placeholder, which is why each modifier
     * method checks for the placeholder before touching it.
     */
    private Map<NTElnoRixData, NTElnoRixLetteringStyleInfoModifier> mStyleInfoModifierMap;

    private NTOnElnoRixLetteringStatusChangeListener mStatusChangeListener;

    private boolean mIsUpperScaleLoadEnable;

    private int mGroupingDistanceDp;

    private int mGroupingBorderCount;

    /**
     * コンストラクタ.
     *
     * @param typeCode  取得対象タグ
     * @param storageId 取得対象ストレージ
     * @param mapper    マップスポットスタイルマッパー
     */
    public NTElnoRixLetteringCondition(Set<String> typeCode, String storageId, INTElnoRixLetteringStyleMapper mapper) {
        // Defaults the coordinate unit to DEGREE and, through the next constructor, the optional
        // query to null.
        this(typeCode, storageId, mapper, UnitType.DEGREE);
    }

    /**
     * コンストラクタ.
     *
     * @param typeCode  取得対象タグ
     * @param storageId 取得対象ストレージ
     * @param mapper    マップスポットスタイルマッパー
     * @param coordUnit 座標単位
     */
    public NTElnoRixLetteringCondition(Set<String> typeCode, String storageId, INTElnoRixLetteringStyleMapper mapper, UnitType coordUnit) {
        this(typeCode, storageId, mapper, coordUnit, null);
    }

    /**
     * コンストラクタ.
     *
     * @param typeCode         取得対象タグ
     * @param storageId        取得対象ストレージ
     * @param mapper           マップスポットスタイルマッパー
     * @param coordUnit        座標単位
     * @param optionalQueryMap 検索条件に追加するクエリ
     */
    @Deprecated
    public NTElnoRixLetteringCondition(Set<String> typeCode, String storageId, INTElnoRixLetteringStyleMapper mapper, UnitType coordUnit, Map<String, String> optionalQueryMap) {
        // Passes the same typeCode set into all six slots of the tag setting.
        this(new NTElnoRixLetteringTagSetting(typeCode, typeCode, typeCode, typeCode, typeCode, typeCode), storageId, mapper, coordUnit, optionalQueryMap);
    }

    /**
     * コンストラクタ.
     * @param tagSetting        取得対象タグ
     * @param storageId         取得対象ストレージ
     * @param mapper            マップスポットスタイルマッパー
     * @param coordUnit         座標単位
     * @param optionalQueryMap  検索条件に追加するクエリ
     */
    public NTElnoRixLetteringCondition(NTElnoRixLetteringTagSetting tagSetting
                             , String storageId
                             , INTElnoRixLetteringStyleMapper mapper
                             , UnitType coordUnit
                             , Map<String, String> optionalQueryMap) {
        mProductName = storageId;
        mCoordUnit = coordUnit;
        // Copies the map so that later changes the caller makes to its own map don't change the
        // query.
        mOptionalQueryMap = optionalQueryMap != null ? new HashMap<>(optionalQueryMap) : null;

        // デフォルト値を設定.
        mIsVisible = true;
        // A null range makes isValidZoom accept every zoom.
        mZoomRange = null;
        mIsUpperScaleLoadEnable = false;
        mIsAnimationEnable = false;
        mCullingType = CullingType.NONE;
        mIsAlongRouteEmphasisEnable = false;
        mIsGroupingEnable = true;
        mGroupingDistanceDp = DEFAULT_GROUPING_DISTANCE;
        mGroupingBorderCount = DEFAULT_GROUPING_BORDER_COUNT;
        mStyleMapper = mapper;

        mStyleInfoModifierMap = new HashMap<>();

        mTagSetting = tagSetting;
    }

    /**
     * StyleInfoModifierのMapのコピーを取得する.
     */
    public Map<NTElnoRixData, NTElnoRixLetteringStyleInfoModifier> getStyleInfoModifier(){
        // The placeholder's map is null, so it gets a fresh empty map. Other instances return a
        // shallow copy: callers can't change the stored mapping, but they share the modifier
        // objects.
        if (this == NULL_OBJECT_CONDITION) {
            return new HashMap<>();
        }
        return new HashMap<>(mStyleInfoModifierMap);
    }

    public NTElnoRixLetteringStyleInfoModifier getStyleInfoModifier(NTElnoRixData data) {
        if (this == NULL_OBJECT_CONDITION) {
            return null;
        }

        // Returns null when no modifier is stored for data.
        return mStyleInfoModifierMap.get(data);
    }

    public void putStyleInfoModifier(NTElnoRixData data, NTElnoRixLetteringStyleInfoModifier modifier) {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }

        // Replaces any earlier modifier for the same key and notifies even if the value is
        // unchanged.
        mStyleInfoModifierMap.put(data, modifier);
        update(false);
    }

    public void removeStyleInfoModifier(NTElnoRixData data) {
        // A key with no entry, or one mapped to a null modifier, returns without notifying.
        if (this == NULL_OBJECT_CONDITION || mStyleInfoModifierMap.get(data) == null) {
            return;
        }

        mStyleInfoModifierMap.remove(data);
        update(false);
    }

    public void removeAllStyleInfoModifier() {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }

        // Notifies even when the map was already empty.
        mStyleInfoModifierMap.clear();
        update(false);
    }

    /**
     * タグ情報を設定する.
     *
     * @param tagSetting マップスポットタグ設定
     */
    public void setTagSetting(NTElnoRixLetteringTagSetting tagSetting) {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }

        // Has no equality check, so every call notifies with content change requested.
        mTagSetting = tagSetting;
        update(true);
    }

    /**
     * 設定されたタグ情報の取得.
     *
     * @return マップスポットタグ設定
     */
    public NTElnoRixLetteringTagSetting getTagSetting() {
        return mTagSetting;
    }

    /**
     * 描画有無の設定.
     *
     * @param isVisible 状態
     */
    public void setVisible(boolean isVisible) {
        // An unchanged value returns without notifying, so repeated calls cost nothing; the other
        // setters follow the same pattern.
        if (this == NULL_OBJECT_CONDITION || mIsVisible == isVisible) {
            return;
        }

        mIsVisible = isVisible;
        update(false);
    }

    /**
     * マップスポット可視有効ズームの設定.
     *
     * @param zoomRange ズーム
     */
    public void setZoomRange(NTZoomRange zoomRange) {
        // Once a range is stored, zoomRange's fields are read here, so it must not be null.
        // Setting the same min and max again is skipped.
        if (this == NULL_OBJECT_CONDITION || mZoomRange != null && mZoomRange.minZoom == zoomRange.minZoom && mZoomRange.maxZoom == zoomRange.maxZoom) {
            return;
        }
        // Stores a copy, so later changes to the caller's range object don't affect this
        // condition.
        mZoomRange = new NTZoomRange(zoomRange);
        update(false);
    }

    /**
     * 隣接ズームデータ取得可否の設定.
     *
     * @param enable 状態
     */
    public final void setUpperScaleLoadEnable(boolean enable) {
        if (this == NULL_OBJECT_CONDITION || mIsUpperScaleLoadEnable == enable) {
            return;
        }

        mIsUpperScaleLoadEnable = enable;
        update(false);
    }

    /**
     * アニメーション有無の設定.
     *
     * @param enable 状態
     */
    public final void setAnimationEnable(boolean enable) {
        if (this == NULL_OBJECT_CONDITION || mIsAnimationEnable == enable) {
            return;
        }

        mIsAnimationEnable = enable;
        // A change to the animation flag asks for content to be rebuilt, unlike visibility or
        // culling.
        update(true);
    }

    /**
     * アニメーション有無の取得.
     *
     * @return アニメーション有効無効状態
     */
    public final boolean isAnimationEnable() {
        return mIsAnimationEnable;
    }

    /**
     * カリング方法の指定.
     *
     * @param cullingType カリング方式
     */
    public void setCullingType(CullingType cullingType) {
        if (this == NULL_OBJECT_CONDITION || mCullingType == cullingType) {
            return;
        }

        mCullingType = cullingType;
        update(false);
    }

    /**
     * グルーピング機能を設定する.
     *
     * @param isGroupingEnable true:有効 false:無効
     */
    public final void setGroupingEnable(boolean isGroupingEnable) {
        if (this == NULL_OBJECT_CONDITION || mIsGroupingEnable == isGroupingEnable) {
            return;
        }

        mIsGroupingEnable = isGroupingEnable;
        update(true);
    }

    public void setGroupingDistanceDp(int groupingDistance) {
        // The check compares the raw argument before the default is substituted. With 200 stored,
        // passing 0 doesn't match, stores 200 again and still notifies.
        if (this == NULL_OBJECT_CONDITION || mGroupingDistanceDp == groupingDistance) {
            return;
        }

        // For example, -5 or 0 becomes 200, and 150 is kept as is.
        mGroupingDistanceDp = groupingDistance <= 0 ? DEFAULT_GROUPING_DISTANCE : groupingDistance;
        update(true);
    }

    public void setGroupingBorderCount(int groupingBorderCount) {
        if (this == NULL_OBJECT_CONDITION || mGroupingBorderCount == groupingBorderCount) {
            return;
        }

        // For example, 1 becomes 5, and 2 is kept.
        mGroupingBorderCount = groupingBorderCount <= 1 ? DEFAULT_GROUPING_BORDER_COUNT : groupingBorderCount;
        update(true);
    }

    /**
     * グルーピング距離(dp)を取得する.
     *
     * @return グルーピング距離
     */
    public int getGroupingDistanceDp() {
        return mGroupingDistanceDp;
    }

    /**
     * グルーピング境界数を取得する.
     *
     * @return グルーピング境界数
     */
    public int getGroupingBorderCount() {
        return mGroupingBorderCount;
    }

    /**
     * 設定されたカリング方法を取得する.
     *
     * @return カリング方法
     */
    public CullingType getCullingType() {
        return mCullingType;
    }

    /**
     * ルート沿い強調有無を設定する.
     *
     * @param isEnable 状態
     */
    public final void setAlongRouteEmphasisEnable(boolean isEnable) {
        if (this == NULL_OBJECT_CONDITION || mIsAlongRouteEmphasisEnable == isEnable) {
            return;
        }

        mIsAlongRouteEmphasisEnable = isEnable;
        update(false);
    }

    /**
     * ルート沿い強調有効状態を取得する.
     *
     * @return ルート沿い強調有効状態
     */
    public boolean isAlongRouteEmphasisEnable() {
        return mIsAlongRouteEmphasisEnable;
    }

    /**
     * グルーピング有効状態を取得する.
     *
     * @return グルーピング有効状態
     */
    public boolean isGroupingEnable() {
        return mIsGroupingEnable;
    }

    /**
     * 隣接ズーム取得有効状態を取得する.
     *
     * @return 隣接ズーム取得有効状態
     */
    public final boolean isUpperScaleLoadEnable() {
        return mIsUpperScaleLoadEnable;
    }

    /**
     * マップスポット表示状態を取得する.
     *
     * @return マップスポット可視状態
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * マップスポットの状態変更を通知するリスナーの設定.
     *
     * @param listener リスナー
     */
    public final void setElnoRixLetteringStatusChangeListener(NTOnElnoRixLetteringStatusChangeListener listener) {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }

        // Only one listener is held, so setting a new one drops the old, and null stops
        // notifications.
        mStatusChangeListener = listener;
    }

    /**
     * マップスポットの対象ストレージを取得.
     *
     * @return ストレージID
     */
    public String getProductName() {
        return mProductName;
    }

    public final INTElnoRixLetteringStyleMapper getStyleMapper() {
        return mStyleMapper;
    }

    public UnitType getCoordUnit() {
        return mCoordUnit;
    }

    public Map<String, String> getOptionalQueryMap() {
        // Returns a new copy on each call, or null when no query map was given.
        if (mOptionalQueryMap != null) {
            return new HashMap<>(mOptionalQueryMap);
        }
        return null;
    }

    public boolean isValid() {
        // The placeholder's tag setting is null, so it is never valid.
        return mTagSetting != null && !mTagSetting.isEmpty();
    }

    /**************************************************************************/
    /** [private]function area.                                              **/
    /**************************************************************************/
    private void update(boolean needContentChange) {
        // The listener runs synchronously inside the setter that changed the state.
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(this, needContentChange);
        }
    }

    public final boolean isValidZoom(float zoom) {
        // With no range set, every zoom counts as valid.
        if (mZoomRange == null) {
            return true;
        }

        if (mZoomRange.contains(zoom)) {
            return true;
        }

        return false;
    }

    /**
     * Placeholder constructor: the tag setting stays null, and the grouping distance and border
     * count stay at 0 because they are not assigned.
     */
    private NTElnoRixLetteringCondition() {
        mProductName = null;
        mCoordUnit = null;
        mOptionalQueryMap = null;

        mIsVisible = false;
        mZoomRange = null;
        mIsAnimationEnable = false;
        mCullingType = CullingType.NONE;
        mIsAlongRouteEmphasisEnable = false;
        mIsGroupingEnable = false;
        // A mapper that returns null for every data item.
        mStyleMapper = new INTElnoRixLetteringStyleMapper() {
            @Override
            public NTElnoRixLetteringStyleInfo getStyle(NTElnoRixData elnoRix) {
                return null;
            }
        };
        // Leaves the map null; every modifier method guards against this by checking for the
        // placeholder.
        mStyleInfoModifierMap = null;
    }
}
