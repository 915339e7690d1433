/*
 * Shows a full-screen road-service prompt as a dialog whose Compose content offers cancel and
 * agree buttons. Cancel only closes the dialog; agree first navigates the activity's navigation
 * host to the web view, passing the insurance list URL built from the injected AppUrls, then
 * closes the dialog. Any configuration change reaching the fragment also closes it.
 */
package com.sysazo.local.bike.presentation.emergencycall.roadservice

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.EmergencyCallUrls
import com.sysazo.local.bike.presentation.emergencycall.roadservice.compose.EmergencyCallRoadServiceSheetScreen
import com.sysazo.local.bike.presentation.webview.WebViewFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import app.drive.theme.DriveTheme

@AndroidEntryPoint
class EmergencyCallRoadServiceSheetFragment : Hilt_EmergencyCallRoadServiceSheetFragment() {
    /**
     * Hilt injects this when the fragment attaches; it is read only from the agree click.
     */
    @Inject
    lateinit var appUrls: AppUrls

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The dialog is closed rather than laid out again for the new configuration.
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireActivity()).apply {
            // The title feature must be requested before setContentView, or the window throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(
                 ComposeView(requireContext()).apply {
                     // Disposes the composition when the view tree's lifecycle is destroyed rather
                     // than when the view detaches.
                     setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                     setContent {
                        DriveTheme {
                            // Agree navigates before dismissing, while the fragment still has the
                            // activity that openInsuranceList needs.
                            EmergencyCallRoadServiceSheetScreen(
                                onCancelButtonClick = { dismiss() },
                                onAgreeButtonClick = {
                                    openInsuranceList()
                                    dismiss()
                                }
                            )
                        }
                     }
                },
            )
            // A transparent, full-size window leaves all visible drawing to the Compose content.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    private fun openInsuranceList() {
        // Returns without navigating when the fragment is not attached to an activity.
        val context = activity ?: return

        val args = WebViewFragmentArgs.Builder()
            .setUrl(
                EmergencyCallUrls.insuranceListUrl(
                    appUrls = appUrls
                )
            )
            .setTitle(
                context.getString(R.string.emergency_call_roadservice_title)
            )
            .build()

        // Uses the activity's navigation host, not this dialog, so the web view opens there.
        context
            .findNavController(R.id.my_nav_host_fragment)
            .navigate(
                R.id.fragment_web_view,
                args.toBundle(),
            )
    }

    companion object {
        const val TAG = "EmergencyCallRoadServiceSheet"
        /**
         * JvmStatic makes newInstance a static method for Java callers.
         */
        @JvmStatic
        fun newInstance(): EmergencyCallRoadServiceSheetFragment = EmergencyCallRoadServiceSheetFragment()
    }
}
