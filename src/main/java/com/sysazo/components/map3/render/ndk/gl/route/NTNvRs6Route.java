/*
 * A concrete route that creates its own native route object and attaches an existing route pointer
 * to it. On top of the base drawing controls it adds focused sub-route sets, floor data, indoor
 * alpha, the current position, traffic, road-width and road-alert switches, and distance queries.
 * It also adds paint selectors for six drawing layers: passed, normal, unfocused, road alert, road
 * width and traffic. Every method uses getNative() as the handle, so after destroy they all pass
 * 0. The add methods pass only the selectors' native handles, and the route keeps no Java
 * reference to the selectors, so callers own their lifetimes.
 */
package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;

import java.util.List;

import route.RouteShortestDistance;

public class NTNvRs6Route extends NTNvRoute {

    /**
     * コンストラクタ
     *
     * @param routePointer RS6 の Route クラスのポインタ
     */
    public NTNvRs6Route(long routePointer) {
        // The native object is created inside the super() argument, so the base handle is already
        // set when the next line uses getNative().
        super(ndkCreate());
        // The route pointer is forwarded without any check.
        ndkSetRoute(getNative(), routePointer);
    }

    /**
     * Static because it runs in the super() argument, before the instance exists.
     */
    private static native long ndkCreate();

    private native boolean ndkSetRoute(long rs6Route, long routePointer);

    private native boolean ndkSetTarget(long rs6Route, int x, int y);

    private native boolean ndkSetVertexDataType(long rs6Route, int vertexDataType);

    private native boolean ndkSetIndoorAlpha(long rs6Route, float alpha);

    private native float ndkGetIndoorAlpha(long rs6Route);

    private native boolean ndkSetFloorData(long rs6Route, int areaID, int buildingID, int floorID);

    private native boolean ndkClearFloorData(long rs6Route);

    private native boolean ndkAddFocusedSubRouteIndex(long rs6Route, int subRouteIndex);

    private native boolean ndkRemoveFocusedSubRouteIndex(long rs6Route, int subRouteIndex);

    private native boolean ndkClearFocusedSubRouteIndex(long rs6Route);

    /**
     * lon and lat are integer millisecond values, as setRoutePosition passes them.
     */
    private native boolean ndkSetRoutePosition(long rs6Route, int routeIndex, int subRouteIndex, int pointIndex, int lon, int lat);

    private native boolean ndkAddPassedRoutePaintSelector(long rs6Route, long removedRoutePaintSelector);

    private native boolean ndkClearPassedRoutePaintSelector(long rs6Route);

    private native boolean ndkAddRoutePaintSelector(long rs6Route, long routePaintSelector);

    private native boolean ndkAddUnFocusedSubRoutePaintSelector(long rs6Route, long unFocusRoutePaintSelector);

    private native boolean ndkClearRoutePaintSelector(long rs6Route);

    private native boolean ndkClearUnFocusedSubRoutePaintSelector(long rs6Route);

    private native boolean ndkAddRoadAlertPaintSelector(long rs6Route, long rs6RoadAlertPaintSelector);

    private native boolean ndkClearRoadAlertPaintSelector(long rs6Route);

    private native boolean ndkAddRoadWidthPaintSelector(long rs6Route, long rs6RoadWidthPaintSelector);

    private native boolean ndkClearRoadWidthPaintSelector(long rs6Route);

    private native boolean ndkAddTrafficPaintSelector(long rs6Route, long trafficPaintSelector);

    private native boolean ndkClearTrafficPaintSelector(long rs6Route);

    /**
     * Returns a handle to a native result object that calcDistanceFromPointToRoute wraps and then
     * destroys.
     */
    private native long ndkCalcDistanceFromPointToRoute(long rs6Route, int lon, int lat);

    private native int ndkCalcDistanceFromStart(long rs6Route, int lonFrom, int latFrom, int lonTo, int latTo);

    private native boolean ndkSetUseDrawingTrafficSource(long rs6Route, boolean isUseDrawingTrafficSource);

    private native boolean ndkSetTrafficEnabled(long rs6Route, boolean enabled);

