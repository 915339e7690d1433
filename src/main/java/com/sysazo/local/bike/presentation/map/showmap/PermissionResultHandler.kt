/*
 * Runs one of two handlers chosen by kind. Kind 0 passes a GasStationInPolygonSearchParam to
 * ShowMapViewModel.onGasStationSearchRequested. Any other kind reacts to a PermissionResult on the
 * introduction permission page. A granted result logs an analytics event and moves the fragment to
 * the notification permission step. A rejected result logs a different event and builds a
 * MaterialDialog whose positive button goes to OpenSettingsDialogCallback and whose negative
 * button goes to SimpleDialogCallback.
 */
package com.sysazo.local.bike.presentation.map.showmap

import app.analytics.AnalyticsLogger
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.gasprice.GasStationInPolygonSearchParam
import com.sysazo.local.bike.introduction.page.IntroductionPermissionPageFragment
import dialogs.DialogBuilders
import app.introduction.OpenSettingsDialogCallback
import app.introduction.PermissionRequestType
import app.introduction.SimpleDialogCallback
import app.util8.PermissionResult
import permission.configureDialogTheme

/** Shared callback body; [kind] selects which of the merged lambdas runs. */
class PermissionResultHandler(
    val owner: Any,
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val owner = owner as ShowMapViewModel
                val value = value as GasStationInPolygonSearchParam
                ShowMapViewModel.onGasStationSearchRequested(owner, value)
            }

            else -> run {
                val owner = owner as IntroductionPermissionPageFragment
                val value = value as PermissionResult
                // ordinal 0 is granted, 1 and 2 are the rejected results
                when (value.ordinal) {
                    0 -> {
                        AnalyticsLogger.logSelectContent("パーミッション確認", "位置情報許可_v2")
                        // Only the granted branch moves on to the NOTIFICATION request, and it
                        // does so at once; the rejected branches leave the next step to the dialog
                        // callbacks.
                        owner.handlePermissionState(PermissionRequestType.NOTIFICATION)
                    }

                    1, 2 -> {
                        AnalyticsLogger.logSelectContent("パーミッション確認", "位置情報拒否_v2")
                        // The title and message resources come from the result itself, so each
                        // rejected variant can carry its own wording.
                        val title = value.titleRes
                        val message = value.messageRes
                        val context = owner.requireContext()
                        val builder0 = MaterialDialog.Builder(context)
                        builder0.configureDialogTheme()
                        builder0.title(title)
                        builder0.content(message)
                        builder0.positiveText(R.string.set)
                        builder0.onPositive(OpenSettingsDialogCallback(owner))
                        builder0.negativeText(R.string.introduction_permission_page_skip)
                        builder0.onNegative(SimpleDialogCallback(owner))
                        // The dialog is built from the builder only after every setter above has
                        // run, so new options must be set before this call.
                        DialogBuilders.build("build(...)", builder0)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // Both permission branches end by returning Unit; an ordinal above 2 throws
                // NoWhenBranchMatchedException before reaching here.
                kotlin.Unit
            }
        }
    }
}
