/*
 * Renders a screen for choosing a main bike from the user's garage: a top bar, a vertically
 * scrollable horizontal pager of bike cards, and a back/next button row. MainBikeRegisterScreen
 * owns the pager and scroll state and passes the bike list down through BikeCardPager to each
 * BikeCard, which layers the card body under a circular bike image. A card's button reports its
 * MainBikeUiModel through onSetMainClick, but the screen keeps no selection state of its own. A
 * card therefore shows as main only after the caller supplies a new uiState with isMain set.
 * formatMeetingDate turns the stored purchase date into display text.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose3.TopBar

import app.textinput.ActionButton
import app.textinput.outlinedTextButton

import coil.compose.AsyncImage

import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.presentation.mypage.mainbike.MainBikeRegisterUiState
import com.sysazo.local.bike.presentation.mypage.mainbike.MainBikeUiModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.drive.theme.DriveTheme as AppTheme

private val CardColor = Color(0xFF0F4587)

private val AccentColor = Color(0xFF035AC4)

private val PrimaryTextColor = Color(0xFFFFFFFF)

private val SubTextColor = Color(0xFFE4E7ED)

/**
 * Same colour as SubTextColor with alpha 0x80, so labels and the divider draw at roughly half
 * opacity.
 */
private val LabelTextColor = Color(0x80E4E7ED)

/**
 * The card body is pushed down 10dp and its content starts 90dp inside it, so the text starts
 * 100dp below the image's top edge. That leaves 12dp of clearance under this 88dp image.
 */
private val BikeImageSize = 88.dp

private val MainButtonHeight = 40.dp

private val MainButtonWidth = 256.dp

private val MainButtonCornerRadius = 24.dp

@Composable
fun MainBikeRegisterScreen(
    uiState: MainBikeRegisterUiState,
    onSetMainClick: (MainBikeUiModel) -> Unit = {},
    onBackClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
) {
    // The page count is read through a lambda, so the pager follows changes in bikeList size on
    // recomposition; an empty list gives zero pages.
    val pagerState = rememberPagerState(pageCount = { uiState.bikeList.size })
    val scrollState = rememberScrollState()
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar(R.string.main_bike_register_title, onBackClick)
            // weight(1f) gives this box all the height left between the top bar and the buttons,
            // which keeps the button row pinned at the bottom while a tall card scrolls.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(scrollState),
            ) {
                BikeCardPager(
                    bikeList = uiState.bikeList,
                    currentPage = pagerState.currentPage,
                    pagerState = pagerState,
                    onSetMainClick = onSetMainClick,
                )
            }
            // "Next" is only enabled once one of the bikes is set as the main bike
            ButtonsRow(
                isNextEnabled = uiState.bikeList.any { it.isMain },
                onBackClick = onBackClick,
                onNextClick = onNextClick,
            )
        }
    }
}

@Composable
private fun BikeCardPager(
    bikeList: List<MainBikeUiModel>,
    currentPage: Int,
    pagerState: PagerState,
    onSetMainClick: (MainBikeUiModel) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The 32dp horizontal content padding narrows each page, so the edges of neighbouring
        // cards show beside the current one, 16dp apart.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentPadding = PaddingValues(horizontal = 32.dp),
            pageSpacing = 16.dp,
        ) { page ->
            val uiModel = bikeList.getOrNull(page)
            // getOrNull returns null for a page index outside the list, and such a page is left
            // empty instead of throwing.
            if (uiModel != null) {
                BikeCard(uiModel, onSetMainClick)
            }
        }
        PageIndicator(pageCount = bikeList.size, currentPage = currentPage)
    }
}

@Composable
private fun PageIndicator(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
) {
    // With zero or one bike there is nothing to page through, so no dots are drawn.
    if (pageCount > 1) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            for (index in 0 until pageCount) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(
                            color = if (currentPage == index) PrimaryTextColor else PrimaryTextColor.copy(alpha = 0.3f),
                            shape = CircleShape,
                        ),
                )
                // Spacers go only between dots, so three pages give three dots and two 8dp gaps.
                if (index < pageCount - 1) {
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    }
}

@Composable
private fun ButtonsRow(
    isNextEnabled: Boolean = true,
    onBackClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Both buttons take weight 1f, so they split the row width equally after the 16dp gap.
        outlinedTextButton(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.common_back),
            onClick = onBackClick,
        )
        ActionButton(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.common_next),
            enabled = isNextEnabled,
            onClick = onNextClick,
        )
    }
}

@Composable
private fun BikeCard(
    model: MainBikeUiModel,
    onSetMainClick: (MainBikeUiModel) -> Unit,
) {
    val bikeData = model.bikeData
    // The bike image overlaps the top edge of the card
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 22.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Box draws later children on top, so the image must come after the card body to overlap
        // it; TopCenter places the image at the card's top middle.
        BikeCardContent(model, bikeData, onSetMainClick)
        BikeImage(bikeData.imagePath)
    }
}

