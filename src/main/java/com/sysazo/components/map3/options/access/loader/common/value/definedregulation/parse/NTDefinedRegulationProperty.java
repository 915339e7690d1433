package com.sysazo.components.map3.options.access.loader.common.value.definedregulation.parse;

import com.google.gson.annotations.SerializedName;
import com.sysazo.components.map3.render.manager.definedregulation.NTBikeDisplacementRange;

import java.util.ArrayList;
import java.util.List;

import calendar.RegulationDateSpan;
import map.traffic.HolidayHandling;
import map.traffic.RegulationDayOfWeek;
import util.DateSpan;

/**
 * The properties of one defined regulation feature (line or point), in the snake_case names of
 * the regulation data's fields (as NTTrafficRegulationProperty). Dates are "yyyy-MM-dd", times
 * "HH:mm"; day_of_week lists java.util.Calendar DAY_OF_WEEK values.
 */
public class NTDefinedRegulationProperty {

    @SerializedName("regulation_category_type")
    private String mRegulationCategoryType;

    @SerializedName("regulation_category_name")
    private String mRegulationCategoryName;

    @SerializedName("regulation_category_sub_name")
    private String mRegulationCategorySubName;

    @SerializedName("regulation_type_id")
    private int mRegulationTypeId;

    @SerializedName("regulation_type_name")
    private String mRegulationTypeName;

    @SerializedName("road_type")
    private int mRoadType;

    @SerializedName("holiday_pattern")
    private int mHolidayPattern;

    @SerializedName("time_pattern")
    private int mTimePattern;

    @SerializedName("start_date")
    private String mStartDate;

    @SerializedName("start_time")
    private String mStartTime;

    @SerializedName("end_date")
    private String mEndDate;

    @SerializedName("end_time")
    private String mEndTime;

    @SerializedName("day_of_week")
    private List<Integer> mDayOfWeek;

    @SerializedName("displacement_min")
    private Integer mDisplacementMin;

    @SerializedName("displacement_max")
    private Integer mDisplacementMax;

    public String getRegulationCategoryType() {
        return mRegulationCategoryType;
    }

    public String getRegulationCategoryName() {
        return mRegulationCategoryName;
    }

    public String getRegulationCategorySubName() {
        return mRegulationCategorySubName;
    }

    public int getRegulationTypeId() {
        return mRegulationTypeId;
    }

    public String getRegulationTypeName() {
        return mRegulationTypeName;
    }

    public int getRoadType() {
        return mRoadType;
    }

    public int getHolidayPattern() {
        return mHolidayPattern;
    }

    public int getTimePattern() {
        return mTimePattern;
    }

    /**
     * The period the regulation applies in, read by the time pattern (0 none, 1 one continuous
     * date-time range, 2 a date range with a daily time range). Without a weekday list it applies
     * on every day of the week.
     */
    public RegulationDateSpan createDateSpan() {
        List<RegulationDayOfWeek> dayOfWeeks = new ArrayList<>();
        if (mDayOfWeek == null || mDayOfWeek.isEmpty()) {
            for (RegulationDayOfWeek day : RegulationDayOfWeek.values()) {
                dayOfWeeks.add(day);
            }
        } else {
            for (Integer code : mDayOfWeek) {
                for (RegulationDayOfWeek day : RegulationDayOfWeek.values()) {
                    if (code != null && day.calendarDayOfWeek == code) {
                        dayOfWeeks.add(day);
                    }
                }
            }
        }
        return new RegulationDateSpan(RegulationDateSpan.Type.fromCode(mTimePattern), mStartDate, mStartTime,
                mEndDate, mEndTime, HolidayHandling.fromValue(mHolidayPattern), dayOfWeeks);
    }

    /**
     * The same period as the texts the regulation's detail shows.
     */
    public DateSpan createDisplayDateSpan() {
        return new DateSpan(mStartDate, mStartTime, mEndDate, mEndTime);
    }

    /**
     * The bike displacement range the regulation applies to, or null when the data gives none.
     */
    public NTBikeDisplacementRange getDisplacementRange() {
        if (mDisplacementMin == null && mDisplacementMax == null) {
            return null;
        }
        return new NTBikeDisplacementRange(mDisplacementMin, mDisplacementMax);
    }
}
