/*
 * Emits the magazine section of a course detail list. A localized heading from string resources
 * comes first, then the magazine card. The card receives the site-click callback and reports its
 * own string when tapped.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.featurecourse.FeatureCourseMagazine

internal class FeatureCourseMagazineItem(
    private val magazineInfo: FeatureCourseMagazine,
    private val onSiteClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        FeatureCourseDetailSectionTitle(
            title = stringResource(R.string.feature_course_magazine_title),
        )
        FeatureCourseMagazineCard(
            magazineInfo = magazineInfo,
            onSiteClick = onSiteClick,
        )
    }
}
