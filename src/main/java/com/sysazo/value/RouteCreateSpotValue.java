package com.sysazo.value;

import priority.RoutePriorityType;

import com.sysazo.components.routesearch.route.NTCarRoadCategory;

import java.io.Serializable;

/**
 * 経路作成時のスポットを表すインタフェース。
 */
public interface RouteCreateSpotValue extends Serializable {

    /**
     * 住所を取得する
     *
     * @return 住所
     */
    String getAddress();

    /**
     * 座標情報
     *
     * @return 座標情報
     */
    Coordinate getCoordinate(int index);

    /**
     * 個別プライオリティを取得する。
     *
     * @return 個別プライオリティ
     */
    RoutePriorityType getIndividualPriority();

    /**
     * getIntersectionId
     *
     * @return intersection id
     */
    String getIntersectionId();

    /**
     * スポット名を取得する
     *
     * @return スポット名
     */
    String getName(int index);

    /**
     * 路線の種類。
     *
     * @return 路線の種類。
     */
    NTCarRoadCategory getRoadCategory();

    /**
     * providerIdを取得する
     *
     * @return provId
     */
    String getProvId();

    /**
     * スポットのコードを取得する
     *
     * @return 地点コード
     */
    String getSpotCode();

    /**
     * 地点ID
     *
     * @return 地点id
     */
    String getSpotId();

    /**
     * 経路作成時に使うスポットの数。
     *
     * @return スポットの数。
     */
    int getSpotCount();

    /**
     * 同じスポットかどうかを判断する
     *
     * @param startSpot 比較対象のスポット
     * @return 同じスポットならtrue, 違う場合はfalse
     */
    boolean isSameSpot(RouteCreateSpotValue startSpot);

    /**
     * 住所を設定する。
     *
     * @param address 住所
     */
    void setAddress(String address);

    /**
     * 個別プライオリティを設定する。
     *
     * @param individualPriority 個別プライオリティ
     */
    void setIndividualPriority(RoutePriorityType individualPriority);

}
