/*
 * Shows the emergency-call setup sheet as a full-screen dialog whose Compose content depends on an
 * EmergencySettingStatus taken from the fragment arguments. Callers create it through newInstance,
 * which stores that status. Each sheet button either just closes the dialog or posts a fragment
 * result under REQUEST_KEY and then dismisses. The result carries an action string, and for
 * registration also a boolean under RESULT_KEY_IS_NEW, so a listener registered for REQUEST_KEY
 * can tell the choices apart.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.initialize

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import app.analytics.AnalyticsLogger
import app.drive.theme.ApplyDriveTheme

import com.sysazo.local.bike.data.emergencycall.EmergencySettingStatus
import com.sysazo.local.bike.presentation.emergencycall.setting.initialize.compose.EmergencySettingSheetScreen

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmergencySettingSheetFragment : Hilt_EmergencySettingSheetFragment() {

    private val sourceType by lazy {
        // A missing argument, or one of the wrong type, falls back to INITIAL.
        arguments?.getSerializable(ARG_SOURCE_TYPE) as? EmergencySettingStatus ?: EmergencySettingStatus.INITIAL
    }

    /**
     * Any configuration change, such as a rotation, closes the sheet instead of rebuilding it, and
     * no fragment result is sent.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(ComposeView(requireContext()).apply {
            // Ties the composition's lifetime to the view tree's lifecycle, so it is disposed when
            // that lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ApplyDriveTheme {
                    EmergencySettingSheetScreen(
                        status = sourceType,
                        onClickClose = { dialog.dismiss() },
                        onClickRegistration = { clickedRegistration ->
                            setFragmentResult(
                                REQUEST_KEY,
                                bundleOf(
                                    RESULT_KEY_ACTION to RESULT_ACTION_REGISTRATION,
                                    RESULT_KEY_IS_NEW to clickedRegistration,
                                ),
                            )
                            dialog.dismiss()
                            if (sourceType == EmergencySettingStatus.INITIAL) {
                                // The start event is logged only for INITIAL, so opening the sheet
                                // with any other status records nothing.
                                AnalyticsLogger.logEvent("Emergency_RegisterStart")
                            }
                        },
                        onClickTransferFromCode = {
                            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY_ACTION to RESULT_ACTION_TRANSFER))
                            dialog.dismiss()
                        },
                    )
                }
            }
        })
        (dialog.window)?.apply {
            // A transparent window background plus a MATCH_PARENT layout leaves the Compose
            // content to fill and paint the whole window.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    companion object {
        const val TAG = "EmergencySettingSheetFragment"
        const val REQUEST_KEY = "emergency_setting_sheet_request"
        const val RESULT_KEY_ACTION = "action"
        /**
         * The boolean reported by the screen's registration callback is stored here, and only
         * alongside RESULT_ACTION_REGISTRATION.
         */
        const val RESULT_KEY_IS_NEW = "isNew"
        const val RESULT_ACTION_REGISTRATION = "registration"
        const val RESULT_ACTION_TRANSFER = "transfer"
        private const val ARG_SOURCE_TYPE = "arg_source_type"

        @JvmStatic
        fun newInstance(
            sourceType: EmergencySettingStatus = EmergencySettingStatus.INITIAL,
        ): EmergencySettingSheetFragment = EmergencySettingSheetFragment().apply {
            // The enum goes into the Bundle as a Serializable and is read back lazily by
            // sourceType.
            arguments = bundleOf(
                ARG_SOURCE_TYPE to sourceType,
            )
        }
    }
}
