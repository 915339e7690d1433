/*
 * Adds car-specific headers to the map built by RouteHeaderProvider, both for a section search
 * driven by previous route info and for a reroute. Each method starts from the superclass map and
 * returns null if that map is null. It then adds a prefer-route-id chosen by mode, and the
 * section's shape-points id when a restore direction is set. Both methods cast the section to
 * NTCarSection, so they require car sections.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 車用のヘッダを作成するクラスです.
 */
public final class CarHeaderFactory extends RouteHeaderProvider {

    public CarHeaderFactory(TransportType transportType) {
        super(transportType);
    }

    @Override
    public HashMap<String, String> buildSectionHeaders(PreviousRouteInfo previousRouteInfo, int mode) {
        final HashMap<String, String> headers = super.buildSectionHeaders(previousRouteInfo, mode);
        // This field is read before the null check, so previousRouteInfo must be non-null even
        // when the base headers are null.
        final String currentRouteId = previousRouteInfo.routeId;
        final NTRouteSection section = previousRouteInfo.routeSection;
        if (headers == null) {
            return null;
        }

        final NTCarSection carSection = (NTCarSection) section;

        // Mode 6 sends both ids: the original route as route-id and the current route as
        // byway-route-id.
        if (mode == 6) {
            headers.put("x-ntj-route-id", previousRouteInfo.originalRouteId);
            headers.put("x-ntj-byway-route-id", currentRouteId);
        }
        final String preferRouteId;
        // モードの種別による分岐
        switch (mode - 1) {
            case 2:
                if (carSection.getDepth() > 0) {
                    preferRouteId = currentRouteId;
                } else {
                    preferRouteId = previousRouteInfo.originalRouteId;
                }
                break;
            case 5:
                if (carSection.getDepth() > 0) {
                    preferRouteId = currentRouteId;
                } else {
                    preferRouteId = null;
                }
                break;
            default:
                preferRouteId = null;
                break;
        }

        // prefer-route-idを上乗せする
        if (!TextUtils.isEmpty(preferRouteId)) {
            headers.put("x-ntj-prefer-route-id", preferRouteId);
        }

        // 経路形状IDを上乗せする
        final String routeShapeId;
        // The shape-points header is added only when the restore direction is not NONE and the id
        // is non-empty.
        if (carSection.getShapePointsRestoreRouteDir() != RouteDirectionType.NONE) {
            final String shapePointsId = carSection.getShapePointsId();
            if (!TextUtils.isEmpty(shapePointsId)) {
                routeShapeId = shapePointsId;
            } else {
                routeShapeId = null;
            }
        } else {
            routeShapeId = null;
        }
        if (routeShapeId != null) {
            headers.put("x-ntj-route-shape-points-id", routeShapeId);
        }
        return headers;
    }

    @Override
    public HashMap<String, String> buildRerouteHeaders(NTRouteSection section, int mode) {
        final HashMap<String, String> headers = super.buildRerouteHeaders(section, mode);
        if (headers == null) {
            return null;
        }
        final NTCarSection carSection = (NTCarSection) section;

        final String preferRouteId;
        // モードの種別による分岐
        switch (mode - 1) {
            case 0:
                preferRouteId = carSection.getOriginalRouteId();
                break;
            case 1:
                if (carSection.getDepth() > 0) {
                    preferRouteId = carSection.getRouteIdForReroute();
                } else {
                    preferRouteId = carSection.getOriginalRouteId();
                }
                break;
            default:
                preferRouteId = null;
                break;
        }

        // prefer-route-idの上乗せ
        if (!TextUtils.isEmpty(preferRouteId)) {
            headers.put("x-ntj-prefer-route-id", preferRouteId);
        }

        // For mode 5 the original id is put as route-id without the empty check that guards the
        // prefer header.
        if (mode == 5) {
            headers.put("x-ntj-route-id", carSection.getOriginalRouteId());
        }

        // 経路形状IDの上乗せ
        final String routeShapeId;
        if (carSection.getShapePointsRestoreRouteDir() != RouteDirectionType.NONE) {
            final String shapePointsId = carSection.getShapePointsId();
            if (!TextUtils.isEmpty(shapePointsId)) {
                routeShapeId = shapePointsId;
            } else {
                routeShapeId = null;
            }
        } else {
            routeShapeId = null;
        }
        if (routeShapeId != null) {
            headers.put("x-ntj-route-shape-points-id", routeShapeId);
        }
        return headers;
    }

}
