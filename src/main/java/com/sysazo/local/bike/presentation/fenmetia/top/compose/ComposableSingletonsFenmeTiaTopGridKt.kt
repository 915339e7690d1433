/*
 * Keeps each grid preview as a stored composable value in an object, so it is built once and
 * reused. Each call to values().toList() makes a new list from the enum in declaration order.
 */
package com.sysazo.local.bike.presentation.fenmetia.top.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopViewModel
import theme.DriveThemeWithStyle

/**
 * Both grid lambdas show every FenmeTiaPeltaRiaType in declaration order with a no-op click
 * handler; lambda-3 adds the drive theme around lambda-2.
 */
internal object ComposableSingletonsFenmeTiaTopGridKt {
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda-1`: @Composable (() -> Unit) = {
        FenmeTiaTopGrid(
            modifier = Modifier,
            items =
            FenmeTiaTopViewModel.FenmeTiaPeltaRiaType.values().toList(),
            onItemClick = {},
        )
    }

    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda-2`: @Composable (() -> Unit) = {
        FenmeTiaTopGrid(
            modifier = Modifier,
            items =
            FenmeTiaTopViewModel.FenmeTiaPeltaRiaType.values().toList(),
            onItemClick = {},
        )
    }

    /**
     * lambda-2 is read only when this lambda runs.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda-3`: @Composable (() -> Unit) = {
        DriveThemeWithStyle(content = `lambda-2`)
    }
}
