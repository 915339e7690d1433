/*
 * Dispatches on kind. Kind 0 passes a String to BikeEditFragment.updateVehicleBodyType, and kind 1
 * passes a Throwable to onSearchAreaError. Any other kind ignores obj and builds a
 * GroupDriveRequestHeader from the Context target.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit

import android.content.Context
import com.sysazo.local.bike.infra.net.GroupDriveRequestHeader
import com.sysazo.local.bike.presentation.traffictext.top.TrafficTextTopHighwayAreaViewModel

/** Shared lambda body; [kind] selects which lambda it stands for. */
class BikeEditProviderFunction(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // Casting first makes a non-String obj throw before the fragment is touched.
                obj as String
                BikeEditFragment.updateVehicleBodyType(this.target as BikeEditFragment, obj)
            }
            1 -> TrafficTextTopHighwayAreaViewModel.onSearchAreaError(this.target as TrafficTextTopHighwayAreaViewModel, obj as Throwable)
            else -> GroupDriveRequestHeader(this.target as Context)
        }
    }
}
