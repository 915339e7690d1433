/*
 * Holds a target object and an integer kind as one callable with no arguments. On invoke, kind
 * picks the branch, and target is cast to the type that branch needs.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose

import app.car.TaskOverScreen
import com.sysazo.auto.AutoSession
import com.sysazo.local.bike.compose.driveuicomponent.list.IconWithTextListItemView

class MapMenuActionFunction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> invokeOnClick(target as () -> Unit)
            1 -> TaskOverScreen(
                (target as AutoSession).carContext
            )

            else -> {
                (target as IconWithTextListItemView).onClickList()
                // Returns Unit so that this branch also gives a value for the Any result.
                Unit
            }
        }
    }
}
