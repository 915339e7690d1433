package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot
import h1.ge_2
import s1.c_2

/**
 * Composable content for the spot detail dialog. Every constructor value is passed unchanged to
 * FeatureCourseSpotDetailDialogBody.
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
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the previous
        // composition is kept and nothing is emitted again.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Full-width surface in the dialog background color holding the spot detail content.
        ge_2.a(
            f_2.d(Modifier, 1f),
            null,
            SpotDialogBackground,
            0L,
            0f,
            0f,
            c_2.c(
                199984382,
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
                ),
                composer,
            ),
            composer,
            12583302,
            122,
        )
    }
}