@Composable
private fun BikeCardContent(
    uiModel: MainBikeUiModel,
    bike: GarageEntity,
    onSetMainClick: (MainBikeUiModel) -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 10.dp),
        shape = RoundedCornerShape(12.dp),
        color = CardColor,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 90.dp, end = 24.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BikeCardTitle(bike)
            BikeCardStats(bike)
            Spacer(modifier = Modifier.height(16.dp))
            MainBikeButton(uiModel, onSetMainClick)
        }
    }
}

@Composable
private fun BikeCardTitle(bike: GarageEntity) {
    Text(
        text = bike.nickname,
        color = PrimaryTextColor,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
    // Any etcStatus above zero selects the "on" text; zero or a negative value selects "off".
    Text(
        text = stringResource(
            R.string.main_bike_model_has_etc_text,
            bike.modelName,
            stringResource(
                if (bike.etcStatus > 0) R.string.bike_list_edit_etc_on else R.string.bike_list_edit_etc_off,
            ),
        ),
        modifier = Modifier.padding(top = 6.dp, bottom = 12.dp),
        color = SubTextColor,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
private fun BikeCardStats(bike: GarageEntity) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BikeStatItem(
            label = stringResource(R.string.main_bike_total_distance),
            value = bike.totalDistance?.plus("km") ?: "---km",
            modifier = Modifier.weight(1f),
        )
        StatsVerticalDivider()
        BikeStatItem(
            label = stringResource(R.string.main_bike_meeting_date),
            value = formatMeetingDate(bike.purchaseDate),
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
private fun BikeStatItem(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            color = LabelTextColor,
            style = MaterialTheme.typography.bodySmall,
        )
        Text(
            text = value,
            color = PrimaryTextColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

@Composable
private fun StatsVerticalDivider() {
    // A fixed 40dp by 1dp line separates the two weighted stat columns.
    Box(
        modifier = Modifier
            .height(40.dp)
            .width(1.dp)
            .background(LabelTextColor, RectangleShape),
    )
}

@Composable
private fun MainBikeButton(
    uiModel: MainBikeUiModel,
    onSetMainClick: (MainBikeUiModel) -> Unit,
) {
    // The main bike's button is disabled, so tapping it again sends no callback. The disabled
    // colours keep it on the accent background with white text, which is how the current main bike
    // is marked.
    Button(
        onClick = { onSetMainClick(uiModel) },
        modifier = Modifier
            .height(MainButtonHeight)
            .width(MainButtonWidth),
        enabled = !uiModel.isMain,
        shape = RoundedCornerShape(MainButtonCornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (uiModel.isMain) AccentColor else PrimaryTextColor,
            disabledContainerColor = AccentColor,
            disabledContentColor = PrimaryTextColor,
        ),
    ) {
        Text(
            text = stringResource(
                if (uiModel.isMain) R.string.main_bike_is_main else R.string.main_bike_set_main,
            ),
            color = if (uiModel.isMain) PrimaryTextColor else AccentColor,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.sp,
            lineHeight = 16.sp,
        )
    }
}

@Composable
private fun BikeImage(imagePath: String?) {
    // The no-register drawable is shown while the image loads and again if loading fails.
    AsyncImage(
        model = imagePath,
        contentDescription = null,
        modifier = Modifier
            .size(BikeImageSize)
            .clip(CircleShape),
        placeholder = painterResource(R.drawable.bike_image_no_register),
        error = painterResource(R.drawable.bike_image_no_register),
    )
}

/**
 * Formats the purchase date. Values above 99991231 are treated as epoch milliseconds,
 * eight-digit values as yyyyMMdd; anything else is shown as is.
 */
private fun formatMeetingDate(purchaseDate: Long): String {
    // Zero is taken as "no date" and shown as a dashed placeholder.
    if (purchaseDate == 0L) {
        return "----/--/--"
    }
    // For example, 1700000000000 is formatted as a calendar date. Locale.JAPAN sets only the
    // locale; SimpleDateFormat still uses the device's default time zone, so the shown day can
    // differ between zones.
    if (purchaseDate > 99991231L) {
        return SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(Date(purchaseDate))!!
    }
    var text = purchaseDate.toString()
    // For example, 20230415 becomes "2023/04/15", while a seven-digit value such as 1231999 or a
    // negative number is returned as its plain digits.
    if (text.length == 8) {
        val year = text.substring(0, 4)
        val month = text.substring(4, 6)
        val day = text.substring(6, 8)
        text = "$year/$month/$day"
    }
    return text
}

/**
 * Builds sample state with two bikes, the first marked main. This shows two dots, a disabled
 * button on the first card and an enabled Next button.
 */
@Composable
private fun PreviewMainBikeRegisterScreen() {
    val dummyBike1 = GarageEntity(
        garageId = 1,
        nickname = "bike1",
        modelName = "1190アドベンチャー",
        totalDistance = "313.1",
    )
    val dummyBike2 = GarageEntity(
        garageId = 2,
        nickname = "bike2",
        modelName = "CB400SF",
        totalDistance = "1500.5",
    )
    AppTheme {
        MainBikeRegisterScreen(
            uiState = MainBikeRegisterUiState(
                bikeList = listOf(
                    MainBikeUiModel(dummyBike1, true),
                    MainBikeUiModel(dummyBike2, false),
                ),
            ),
        )
    }
}
