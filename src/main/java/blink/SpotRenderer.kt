package blink

import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.calender.type.NTHolidayData
import com.sysazo.components.map3.render.manager.calender.type.NTMapDetailDate
import java.util.Calendar
import java.util.Date

/**
 * The calendar handler: the holidays known to the map, and dates told as weekday or holiday for
 * the managers that draw date-bound regulations. The context builds it with no holidays.
 */
class SpotRenderer(glContext: NTMapGLContext) : GLLayer(glContext) {

    /** The holidays, as the holiday data delivered them. */
    @JvmField
    var spots: ArrayList<NTHolidayData> = ArrayList()

    /** Set when the holidays changed. */
    @JvmField
    var dirty = false

    /**
     * The date, with whether it falls on one of the holidays: the same calendar day in the default
     * time zone.
     */
    @Synchronized
    fun toDetailDate(date: Date): NTMapDetailDate {
        val day = Calendar.getInstance().apply { time = date }
        val holiday = Calendar.getInstance()
        val isHoliday = spots.any {
            holiday.time = it.date
            holiday[Calendar.YEAR] == day[Calendar.YEAR] && holiday[Calendar.DAY_OF_YEAR] == day[Calendar.DAY_OF_YEAR]
        }
        return NTMapDetailDate(date, isHoliday)
    }
}
