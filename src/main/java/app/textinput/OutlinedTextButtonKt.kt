/*
 * Draws a transparent outlined button with a bold label and an optional leading icon. The enabled
 * flag picks both the border colour and the text colour from the theme, and the default modifier
 * sizes the button to 40 by 256 dp.
 */
package app.textinput

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.drive.theme.DriveTheme

@Composable
fun outlinedTextButton(
    modifier: Modifier = Modifier.height(40.dp).width(256.dp),
    text: String,
    icon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(24),
    onClick: () -> Unit
) {
    // Keyed on onClick, so the same wrapper is passed on until the caller hands in a different
    // onClick.
    val onClickLambda = remember(onClick) { { onClick() } }

    // The default RoundedCornerShape(24) is in percent of the smaller side, so at the default 40
    // dp height the corners get a 9.6 dp radius.
    OutlinedButton(
        onClick = onClickLambda,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent
        ),
        border = BorderStroke(
            width = 1.dp,
            color = if (enabled) DriveTheme.colors.outlinedButton else DriveTheme.colors.outlinedButtonDisabled
        )
    ) {
        androidx.compose.foundation.layout.Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 8 dp spacer is added only when an icon is given, so a text-only button has no
            // leading gap.
            icon?.let { iconContent ->
                iconContent()
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(
                text = text,
                color = if (enabled) DriveTheme.colors.outlinedButton else DriveTheme.colors.outlinedButtonDisabled,
                lineHeight = 16.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp
            )
        }
    }
}