    private native boolean ndkSetRoadWidthEnabled(long rs6Route, boolean enabled);

    private native boolean ndkSetRoadAlertEnabled(long rs6Route, boolean enabled);

    private native boolean ndkSetRoadAlertTypeMask(long rs6Route, int roadAlertTypeMask);

    private native boolean ndkGetUseDrawingTrafficSource(long rs6Route);

    private native boolean ndkGetTrafficEnabled(long rs6Route);

    private native boolean ndkGetRoadWidthEnabled(long rs6Route);

    private native boolean ndkGetRoadAlertEnabled(long rs6Route);

    private native long ndkGetRoutePointer(long rs6Route);

    private native long ndkGetTheRs6Route(long rs6Route);

    private native int ndkGetVertexDataType(long rs6Route);


    /**
     * 描画する経路を追加します。<br>
     *
     * @param index 追加する経路の番号
     */
    public void addFocusedSubRouteIndex(int index) {
        // Adds one index to the focused set; setFocusedSubRouteIndex replaces the whole set
        // instead.
        ndkAddFocusedSubRouteIndex(getNative(), index);
    }

    /**
     * 描画する経路を取り除きます。
     *
     * @param index 取り除く経路の番号
     */
    public void removeFocusedSubRouteIndex(int index) {
        ndkRemoveFocusedSubRouteIndex(getNative(), index);
    }

    /**
     * 描画する経路の指定をクリアします。
     */
    public void clearFocusedSubRouteIndex() {
        ndkClearFocusedSubRouteIndex(getNative());
    }

    /**
     * 経路の通過済み描画を行う<code>NTNvRs6RoutePaintSelector</code> を追加します。
     *
     * @param selector 通過済み経路のセレクタ。
     */
    public void addPassedRoutePaintSelector(NTNvRs6RoutePaintSelector selector) {
        if (selector == null) {
            return;
        }
        // selector.getNative() creates the selector's native object and painters on first use; one
        // selector added to several layers shares a single native object.
        ndkAddPassedRoutePaintSelector(getNative(), selector.getNative());
    }

    /**
     * 経路に対する描画を行う<code>NTNvRs6RoutePaintSelector</code> を追加します。
     *
     * @param selector 経路のセレクタ。
     */
    public void addRoutePaintSelector(NTNvRs6RoutePaintSelector selector) {
        if (selector == null) {
            // Null selectors are ignored, here and in the other add methods.
            return;
        }
        ndkAddRoutePaintSelector(getNative(), selector.getNative());
    }

    /**
     * 強調表示されないサブ経路の描画を行う<code>NTNvRs6RoutePaintSelector</code> を追加します。
     *
     * @param selector 強調表示されないサブ経路のセレクタ。
     */
    public void addUnFocusSubRoutePaintSelector(NTNvRs6RoutePaintSelector selector) {
        if (selector == null) {
            return;
        }
        ndkAddUnFocusedSubRoutePaintSelector(getNative(), selector.getNative());
    }

    /**
     * 経路の道路警告の情報による描画を行う<code>NTNvRs6RoadAlertPaintSelector</code> を追加します。
     *
     * @param selector 道路警告のセレクタ。
     */
    public void addRoadAlertPaintSelector(NTNvRs6RoadAlertPaintSelector selector) {
        if (selector == null) {
            return;
        }
        ndkAddRoadAlertPaintSelector(getNative(), selector.getNative());
    }

    /**
     * 経路の道路幅情報による描画を行う<code>NTNvRs6RoadWidthPaintSelector</code> を追加します。
     *
     * @param selector 道路幅のセレクタ。
     */
    public void addRoadWidthPaintSelector(NTNvRs6RoadWidthPaintSelector selector) {
        if (selector == null) {
            return;
        }
        ndkAddRoadWidthPaintSelector(getNative(), selector.getNativeInternal());
    }

    /**
     * 経路に対するトラフィック描画を行う<code>NTNvRs6TrafficPaintSelector</code> を追加します。
     *
     * @param selector トラフィックのセレクタ。
     */
    public void addTrafficPaintSelector(NTNvRs6TrafficPaintSelector selector) {
        if (selector == null) {
            return;
        }
        ndkAddTrafficPaintSelector(getNative(), selector.getNative());
    }

