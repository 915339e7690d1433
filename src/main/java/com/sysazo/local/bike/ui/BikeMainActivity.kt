/*
 * Prepares the app's entry screen. onCreate styles the window, lets LaunchHelper hook in, passes
 * the launch intent to the application and logs launch events. On a fresh start it then picks
 * which screen to show, and LaunchHelper is also told when the activity pauses and resumes.
 */
package com.sysazo.local.bike.ui

import analytics.AnalyticsLogger
import android.os.Bundle
import com.sysazo.app.BikeApplication
import com.sysazo.local.bike.R
import com.sysazo.ui.activity.AppEntryActivity
import flag.FlagChecker
import insets.WindowInsetsHelper
import launch.LaunchHelper
import systembar.SystemBarHelper
import tracking.BranchLogger
import tracking.TrackingEvent

class BikeMainActivity : AppEntryActivity() {

    private val launchHelper = LaunchHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()

        launchHelper.onCreate()

        (application as BikeApplication).handleIntent(intent)

        AnalyticsLogger.logEvent("FirstLaunch_Launch", false)
        if (FlagChecker.isFirstLaunch(this)) {
            BranchLogger.track(TrackingEvent.FIRST_LAUNCH)
        }

        // Skipped when saved state is passed in, so recreating the activity does not pick a screen
        // again. The checks run in order, so the initial screen wins over a pending action.
        if (savedInstanceState == null) {
            when {
                FlagChecker.isInitialScreenRequired(this) ->
                    showInitialScreen()

                launchHelper.hasPendingAction() -> launchHelper.runPendingAction()

                else -> showMainScreen()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        launchHelper.onPause()
    }

    override fun onResume() {
        super.onResume()
        launchHelper.onResume()
    }

    private fun setupWindow() {
        WindowInsetsHelper.apply(window)
        SystemBarHelper.applyInsets(this, findViewById(android.R.id.content))
        SystemBarHelper.setStatusBarColor(this, R.color.common_ui_theme_primaryColor)
        SystemBarHelper.applyAppearance(this)
    }
}
