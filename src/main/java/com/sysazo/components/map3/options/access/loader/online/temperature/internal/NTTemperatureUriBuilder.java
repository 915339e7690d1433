/*
 * Builds a request URL by parsing a base URL once and appending query parameters for mesh list,
 * range, target time and version to one Uri.Builder that is kept between calls. makeURL renders
 * whatever the builder currently holds. Since the builder is reused, callers start a fresh URL
 * with clearQuery; without it, parameters from earlier calls pile up and repeat in the output.
 */
package com.sysazo.components.map3.options.access.loader.online.temperature.internal;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NTTemperatureUriBuilder {

    private static final String URL_PARAM_MESH = "mesh";
    private static final String URL_PARAM_RANGE = "range";
    private static final String URL_PARAM_TARGET_TIME = "target_time";
    private static final String URL_PARAM_VERSION = "version";

    /**
     * Formats to the hour, so 14:59 and 14:00 on the same day give the same value; this is an
     * instance field, so each builder has its own formatter.
     */
    private final SimpleDateFormat TARGET_TIME_FORMATTER = new SimpleDateFormat("yyyyMMddHH", Locale.US);

    private final Uri.Builder mBuilder;

    public NTTemperatureUriBuilder(String url) {
        mBuilder = Uri.parse(url).buildUpon();
    }

    public void appendQueryMeshList(List<String> meshes) {
        // A null or empty list adds no mesh parameter, which also keeps the deleteCharAt below
        // from running on an empty builder.
        if (meshes == null || meshes.isEmpty()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (String mesh : meshes) {
            builder.append(mesh);
            builder.append(',');
        }
        // Each mesh is followed by a comma and the last one is dropped, e.g. ["a","b"] gives
        // "a,b," and then "a,b".
        builder.deleteCharAt(builder.length() - 1);
        mBuilder.appendQueryParameter(URL_PARAM_MESH, builder.toString());
    }

    public void appendQueryRange(int range) {
        // Zero and negative ranges leave the parameter off entirely.
        if (range < 1) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_RANGE, String.valueOf(range));
    }

    public void appendQueryTargetTime(Date targetTime) {
        // A null time falls back to the current time, formatted to the hour.
        if (targetTime == null) {
            targetTime = new Date();
            mBuilder.appendQueryParameter(URL_PARAM_TARGET_TIME, TARGET_TIME_FORMATTER.format(targetTime));
        } else {
            mBuilder.appendQueryParameter(URL_PARAM_TARGET_TIME, TARGET_TIME_FORMATTER.format(targetTime));
        }
    }

    public void appendQueryVersion(String version) {
        mBuilder.appendQueryParameter(URL_PARAM_VERSION, version);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        return mBuilder.build().toString();
    }

}
