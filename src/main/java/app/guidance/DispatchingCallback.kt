/*
 * Passes one callback value to either a group drive status function or the gas price map view
 * model, depending on id; any id other than 0 goes to the view model.
 */
package app.guidance

import app.guidepoint.GuidanceInfo
import app.map.control.MapResult
import com.sysazo.local.bike.data.gasprice.GasPriceMapMemberPriceFilterType
import com.sysazo.local.bike.data.groupdrive.GroupDriveRouteStatus
import com.sysazo.local.bike.infra.GroupDriveStatusFunction
import gasprice.GasPriceMapViewModel2

class DispatchingCallback(
    private val ref: Any,
    private val id: Int
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (id) {
            0 -> {
                val self = ref as GroupDriveStatusFunction
                // Only a success result is handled: the forecast pass time of the last normal
                // guide point is reported with MOVING status. An empty point list throws, and a
                // wrong type for ref or p fails the cast.
                when (val result = p as MapResult<*, *>) {
                    is MapResult.MapResultSuccess<*, *> -> self.invoke(
                        GroupDriveRouteStatus.MOVING,
                        ((result.data as Triple<*, *, *>).first as GuidanceInfo)
                            .getGuidePointList(GuidanceInfo.GuidanceTargetType.NORMAL)
                            .last().forecastPassDateTime
                    )
                    else -> {}
                }
            }
            else -> {
                val self = ref as GasPriceMapViewModel2
                self.onSetMemberPriceFilterType(p as GasPriceMapMemberPriceFilterType)
            }
        }
    }
}
