/*
 * Draws a full-screen dimmed overlay with a card anchored to the bottom edge. The card holds the
 * image, title and description given as resource ids, plus the two callback buttons. It keeps no
 * state, so the caller decides when it appears and removes it through onClose.
 */
package com.sysazo.local.bike.presentation.memberinduction

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme
import com.sysazo.local.bike.R

/**
 * The member-induction sheet over a screen: its image, title and description, a button to the
 * member course's details and a close button. A tap on the dimmed area also closes it.
 */
@Composable
fun MemberInductionBottomSheet(
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    @DrawableRes imageRes: Int,
    onClose: () -> Unit,
    onClickDetail: () -> Unit,
) {
    // 0x99000000 is ARGB black at alpha 0x99 (153 of 255, about 60%). The overlay's clickable
    // sends taps outside the card to onClose.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .clickable(onClick = onClose),
    ) {
        // Only the top corners are rounded because the card sits on the bottom edge of the screen;
        // the 12dp spacing separates each child.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(DriveTheme.colors.bottomSheetBackground, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clickable(enabled = false) {}
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A null contentDescription marks the image as decorative for accessibility services.
            Image(painter = painterResource(imageRes), contentDescription = null)
            Text(text = stringResource(titleRes), color = DriveTheme.colors.textPrimary, fontWeight = FontWeight.Bold)
            Text(text = stringResource(descriptionRes), color = DriveTheme.colors.textSecondary)
            // Fills the width so the detail action is the most prominent control; its label comes
            // from MemberInductionConfirmDetailText.
            Button(
                onClick = onClickDetail,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = DriveTheme.colors.primary),
            ) { MemberInductionConfirmDetailText() }
            // Does the same thing as a tap on the dimmed area.
            TextButton(onClick = onClose) { Text(text = stringResource(R.string.close), color = DriveTheme.colors.textSecondary) }
        }
    }
}
