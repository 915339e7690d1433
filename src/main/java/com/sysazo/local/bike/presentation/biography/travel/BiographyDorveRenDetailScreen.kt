/*
 * Renders the detail screen of a single biography timeline entry from a view-model state with
 * three cases: a centered spinner while loading, a message with a tappable retry line on error,
 * and on success an overlay with the entry's header, a collapsible detail panel and a bottom play
 * button. The screen holds no data of its own. The timeline item, bike image URL and bike nickname
 * come from the caller, and every tap is passed back through the callback parameters. The only
 * local state is the expand flag inside the overlay, and the detail panel is shown only while that
 * flag is set.
 */
package com.sysazo.local.bike.presentation.biography.travel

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.textinput.ActionButton
import coil.compose.AsyncImage
import app.bike.ui.DriveColorsProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import com.sysazo.local.bike.data.biography.BiographyDorveRenDetail
import com.sysazo.local.bike.data.biography.BiographyDorveRenHeader
import app.drive.theme.DriveTheme
import app.compose3.TopBar

/**
 * Fixed height of the title and date block. With ContentPadding of 12dp on every side, 66dp are
 * left for the title row and the date line.
 */
private val HeaderHeight = 90.dp
/**
 * Height of the full-width tap target that toggles the detail panel.
 */
private val DisclosureHeight = 32.dp
private val ContentPadding = 12.dp
/**
 * Gap kept between the play button and the bottom edge of the overlay.
 */
private val BottomPlayButtonMargin = 40.dp

/**
 * Chooses the body from the state and then draws the top bar over it, so the back and edit actions
 * are reachable in all three states, including loading and error.
 */
@Composable
fun BiographyDorveRenDetailScreen(
    item: BiographyTimelineItem,
    uiState: BiographyDorveRenDetailViewModel.UiState,
    bikeImageUrl: String,
    bikeNickname: String,
    onBackClick: () -> Unit,
    onPlayClick: () -> Unit,
    onShareClick: () -> Unit,
    onEditClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        when (uiState) {
            is BiographyDorveRenDetailViewModel.UiState.Loading -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            is BiographyDorveRenDetailViewModel.UiState.Error -> {
                // In the error body, the message and the retry line are stacked and centered both
                // ways in the whole screen area.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(ContentPadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = uiState.message,
                        style = TextStyle(
                            color = colorResource(R.color.text_color_primary),
                            fontSize = 16.sp,
                        ),
                    )
                    Spacer(Modifier.height(12.dp))
                    // Only this text is clickable. Tapping it calls onRetryClick, and nothing here
                    // changes state, which is left to whoever supplies uiState.
                    Text(
                        text = stringResource(R.string.biography_retry),
                        modifier = Modifier.clickable(onClick = onRetryClick),
                        style = TextStyle(
                            color = colorResource(R.color.text_color_primary),
                            fontSize = 20.sp,
                        ),
                    )
                }
            }
            is BiographyDorveRenDetailViewModel.UiState.Success -> {
                // Of the loaded detail, only its header is used further down, for distance and
                // time. The title, date, bike and memo are read from item.
                DorveRenOverlay(
                    item = item,
                    detail = uiState.detail,
                    bikeImageUrl = bikeImageUrl,
                    bikeNickname = bikeNickname,
                    onPlayClick = onPlayClick,
                )
            }
        }

        // Drawn last so the top bar stays above the content
        TopBar(R.string.label_biography, onBackClick) {
            // The edit icon fills the top bar's trailing slot as a 24dp image with a click handler
            // and no content description.
            Image(
                painter = painterResource(R.drawable.toolbar_ic_edit),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onEditClick),
            )
        }
    }
}

/**
 * Stacks the header, the disclosure toggle and the optional detail panel at the top, and places
 * the play button at the bottom of the same Box. When the panel grows tall, the button is drawn on
 * top of it rather than pushed down.
 */
