/*
 * Prepares the category result screen by writing search conditions into the activity-scoped
 * PeltaRiaConditionHolder, so a fragment sharing that view model can read them. The conditions
 * come from the constructor's CategoryTopType and the last saved location.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

import app.map.control.MapController

import app.settings.LastLocationPrefs

class CategoryResultDeviceActionItem(
    private val categoryTopType: CategoryTopType
) : NativeContentsDeviceActionItem() {

    override val destinationId: Int = R.id.fragment_category_result

    override fun action(currentFragment: Fragment, mapStateController: MapController) {
        // The first element of the stored location pair is the search coordinate; when no location
        // is saved, nothing is written.
        val lastLocation = LastLocationPrefs(currentFragment.requireContext()).lastLocation?.first
        lastLocation?.let {
            val peltaRiaConditionHolder =
                currentFragment.activityViewModels<PeltaRiaConditionHolder>().value
            // Cleared before the new values are set so leftovers from a previous search are not
            // carried into this one.
            peltaRiaConditionHolder.clearCondition()
            peltaRiaConditionHolder.coord = it
            peltaRiaConditionHolder.categoryCode = categoryTopType.categoryCode
            peltaRiaConditionHolder.categoryNameResId = categoryTopType.titleId
        }
    }
}
