/*
 * Turns a tapped defined regulation into a DefinedRegulationItem and passes it to the controller's
 * map event listener. The category name is passed unchanged, while the start and the end are each
 * built from an optional date part and an optional time part.
 */
package app.map.control

import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationData
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem
import app.map.listener.DefinedRegulationListener

class DefinedRegulationClickListener(private val host: MapController) : DefinedRegulationListener {
    override fun onRegulationReceived(data:NTDefinedRegulationData?) {
        // A null callback payload is ignored, so the listener is not called.
        if (data != null) {
            val listener = host.mapEventListener
            val name = data.getRegulationCategoryName()
            val dateSpan = data.getDateSpan()
            var startDateTime = dateSpan.startDate
            // Date and time are joined with one space, so date "D" and time "T" give "D T". A null
            // date falls back to the time alone, and a null time leaves the date alone.
            if (startDateTime != null && dateSpan.startTime != null) {
                startDateTime = startDateTime + " " + dateSpan.startTime
            } else if (startDateTime == null) {
                startDateTime = dateSpan.startTime
            }

            var endDateTime:String? = null
            val dateSpan1 = data.getDateSpan()
            val endDate = dateSpan1.endDate
            // The end is joined the same way. If both the end date and the end time are null, the
            // end stays null.
            if (endDate != null && dateSpan1.endTime != null) {
                endDateTime = endDate + " " + dateSpan1.endTime
            } else if (endDate != null) {
                endDateTime = endDate
            } else {
                endDateTime = dateSpan1.endTime
            }
            listener.onClickDefinedRegulation(DefinedRegulationItem(name, startDateTime, endDateTime))
        }
    }
}
