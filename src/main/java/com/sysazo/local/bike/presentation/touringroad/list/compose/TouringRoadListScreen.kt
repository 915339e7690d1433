/*
 * Draws the touring-road list from one UiState. The top bar shows the prefecture name and a back
 * action. The body switches on screenState to show a spinner, an error message with a retry
 * button, a not-found message, or a scrolling list of cards.
 */
package com.sysazo.local.bike.presentation.touringroad.list.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose3.TopBarTitled
import app.drive.theme.DriveTheme
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.presentation.touringroad.compose.TouringRoadCard
import com.sysazo.local.bike.presentation.touringroad.list.TouringRoadListViewModel

/**
 * The touring roads of one prefecture, titled with the prefecture's name. The screen holds no
 * state; it draws uiState and passes every user action to the caller.
 */
@Composable
fun TouringRoadListScreen(
    uiState: TouringRoadListViewModel.UiState,
    onClickBack: () -> Unit,
    onClickItem: (TouringRoadItem) -> Unit,
    onClickRetry: () -> Unit,
) {
    // The Scaffold's inner padding goes on the Box so the content does not sit under the top bar.
    // The Box centres the spinner and the messages, while the list fills it.
    Scaffold(
        topBar = {
            TopBarTitled(title = uiState.prefectureName, onNavigationClick = onClickBack)
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.Center,
        ) {
            // Only screenState picks the body. uiState.items is read only in Success, so items
            // held in any other state are not drawn.
            when (uiState.screenState) {
                TouringRoadListViewModel.ScreenState.Loading -> {
                    // The spinner takes the theme's primary colour and is centred by the enclosing
                    // Box.
                    CircularProgressIndicator(color = DriveTheme.colors.primary)
                }

                TouringRoadListViewModel.ScreenState.Error -> {
                    // The message and the retry button are stacked and centred horizontally, and
                    // the Box centres them vertically.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = stringResource(R.string.touring_road_error_fetch),
                            style = DriveTheme.typographies.listMainMediumTypography.copy(
                                color = DriveTheme.colors.textPrimary,
                            )
                        )
                        Spacer(Modifier.height(DriveTheme.spacings.gap.medium))
                        // The retry tap only calls onClickRetry. This screen does not switch
                        // itself to Loading, so the caller must update uiState.
                        TextButton(onClick = onClickRetry) {
                            TouringRoadRetryLabel()
                        }
                    }
                }

                // Empty shows a message in place of a list, so a Success state with no items would
                // show a blank area instead.
                TouringRoadListViewModel.ScreenState.Empty -> {
                    Text(
                        text = stringResource(R.string.touring_road_not_found),
                        style = DriveTheme.typographies.listMainMediumTypography.copy(
                            color = DriveTheme.colors.textPrimary,
                        )
                    )
                }

                TouringRoadListViewModel.ScreenState.Success -> {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Each card shows the first of item.images; with no images, imageUrl is
                        // null. A tap hands the whole item to onClickItem.
                        items(items = uiState.items) { item ->
                            TouringRoadCard(
                                name = item.name,
                                typesText = item.typesText,
                                imageUrl = item.images.firstOrNull()?.url,
                                onClick = { onClickItem(item) }
                            )
                        }
                    }
                }
            }
        }
    }
}
