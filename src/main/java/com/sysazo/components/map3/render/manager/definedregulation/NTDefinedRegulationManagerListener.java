/*
 * Callbacks through which the regulation helper reports redraw needs, cache invalidation and
 * clicks on segments or labels. The same callbacks let the helper read back the current request
 * settings: bike setting, requested categories, icon scale, clickability and both icon-id maps.
 */
package com.sysazo.components.map3.render.manager.definedregulation;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.Map;
import java.util.Set;

import app.label.DefinedRegulationLabel;
import map.traffic.RegulationType;
import map.traffic.RoadClosureType;

/**
 * The manager implements this interface and passes it to its helper; there, notifyUpdateMetadata
 * clears the whole cache while notifyStatusUpdate only requests a redraw.
 */
public interface NTDefinedRegulationManagerListener {

    /**
     * 描画更新が必要.
     */
    void notifyStatusUpdate();

    /**
     * キャッシュのクリアが必要.
     */
    void notifyUpdateMetadata();

    /**
     * 道路上の規制が選択されたことを通知する.
     *
     * @param data 選択された規制
     * @param location 選択された座標
     */
    void onDefinedRegulationSegmentClick(NTDefinedRegulationData data, NTGeoLocation location);

    /**
     * ラベルが選択されたことを通知する.
     *
     * @param label 規制ラベル
     */
    void onDefinedRegulationLabelClick(DefinedRegulationLabel label);

    /**
     * 自転車設定の取得.
     *
     * @return 自転車設定
     */
    NTDefinedRegulationBikeSetting getBikeSetting();

    /**
     * 取得対象の規制カテゴリの取得.
     *
     * @return 規制カテゴリリスト
     */
    Set<RoadClosureType> getRegulationCategoryList();

    /**
     * 規制アイコンスケールを取得.
     */
    float getRegulationIconScale();

    /**
     * 規制にタッチ判定を行うか.
     */
    boolean isDefinedRegulationClickable();

    /**
     * 規制と規制アイコンIDのマップを取得.
     */
    Map<RegulationType, Integer> getRegulationIconMap();

    /**
     * 規制カテゴリと規制アイコンIDのマップを取得.
     */
    Map<RoadClosureType, Integer> getRegulationCategoryIconMap();
}
