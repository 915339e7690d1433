/*
 * Routes one call to one of four handlers, chosen by kind, and casts target and the argument to
 * the types that handler needs. Kinds 0, 1 and 2 pass both values to functions called through
 * other class names. Every other kind sets the compass icon on a map direction view model.
 */
package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.infra.net.url.AppUrlDefinition
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveEditViewModel
import com.sysazo.local.bike.usecase.TrafficMapUseCase
import app.map.ui2.MapDirectionViewModel
import app.resource2.DrawableIds

/** Shared callback that forwards to one of several handlers, chosen by [kind]. */
class DebugMenuCallback(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Each `as` cast throws ClassCastException if target or p1 doesn't match the kind, and any
        // kind outside 0 to 2, negatives included, takes the else branch.
        when (kind) {
            0 -> {
                return DebugMenuViewModel.changeAppUrl(target = target as DebugMenuViewModel, mode = p1 as AppUrlDefinition)
            }
            1 -> {
                return GroupDriveEditViewModel.handleUpdateError(target = target as GroupDriveEditViewModel, throwable = p1 as Throwable)
            }
            2 -> {
                return TrafficMapUseCase.realTimeInfoFromStates(target = target as TrafficMapUseCase, states = p1 as List<*>)
            }
            else -> {
                val viewModel = target as MapDirectionViewModel
                val direction = p1 as MapDirection
                // Only the 3D heading-up mode shows a compass icon.
                viewModel.compassIcon.update(
                    when (direction) {
                        MapDirection.HeadingUp3D -> DrawableIds.map_compass_base_3d
                        else -> null
                    },
                )
                // Returning Unit keeps this branch within the (Any?) -> Any? signature.
                return Unit
            }
        }
    }
}
