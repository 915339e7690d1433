/*
 * Collects what one route search needs: start, goal and ordered via spots, a departure-or-arrival
 * time and its kind, a priority, codes, the route being searched, and a nested set of one-time
 * settings flagged by useOneTimeSettings. The constructor fills defaults so date, viaSpotList and
 * oneTimeSettings are non-null, and copy() and equals() dereference all three. copy() duplicates
 * the list, the date and the one-time settings but shares the spot and route objects. equals()
 * treats times less than a minute apart as the same.
 */
package com.sysazo.value.routesearch;

import routesearch.RouteSearchTag;
import priority.RoutePriorityType;

import com.sysazo.value.RouteSearchSpotValue;
import com.sysazo.value.ridersroute.ridersroute.RidersRouteCore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * 経路探索を行うために必要なデータを保持するデータ.
 */
public class RouteSearchParameter implements Serializable {
    public enum SpecifyType {
        /** 出発時刻指定. */
        DEPARTURE,
        /** 到着時刻指定. */
        DESTINATION,
    }

    /** 経路探索共通パラメータ. */
    public RouteSearchTag routeSearchTag;

    /** 出発地. */
    public RouteSearchSpotValue departureSpot;
    /** 目的地. */
    public RouteSearchSpotValue destinationSpot;
    /** 経由地リスト. */
    public final ArrayList<RouteSearchSpotValue> viaSpotList;
    /** 出発/到着時刻指定種別. */
    public SpecifyType specifyType;
    /** 出発/到着時刻. */
    public Date date;
    /** 経路選択優先条件. */
    public RoutePriorityType routePriority;
    /** 法人コード. */
    public String corporateCode;
    /** ユニークコード. */
    public String uniqueCode;
    /** フリーナビ実行時かどうか. */
    public boolean isFreeNavi = false;
    /** 経路探索対象のルート. */
    public RidersRouteCore routeCore = null;
    /** 経路探索優先設定の一時変更を行うか否か. */
    public boolean hasIndividualPriority = false;
    /** 経路探索一時設定を使用するかどうか. */
    public boolean useOneTimeSettings = false;
    /** 経路探索一時設定. */
    public RouteSearchOneTimeSettings oneTimeSettings;
    /** トンネル回避使用. */
    public boolean useTunnelAvoidance;

    /**
     * Defaults: a departure-time search at the current moment, no priority, not free navi, no
     * individual priority, tunnel avoidance off, and one-time settings present but switched off;
     * both spots and both codes stay null.
     */
    public RouteSearchParameter() {
        this.routeSearchTag = new RouteSearchTag();
        this.viaSpotList = new ArrayList<>();
        this.specifyType = SpecifyType.DEPARTURE;
        this.date = new Date(System.currentTimeMillis());
        this.routePriority = null;
        this.isFreeNavi = false;
        this.routeCore = null;
        this.hasIndividualPriority = false;
        this.useOneTimeSettings = false;
        this.oneTimeSettings = new RouteSearchOneTimeSettings();
        this.useTunnelAvoidance = false;
    }

    /**
     * コピー作成.
     *
     * @return このデータを値コピーした結果
     */
    public RouteSearchParameter copy() {
        RouteSearchParameter copy = new RouteSearchParameter();
        // The copy receives a fresh RouteSearchTag rather than this instance's tag, so the tag's
        // contents are not carried over.
        copy.routeSearchTag = new RouteSearchTag();
        copy.departureSpot = this.departureSpot;
        copy.destinationSpot = this.destinationSpot;
        // A new list holding the same spot objects: adding or removing via spots on the copy
        // leaves this list alone, but the spots themselves are shared.
        copy.viaSpotList.addAll(this.viaSpotList);
        copy.specifyType = this.specifyType;
        // A new Date, so changing the copy's time in place does not change this one; date must be
        // non-null here.
        copy.date = new Date(this.date.getTime());
        copy.routePriority = this.routePriority;
        copy.isFreeNavi = this.isFreeNavi;
        copy.routeCore = this.routeCore;
        copy.hasIndividualPriority = this.hasIndividualPriority;
        copy.corporateCode = this.corporateCode;
        copy.uniqueCode = this.uniqueCode;
        copy.useOneTimeSettings = this.useOneTimeSettings;
        // Copied through RouteSearchOneTimeSettings.copy() because that object is mutable and must
        // not be shared.
        copy.oneTimeSettings = this.oneTimeSettings.copy();
        copy.useTunnelAvoidance = this.useTunnelAvoidance;
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof RouteSearchParameter)) {
            return false;
        }

        // Compared: both spots, via spots, time kind, time, priority, free navi flag and one-time
        // settings; routeSearchTag, both codes, routeCore, hasIndividualPriority and
        // useTunnelAvoidance play no part.
        RouteSearchParameter param = (RouteSearchParameter) obj;

        if (!RouteSearchSpotValue.isEqual(this.departureSpot, param.departureSpot)) {
            return false;
        }

        if (!RouteSearchSpotValue.isEqual(this.destinationSpot, param.destinationSpot)) {
            return false;
        }

        // Via spots must match in count and in order, checked pairwise with
        // RouteSearchSpotValue.isEqual.
        if (this.viaSpotList.size() != param.viaSpotList.size()) {
            return false;
        }

        for (int i = 0; i < this.viaSpotList.size(); i++) {
            if (!RouteSearchSpotValue.isEqual(this.viaSpotList.get(i), param.viaSpotList.get(i))) {
                return false;
            }
        }

        if (this.specifyType != param.specifyType) {
            return false;
        }

        // 経路探索の日時の比較については1分(60,000ms)以内の差であるか否かで判定を行う.
        if (Math.abs(this.date.getTime() - param.date.getTime()) >= 60000L) {
            // Example: times 59,999 ms apart let the comparison continue, while 60,000 ms apart
            // returns false here.
            return false;
        }

        if (this.routePriority != param.routePriority) {
            return false;
        }

        if (this.isFreeNavi != param.isFreeNavi) {
            return false;
        }

        if (this.useOneTimeSettings != param.useOneTimeSettings) {
            return false;
        }

        // The one-time settings are compared even when useOneTimeSettings is false, so differing
        // unused settings still make two parameters unequal.
        if (!this.oneTimeSettings.equals(param.oneTimeSettings)) {
            return false;
        }

        return true;
    }
}
