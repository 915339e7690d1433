/*
 * Draws one course link as a row followed by a thin divider inside a lazy list item. The
 * site-click callback is passed through unchanged, so the row itself chooses which string to
 * report.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sysazo.local.bike.data.featurecourse.FeatureCourseLink
import androidx.compose.material3.HorizontalDivider

internal class FeatureCourseLinkItem(
    private val link: FeatureCourseLink,
    private val onSiteClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        FeatureCourseLinkRow(link = link, onSiteClick = onSiteClick)
        HorizontalDivider(thickness = 1.dp, color = DividerColor)
    }
}
