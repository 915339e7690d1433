/*
 * Renders the touring road top screen from a UiState it does not own: a scaffold with a top bar, a
 * weighted area that switches on screenState, and a fixed link at the bottom that calls
 * onClickSearchByPrefecture. Loading shows a spinner, Error shows a message with a retry button,
 * and Empty and Success both go to TouringRoadTopContent, which splits them again into a not-found
 * message or the item list. The list shows visibleItems and appends a more button while hasMore is
 * true. Every user action is passed up as a callback, so the screen holds no state itself.
 */
package com.sysazo.local.bike.presentation.touringroad.top.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import app.compose3.TopBar
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.presentation.touringroad.compose.TouringRoadCard
import com.sysazo.local.bike.presentation.touringroad.top.TouringRoadTopViewModel
import app.drive.theme.DriveTheme as DriveThemeWithStyle
import app.bike.ui.DriveColorsProvider.getDriveColors
import app.bike.ui.DriveSpacingsProvider.getDriveSpacings
import app.bike.ui.DriveTypographyProvider.getDriveTypographies

/**
 * Stateless entry point: the caller supplies the current UiState and reacts to each callback, for
 * example by loading more items or retrying after onRetry.
 */
@Composable
fun TouringRoadTopScreen(
    uiState: TouringRoadTopViewModel.UiState,
    onBackClick: () -> Unit,
    onClickMore: () -> Unit,
    onClickSearchByPrefecture: () -> Unit,
    onClickItem: (TouringRoadItem) -> Unit,
    onRetry: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopBar(R.string.touring_road_title, onBackClick)
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // weight(1f) gives this area all height left over after the divider and bottom link,
            // so the link stays pinned to the bottom in every screen state.
            Box(
                modifier = Modifier.weight(1f)
            ) {
                // Empty and Success share one branch here; the choice between the not-found
                // message and the list is made inside TouringRoadTopContent.
                when (uiState.screenState) {
                    TouringRoadTopViewModel.ScreenState.Loading -> {
                        LoadingContent()
                    }

                    TouringRoadTopViewModel.ScreenState.Error -> {
                        ErrorContent(onRetry = onRetry)
                    }

                    TouringRoadTopViewModel.ScreenState.Empty,
                    TouringRoadTopViewModel.ScreenState.Success -> {
                        TouringRoadTopContent(
                            state = uiState,
                            onClickMore = onClickMore,
                            onClickItem = onClickItem,
                        )
                    }
                }
            }

            // The divider and the link below sit outside the weighted Box, so they stay visible
            // even while loading or after an error.
            HorizontalDivider(
                color = getDriveColors().divider,
            )
            // clickable comes before padding in the chain, so the padded area is part of the touch
            // target, not just the text.
            Text(
                text = stringResource(R.string.touring_road_all),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClickSearchByPrefecture)
                    .padding(getDriveSpacings().padding.large),
                style = getDriveTypographies().listMainLargeTypography.copy(
                    color = getDriveColors().primary,
                )
            )
        }
    }
}

@Composable
private fun LoadingContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = getDriveColors().primary,
        )
    }
}

@Composable
private fun ErrorContent(
    onRetry: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.touring_road_error_fetch),
                style = getDriveTypographies().listMainMediumTypography.copy(
                    color = getDriveColors().textPrimary,
                )
            )
            // The gap keeps the retry button from touching the error message above it.
            Spacer(Modifier.height(getDriveSpacings().gap.medium))
            Button(
                onClick = onRetry,
            ) {
                Text(text = stringResource(R.string.touring_road_error_fetch))
            }
        }
    }
}

@Composable
private fun TouringRoadTopContent(
    state: TouringRoadTopViewModel.UiState,
    onClickMore: () -> Unit,
    onClickItem: (TouringRoadItem) -> Unit,
) {
    // Empty状態の場合は、LazyColumn を使わずにメッセージだけ表示
    if (state.screenState == TouringRoadTopViewModel.ScreenState.Empty) {
        // Centred in the full area, so the message sits in the middle of the space left above the
        // bottom link.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.touring_road_not_found),
                style = getDriveTypographies().listMainMediumTypography.copy(
                    color = getDriveColors().textPrimary,
                )
            )
        }
        return
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // A card gets the url of the first image, or null when images is empty; a click hands the
        // whole item to onClickItem.
        items(
            items = state.visibleItems,
        ) { item ->
            TouringRoadCard(
                name = item.name,
                typesText = item.typesText,
                imageUrl = item.images.firstOrNull()?.url,
                onClick = { onClickItem(item) }
            )
        }

        // The more button is added as the last lazy item only when hasMore is true; it just calls
        // onClickMore, and the caller must grow visibleItems for new cards to appear.
        if (state.hasMore) {
            item {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    Button(
                        onClick = onClickMore,
                    ) {
                        Text(text = stringResource(R.string.touring_road_more))
                    }
                }
            }
        }
    }
}

/**
 * PreviewLightDark renders this once in a light theme and once in a dark one, but only for the
 * loading spinner.
 */
@PreviewLightDark
@Composable
private fun TouringRoadTopScreenPreview() {
    DriveThemeWithStyle {
        LoadingContent()
    }
}
