package com.sysazo.components.map3.render.manager.turnrestriction.data;

import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionOutLinkLimitedTime;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionOutLinkRestriction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import map.traffic.WeekdayFlag;

public class NTTurnRestrictionOutLinkRestrictionData {

    /**
     * Locale.US keeps the digits the same whatever the device locale is; each instance owns its
     * own formatter.
     */
    private final SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("HH:mm", Locale.US);

    private final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("MM/dd", Locale.US);

    private final String mCopyright;

    private final int mRestrictionType;

    private final Date mRestrictionStartTime;

    private final Date mRestrictionEndTime;

    private final Date mRestrictionStartDate;

    private final Date mRestrictionEndDate;

    private List<WeekdayFlag> mOnDateTypeList;

    private NTTurnRestrictionOutLinkRestrictionCarData mCarData;

    public NTTurnRestrictionOutLinkRestrictionData(NTTurnRestrictionOutLinkRestriction restriction) {
        mCopyright = restriction.getCopyright();
        mRestrictionType = restriction.getRestrictionType();
        final NTTurnRestrictionOutLinkLimitedTime limitedTime = restriction.getLimitedTime();
        if (isLimitedTimeEnabled(limitedTime)) {
            // Only hour and minute reach the output, because the formatter prints HH:mm; for
            // example, begin 9 and 30 formats as "09:30".
            mRestrictionStartTime = new GregorianCalendar(0, 0, 0, limitedTime.getBeginHour(), limitedTime.getBeginMin()).getTime();
            mRestrictionEndTime = new GregorianCalendar(0, 0, 0, limitedTime.getEndHour(), limitedTime.getEndMin()).getTime();
        } else {
            // Reached when any part is missing or begin equals end, so both time getters return
            // null.
            mRestrictionStartTime = null;
            mRestrictionEndTime = null;
        }
        // Start and end dates are built separately, so a record with only a begin month/day yields
        // a start date and a null end date.
        mRestrictionStartDate = createRestrictionStartDate(restriction.getLimitedTime());
        mRestrictionEndDate = createRestrictionEndDate(restriction.getLimitedTime());
        if (restriction.getLimitedTime() != null && restriction.getLimitedTime().getOnDay() != null) {
            // Without an onDay value the list stays null rather than empty, so callers must handle
            // null.
            mOnDateTypeList = createOnDateTypeList(restriction.getLimitedTime().getOnDay());
        }
        if (restriction.getLimitedCar() != null) {
            mCarData = new NTTurnRestrictionOutLinkRestrictionCarData(restriction.getLimitedCar());
        }
    }

    /**
     * Keeps every WeekdayFlag whose code shares at least one bit with onDay, then reverses the
     * list. The result is in reverse enum declaration order, and onDay 0 gives an empty list.
     */
    private List<WeekdayFlag> createOnDateTypeList(int onDay) {
        List<WeekdayFlag> list = new ArrayList<>();
        for (WeekdayFlag weekdayFlag : WeekdayFlag.values()) {
            if ((weekdayFlag.code & onDay) != 0) {
                list.add(weekdayFlag);
            }
        }
        Collections.reverse(list);
        return list;
    }

    private Date createRestrictionEndDate(NTTurnRestrictionOutLinkLimitedTime limitedTime) {
        if (limitedTime != null && limitedTime.getLimitedDate() != null && limitedTime.getLimitedDate().getEndMonth() != null && limitedTime.getLimitedDate().getEndDay() != null) {
            // The input month is 1-based and Calendar months are 0-based; for example, endMonth 12
            // with endDay 31 becomes month 11 and formats as "12/31".
            int month = limitedTime.getLimitedDate().getEndMonth() - 1;
            int day = limitedTime.getLimitedDate().getEndDay();
            return new GregorianCalendar(0, month, day, 0, 0).getTime();
        } else {
            return null;
        }
    }

    private Date createRestrictionStartDate(NTTurnRestrictionOutLinkLimitedTime limitedTime) {
        // Mirrors the end-date logic: both begin month and begin day must be present, otherwise
        // the result is null.
        if (limitedTime != null && limitedTime.getLimitedDate() != null && limitedTime.getLimitedDate().getBeginMonth() != null && limitedTime.getLimitedDate().getBeginDay() != null) {
            int month = limitedTime.getLimitedDate().getBeginMonth() - 1;
            int day = limitedTime.getLimitedDate().getBeginDay();
            return new GregorianCalendar(0, month, day, 0, 0).getTime();
        } else {
            return null;
        }
    }

    /**
     * Returns true only when all four time parts are present and begin differs from end. For
     * example, 0:00 to 0:00 is treated as no time limit.
     */
    private boolean isLimitedTimeEnabled(NTTurnRestrictionOutLinkLimitedTime limitedTime) {
        return limitedTime != null
                && limitedTime.getBeginHour() != null
                && limitedTime.getBeginMin() != null
                && limitedTime.getEndHour() != null
                && limitedTime.getEndMin() != null
                && !(limitedTime.getBeginHour().equals(limitedTime.getEndHour())
                        && limitedTime.getBeginMin().equals(limitedTime.getEndMin()));
    }

    public NTTurnRestrictionOutLinkRestrictionCarData getCarData() {
        return mCarData;
    }

    public String getCopyright() {
        return mCopyright;
    }

    public List<WeekdayFlag> getOnDateTypeList() {
        return mOnDateTypeList;
    }

    /**
     * Formats on each call rather than caching the string; the year and time parts of the stored
     * Date are not printed.
     */
    public String getRestrictionEndDate() {
        if (mRestrictionEndDate == null) {
            return null;
        }
        return DATE_FORMATTER.format(mRestrictionEndDate);
    }

    public String getRestrictionEndTime() {
        if (mRestrictionEndTime == null) {
            return null;
        }
        return TIME_FORMATTER.format(mRestrictionEndTime);
    }

    public String getRestrictionStartDate() {
        if (mRestrictionStartDate == null) {
            return null;
        }
        return DATE_FORMATTER.format(mRestrictionStartDate);
    }

    public String getRestrictionStartTime() {
        if (mRestrictionStartTime == null) {
            return null;
        }
        return TIME_FORMATTER.format(mRestrictionStartTime);
    }

    public int getRestrictionType() {
        return mRestrictionType;
    }
}
