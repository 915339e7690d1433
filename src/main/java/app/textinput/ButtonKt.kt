/*
 * Draws a pill-shaped button with a fixed blue fill that puts an optional leading composable and a
 * bold label side by side. When the enabled flag is false, the fill switches to the same blue at
 * half alpha and the label uses the theme's disabled text colour.
 */
package app.textinput

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import app.drive.theme.DriveTheme as AppTheme

@Composable
fun ActionButton(
  modifier: Modifier = Modifier.height(40.dp).width(256.dp),
  text: String,
  content: @Composable (() -> Unit)? = null,
  enabled: Boolean = true,
  onClick: () -> Unit,
) {
  // The button stays clickable; "enabled" only changes its colours.
  Button(
    onClick = onClick,
    modifier = modifier,
    shape = RoundedCornerShape(24.dp),
    colors =
      ButtonDefaults.buttonColors(
        Color(if (enabled) 0xFF035AC4 else 0x80035AC4),
      ),
  ) {
    // The row centres the leading content and the label vertically, so an icon of a different
    // height lines up with the text.
    Row(
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Without leading content no spacer is added, so the label sits alone with no 8 dp gap
      // before it.
      if (content != null) {
        content()
        Spacer(Modifier.width(8.dp))
      }
      Text(
        text = text,
        color = if (enabled) AppTheme.colors.onPrimary else AppTheme.colors.onPrimaryDisabled,
        fontWeight = FontWeight.Bold,
        lineHeight = 16.sp,
        letterSpacing = 0.sp,
      )
    }
  }
}
