package button

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme
import buttontype.ButtonSize

/**
 * The app's main filled button: the label from [textResId] on the theme's button colours, at
 * least as tall as [size] asks. A disabled button does not take taps.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    @StringRes textResId: Int,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.MEDIUM,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = size.minHeight),
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = DriveTheme.colors.buttonBackground,
            contentColor = DriveTheme.colors.buttonContent,
        ),
    ) {
        Text(text = stringResource(id = textResId))
    }
}
