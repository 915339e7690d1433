/*
 * Builds request URLs by accumulating query parameters on one Uri.Builder made from a base URL.
 * Mesh names are joined with dots into a single parameter, and makeURL adds any parameters the
 * WebQueryListener supplies before rendering the URL. The builder is shared state, so callers
 * clear the query before starting a new URL.
 */
package com.sysazo.components.map3.options.access.loader.online.annotation.domestic.internal;

import android.net.Uri;

import web.WebQueryListener;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class NTDomesticMapAnnotationUriBuilder {

    private final String DEFAULT_MESH_KEY = "mesh";
    private static final String LANG_KEY = "lang";

    private final Uri.Builder mBuilder;
    private final WebQueryListener mUserQuery;

    public void appendQueryMeshList(List<String> meshList) {
        appendQueryMeshList(DEFAULT_MESH_KEY, meshList);
    }

    /**
     * With a null or empty list nothing is appended; otherwise the names are joined with dots, so
     * ["a", "b"] gives key=a.b.
     */
    public void appendQueryMeshList(String key, List<String> meshList) {
        if (meshList != null && !meshList.isEmpty()) {
            StringBuilder sb = new StringBuilder();

            Iterator<String> iterator = meshList.iterator();
            while (iterator.hasNext()) {
                String meshStr = iterator.next();
                sb.append(meshStr);
                sb.append(".");
            }

            // drop the trailing separator
            int removeIndex = sb.length() - 1;
            sb.deleteCharAt(removeIndex);

            mBuilder.appendQueryParameter(key, sb.toString());
        }
    }

    public NTDomesticMapAnnotationUriBuilder(String baseUrl, WebQueryListener userQuery) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
        mUserQuery = userQuery;
    }

    public void appendQueryLanguageParam(String lang) {
        mBuilder.appendQueryParameter(LANG_KEY, lang);
    }

    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * Each call appends the listener's parameters again to the same builder, so calling it twice
     * without clearQuery repeats them; a null listener or a null map adds nothing.
     */
    public String makeURL() {
        if (mUserQuery != null) {
            Map<String, String> query = mUserQuery.createQueryParams();
            if (query != null) {
                Iterator<Entry<String, String>> iterator = query.entrySet().iterator();
                while (iterator.hasNext()) {
                    Entry<String, String> entry = iterator.next();
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }
}
