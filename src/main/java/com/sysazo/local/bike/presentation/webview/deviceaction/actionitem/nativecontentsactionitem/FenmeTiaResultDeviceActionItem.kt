/*
 * Prepares the free word result screen by storing the URI's keyword and the last saved location in
 * the activity-scoped PeltaRiaConditionHolder. The secondary constructor wraps a plain word into
 * the same URI form, with Uri.encode keeping spaces or & from splitting the query, so both entry
 * paths share action.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

import app.map.control.MapController

import app.settings.LastLocationPrefs

class FenmeTiaResultDeviceActionItem(
    private val actionUri: Uri
) : NativeContentsDeviceActionItem() {

    // Builds the same device action URI a web page would send for a free word search
    constructor(word: String) :
        this(Uri.parse("device://nativecontents?page=fenmetia&keyword=${Uri.encode(word)}"))

    override val destinationId: Int = R.id.fragment_free_word_result

    override fun action(currentFragment: Fragment, mapStateController: MapController) {
        // Without a keyword parameter, action returns before reading the location or touching the
        // holder.
        val keyword = actionUri.getQueryParameter(DeviceTagParameter.KEYWORD.parameter) ?: return
        val lastLocation = LastLocationPrefs(currentFragment.requireContext()).lastLocation?.first
        // Conditions are replaced only when a last location exists; otherwise the holder keeps its
        // previous state.
        lastLocation?.let {
            val peltaRiaConditionHolder =
                currentFragment.activityViewModels<PeltaRiaConditionHolder>().value
            peltaRiaConditionHolder.clearCondition()
            peltaRiaConditionHolder.coord = it
            peltaRiaConditionHolder.word = keyword
            // Distance scoring is turned on for word searches; the category item does not set this
            // flag.
            peltaRiaConditionHolder.considerDistanceScore = true
        }
    }
}
