package calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import map.traffic.HolidayHandling;
import map.traffic.RegulationDayOfWeek;

/**
 * The period a defined regulation applies in, as the regulation data gives it: start and end date
 * ("yyyy-MM-dd") and time ("HH:mm"), each null when not given; how the period is read (type);
 * how holidays are handled; and the weekdays it applies on.
 */
public class RegulationDateSpan {

    /**
     * How the period is read. The order is the data's time pattern code (0, 1, 2).
     */
    public enum Type {
        /** 期間指定なし */
        NONE,
        /** 開始日時から終了日時まで連続 */
        DATE_TIME,
        /** 日付の範囲と毎日の時刻の範囲を別々に */
        DATE_AND_TIME,
        /** 不明な指定: the item is not shown */
        UNKNOWN;

        /**
         * The type for a time pattern code; UNKNOWN for a code with none.
         */
        public static Type fromCode(int code) {
            Type[] values = values();
            return (code >= 0 && code < UNKNOWN.ordinal()) ? values[code] : UNKNOWN;
        }
    }

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "HH:mm";

    public final Type type;
    public final HolidayHandling holidayHandling;
    public final List<RegulationDayOfWeek> dayOfWeeks;

    private final String mStartDate;
    private final String mStartTime;
    private final String mEndDate;
    private final String mEndTime;

    public RegulationDateSpan(Type type, String startDate, String startTime, String endDate, String endTime,
            HolidayHandling holidayHandling, List<RegulationDayOfWeek> dayOfWeeks) {
        this.type = type;
        mStartDate = startDate;
        mStartTime = startTime;
        mEndDate = endDate;
        mEndTime = endTime;
        this.holidayHandling = holidayHandling;
        this.dayOfWeeks = (dayOfWeeks != null) ? dayOfWeeks : Collections.<RegulationDayOfWeek>emptyList();
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getEndTime() {
        return mEndTime;
    }

    /**
     * The start of the period around the given date: the start date (the given date's day when the
     * data has none) at the start time (0:00 when none). Null when a value can't be read.
     */
    public Calendar getStartCalendar(Date date) {
        return toCalendar(date, mStartDate, mStartTime, false);
    }

    /**
     * The end of the period around the given date: the end date (the given date's day when the
     * data has none) at the end time (23:59:59 when none). Null when a value can't be read.
     */
    public Calendar getEndCalendar(Date date) {
        return toCalendar(date, mEndDate, mEndTime, true);
    }

    private static Calendar toCalendar(Date base, String dateText, String timeText, boolean isEnd) {
        Calendar calendar = Calendar.getInstance();
        if (base != null) {
            calendar.setTime(base);
        }
        try {
            if (dateText != null) {
                Calendar day = Calendar.getInstance();
                day.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(dateText));
                calendar.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            } else if (base == null) {
                return null;
            }
            if (timeText != null) {
                Calendar time = Calendar.getInstance();
                time.setTime(new SimpleDateFormat(TIME_FORMAT, Locale.US).parse(timeText));
                calendar.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, isEnd ? 59 : 0);
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, isEnd ? 23 : 0);
                calendar.set(Calendar.MINUTE, isEnd ? 59 : 0);
                calendar.set(Calendar.SECOND, isEnd ? 59 : 0);
            }
        } catch (ParseException e) {
            return null;
        }
        calendar.set(Calendar.MILLISECOND, isEnd ? 999 : 0);
        return calendar;
    }
}
