/*
 * Adds the shape-points ID header for bicycle sections to the route request headers, for both the
 * first search and a reroute. Each method starts from the parent's headers and adds the ID only
 * when the section's restore direction is not NONE and its ID is non-empty.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 自転車用の形状点パラメータビルダー。
 *
 */
public final class BicycleShapePointsParamBuilder extends RouteHeaderProvider {

    public BicycleShapePointsParamBuilder(TransportType type) {
        super(type);
    }

    @Override
    public final HashMap buildSectionHeaders(PreviousRouteInfo prevRouteInfo, int guidePatternNum) {
        HashMap headers = super.buildSectionHeaders(prevRouteInfo, guidePatternNum);
        // A null from the parent is returned as is, and no bicycle header is added.
        if (headers == null) {
            return null;
        }

        // The section is cast without a check, so a non-bicycle section throws ClassCastException.
        NTBicycleSection section = (NTBicycleSection) prevRouteInfo.routeSection;

        // ID指定が有効な場合のみIDを追加する。
        String routeShapePointsId = null;
        RouteDirection shapePointsRestoreDirection = section.getShapePointsRestoreRouteDir();
        if(shapePointsRestoreDirection != RouteDirection.NONE) {
            String id = section.getShapePointsId();
            // TextUtils.isEmpty is true for both null and an empty string, so neither produces a
            // header.
            if(!TextUtils.isEmpty(id)) {
                routeShapePointsId = id;
            }
        }

        if(routeShapePointsId != null) {
            headers.put("x-ntj-route-shape-points-id", routeShapePointsId);
        }

        return headers;
    }

    @Override
    public final HashMap buildRerouteHeaders(NTRouteSection currentSection, int viaPos) {
        HashMap headers = super.buildRerouteHeaders(currentSection, viaPos);
        if (headers == null) {
            return null;
        }

        // The rules match buildSectionHeaders, except that the section is taken directly instead
        // of from the previous route info.
        NTBicycleSection section = (NTBicycleSection) currentSection;

        // ID指定が有効な場合のみIDを追加する。
        String routeShapePointsId = null;
        RouteDirection shapePointsRestoreDirection = section.getShapePointsRestoreRouteDir();
        if(shapePointsRestoreDirection != RouteDirection.NONE) {
            String id = section.getShapePointsId();
            if(!TextUtils.isEmpty(id)) {
                routeShapePointsId = id;
            }
        }

        if(routeShapePointsId != null) {
            headers.put("x-ntj-route-shape-points-id", routeShapePointsId);
        }

        return headers;
    }
}
