/*
 * Describes one parking price band: a list of day ids, a from and to time, and a unit time with
 * its unit price, all kept exactly as given. It is built through the nested Builder; no parsing or
 * range check of the times or prices happens here.
 */
package com.sysazo.components.map3.render.manager.elnorix.data;

import java.util.List;

/**
 * 駐車場プライス区分情報
 */
public class NTElnoRixPriceDivision {
    private List<String> mDayIds;
    private String mFromTime;
    private String mToTime;
    private String mUnitPrice;
    private String mUnitTime;

    /**
     * Unlike the other data classes here, this constructor is public, so an instance can also be
     * created by passing a Builder directly. The result is the same as calling Builder.build().
     */
    public NTElnoRixPriceDivision(Builder builder) {
        mFromTime = builder.mFromTime;
        mToTime = builder.mToTime;
        mUnitTime = builder.mUnitTime;
        mUnitPrice = builder.mUnitPrice;
        mDayIds = builder.mDayIds;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the very list passed to dayIds(), or null if none was set.
     */
    public List<String> getDayIds() {
        return mDayIds;
    }

    public String getFromTime() {
        return mFromTime;
    }

    public String getToTime() {
        return mToTime;
    }

    public String getUnitPrice() {
        return mUnitPrice;
    }

    public String getUnitTime() {
        return mUnitTime;
    }

    public static final class Builder {
        private List<String> mDayIds;
        private String mFromTime;
        private String mToTime;
        private String mUnitPrice;
        private String mUnitTime;

        public NTElnoRixPriceDivision build() {
            return new NTElnoRixPriceDivision(this);
        }

        public Builder dayIds(List<String> dayIds) {
            mDayIds = dayIds;
            return this;
        }

        public Builder fromTime(String fromTime) {
            mFromTime = fromTime;
            return this;
        }

        public Builder toTime(String toTime) {
            mToTime = toTime;
            return this;
        }

        public Builder unitPrice(String unitPrice) {
            mUnitPrice = unitPrice;
            return this;
        }

        public Builder unitTime(String unitTime) {
            mUnitTime = unitTime;
            return this;
        }
    }
}
