/*
 * Supplies the two action labels for the tunnel avoidance banner as RowScope lambdas. Each one
 * reads its string from resources and renders it with the body text style.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import app.bike.ui.DriveTypographyProvider

object ComposableSingletonsTunnelAvoidanceBanner {

    /**
     * Label for the avoid action.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        val label = stringResource(R.string.tunnel_avoidance_banner_action_avoid)
        // The label takes the body style from the typography in scope. The remaining text
        // parameters keep their defaults.
        val typography = DriveTypographyProvider.getDriveTypographies()
        Text(label, style = typography.body)
    }

    /**
     * Cancel label, styled the same way as lambda1 so both actions read at equal weight.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = {
        val label = stringResource(R.string.tunnel_avoidance_banner_action_cancel)
        val typography = DriveTypographyProvider.getDriveTypographies()
        Text(label, style = typography.body)
    }
}
