/*
 * Gson-mapped timeline response. It holds a result with code and message strings, and an items
 * wrapper whose timeline field holds the list of BiographyTimelineValue entries.
 */
package com.sysazo.value.biography;

import com.google.gson.annotations.SerializedName;
import com.sysazo.value.BiographyTimelineValue;

import java.io.Serializable;
import java.util.List;

public class Timeline implements Serializable {
    @SerializedName("result")
    public TimelineResult result;
    /**
     * This is a single object, not a list; the list itself sits one level down, in
     * TimelineItem.timeline.
     */
    @SerializedName("items")
    public TimelineItem items;

    public static class TimelineItem implements Serializable {
        @SerializedName("timeline")
        public List<BiographyTimelineValue> timeline;
    }

    static class TimelineResult implements Serializable {
        @SerializedName("code")
        public String code;
        @SerializedName("message")
        public String message;
    }
}
