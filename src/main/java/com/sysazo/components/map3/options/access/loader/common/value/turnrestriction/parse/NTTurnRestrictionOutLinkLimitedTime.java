package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

import com.google.gson.annotations.SerializedName;

/**
 * When a restriction applies: the hours and minutes of day it starts and ends, the weekday bits
 * (see WeekdayFlag) and the period of the year (each null when not given).
 */
public class NTTurnRestrictionOutLinkLimitedTime {

    @SerializedName("begin_hour")
    private Integer mBeginHour;

    @SerializedName("begin_min")
    private Integer mBeginMin;

    @SerializedName("end_hour")
    private Integer mEndHour;

    @SerializedName("end_min")
    private Integer mEndMin;

    @SerializedName("on_day")
    private Integer mOnDay;

    @SerializedName("limited_date")
    private LimitedDate mLimitedDate;

    public Integer getBeginHour() {
        return mBeginHour;
    }

    public Integer getBeginMin() {
        return mBeginMin;
    }

    public Integer getEndHour() {
        return mEndHour;
    }

    public Integer getEndMin() {
        return mEndMin;
    }

    public Integer getOnDay() {
        return mOnDay;
    }

    public LimitedDate getLimitedDate() {
        return mLimitedDate;
    }

    /**
     * The period of the year a restriction applies in, by month (1-12) and day.
     */
    public static class LimitedDate {

        @SerializedName("begin_month")
        private Integer mBeginMonth;

        @SerializedName("begin_day")
        private Integer mBeginDay;

        @SerializedName("end_month")
        private Integer mEndMonth;

        @SerializedName("end_day")
        private Integer mEndDay;

        public Integer getBeginMonth() {
            return mBeginMonth;
        }

        public Integer getBeginDay() {
            return mBeginDay;
        }

        public Integer getEndMonth() {
            return mEndMonth;
        }

        public Integer getEndDay() {
            return mEndDay;
        }
    }
}
