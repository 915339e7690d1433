package com.sysazo.components.map3.render.manager.pollen;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.NTPollenMetaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pollen forecast's meta data as the map uses it: the base time, the start and end of the
 * forecast period and the forecast times in it, read from the meta JSON ("base-time",
 * "start-time", "end-time", "times", in the hyphenated names the meta and the request use).
 */
public class NTPollenMetaData {

    private static final class Json {
        @SerializedName("start-time")
        String startTime;
        @SerializedName("end-time")
        String endTime;
        @SerializedName("times")
        List<String> times;
    }

    private final String mBaseTime;
    private final String mStartTime;
    private final String mEndTime;
    private final List<String> mTimes;

    public NTPollenMetaData(NTPollenMetaInfo metaInfo) {
        Json json = null;
        if (metaInfo != null && metaInfo.getMetaJson() != null) {
            try {
                json = new Gson().fromJson(metaInfo.getMetaJson(), Json.class);
            } catch (Exception e) {
                json = null;
            }
        }
        mBaseTime = (metaInfo != null) ? metaInfo.getBaseTime() : null;
        mStartTime = (json != null) ? json.startTime : null;
        mEndTime = (json != null) ? json.endTime : null;
        List<String> times = new ArrayList<>();
        if (json != null && json.times != null) {
            for (String time : json.times) {
                if (time != null) {
                    times.add(time);
                }
            }
        }
        mTimes = Collections.unmodifiableList(times);
    }

    public String getBaseTime() {
        return mBaseTime;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    /**
     * The forecast times, in the meta's order; empty when the meta gives none.
     */
    public List<String> getTimes() {
        return mTimes;
    }
}
