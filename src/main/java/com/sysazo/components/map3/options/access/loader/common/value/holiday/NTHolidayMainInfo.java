package com.sysazo.components.map3.options.access.loader.common.value.holiday;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The holidays of a requested period: holiday names by date, {"<date>": "<name>", ...}.
 */
public class NTHolidayMainInfo {

    private final Map<String, String> mHolidays;

    private NTHolidayMainInfo(Map<String, String> holidays) {
        mHolidays = holidays;
    }

    /**
     * Returns null for null or empty text and for JSON that cannot be parsed.
     */
    public static NTHolidayMainInfo create(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            final Map<String, String> holidays = new Gson().fromJson(json,
                    new TypeToken<Map<String, String>>() { }.getType());
            return holidays != null ? new NTHolidayMainInfo(holidays) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public Map<String, String> getHolidays() {
        return mHolidays;
    }
}
