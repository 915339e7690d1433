/*
 * Runs one of four bodies chosen by kind. Kind 0 forwards to
 * ShowMapViewModel.onCategoryTopRequested. Kind 1 passes a selected NavigationTab to the bar's
 * listener. Kind 2 compares two ErrorType values. Any other kind hands a MapResult to
 * DetourRouteAdRepository.rerouteOnResult.
 */
package com.sysazo.local.bike.presentation.map.showmap

import com.sysazo.local.bike.activity.compose.DriveNavigationBarView
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.infra.net.DetourRouteAdRepository
import com.sysazo.local.bike.presentation.errormessage.ErrorType
import app.map.control.MapResult
import app.navrail.NavigationTab

/** Shared callback body; [kind] selects which of the merged lambdas runs. */
class ShowMapCheckHandler(
    val owner: Any,
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val owner = owner as ShowMapViewModel
                val value = value as kotlin.Unit
                ShowMapViewModel.onCategoryTopRequested(owner, value)
            }

            1 -> run {
                val owner = owner as DriveNavigationBarView
                val value = value as NavigationTab
                // With a null listener the tab selection is dropped; a non-null listener must be a
                // RootViewModel, or the cast throws.
                owner.listener?.let { (it as RootViewModel).onTabSelected(value) }
                kotlin.Unit
            }

            // Returns a Boolean rather than Unit: true when both values are equal, including when
            // both are null.
            2 -> run {
                val owner = owner as ErrorType?
                val value = value as ErrorType?
                value == owner
            }

            else -> DetourRouteAdRepository.rerouteOnResult(owner as DetourRouteAdRepository, value as MapResult<*, *>)
        }
    }
}
