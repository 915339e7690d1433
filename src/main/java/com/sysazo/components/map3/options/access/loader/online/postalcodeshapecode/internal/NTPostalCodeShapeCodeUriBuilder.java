package com.sysazo.components.map3.options.access.loader.online.postalcodeshapecode.internal;

import android.net.Uri;
import android.text.TextUtils;
import com.sysazo.components.common.location.NTDatum;
import java.util.List;
import java.util.Map;
import web.WebQueryListener;

/**
 * Builds the postal code shape code meta and main request URLs.
 */
public class NTPostalCodeShapeCodeUriBuilder {

    private static final String URL_PARAM_DATUM = "datum";
    private static final String URL_PARAM_MESH = "mesh";

    private final Uri.Builder mBuilder;
    private final WebQueryListener mUserQuery;

    public NTPostalCodeShapeCodeUriBuilder(String url) {
        this(url, null);
    }

    public NTPostalCodeShapeCodeUriBuilder(String url, WebQueryListener userQuery) {
        mBuilder = Uri.parse(url).buildUpon();
        mUserQuery = userQuery;
    }

    public void appendQueryDatum(NTDatum datum) {
        // Any value other than TOKYO, including null, sends wgs84.
        mBuilder.appendQueryParameter(URL_PARAM_DATUM, datum == NTDatum.TOKYO ? "tokyo" : "wgs84");
    }

    public void appendQueryMeshList(List<String> list) {
        // A null or empty list adds no parameter; the values are joined with '.', e.g. "a.b".
        if (list == null || list.isEmpty()) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_MESH, TextUtils.join(".", list));
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        // The app's own query parameters go last; call clearQuery between URLs or they repeat.
        if (mUserQuery != null) {
            final Map<String, String> userQuery = mUserQuery.createQueryParams();
            if (userQuery != null) {
                for (Map.Entry<String, String> entry : userQuery.entrySet()) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }
}
