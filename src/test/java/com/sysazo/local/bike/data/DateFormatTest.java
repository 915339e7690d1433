/*
 * Pins the default time zone to Asia/Tokyo around each test, so calendar-built dates and formatted
 * strings do not depend on the machine. The tests then check day and minute differences, an
 * hour-window check, conversion between named formats, and text with a six-digit fraction.
 */
package com.sysazo.local.bike.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Date rules behind the gas-price freshness filter, arrival times and time windows. */
public class DateFormatTest {

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private TimeZone saved;

    @Before
    public void setZone() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    /**
     * Builds a local time on a fixed day. clear() zeroes every field first, including
     * milliseconds, so two calls with the same arguments give equal Dates.
     */
    private static Date at(int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, Calendar.MARCH, 10, hour, minute, second);
        return c.getTime();
    }

    @Test
    public void dayDifferenceCountsWhole24HourBlocksTowardZero() {
        Date start = new Date(1_700_000_000_000L);
        // 36 hours forward is one and a half days and gives 1, while 36 hours backward gives -1
        // rather than -2, so partial days are dropped toward zero. A null start gives 0.
        assertEquals(1, DateFormat.DATE.calcDiffDay(start, new Date(start.getTime() + 36 * HOUR)));
        assertEquals(-1, DateFormat.DATE.calcDiffDay(start, new Date(start.getTime() - 36 * HOUR)));
        assertEquals(0, DateFormat.DATE.calcDiffDay(null, start));
    }

    @Test
    public void minuteDifferenceDropsSecondsAndIgnoresArgumentOrder() {
        // These two times are one second apart yet count as one minute, because seconds are
        // dropped from each time before subtracting. 11:30:10 against 10:00:50 gives 90 even with
        // the later time first.
        assertEquals(1, DateFormat.TIME.calcDiffMinute(at(10, 0, 59), at(10, 1, 0)));
        assertEquals(0, DateFormat.TIME.calcDiffMinute(at(10, 0, 0), at(10, 0, 59)));
        assertEquals(90, DateFormat.TIME.calcDiffMinute(at(11, 30, 10), at(10, 0, 50)));
        assertEquals(0, DateFormat.TIME.calcDiffMinute(at(10, 0, 0), null));
    }

    @Test
    public void hourWindowIncludesStartAndOnlyTheFirstMinuteOfTheEndHour() {
        assertTrue(DateFormat.Companion.isDateInRange(at(9, 0, 0), 9, 18));
        // With end hour 18, 18:00:30 still counts but 18:01:00 does not.
        assertTrue(DateFormat.Companion.isDateInRange(at(18, 0, 30), 9, 18));
        assertFalse(DateFormat.Companion.isDateInRange(at(18, 1, 0), 9, 18));
        assertFalse(DateFormat.Companion.isDateInRange(at(8, 59, 59), 9, 18));
        assertFalse(DateFormat.Companion.isDateInRange(null, 9, 18));
    }

    @Test
    public void convertingBetweenFormatsKeepsTheFieldsAndRejectsUnreadableText() {
        assertEquals("09:05", DateFormat.Companion.convertOtherFormatDateString(
                "202603100905", DateFormat.DATETIME_UNIT_MINUTE, DateFormat.TIME_SPLIT_COLON));
        assertEquals("2026/03/10", DateFormat.Companion.convertOtherFormatDateString(
                "2026-03-10T09:05:00", DateFormat.DATETIME_ISO8601, DateFormat.DATE_SPLIT_SLASH));
        assertNull(DateFormat.Companion.convertOtherFormatDateString(
                "10 March", DateFormat.DATE_SPLIT_HYPHEN, DateFormat.DATE));
        assertNull(DateFormat.DATE.toDate(null));
    }

    @Test
    public void sixDigitFractionIsReadAndWrittenAsMicroseconds() {
        Date date = new Date(at(9, 5, 0).getTime() + 123);
        DateFormat format = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN_MILLI_SEC;
        // The 123 ms are written as six fraction digits, 123000. Reading .123456 yields the same
        // Date, so digits past the milliseconds are dropped.
        assertEquals("2026-03-10 09:05:00.123000", format.toString(date));
        assertEquals(date, format.toDate("2026-03-10 09:05:00.123456"));
    }
}
