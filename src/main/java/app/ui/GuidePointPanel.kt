/*
 * Draws one guide-point row inside a box: an icon, a small gap, then a one-line name. The icon,
 * text colour, size, weight and the box alignment all come from IntersectionNameUiState. When the
 * state's name is empty, a default string resource is shown instead.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.StringResourceIds

object GuidePointPanel {

    @Composable
    fun renderGuidePoint(
        uiState: IntersectionNameUiState,
        modifier: Modifier
    ) {
        // Only an empty name falls back to the default text. For example, "" shows the default,
        // while a blank " " is kept and shows as blank.
        val name = uiState.intersectionName.ifEmpty {
            stringResource(StringResourceIds.navi_guide_point_intersection_name_default)
        }

        // The row's position inside the caller's modifier bounds comes from the state's
        // contentAlignment, not from this panel.
        Box(modifier = modifier, contentAlignment = uiState.contentAlignment) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(uiState.icon),
                    contentDescription = null
                )

                Spacer(Modifier.width(dimensionResource(DimenResources.navi_parts_margin_small)))

                // Long names are cut to one line with an ellipsis instead of wrapping, so the row
                // height stays fixed.
                Text(
                    text = name,
                    color = uiState.textColor,
                    fontSize = uiState.textSize,
                    fontWeight = if (uiState.isBold) {
                        FontWeight.Bold
                    } else {
                        FontWeight.Normal
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
