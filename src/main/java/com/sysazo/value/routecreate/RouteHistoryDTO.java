/*
 * Rebuilds a RouteHistoryValue from the nested lists that getDto writes. A one-point list becomes
 * its SpotValue, and a longer list becomes a TouringRoadValue.
 */
package com.sysazo.value.routecreate;

import com.sysazo.value.RouteCreateSpotValue;
import com.sysazo.value.SpotValue;
import com.sysazo.value.touringroad.TouringRoadValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RouteHistoryDTO implements Serializable {

    public List<List<SpotValue>> spotList;

    public RouteHistoryValue convert() {
        List<RouteCreateSpotValue> validSpotList = new ArrayList<>();
        // A null spotList throws NullPointerException. An empty inner list takes the else branch
        // and fails on get(0).
        for (List<SpotValue> pointList : spotList) {
            // getDtoの実装上、SpotValueかTouringRoadValueになる。TouringRoadValueの場合
            // はsize2になる
            if (pointList.size() == 1) {
                validSpotList.add(pointList.get(0));
            } else {
                TouringRoadValue touringRoadValue = new TouringRoadValue();
                touringRoadValue.name = pointList.get(0).name;
                touringRoadValue.from = TouringRoadValue.createTouringRoadPoint(pointList.get(0).coord);
                // Points between the first and last are ignored, and only the first point's name
                // is kept.
                touringRoadValue.to = TouringRoadValue.createTouringRoadPoint(pointList.get(pointList.size() - 1).coord);
                validSpotList.add(touringRoadValue);
            }

        }
        return new RouteHistoryValue(validSpotList);
    }
}
