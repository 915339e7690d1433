/*
 * Wraps a drawing date together with a holiday flag and the RegulationDayOfWeek constant whose
 * calendarDayOfWeek equals the date's Calendar.DAY_OF_WEEK. That constant is looked up once in the
 * constructor, using the default time zone and locale. equals and hashCode both combine all three
 * fields.
 */
package com.sysazo.components.map3.render.manager.calender.type;

import java.util.Calendar;
import java.util.Date;

import map.traffic.RegulationDayOfWeek;

public class NTMapDetailDate {
    private final Date mDrawDate;
    private final RegulationDayOfWeek mDayOfWeek;
    private final boolean mIsHoliday;

    public NTMapDetailDate(Date drawDate, boolean isHoliday) {
        mDrawDate = drawDate;
        Calendar c = Calendar.getInstance();
        c.setTime(drawDate);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // The day stays null if no constant's calendarDayOfWeek matches.
        RegulationDayOfWeek matchDayOfWeek = null;
        for (RegulationDayOfWeek day : RegulationDayOfWeek.values()) {
            if (dayOfWeek == day.calendarDayOfWeek) {
                matchDayOfWeek = day;
                break;
            }
        }
        mDayOfWeek = matchDayOfWeek;
        mIsHoliday = isHoliday;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (object instanceof NTMapDetailDate) {
            NTMapDetailDate detailDate = (NTMapDetailDate) object;
            // Date.equals compares exact millisecond instants, so two times on the same day are
            // not equal.
            return mDrawDate.equals(detailDate.mDrawDate) && mDayOfWeek == detailDate.mDayOfWeek && mIsHoliday == detailDate.mIsHoliday;
        }

        return false;
    }

    public RegulationDayOfWeek getDayOfWeek() {
        return mDayOfWeek;
    }

    public Date getDrawDate() {
        return mDrawDate;
    }

    @Override
    public int hashCode() {
        // The three field hashes are combined with XOR, and the holiday flag adds 1 or 0.
        return mDrawDate.hashCode() ^ mDayOfWeek.hashCode() ^ (mIsHoliday ? 1 : 0);
    }

    public boolean isHoliday() {
        return mIsHoliday;
    }
}
