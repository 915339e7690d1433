/*
 * Shows the route-toggle label, using the remove-route string when isChecked is true and the
 * add-route string otherwise.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R

class FeatureCourseSpotAddRemoveLabel(
    private val isChecked: Boolean
){
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(
                id = if (isChecked) R.string.feature_course_remove_route else R.string.feature_course_add_route
            ),
        )
    }
}
