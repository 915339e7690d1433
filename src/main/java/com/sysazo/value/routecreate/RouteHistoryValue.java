/*
 * Holds one route's ordered stops and a key derived from them, and converts to and from the
 * RouteHistoryDTO form, which stores every stop as a list of SpotValue. The constructor computes
 * routeId once from the list it is given, so later changes to spotList do not update it. timeStamp
 * stays 0 until something sets it. isMemberFunction classifies the route from its stop count and
 * the number of points per stop.
 */
package com.sysazo.value.routecreate;

import android.text.TextUtils;

import com.sysazo.value.Coordinate;
import com.sysazo.value.RouteCreateSpotValue;
import com.sysazo.value.SpotValue;
import com.sysazo.value.touringroad.TouringRoadValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RouteHistoryValue implements Serializable {

    public List<RouteCreateSpotValue> spotList;

    public long timeStamp;

    public String routeId;

    public RouteHistoryValue(List<RouteCreateSpotValue> spotList) {
        this.spotList = spotList;
        this.routeId = createRouteId(spotList);
    }

    /**
     * ルート生成の引数を元にrouteIdを作成する。 経由地の中のSpotId、ProvId、緯度経度を元にユニークとみなす。
     *
     * @param spotList 経由地
     */
    public static String createRouteId(List<RouteCreateSpotValue> spotList) {
        // Builds one bracketed group per stop. For example, provId "P1" with spotId "S2" gives
        // "[P1-S2]", spotId alone gives "[-S2]", and a stop with neither id lists every coordinate
        // as "lat-lon_". An empty list gives "".
        String routeId = "";
        for (RouteCreateSpotValue spotValue : spotList) {
            boolean sameSpot = false;
            routeId += "[";
            if (!TextUtils.isEmpty(spotValue.getProvId())) {
                sameSpot = true;
                routeId += spotValue.getProvId();
            }
            if (!TextUtils.isEmpty(spotValue.getSpotId())) {
                sameSpot = true;
                routeId += "-" + spotValue.getSpotId();
            }
            // それでも同一スポット判定出来ずな場合は緯度経度が1つでも違えば違う場所
            if (!sameSpot) {
                for (int i = 0; i < spotValue.getSpotCount(); i++) {
                    Coordinate coordinate = spotValue.getCoordinate(i);
                    routeId += coordinate.lat + "-" + coordinate.lon + "_";
                }
            }
            routeId += "]";
        }
        return routeId;
    }

    public RouteHistoryDTO getDto() {
        RouteHistoryDTO historyValue = new RouteHistoryDTO();
        historyValue.spotList = new ArrayList<>();
        // Position counter, used only to label generic stops by their place in the route.
        int i = 0;
        for (RouteCreateSpotValue spotValue : spotList) {
            List<SpotValue> pointList = new ArrayList<>();
            if (spotValue instanceof SpotValue) {
                pointList.add((SpotValue) spotValue);
            } else if (spotValue instanceof TouringRoadValue) {
                // A touring road becomes two SpotValue entries built from points 0 and 1, which
                // convert() turns back into a road.
                SpotValue fromSpot = new SpotValue();
                fromSpot.name = spotValue.getName(0);
                fromSpot.coord = spotValue.getCoordinate(0);
                pointList.add(fromSpot);
                SpotValue toSpot = new SpotValue();
                toSpot.name = spotValue.getName(1);
                toSpot.coord = spotValue.getCoordinate(1);
                pointList.add(toSpot);
            } else {
                SpotValue spot = new SpotValue();
                if (i == 0) {
                    spot.name = "出発地";
                } else if (i == spotList.size() - 1) {
                    spot.name = "目的地";
                } else {
                    spot.name = "経由地";
                }
                spot.coord = spotValue.getCoordinate(0);
                // The ids are copied onto the rebuilt SpotValue, but only coordinate 0 of the stop
                // is kept.
                spot.setSpotId(spotValue.getSpotId());
                spot.setProvId(spotValue.getProvId());

                pointList.add(spot);

            }
            i++;
            historyValue.spotList.add(pointList);
        }
        return historyValue;
    }

    public boolean isMemberFunction() {

        // メンバ専用ルートの判定は
        // 1.経由地を含む
        // 2.複数地点を含む
        // の2つ

        // 1.出発地、目的地以外に経由地が存在したらtrueになる
        if (spotList.size() > 2) {
            return true;
        }
        // 2.複数地点を含むは1つのスポットに複数地点を含む場合
        for (RouteCreateSpotValue spotValue : spotList) {
            if (spotValue.getSpotCount() > 1) {
                return true;
            }
        }
        return false;
    }
}
