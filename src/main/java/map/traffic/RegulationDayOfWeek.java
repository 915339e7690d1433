package map.traffic;

import java.util.Calendar;

/**
 * 規制の曜日: the days of the week a regulation applies on. calendarDayOfWeek is the matching
 * java.util.Calendar DAY_OF_WEEK value, by which a date's weekday is found.
 */
public enum RegulationDayOfWeek {
    SUNDAY(Calendar.SUNDAY),
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY);

    /** Calendar.DAY_OF_WEEK の値 */
    public final int calendarDayOfWeek;

    RegulationDayOfWeek(int calendarDayOfWeek) {
        this.calendarDayOfWeek = calendarDayOfWeek;
    }
}