@Composable
private fun DorveRenOverlay(
    item: BiographyTimelineItem,
    detail: BiographyDorveRenDetail,
    bikeImageUrl: String,
    bikeNickname: String,
    onPlayClick: () -> Unit,
) {
    // rememberSaveable keeps the panel open or closed across recomposition and
    // saved-instance-state restores such as rotation. Each new entry into this composable starts
    // closed.
    var expanded by rememberSaveable { mutableStateOf(false) }

    // The 56dp top padding moves the whole overlay down by that amount from the screen's top edge,
    // including the area the bottom-aligned button is measured against.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 56.dp),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth(),
        ) {
            HeaderSection(item)
            // Flipping the flag recomposes the column, which adds or removes ExpandedDetail below
            // the toggle.
            DisclosureButton(expanded, onClick = { expanded = !expanded })
            if (expanded) {
                ExpandedDetail(
                    item = item,
                    header = detail.header,
                    bikeImageUrl = bikeImageUrl,
                    bikeNickname = bikeNickname,
                )
            }
        }

        // The button label is a fixed literal rather than a string resource. The play icon is
        // passed as its content, and taps go to onPlayClick.
        ActionButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = BottomPlayButtonMargin),
            text = "ログ再生",
            content = {
                Icon(
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = null,
                )
            },
            onClick = onPlayClick,
        )
    }
}

/**
 * One drawable serves as both the open and the closed indicator, and only its rotation changes
 * with expanded.
 */
@Composable
private fun DisclosureButton(expanded: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(DisclosureHeight)
            .background(DriveColorsProvider.getDriveColors().backgroundPrimary)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Rotation is 90 degrees when open and -90 when closed, a half turn apart, so the arrow
        // flips each time the panel toggles.
        Image(
            painter = painterResource(R.drawable.vector_arrow_back),
            contentDescription = null,
            modifier = Modifier
                .rotate(if (expanded) 90f else -90f),
        )
    }
}

@Composable
private fun HeaderSection(item: BiographyTimelineItem) {
    // The background is applied before the padding, so the colour fills the full 90dp block,
    // including the 12dp margins.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(HeaderHeight)
            .background(DriveColorsProvider.getDriveColors().backgroundPrimary)
            .padding(ContentPadding),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Null and blank titles both fall back to the resource text. Null becomes "" through
            // orEmpty, and ifBlank then swaps in the fallback, so a title of "   " is replaced the
            // same way.
            val title = item.titleName.orEmpty().ifBlank {
                stringResource(R.string.biography_timeline_unknown_title)
            }
            // weight(1f) gives the title all the width left after the icon. With one line and an
            // ellipsis, a long title is cut off instead of pushing the icon out.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = colorResource(R.color.text_color_primary),
                    fontSize = 20.sp,
                ),
            )
            Image(
                painter = painterResource(R.drawable.ic_timeline_log),
                contentDescription = null,
            )
        }
        // If the formatter yields null, orEmpty shows an empty line and the block keeps the same
        // layout.
        Text(
            text = formatDorveRenDate(item.biographyDate).orEmpty(),
            style = TextStyle(
                color = colorResource(R.color.text_color_primary_2),
                fontSize = 16.sp,
            ),
        )
    }
}

/**
 * header may be null and is passed unchanged to the distance and time formatters.
 */
