/*
 * Draws a full-width row for a pick list, where the title takes the remaining width and a
 * checkmark appears at the end when the item is selected. A remembered enabled flag is shared by
 * the click guard and the clickable modifier, so after the first click the row stops taking
 * clicks.
 */
package app.textinput

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import app.resource2.DrawableIds as Drawables
import androidx.compose.ui.text.font.FontWeight
import app.drive.theme.DriveTheme

@Composable
fun selectableItem(
    title: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Nothing here resets the flag, so the row stays disabled while this item stays in
    // composition, even if onClick changes.
    val isButtonEnabled = remember { mutableStateOf(true) }

    // Lets the item be chosen only once.
    val onClickAction = remember(onClick) {
        {
            // The check inside the handler still stops a repeat call if a second click reaches it
            // before the row recomposes as disabled.
            if (isButtonEnabled.value) {
                isButtonEnabled.value = false
                onClick()
            }
        }
    }

    val driveColors = DriveTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = isButtonEnabled.value,
                onClick = onClickAction
            )
            .background(
                color = if (selected) driveColors.selectedItemBackground
                else driveColors.itemBackground,
                RectangleShape
            )
            .padding(horizontal = 24.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textColor = DriveTheme.colors.itemText
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )

        if (selected) {
            val icon = painterResource(Drawables.ic_checkmark)
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
        }
    }
}
