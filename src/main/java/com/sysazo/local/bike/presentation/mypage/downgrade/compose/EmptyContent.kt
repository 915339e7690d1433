/*
 * Emits nothing, so invoking it adds no UI to the composition.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.runtime.Composable

internal object EmptyContent {
    @Composable
    operator fun invoke() { }
}