@Composable
private fun ExpandedDetail(
    item: BiographyTimelineItem,
    header: BiographyDorveRenHeader?,
    bikeImageUrl: String,
    bikeNickname: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DriveColorsProvider.getDriveColors().backgroundPrimary)
            .padding(ContentPadding),
    ) {
        // The inner column carries the secondary background and scrolls vertically. Its padding
        // sits between the background and the scroll, so scrolled content stays inset by 12dp.
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(colorResource(R.color.background_color_secondary))
                .padding(ContentPadding)
                .verticalScroll(rememberScrollState()),
        ) {
            // # 距離・所要時間
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceAround,
            ) {
                MetricBlock(
                    title = stringResource(R.string.distance),
                    value = formatDorveRenDistance(header),
                )
                // The time label is a literal, while the distance label comes from resources.
                // Neither block passes a unit, so MetricBlock's unit text is never shown here.
                MetricBlock(
                    title = "所要時間",
                    value = formatDorveRenTime(header),
                )
            }

            Divider()

            // # 登録車両
            val bikeId = item.bikeId?.takeIf { it.isNotBlank() }
            val nickname = item.nickname?.takeIf { it.isNotBlank() }
            // A non-blank bikeId wins, and the row then shows the caller's bikeNickname, not
            // item.nickname. With bikeId null and nickname "Red", the second branch shows "Red".
            // With both missing, the heading, row and divider are all left out. Both branches use
            // the same bikeImageUrl.
            if (bikeId != null) {
                Text(
                    text = stringResource(R.string.biography_timeline_link_bike),
                    style = TextStyle(
                        color = colorResource(R.color.text_color_primary),
                        fontSize = 20.sp,
                    ),
                )
                RegisteredBikeRow(
                    imageUrl = bikeImageUrl,
                    nickname = bikeNickname,
                )
                Divider()
            } else if (nickname != null) {
                Text(
                    text = stringResource(R.string.biography_timeline_link_bike),
                    style = TextStyle(
                        color = colorResource(R.color.text_color_primary),
                        fontSize = 20.sp,
                    ),
                )
                RegisteredBikeRow(
                    imageUrl = bikeImageUrl,
                    nickname = nickname,
                )
                Divider()
            }

            // # メモ
            Text(
                text = stringResource(R.string.memo),
                style = TextStyle(
                    color = colorResource(R.color.text_color_primary),
                    fontSize = 20.sp,
                ),
            )
            // A null memo shows as an empty text under the memo heading, which is always drawn.
            val memo = item.textMemo.orEmpty()
            Text(
                text = memo,
                style = TextStyle(
                    color = colorResource(R.color.text_color_primary_2),
                    fontSize = 16.sp,
                ),
            )
        }
    }
}

/**
 * Puts the title above, and the value and optional unit below in a bottom-aligned row, so a
 * smaller unit sits on the value's lower edge rather than its center.
 */
@Composable
private fun MetricBlock(
    title: String,
    value: String,
    unit: String = "",
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = colorResource(R.color.text_color_primary_2),
                fontSize = 16.sp,
            ),
        )
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = value,
                style = TextStyle(
                    color = colorResource(R.color.text_color_primary),
                    fontSize = 20.sp,
                ),
            )
            // A blank or whitespace-only unit is skipped together with its 4dp gap, so the default
            // of "" shows only the value.
            if (!unit.isBlank()) {
                Spacer(Modifier.size(4.dp))
                Text(
                    text = unit,
                    style = TextStyle(
                        color = colorResource(R.color.text_color_primary),
                        fontSize = 12.sp,
                    ),
                )
            }
        }
    }
}

/**
 * Shows a circular bike thumbnail loaded from imageUrl, with the nickname beside it, in a 56dp
 * row.
 */
@Composable
private fun RegisteredBikeRow(
    imageUrl: String,
    nickname: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Coil loads the image asynchronously and shows the same drawable both while loading and
        // when loading fails. Crop fills the 40dp square before the circle clip is applied.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            placeholder = painterResource(2131231088),
            error = painterResource(2131231088),
            contentScale = ContentScale.Crop,
        )
        // The nickname takes the remaining width and is cut to one line with an ellipsis. Its 16dp
        // start padding is counted inside the weighted space.
        Text(
            text = nickname,
            modifier = Modifier.weight(1f).padding(start = 16.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = colorResource(R.color.text_color_primary),
                fontSize = 16.sp,
            ),
        )
    }
}

@Composable
private fun Divider() {
    // Modifier order matters here. Padding comes first, so the spacer takes 12 + 1 + 12 = 25dp of
    // height, while the background paints only the inner 1dp line.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .height(1.dp)
            .background(colorResource(R.color.divider_color)),
    )
}

/**
 * The preview shows only the collapsed disclosure toggle inside the app theme, not the full
 * screen.
 */
@Preview
@Composable
private fun BiographyDorveRenDetailScreenPreview() {
    DriveTheme {
        DisclosureButton(expanded = false, onClick = {})
    }
}
