/*
 * Shows the emergency call settings menu as a Compose screen and turns each menu tap into a
 * navigation action. Five entries go to their own destinations through the navigation directions.
 * The insurance-contact and about entries both open the shared web view destination, each with a
 * URL built from the injected appUrls and a title from string resources. Back calls
 * popBackStackInternal.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.EmergencyCallUrls
import com.sysazo.local.bike.presentation.emergencycall.setting.compose.EmergencyCallSettingScreen
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.drive.theme.DriveTheme as AppTheme

@AndroidEntryPoint
class EmergencyCallSettingFragment : Hilt_EmergencyCallSettingFragment() {

    /**
     * Hilt fills this when the fragment is attached, before onCreateView; because it is lateinit,
     * reading it before then throws.
     */
    @Inject
    lateinit var appUrls: AppUrls

    /**
     * content returns a ComposeView that hosts the composition instead of inflating a layout from
     * the inflater and container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ComposeView = content {
        // AppTheme is the imported DriveTheme under an alias, so the screen is drawn inside that
        // theme.
        AppTheme {
            // The web view routes call getString and build their URL only when tapped, not while
            // composing.
            EmergencyCallSettingScreen(
                onBack = { popBackStackInternal() },
                onBasicInfoClick = { navigateTo(EmergencyCallSettingFragmentDirections.toEmergencyCallBasicInfoSetting()) },
                onMailSettingClick = { navigateTo(EmergencyCallSettingFragmentDirections.toEmergencyCallMailSetting()) },
                onHistoryClick = { navigateTo(EmergencyCallSettingFragmentDirections.toEmergencyCallHistory()) },
                onTransferIssueClick = { navigateTo(EmergencyCallSettingFragmentDirections.toEmergencyCallTransferIssue()) },
                onTransferInputClick = { navigateTo(EmergencyCallSettingFragmentDirections.toEmergencyCallTransferInput()) },
                onInsuranceContactClick = {
                    navigateTo(
                        EmergencyCallSettingFragmentDirections.toWebView()
                            .setUrl(EmergencyCallUrls.insuranceListUrl(appUrls))
                            .setTitle(getString(R.string.emergency_call_setting_insurance))
                    )
                },
                onAboutClick = {
                    navigateTo(
                        EmergencyCallSettingFragmentDirections.toWebView()
                            .setUrl(EmergencyCallUrls.howToUrl(appUrls))
                            .setTitle(getString(R.string.emergency_call_setting_about))
                    )
                },
            )
        }
    }
}
