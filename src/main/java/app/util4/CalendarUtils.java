package app.util4;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar helpers for comparing dates and times of day separately.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * A calendar at the given date.
     */
    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * The calendar's day at 0:00, so days compare without their time.
     */
    public static Calendar toDay(Calendar src) {
        Calendar day = Calendar.getInstance(src.getTimeZone());
        day.clear();
        day.set(src.get(Calendar.YEAR), src.get(Calendar.MONTH), src.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    /**
     * The calendar's time of day on one fixed day, so times compare without their date.
     */
    public static Calendar toTime(Calendar src) {
        Calendar time = Calendar.getInstance(src.getTimeZone());
        time.clear();
        time.set(Calendar.HOUR_OF_DAY, src.get(Calendar.HOUR_OF_DAY));
        time.set(Calendar.MINUTE, src.get(Calendar.MINUTE));
        time.set(Calendar.SECOND, src.get(Calendar.SECOND));
        time.set(Calendar.MILLISECOND, src.get(Calendar.MILLISECOND));
        return time;
    }
}