    /**
     * 指定地点から経路までの最短距離を計算します。
     *
     * @param point 座標
     * @return 距離
     */
    public RouteShortestDistance calcDistanceFromPointToRoute(NTGeoLocation point) {
        // The point is sent as integer millisecond longitude and latitude; a null point throws
        // NullPointerException.
        long resultPointer = ndkCalcDistanceFromPointToRoute(getNative(), point.getLongitudeMillSec(),
                point.getLatitudeMillSec());
        // This method owns the returned native result and must release it before returning.
        final NTNvRs6RouteShortestDistanceResult result = new NTNvRs6RouteShortestDistanceResult(
                resultPointer);
        // All four values are copied into a plain Java object while the native result still
        // exists; the near location arrives as a newly filled NTGeoLocation.
        RouteShortestDistance routeShortestDistance = new RouteShortestDistance(result.getDistance(),
                result.getDirection(), result.getNearLinkID(), result.getNearLocation());

        // Frees the native result; without this, each call would leave one native result
        // allocated.
        result.destroy();
        return routeShortestDistance;
    }

    /**
     * 始点から指定区間までの経路に沿った距離を計測します。
     *
     * @param longitudeFrom 計測開始点の経度座標
     * @param latitudeFrom  計測開始点の緯度座標
     * @param longitudeTo   計測終了点の経度座標
     * @param latitudeTo    計測終了点の緯度座標
     * @return 距離
     */
    public int calcDistanceFromStart(int longitudeFrom, int latitudeFrom, final int longitudeTo, int latitudeTo) {
        // The four coordinates are passed through unchanged, in the order from-longitude,
        // from-latitude, to-longitude, to-latitude.
        return ndkCalcDistanceFromStart(getNative(), longitudeFrom, latitudeFrom, longitudeTo, latitudeTo);
    }

    /**
     * サブ経路を強調表示します
     *
     * @param listIndex 強調表示するサブ経路の番号のリスト
     */
    public void setFocusedSubRouteIndex(List<Integer> listIndex) {
        // The set is cleared first, so the list replaces the old focused set. For example, after
        // {1} and then [0, 2], the set is {0, 2}; an empty list leaves no focused sub-route.
        ndkClearFocusedSubRouteIndex(getNative());

        for (final int index : listIndex) {
            // Each element is unboxed here, so a null element throws partway through and leaves
            // only the indices added before it.
            ndkAddFocusedSubRouteIndex(getNative(), index);
        }
    }

    /**
     * 経路の通過済み描画に対するPaintSelectorをクリアします。
     */
    public void clearPassedRoutePaintSelector() {
        ndkClearPassedRoutePaintSelector(getNative());
    }

    /**
     * 経路に対するPaintSelectorをクリアします。
     */
    public void clearRoutePaintSelector() {
        ndkClearRoutePaintSelector(getNative());
    }

    /**
     * 強調表示されないサブ経路に対するPaintSelectorをクリアします。
     */
    public void clearUnFocusSubRoutePaintSelector() {
        ndkClearUnFocusedSubRoutePaintSelector(getNative());
    }

    /**
     * 経路の道路警告情報描画に対するPaintSelectorをクリアします。
     */
    public void clearRoadAlertPaintSelector() {
        ndkClearRoadAlertPaintSelector(getNative());
    }

    /**
     * 経路の道路幅情報描画に対するPaintSelectorをクリアします。
     */
    public void clearRoadWidthPaintSelector() {
        ndkClearRoadWidthPaintSelector(getNative());
    }

    /**
     * 経路のトラフィック描画に対するPaintSelectorをクリアします。
     */
    public void clearTrafficPaintSelector() {
        ndkClearTrafficPaintSelector(getNative());
    }

    /**
     * 屋内階数情報をクリアします。
     */
    public void clearFloorData() {
        ndkClearFloorData(getNative());
    }

