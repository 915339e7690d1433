package com.sysazo.components.routesearch.route;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * 経路座標クラス。
 * 経路上の座標と、それに対応する経路インデックスを保持する。
 */
public final class RouteCoord {

    /**
     * 経路インデックス。
     */
    public int index;

    /**
     * 経路座標。
     */
    public NTGeoLocation location;

}
