/*
 * A time window from a start time to an end time, both strings, applying on the days listed in a
 * list of day IDs. Values come through a Builder and are stored as given; the times are not parsed
 * or compared.
 */
package com.sysazo.components.map3.render.manager.elnorix.data;

import java.util.List;

public class NTElnoRixMaxPriceDivision {

    private String mFromTime;
    private String mToTime;
    /**
     * Stored as the list the builder was given, so the caller's later changes to it are seen here.
     */
    private List<String> mDayIds;

    public static final class Builder {
        private String mFromTime;
        private String mToTime;
        private List<String> mDayIds;

        public Builder dayIds(List<String> dayIds) {
            this.mDayIds = dayIds;
            return this;
        }

        public Builder fromTime(String fromTime) {
            this.mFromTime = fromTime;
            return this;
        }

        public Builder toTime(String toTime) {
            this.mToTime = toTime;
            return this;
        }

        public NTElnoRixMaxPriceDivision build() {
            return new NTElnoRixMaxPriceDivision(this);
        }
    }

    /**
     * Public, so it can also be called with a builder directly.
     */
    public NTElnoRixMaxPriceDivision(Builder builder) {
        mFromTime = builder.mFromTime;
        mToTime = builder.mToTime;
        mDayIds = builder.mDayIds;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<String> getDayIds() {
        return mDayIds;
    }

    public String getFromTime() {
        return mFromTime;
    }

    public String getToTime() {
        return mToTime;
    }
}
