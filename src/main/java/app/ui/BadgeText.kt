/*
 * Renders a fixed string resource as white text in the badge typography, as an object that is
 * called like a function with a BoxScope. The resource id is set at construction and looked up
 * again on each composition.
 */
package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.bike.ui.DriveTypographyProvider

class BadgeText(
    private val stringResId: Int
) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        val text = stringResource(stringResId)
        Text(
            text = text,
            color = Color.White,
            style = DriveTypographyProvider.getDriveTypographies().badge.copy(
                color = Color.White
            )
        )
    }
}
