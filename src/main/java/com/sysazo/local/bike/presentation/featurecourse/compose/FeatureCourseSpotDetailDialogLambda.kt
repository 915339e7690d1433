/*
 * Draws a feature-course spot's detail dialog content as a full-width surface around
 * FeatureCourseSpotDetailDialogBody, passing every constructor value through unchanged.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot

/**
 * Bundles the spot, its flags and its callbacks at construction, so the dialog content can later
 * be composed by calling the instance with no arguments.
 */
internal class FeatureCourseSpotDetailDialogLambda (
    private val spot: FeatureCourseSpot,
    private val hasPhone: Boolean,
    private val onPhoneClick: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val hasSite: Boolean,
    private val onSiteClick: (String) -> Unit,
    private val isCheckable: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val isChecked: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Full-width surface in the dialog background color holding the spot detail content.
        Surface(Modifier.fillMaxWidth(1f), color = SpotDialogBackground) {
            // Arguments are passed by name, so their order here need not match the body's
            // parameter order.
            FeatureCourseSpotDetailDialogBody(
                spot = spot,
                hasPhone = hasPhone,
                onPhoneClick = onPhoneClick,
                onDismiss = onDismiss,
                hasSite = hasSite,
                onSiteClick = onSiteClick,
                isCheckable = isCheckable,
                onCheckedChange = onCheckedChange,
                isChecked = isChecked,
            )
        }
    }
}
