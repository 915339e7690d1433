package formatter

import android.content.Context
import com.sysazo.local.bike.R
import com.sysazo.value.EventInfo
import com.sysazo.value.SpotTextItem

/**
 * The rows a spot's event shows on the car's spot detail: its period, access and detail, each
 * under the spot detail's event titles. Empty fields give no row.
 */
object EventInfoFormatter {

    /** The event's rows in display order; null when the event has none. */
    @JvmStatic
    fun format(eventInfo: EventInfo, context: Context): List<SpotTextItem>? =
        listOf(
            R.string.spot_detail_event_info_title_period_date to eventInfo.period,
            R.string.spot_detail_event_info_title_access to eventInfo.access,
            R.string.spot_detail_event_info_title_detail to eventInfo.detail
        ).mapNotNull { (titleRes, text) ->
            text?.takeIf { it.isNotEmpty() }?.let {
                SpotTextItem().apply {
                    label = context.getString(titleRes)
                    value = it
                }
            }
        }.takeIf { it.isNotEmpty() }
}