    /**
     * 屋内階数情報をセットします。
     *
     * @param n Floor Data
     */
    public void setFloorData(NTFloorData n) {
        // A null floor is ignored; call clearFloorData to remove floor data.
        if (n == null) {
            return;
        }
        // The floor is sent as three integer IDs: area, building and floor.
        ndkSetFloorData(getNative(), n.getAreaID(), n.getBuildingID(), n.getFloorID());
    }

    /**
     * 屋内マップのalphaを変更します。
     *
     * @param alpha アルファ値
     */
    public void setIndoorAlpha(float alpha) {
        ndkSetIndoorAlpha(getNative(), alpha);
    }

    /**
     * 設定しているアルファ値を取得します。
     *
     * @return 現在のアルファ
     */
    public float getIndoorAlpha() {
        return ndkGetIndoorAlpha(getNative());
    }

    /**
     * 経路の現在位置を指定します
     *
     * @param routeIndex    経路番号
     * @param subRouteIndex サブ経路の番号
     * @param traceIndex    経路上の点の番号
     * @param location      現在位置の座標
     */
    public void setRoutePosition(int routeIndex, int subRouteIndex, int traceIndex, NTGeoLocation location) {
        // A null location throws NullPointerException before the native call.
        ndkSetRoutePosition(getNative(), routeIndex, subRouteIndex, traceIndex,
                location.getLongitudeMillSec(), location.getLatitudeMillSec());
    }

    /**
     * ターゲットを設定します。
     *
     * @param x x値
     * @param y y値
     */
    public void setTarget(int x, int y) {
        ndkSetTarget(getNative(), x, y);
    }

    /**
     * 交通情報による表示色の判定に、描画用の交通情報を使うかを設定します。
     *
     * @param isUseDrawingTrafficSource 描画用の交通情報を使う場合true
     */
    public void setUseDrawingTrafficSource(boolean isUseDrawingTrafficSource) {
        ndkSetUseDrawingTrafficSource(getNative(), isUseDrawingTrafficSource);
    }

    public boolean getUseDrawingTrafficSource() {
        return ndkGetUseDrawingTrafficSource(getNative());
    }

    /**
     * 交通情報描画を行うかを設定します。
     *
     * @param enabled 操作対象
     */
    public void setTrafficEnabled(boolean enabled) {
        ndkSetTrafficEnabled(getNative(), enabled);
    }

    public boolean isTrafficEnabled() {
        return ndkGetTrafficEnabled(getNative());
    }

    /**
     * 道路幅情報表示を行うかを設定します。
     *
     * @param enabled 操作対象
     */
    public void setRoadWidthEnabled(boolean enabled) {
        ndkSetRoadWidthEnabled(getNative(), enabled);
    }

    public boolean isRoadWidthEnabled() {
        return ndkGetRoadWidthEnabled(getNative());
    }

    /**
     * 道路警告情報表示を行うかを設定します。
     *
     * @param enabled 操作対象
     */
    public void setRoadAlertEnabled(boolean enabled) {
        ndkSetRoadAlertEnabled(getNative(), enabled);
    }

    public boolean isRoadAlertEnabled() {
        return ndkGetRoadAlertEnabled(getNative());
    }

    /**
     * 表示するアラートのタイプを指定します。
     *
     * @param roadAlertTypeMask 表示するアラートのタイプのマスク
     */
    public void setRoadAlertTypeMask(int roadAlertTypeMask) {
        // The mask is passed as given; its bit meanings live on the native side.
        ndkSetRoadAlertTypeMask(getNative(), roadAlertTypeMask);
    }

    @Override
    public long getRs6RoutePointer() {
        // Replaces the base class's -1 with the handle the native route returns.
        return ndkGetTheRs6Route(getNative());
    }

    public long getRoutePointer() {
        // This reads a different native getter from getRs6RoutePointer.
        return ndkGetRoutePointer(getNative());
    }

    /**
     * 頂点データタイプを設定します。
     *
     * @param vertexDataType 頂点データタイプ
     */
    public void setVertexDataType(int vertexDataType) {
        ndkSetVertexDataType(getNative(), vertexDataType);
    }

    public int getVertexDataType() {
        return ndkGetVertexDataType(getNative());
    }

}
