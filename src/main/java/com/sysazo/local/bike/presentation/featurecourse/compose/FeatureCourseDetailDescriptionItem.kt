/*
 * Renders the stored description string as a single full-width text row inside a lazy list item,
 * using the shared spacing, color and text-size constants.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text

internal class FeatureCourseDetailDescriptionItem(
    private val description: String,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Padding is applied after fillMaxWidth(1f), so the text is inset within the full row
        // width instead of widening it.
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(SpacingMedium),
            color = TextColorPrimary,
            fontSize = TextSizeMedium,
        )
    }
}
