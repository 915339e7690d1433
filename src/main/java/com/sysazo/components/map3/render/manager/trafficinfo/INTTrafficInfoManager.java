/*
 * Declares what a traffic information renderer calls back into: scale values and a
 * restriction-type-to-integer map for regulation icons, requests to refresh or redraw, queries
 * about a route shown on the map, and click handlers for regulation labels, regulation segments
 * and congestion sections.
 */
package com.sysazo.components.map3.render.manager.trafficinfo;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.Map;

import map.traffic.RoadRestrictionType;

import app.label.TrafficRegulationLabel;

/**
 * 交通情報の描画を管理するマネージャのインターフェース.
 */
public interface INTTrafficInfoManager {

    float calculatedRegulationIconScale(boolean isExtension);

    float getRegulationIconBaseScale();

    Map<RoadRestrictionType, Integer> getRegulationIconMap();

    void requestUpdateResultDate();

    void requestInvalidate();

    boolean isAlongRouteEmphasisEnable();

    boolean hasRouteOnMap();

    boolean requestCheckAlongRoute(NTGeoLocation location);

    void onRegulationLabelClick(TrafficRegulationLabel label);

    void onRegulationSegmentClick(NTTrafficRegulationData aData, NTGeoLocation aLocation);

    void onCongestionClick(NTTrafficCongestionData aData, NTGeoLocation aLocation);

}
