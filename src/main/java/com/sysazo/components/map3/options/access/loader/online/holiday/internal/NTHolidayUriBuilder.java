package com.sysazo.components.map3.options.access.loader.online.holiday.internal;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Builds the holiday request URL for a period.
 */
public class NTHolidayUriBuilder {

    private static final String URL_PARAM_START_DATE = "start-date";
    private static final String URL_PARAM_END_DATE = "end-date";

    private final Uri.Builder mBuilder;

    public NTHolidayUriBuilder(String url) {
        mBuilder = Uri.parse(url).buildUpon();
    }

    public void appendQueryStartDate(String value) {
        // A null or empty value leaves the parameter out.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_START_DATE, value);
    }

    public void appendQueryEndDate(String value) {
        // A null or empty value leaves the parameter out.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_END_DATE, value);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        return mBuilder.build().toString();
    }
}
