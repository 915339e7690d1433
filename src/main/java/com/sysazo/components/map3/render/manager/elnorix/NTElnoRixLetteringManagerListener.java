/*
 * Callback contract through which the lettering helper reads the manager's current condition
 * settings, asks for redraws and route checks, and reports clicks on single and grouped labels. In
 * the manager, each getter reads the current condition at call time, and both click methods
 * forward to the registered click listener.
 */
package com.sysazo.components.map3.render.manager.elnorix;

import region.MapRegion;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData;

import java.util.List;
import java.util.Map;

import map.traffic.UnitType;

/**
 * マップスポットラベルマネージャーで利用するリスナーです.
 */
public interface NTElnoRixLetteringManagerListener {

    UnitType getCoordUnit();

    Map<String, String> getOptionalQueryMap();

    String getProductName();

    NTElnoRixLetteringTagSetting getTagSetting();

    INTElnoRixLetteringStyleMapper getStyleMapper();

    boolean isAlongRouteEmphasisEnable();

    boolean isAnimationEnable();

    void requestInvalidate();

    boolean requestCheckAlongRoute(NTGeoLocation location);

    boolean isGroupingEnable();

    int getGroupingDistanceDp();

    int getGroupingBorderCount();

    void onElnoRixLetteringClick(NTElnoRixData elnoRixData);

    void onGroupedElnoRixLetteringClick(List<NTElnoRixData> elnoRixDataList, MapRegion region);

}
