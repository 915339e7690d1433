/*
 * Serializable spot used in route search. It holds an address, coordinate, ids, name, node id,
 * postal code, road category, touring road and individual priority. equals compares these fields
 * one at a time, and isEqual wraps it with null handling for two spots that may be absent.
 */
package com.sysazo.value;

import priority.RoutePriorityType;

import android.text.TextUtils;

import com.sysazo.components.routesearch.route.NTCarRoadCategory;

import java.io.Serializable;
import java.util.Arrays;

/**
 * ルート検索時のスポット情報
 */
public class RouteSearchSpotValue implements Serializable {

    /**  住所 */
    public String addressName;

    /**  座標 */
    public Coordinate coord;

    /** 交差点ID */
    public String intersectionId;

    /** スポットID */
    public String spotId;

    /** スポットコード */
    public String spotCode;

    /** スポット名 */
    public String name;

    /** プロバイダIDなど */
    public String provId;

    /** 道路密着時のノードID */
    public String nodeId;

    /** 仮地点かどうか */
    public boolean isVirtualSpot = false;

    /** 郵便番号 */
    public String postalCode;

    /** 道路種別 */
    public NTCarRoadCategory roadCategory = NTCarRoadCategory.NONE;

    /** ツーリング道路ID */
    public String touringRoadId;

    /** 個別プライオリティ */
    public RoutePriorityType individualPriority;

    @Override
    public boolean equals(Object o) {
        // The checks stop at the first difference. The instanceof test alone would also reject
        // null.
        if (o == null) {
            return false;
        } else if (!(o instanceof RouteSearchSpotValue)) {
            return false;
        }

        final RouteSearchSpotValue spotValue = (RouteSearchSpotValue) o;
        // TextUtils.equals treats two nulls as equal, but null and "" as different.
        if (!TextUtils.equals(spotValue.name, this.name)) {
            return false;
        }
        if (!TextUtils.equals(spotValue.addressName, this.addressName)) {
            return false;
        }
        // coord is read on both objects, so both need a non-null coord or this throws
        // NullPointerException.
        if (spotValue.coord.lat != this.coord.lat) {
            return false;
        }
        if (spotValue.coord.lon != this.coord.lon) {
            return false;
        }
        if (!TextUtils.equals(spotValue.provId, this.provId)) {
            return false;
        }
        if (!TextUtils.equals(spotValue.spotId, this.spotId)) {
            return false;
        }
        if (!TextUtils.equals(spotValue.spotCode, this.spotCode)) {
            return false;
        }
        if (!TextUtils.equals(spotValue.nodeId, this.nodeId)) {
            return false;
        }
        if (!TextUtils.equals(spotValue.postalCode, this.postalCode)) {
            return false;
        }
        // roadCategory and individualPriority are compared with !=, which means by reference.
        if (roadCategory != spotValue.roadCategory) {
            return false;
        }
        if (!TextUtils.equals(this.intersectionId, spotValue.intersectionId)) {
            return false;
        }
        if (!TextUtils.equals(this.touringRoadId, spotValue.touringRoadId)) {
            return false;
        }
        if (individualPriority != spotValue.individualPriority) {
            return false;
        }
        // isVirtualSpot is not part of the comparison.
        return true;
    }

    /**
     * Built from the fields compared in equals, except coord.
     */
    @Override
    public int hashCode() {
        // Arrays.hashCode keeps element order and uses 0 for null elements, so objects that are
        // equal get the same hash.
        return Arrays.hashCode(new Object[] {name, addressName, provId, spotId, spotCode, nodeId,
                postalCode, roadCategory, intersectionId, touringRoadId, individualPriority});
    }

    /**
     * ２つのスポットが等しいかどうかの判定。
     *
     * @param start 比較するスポット。
     * @param goal  比較するスポット。
     * @return 等しい場合は true, それ以外は false
     */
    public static boolean isEqual(RouteSearchSpotValue start, RouteSearchSpotValue goal) {
        // (null, null) gives true, (spot, null) gives false, and otherwise the result is
        // start.equals(goal).
        if ((start == null) && (goal == null)) {
            return true;
        } else if ((start == null) || (goal == null)) {
            return false;
        }
        return start.equals(goal);
    }
}
