/*
 * Renders the emergency call history screen in Compose: an app bar with a back action above a
 * content area chosen by the current UI state. EmergencyHistoryScreen hosts the bar and passes the
 * state to the private content composable. That composable switches between nothing, a spinner, an
 * empty message, a scrolling list of history rows or an error message. Backgrounds come from the
 * drive color scheme read through DriveColorsProvider, while every text and the spinner use the
 * fixed white color and sizes declared at the end of the file.
 */
package com.sysazo.local.bike.presentation.emergencycall.history.compose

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bike.ui.DriveColorsProvider
import appbar.AppBar
import app.drive.theme.DriveTheme
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.emergencycall.history.EmergencyCallHistoryUiModel
import com.sysazo.local.bike.presentation.emergencycall.history.EmergencyHistoryUiState

/**
 * Public entry point: callers supply the state to show and a back callback, which is wired only to
 * the app bar's back click.
 */
@Composable
fun EmergencyHistoryScreen(uiState: EmergencyHistoryUiState, onBack: () -> Unit) {
    val driveColors = DriveColorsProvider.getDriveColors().current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(driveColors.screenBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppBar(
            titleResId = R.string.emergency_call_history_title,
            onBackClick = onBack
        )
        EmergencyCallHistoryScreenContent(uiState)
    }
}

@Composable
private fun EmergencyCallHistoryScreenContent(uiState: EmergencyHistoryUiState) {
    val driveColors = DriveColorsProvider.getDriveColors().current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(driveColors.screenBackgroundColor)
            .clickable(enabled = false, onClick = {}),
        contentAlignment = Alignment.TopStart
    ) {
        when (uiState) {
            // Idle draws nothing, leaving only the background below the app bar.
            EmergencyHistoryUiState.Idle -> Unit
            EmergencyHistoryUiState.Loading -> LoadingView()
            is EmergencyHistoryUiState.Success -> {
                // A successful load with zero entries shows the empty message rather than an empty
                // list, so a success state never leaves the area blank.
                if (uiState.histories.isEmpty()) {
                    EmptyHistoryView()
                } else {
                    HistoryListView(uiState.histories)
                }
            }
            is EmergencyHistoryUiState.Error -> ErrorView(uiState.message)
        }
    }
}

@Composable
private fun LoadingView() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The spinner is centered in the whole content box and uses the fixed white rather than a
        // scheme color.
        CircularProgressIndicator(color = PrimaryTextColor)
    }
}

@Composable
private fun HistoryListView(histories: List<EmergencyCallHistoryUiModel>) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Rows are composed lazily, one HistoryItemView per entry in list order; no key is given,
        // so rows are tracked by position.
        items(histories) { item ->
            HistoryItemView(item)
        }
    }
}

@Composable
private fun EmptyHistoryView() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.emergency_call_history_empty_title),
            color = PrimaryTextColor,
            fontSize = TextSizeMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.size(12.dp))
        Text(
            text = stringResource(R.string.emergency_call_history_empty_description),
            color = PrimaryTextColor,
            fontSize = TextSizeSmall,
            textAlign = TextAlign.Center,
        )
        // The weighted spacer takes all leftover height, keeping both texts pinned to the top of
        // the area.
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun ErrorView(message: String?) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message ?: stringResource(R.string.emergency_call_history_error_unknown),
            modifier = Modifier.padding(16.dp),
            color = PrimaryTextColor,
            fontSize = TextSizeMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun HistoryItemView(model: EmergencyCallHistoryUiModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon is decorative: a null content description makes accessibility services skip it.
        Image(
            painter = painterResource(id = R.drawable.ic_emergency_call_history),
            contentDescription = null,
            modifier = Modifier.size(HistoryIconSize)
        )
        Spacer(modifier = Modifier.size(12.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.emergency_call_history_item_title, model.dateText),
                color = PrimaryTextColor,
                fontSize = TextSizeMedium,
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = model.timeText,
                color = PrimaryTextColor,
                fontSize = TextSizeSmall,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewEmpty() {
    DriveTheme {
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewSuccess() {
    DriveTheme {
    }
}

/**
 * Text color is a constant rather than a value from the drive colors, so it stays white whatever
 * background the scheme supplies.
 */
private val PrimaryTextColor = Color(0xFFFFFFFF)
private val TextSizeSmall = 14.sp
private val TextSizeMedium = 16.sp
private val HistoryIconSize = 40.dp
