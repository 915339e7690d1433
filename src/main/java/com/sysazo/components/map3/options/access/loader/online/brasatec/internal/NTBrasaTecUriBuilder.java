/*
 * Builds request URLs by adding query parameters, one call at a time, to a single Uri.Builder
 * created from the base URL, then rendering the result with makeURL. Each append method skips its
 * parameter when the input is empty, below range or the default timestamp, so callers can call
 * them without checking first. Appended parameters build up on the shared builder, so clearQuery
 * must run before the parameters for a new request are added.
 */
package com.sysazo.components.map3.options.access.loader.online.brasatec.internal;

import android.net.Uri;

import com.sysazo.components.map3.options.access.loader.common.value.brasatec.NTBrasaTecKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NTBrasaTecUriBuilder {

    private static final String URL_PARAM_PRODUCT = "product";
    private static final String URL_PARAM_MESH = "mesh";
    private static final String URL_PARAM_RANGE = "range";
    private static final String URL_PARAM_TIMESTAMP = "timestamp";

    private final Uri.Builder mBuilder;

    /**
     * Formats to hour precision as ten digits: four-digit year, two-digit month, day and 24-hour
     * hour, with minutes and seconds dropped.
     */
    private final SimpleDateFormat TIME_STAMP_FORMATTER = new SimpleDateFormat("yyyyMMddHH", Locale.US);

    public NTBrasaTecUriBuilder(String baseUrl) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
    }

    public void appendQueryMeshList(List<String> meshList) {
        if (meshList == null || meshList.isEmpty()) {
            return;
        }
        StringBuilder result = new StringBuilder();
        for (String mesh : meshList) {
            // Every mesh gets a trailing comma, and the last one is removed below, so ["a","b"]
            // becomes "a,b," and then "a,b".
            result.append(mesh).append(',');
        }
        // Safe to delete one character because the empty-list case has already returned.
        result.deleteCharAt(result.length() - 1);
        mBuilder.appendQueryParameter(URL_PARAM_MESH, result.toString());
    }

    public void appendQueryRange(int range) {
        // A range of zero or less adds no range parameter to the URL.
        if (range < 1) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_RANGE, String.valueOf(range));
    }

    public void appendQueryTimeStamp(Date timeStamp) {
        // A timestamp equal to the key's default means no timestamp, so the parameter is left out
        // rather than sent as a formatted default.
        if (timeStamp.equals(NTBrasaTecKey.DEFAULT_TIME_STAMP)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_TIMESTAMP, TIME_STAMP_FORMATTER.format(timeStamp));
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        return mBuilder.build().toString();
    }

}
