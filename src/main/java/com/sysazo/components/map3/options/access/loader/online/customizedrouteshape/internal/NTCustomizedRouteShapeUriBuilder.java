package com.sysazo.components.map3.options.access.loader.online.customizedrouteshape.internal;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Builds the customized route shape meta and main request URLs.
 */
public class NTCustomizedRouteShapeUriBuilder {

    private static final String URL_PARAM_ROUTE_ID = "route-id";
    private static final String URL_PARAM_COORD_UNIT = "coord-unit";

    private final Uri.Builder mBuilder;

    public NTCustomizedRouteShapeUriBuilder(String url) {
        mBuilder = Uri.parse(url).buildUpon();
    }

    public void addRouteId(String value) {
        // A null or empty value leaves the parameter out.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_ROUTE_ID, value);
    }

    public void addCoordUnit(String value) {
        // A null or empty value leaves the parameter out.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_COORD_UNIT, value);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        return mBuilder.build().toString();
    }
}
