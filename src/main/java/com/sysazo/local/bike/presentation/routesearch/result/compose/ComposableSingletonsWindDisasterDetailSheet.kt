/*
 * Provides a close icon for the wind disaster detail sheet, plus a sample rendering of that sheet.
 * The sample is built from a fixed Shown state and two remembered no-op callbacks.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import app.navrail.DriveColorsProvider
import com.sysazo.local.bike.presentation.routesearch.result.WindDisasterDetailState

object ComposableSingletonsWindDisasterDetailSheet {

    /**
     * Close icon whose tint comes from the drive colors, read on each composition.
     */
    internal val lambda1: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.vector_close)
        val description = stringResource(R.string.wind_disaster_detail_close)
        val colors = DriveColorsProvider.provideDriveColors()
        Icon(painter, description, tint = colors.iconTint)
    }

    /**
     * Hard-coded Shown state of two integers, a name string, a time string and a PassingTime made
     * of two time strings. Its callbacks are remembered, so they keep their identity across
     * recompositions.
     */
    internal val lambda2: @Composable () -> Unit = {
        val shown = WindDisasterDetailState.Shown(0, 20, "東京湾アクアライン", "09/16 00:00", WindDisasterDetailState.PassingTime("19:11", "19:23"))
        val noOpFirst = remember { {} }
        val noOpSecond = remember { {} }
        WindDisasterDetailSheet(shown, noOpFirst, noOpSecond)
    }
}
