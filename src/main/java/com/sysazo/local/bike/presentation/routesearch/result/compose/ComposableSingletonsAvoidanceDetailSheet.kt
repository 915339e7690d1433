/*
 * Supplies three fixed icon slots as composable lambdas. Each one loads a drawable and its
 * accessibility label from resources, then tints the icon with the icon color from the drive color
 * set. The color is looked up each time the lambda composes rather than stored once.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import app.navrail.DriveColorsProvider

object ComposableSingletonsAvoidanceDetailSheet {

    /**
     * Left chevron, paired with the previous-item label so screen readers announce its direction
     * rather than its shape.
     */
    internal val lambda1: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.vector_chevron_left)
        val description = stringResource(R.string.route_result_avoidance_previous)
        val colors = DriveColorsProvider.provideDriveColors()
        Icon(painter, description, tint = colors.iconTint)
    }

    /**
     * Same as lambda1 but with the right chevron and the next-item label.
     */
    internal val lambda2: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.vector_chevron_right)
        val description = stringResource(R.string.route_result_avoidance_next)
        val colors = DriveColorsProvider.provideDriveColors()
        Icon(painter, description, tint = colors.iconTint)
    }

    /**
     * Close icon, with the same tint source as both chevrons, so all three icons stay matched when
     * the colors change.
     */
    internal val lambda3: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.vector_close)
        val description = stringResource(R.string.route_result_avoidance_close)
        val colors = DriveColorsProvider.provideDriveColors()
        Icon(painter, description, tint = colors.iconTint)
    }
}
