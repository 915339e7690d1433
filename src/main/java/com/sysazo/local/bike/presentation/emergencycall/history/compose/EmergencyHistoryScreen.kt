/*
 * Renders the emergency call history as a Compose screen that picks its layout from
 * EmergencyHistoryUiState: a centred spinner for Idle and Loading, a top bar over an error message
 * for Error, and for Success either an empty-state page or a top bar over a lazy list of rows.
 * Data flows one way: the caller passes the state in, and the only event sent back is the top
 * bar's navigation click through onNavigateUp. The shared colour and size values at the end keep
 * the helpers consistent.
 */
package com.sysazo.local.bike.presentation.emergencycall.history.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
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
import app.compose3.TopBar
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.emergencycall.history.EmergencyCallHistoryUiModel
import com.sysazo.local.bike.presentation.emergencycall.history.EmergencyHistoryUiState
import app.drive.theme.DriveTheme

/**
 * The history screen of EmergencyHistoryFragment; the previews below call it with fixed states.
 */
@Composable
fun EmergencyHistoryScreen(
    uiState: EmergencyHistoryUiState,
    onNavigateUp: () -> Unit,
) {
    // The background comes before the status bar padding, so it also paints behind the status bar
    // while the content starts below it.
    Column(
        modifier = Modifier
            .background(color = DriveTheme.colors.background)
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        // A Success with an empty list shows the empty screen, which receives onNavigateUp;
        // the list view and an error message are shown below a top bar that receives it.
        when (uiState) {
            is EmergencyHistoryUiState.Error -> {
                TopBar(
                    titleRes = R.string.emergency_call_history_title,
                    onNavigationClick = onNavigateUp,
                )
                // A null message falls back to the generic unknown-error string, so the error
                // branch always shows some text.
                Text(
                    text = uiState.message ?: stringResource(R.string.emergency_call_history_error_unknown),
                    modifier = Modifier.padding(16.dp),
                    color = PrimaryTextColor,
                    fontSize = TextSizeMedium,
                )
            }
            // The spinner has no top bar, so no navigate-up action is offered until the state
            // reaches Error or Success.
            EmergencyHistoryUiState.Idle, EmergencyHistoryUiState.Loading -> EmergencyHistoryLoadingScreen()
            is EmergencyHistoryUiState.Success -> if (uiState.histories.isEmpty()) EmptyEmergencyHistoryScreen(
                onNavigateUp = { onNavigateUp() }) else {
                TopBar(
                    titleRes = R.string.emergency_call_history_title,
                    onNavigationClick = onNavigateUp,
                )
                EmergencyHistories(
                    emergencyHistories = uiState.histories
                )
            }
        }
    }
}

@Preview
@Composable
fun recomposeEmptyHistory() {
    // Wrapped in DriveTheme because the screen reads its background from DriveTheme.colors.
    DriveTheme {
        // An empty Success takes the empty-state branch, so this preview shows the empty page
        // rather than the list.
        EmergencyHistoryScreen(
            uiState = EmergencyHistoryUiState.Success(emptyList()),
            onNavigateUp = {},
        )
    }
}

@Preview
@Composable
fun recomposePreviewSuccess() {
    DriveTheme {
        // Two rows with fixed texts: each dateText is passed into the row title's string resource,
        // and each timeText shows as-is below it.
        EmergencyHistoryScreen(
            uiState = EmergencyHistoryUiState.Success(
                listOf(
                    EmergencyCallHistoryUiModel(
                        "2025/12/21",
                        "00:00:00",
                        false
                    ),
                    EmergencyCallHistoryUiModel(
                        "2025/11/19",
                        "00:00:00",
                        true
                    )
                )
            ),
            onNavigateUp = {},
        )
    }
}

@Composable
private fun EmergencyHistoryLoadingScreen() {
    // The box fills the parent and centres the spinner both ways; the spinner uses the same fixed
    // white as the text.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = PrimaryTextColor)
    }
}

/**
 * The empty history: an app bar with a back action above the empty message.
 */
@Composable
private fun EmptyEmergencyHistoryScreen(onNavigateUp: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(
            titleRes = R.string.emergency_call_history_title,
            onNavigationClick = onNavigateUp,
        )
        // Fills the space left below the top bar and keeps both texts horizontally centred at the
        // top.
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
            // As the last child, this weighted spacer takes the remaining height below the two
            // texts, which leaves them at the top.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

@Composable
private fun EmergencyHistories(emergencyHistories: List<EmergencyCallHistoryUiModel>) {
    // Rows are composed lazily as they scroll into view; with no key given, each row is tracked by
    // its position in the list.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(emergencyHistories) { item ->
            HistoryItemView(item)
        }
    }
}

@Composable
private fun HistoryItemView(model: EmergencyCallHistoryUiModel) {
    // Each row is the icon, a 12 dp gap, then a text column whose weight gives it all remaining
    // width, so long text wraps inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it and read only the texts.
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
            // The date is the title resource's format argument, e.g. dateText 2025/12/21 fills
            // that resource's placeholder.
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

/**
 * The text colour is fixed white and does not follow the theme, so it relies on the background for
 * contrast.
 */
private val PrimaryTextColor = Color(0xFFFFFFFF)
/**
 * Small is for secondary lines (empty-state description, row time); medium is for titles and the
 * error text.
 */
private val TextSizeSmall = 14.sp
private val TextSizeMedium = 16.sp
private val HistoryIconSize = 40.dp
