/*
 * Draws the road service confirmation as a full-screen dimmed backdrop with a sheet at the bottom.
 * The outer Box paints the backdrop and sends taps on it to the cancel callback. The sheet lays
 * out a title row with a close button, a description, and two equal-width buttons. Cancel, the
 * close button and the backdrop share one callback, so all three dismiss the same way, while only
 * the agree button calls the other.
 */
package com.sysazo.local.bike.presentation.emergencycall.roadservice.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.drive.theme.DriveTheme
import app.textinput.ActionButton
import app.textinput.outlinedTextButton
import com.sysazo.local.bike.R

/**
 * Alpha 0x99 is 153 of 255, about 60% opaque black behind the sheet.
 */
private val ScrimColor = Color(0x99000000)
/**
 * Both bottom buttons use this height so the pair lines up.
 */
private val ButtonHeight = 48.dp

/**
 * The road service sheet: over a dimmed screen, a sheet at the bottom asks whether to open the
 * insurance companies' road service list. Cancel, the close button and a tap on the dimmed area
 * call [onCancelButtonClick]; the agree button calls [onAgreeButtonClick].
 */
@Composable
fun EmergencyCallRoadServiceSheetScreen(
    onCancelButtonClick: () -> Unit,
    onAgreeButtonClick: () -> Unit,
) {
    // BottomCenter places the sheet at the bottom, and the rest of this Box stays the tappable
    // backdrop.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScrimColor)
            .clickable(onClick = onCancelButtonClick),
        contentAlignment = Alignment.BottomCenter,
    ) {
        EmergencyCallSheetScreenContent(
            onAgree = onAgreeButtonClick,
            onCancel = onCancelButtonClick,
        )
    }
}

@Composable
private fun EmergencyCallSheetScreenContent(
    onAgree: () -> Unit,
    onCancel: () -> Unit,
) {
    // Only the top corners are rounded, since the sheet meets the screen's bottom edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DriveTheme.colors.sheetBackground, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            // Taps on the sheet itself do not reach the dimmed area behind it.
            .clickable(enabled = false, onClick = {})
            .padding(horizontal = 24.dp, vertical = 16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title the remaining width and pushes the close button to the
            // row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.emergency_call_roadservice_title),
                color = DriveTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            CloseButton(onClick = onCancel)
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.emergency_call_roadservice_description),
            color = DriveTheme.colors.textPrimary,
            fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Each button takes weight 1f, so they split the row equally, with 12 dp between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            outlinedTextButton(
                modifier = Modifier.weight(1f).height(ButtonHeight),
                text = stringResource(R.string.common_cancel),
                onClick = onCancel,
            )
            ActionButton(
                modifier = Modifier.weight(1f).height(ButtonHeight),
                text = stringResource(R.string.emergency_call_roadservice_agree),
                onClick = onAgree,
            )
        }
    }
}

@Composable
private fun CloseButton(onClick: () -> Unit) {
    // Padding after clickable keeps the whole 32 dp square tappable while the icon is drawn 4 dp
    // inset.
    Image(
        modifier = Modifier
            .size(32.dp)
            .clickable(onClick = onClick)
            .padding(4.dp),
        painter = painterResource(R.drawable.close_window_white),
        contentDescription = stringResource(R.string.common_close),
    )
}
