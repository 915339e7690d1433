/*
 * Renders a full-width, clickable settings row: a title with an optional subtitle, then an
 * optional boxed caption and a forward arrow at the end. ActionRowContent lays out the row itself.
 * The top-level ActionRow maps its description and trailingText onto that content and, when an end
 * icon is given, wraps the content in a second clickable row that holds the icon. Both layers read
 * their colours from getColors() each time they compose.
 */
package app.textinput

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.drive.theme.getColors
import app.res.DrawableResources

/**
 * Groups the row layout under a name, so the top-level ActionRow function of the same name calls
 * it as ActionRow.ActionRowContent.
 */
object ActionRow {
    @Composable
    fun ActionRowContent(
        title: String,
        subtitle: String? = null,
        caption: String? = null,
        showArrow: Boolean = false,
        leadingContent: @Composable (() -> Unit)? = null,
        onClick: () -> Unit
    ) {

        val colors = getColors()

        // The 16dp padding is applied after clickable, so it sits inside the tappable area and the
        // padded edges also respond to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No spacer follows the leading content, so any gap before the title must come from
            // the slot itself.
            leadingContent?.invoke()

            // Weight 1 gives the text column only the width left after the caption and arrow are
            // measured, so a long title is squeezed here rather than pushing the trailing items
            // off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    fontSize = 20.sp,
                    color = colors.textPrimary
                )
                // Null and empty subtitles are treated alike: neither the 4dp spacer nor the text
                // is emitted, so the title stays vertically centred on its own.
                if (!subtitle.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = subtitle,
                        fontSize = 12.sp,
                        color = colors.textSecondary
                    )
                }
            }

            // The caption is a single line at least 80dp wide and is ellipsized when too long.
            // Background and border come before padding, so the 8dp by 4dp inset falls inside the
            // rounded box.
            if (!caption.isNullOrEmpty()) {
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = caption,
                    fontSize = 14.sp,
                    color = colors.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .widthIn(min = 80.dp)
                        .background(colors.surface, RoundedCornerShape(4.dp))
                        .border(1.dp, colors.border, RoundedCornerShape(4.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                )
            }

            if (showArrow) {
                Spacer(modifier = Modifier.size(8.dp))
                Icon(
                    painter = painterResource(DrawableResources.ic_arrow_right_vector),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colors.icon
                )
            }
        }
    }
}

/**
 * A settings row that opens something: the title with an optional [description] under it, an
 * optional [trailingText] (shown as [ActionRow.ActionRowContent]'s caption), the forward arrow when
 * [showArrow], and an optional [endIcon] at the end. The whole row, icon included, calls [onClick].
 */
@Composable
fun ActionRow(
    title: String,
    description: String? = null,
    trailingText: String? = null,
    showArrow: Boolean = false,
    endIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    // Without an end icon the content row is used directly. leadingContent is never passed from
    // here, so rows built through this function have no leading slot.
    if (endIcon == null) {
        ActionRow.ActionRowContent(
            title = title,
            subtitle = description,
            caption = trailingText,
            showArrow = showArrow,
            onClick = onClick,
        )
        return
    }
    // Taps on the content area are taken by the inner row's own clickable. This outer clickable
    // covers the end icon area and the trailing spacer, and both call the same onClick.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.weight(1f)) {
            ActionRow.ActionRowContent(
                title = title,
                subtitle = description,
                caption = trailingText,
                showArrow = showArrow,
                onClick = onClick,
            )
        }
        endIcon()
        // Repeats the content row's 16dp horizontal padding, so the end icon keeps the same inset
        // from the edge.
        Spacer(modifier = Modifier.size(16.dp))
    }
}
