/*
 * Wraps BiographyInductionBanner as lazy item content. It ignores the item scope and passes
 * onInductionClick through.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class BiographyTimelineInductionBanner(
    private val onInductionClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        BiographyInductionBanner(onInductionClick)
    }
}
