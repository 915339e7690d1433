/*
 * Position callback that forwards each location, optional float and two ints to the root
 * activity's dorveRenUseCase.onChangePositionAsync, unchanged and in the same order.
 */
package app.root.callbacks

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.activity.root.RootActivity

class DorveRenPositionHandler(
    private val activity: RootActivity,
) : Function4<NTGeoLocation, Float?, Int, Int?, Unit> {
    override fun invoke(location: NTGeoLocation, value: Float?, intValue: Int, optionalInt: Int?) {
        activity.dorveRenUseCase.onChangePositionAsync(location, value, intValue, optionalInt)
    }
}
