/*
 * Decides whether one defined regulation should be drawn for the map's current detail date. The
 * constructor stores the date holder, and each isDrawItem call first checks the regulation's
 * validity period against the draw date and then checks the holiday setting or the weekday against
 * the span's settings. The checker keeps no state between calls besides that date holder, so one
 * instance can judge many regulations for the same date.
 */
package com.sysazo.components.map3.render.manager.definedregulation.helper;

import com.sysazo.components.map3.render.manager.calender.type.NTMapDetailDate;
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationData;

import java.util.Calendar;
import java.util.Date;

import app.util4.CalendarUtils;
import calendar.RegulationDateSpan;

import map.traffic.HolidayHandling;
import map.traffic.RegulationDayOfWeek;

/**
 * 規制の表示判定をするクラス
 */
public class NTDefinedRegulationDrawChecker {

    /**
     * Supplies the draw date, the holiday flag and the day of week used by every check.
     */
    private NTMapDetailDate mDetailDate;

    public NTDefinedRegulationDrawChecker(NTMapDetailDate detailDate) {
        mDetailDate = detailDate;
    }

    /**
     * Returns true only when both the period check and the day check pass; a span type whose
     * ordinal is not 0, 1 or 2 is never drawn, and ordinal 0 skips straight to the day check.
     */
    public boolean isDrawItem(NTDefinedRegulationData regulationData) {
        // 有効期間による表示判定
        RegulationDateSpan dateSpan = regulationData.getDateSpan();
        Date date = mDetailDate.getDrawDate();
        switch (dateSpan.type.ordinal()) {
            case 0:
                // 期間指定なし
                break;
            // Ordinal 2 compares the calendar day and the time of day separately, so a span from
            // day 1 08:00 to day 5 10:00 accepts day 3 09:00 but rejects day 3 11:00.
            case 2: {
                // 日付と時刻を別々に判定する
                if (date == null) {
                    return false;
                }
                Calendar src = CalendarUtils.toCalendar(date);
                Calendar from = dateSpan.getStartCalendar(date);
                Calendar to = dateSpan.getEndCalendar(date);
                if (from == null || to == null) {
                    return false;
                }

                Calendar srcDate = CalendarUtils.toDay(src);
                Calendar fromDate = CalendarUtils.toDay(from);
                Calendar toDate = CalendarUtils.toDay(to);

                // 「fromDate ≦ srcDate ≦ toDate」になってること
                if (fromDate.compareTo(srcDate) > 0 || toDate.compareTo(srcDate) < 0) {
                    return false;
                }

                Calendar srcTime = CalendarUtils.toTime(src);
                Calendar fromTime = CalendarUtils.toTime(from);
                Calendar toTime = CalendarUtils.toTime(to);

                // 「fromTime ≦ srcTime ≦ toTime」になってること
                if (fromTime.compareTo(srcTime) > 0 || toTime.compareTo(srcTime) < 0) {
                    return false;
                }
            }
            break;
            // Ordinal 1 compares whole timestamps, so the same span from day 1 08:00 to day 5
            // 10:00 accepts day 3 11:00; a missing draw date or an unresolved start or end hides
            // the item.
            case 1: {
                // 日時で判定する
                if (date == null) {
                    return false;
                }
                Calendar src = CalendarUtils.toCalendar(date);
                Calendar from = dateSpan.getStartCalendar(date);
                Calendar to = dateSpan.getEndCalendar(date);
                if (from == null || to == null) {
                    return false;
                }
                // 「from ≦ src ≦ to」になってること
                if (from.compareTo(src) > 0 || to.compareTo(src) < 0) {
                    return false;
                }
            }
            break;
            default:
                return false;
        }

        // 有効日による表示判定
        HolidayHandling holidayPattern = dateSpan.holidayHandling;
        // On a holiday the item is drawn only under INCLUDE_HOLIDAYS; any other pattern except
        // IGNORE_HOLIDAYS falls through to false, while IGNORE_HOLIDAYS uses the weekday test
        // instead.
        if (mDetailDate.isHoliday() && holidayPattern != HolidayHandling.IGNORE_HOLIDAYS) {
            if (holidayPattern != HolidayHandling.EXCLUDE_HOLIDAYS && holidayPattern == HolidayHandling.INCLUDE_HOLIDAYS) {
                return true;
            }
        } else {
            // A non-holiday date, or a holiday under IGNORE_HOLIDAYS, is drawn only if its weekday
            // is in the span's set; an unknown weekday hides the item.
            RegulationDayOfWeek dayOfWeek = mDetailDate.getDayOfWeek();
            if (dayOfWeek != null) {
                return dateSpan.dayOfWeeks.contains(dayOfWeek);
            }
        }
        return false;
    }

}
