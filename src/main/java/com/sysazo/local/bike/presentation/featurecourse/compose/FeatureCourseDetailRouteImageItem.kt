/*
 * Shows a course's route image followed by a 1.dp divider as one lazy list item. The course title
 * is passed as the image's content description, so screen readers announce the title rather than
 * the URL.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sysazo.local.bike.data.featurecourse.FeatureCourseDetail
import androidx.compose.material3.HorizontalDivider
import p8.u_2

internal class FeatureCourseDetailRouteImageItem(
    private val routeImageUrl: String,
    private val detail: FeatureCourseDetail,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Width fills the row and height is fixed by PictureHeight. Padding comes last, so the
        // image is inset within that fixed box and the item's total height stays PictureHeight.
        u_2.b(
            imageUrl = routeImageUrl,
            contentDescription = detail.title,
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(PictureHeight)
                .padding(SpacingMedium),
            contentScale = androidx.compose.ui.layout.ContentScale.a_2.a,
        )
        // Drawn after the image, so it separates this item from the next row.
        HorizontalDivider(thickness = 1.dp, color = DividerColor)
    }
}
