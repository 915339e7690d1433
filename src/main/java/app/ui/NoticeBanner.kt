/*
 * Shows the current time string in bold, centred text on a rounded background, using the fixed
 * palette colours. It renders nothing while the state is not visible.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.drive.theme.DriveTheme

/**
 * NoticeBanner shows the time text of [CurrentTimeUiState] on a rounded
 * background, and nothing while the state is not visible.
 */
@Composable
fun NoticeBanner(uiState: CurrentTimeUiState, modifier: Modifier = Modifier) {
    // Returning before anything is emitted means the hidden banner takes up no layout space.
    if (uiState.isVisible.not()) return
    val nowTime = uiState.nowTime
    val textColor = DriveTheme.LocalDriveFixedColors.current.textColor
    val bgColor = DriveTheme.LocalDriveFixedColors.current.backgroundColor

    // The background is applied before the padding, so the 6dp padding sits inside the rounded
    // background.
    Text(
        text = nowTime,
        fontWeight = FontWeight.Bold,
        modifier = modifier.background(
            color = bgColor,
            shape = RoundedCornerShape(spacing),
        ).padding(padding),
        color = textColor,
        fontSize = textSize,
        textAlign = TextAlign.Center,
    )
}

/**
 * This value is used as the background's corner radius.
 */
private val spacing = 4.dp
private val padding = 6.dp
private val textSize = 20.sp
