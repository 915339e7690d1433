/*
 * Builds the "other" top menu screen in Jetpack Compose, with data passed down as parameters and
 * taps passed up through one callback. OtherTopScreen reads badge flags from RootViewModel's
 * LiveData and member, mileage and car values from OtherTopViewModel. It passes them as plain
 * values to OtherTopScreenContent, which formats the mileage text and wraps OtherTopList in a
 * Scaffold whose top bar shares the list's scroll state. OtherTopList draws every menu row and
 * reports a tap by passing the matching OtherTopItem to one onClick lambda, which OtherTopScreen
 * routes to viewModel.onClickMenu.
 */
package com.sysazo.local.bike.presentation.other.compose

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bike.ui.contentBox
import app.bike.ui.ScrollableTopAppBar
import app.bike.ui.SpacerComposables.spacerHeight
import theme.DriveThemeWithStyle
import app.drive.theme.getColors
import app.drive.theme.getSpacings
import app.trafficmap.compose.ActionButton
import app.trafficmap.compose.IconTextListItem
import app.trafficmap.compose.SectionTitle
import app.trafficmap.compose.SettingValueRow
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.presentation.other.OtherTopItem
import com.sysazo.local.bike.presentation.other.OtherTopViewModel

/**
 * Stateless list of menu sections that depends only on its arguments. With the defaults, the ID
 * row is hidden, the mileage row gets no appeal text, and the area feature row falls back to its
 * resource label. Each row's lambda passes a fixed OtherTopItem to onClick, so the caller decides
 * what each tap does.
 */
@Composable
fun OtherTopList(
    modifier: Modifier,
    carInfoName: String,
    mileageInfo: String,
    memberCourseName: String,
    hasNoticeBadge: Boolean,
    hasOpinionBadge: Boolean,
    showSysazoId: Boolean = false,
    isMileageMember: Boolean = true,
    areaFeatureTitle: String? = "",
    onClick: (OtherTopItem) -> Unit,
) {
    // The caller's modifier already carries the background, the Scaffold padding and
    // verticalScroll. The top padding is chained after verticalScroll, so it applies inside the
    // scrolling content and scrolls away with the list.
    Column(
        modifier = modifier
            .padding(top = getSpacings().section.large),
    ) {
        // Section: Member / Mileage / Car Info
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getSpacings().content.medium),
        ) {
            contentBox(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The vertical padding is applied inside the card, so the first and last rows keep
                // a gap from the card's edges.
                Column(Modifier.padding(vertical = getSpacings().content.medium)) {
                    SettingValueRow(
                        titleResId = R.string.other_top_member_info,
                        value = memberCourseName,
                        isEnabled = true,
                        onClick = { onClick(OtherTopItem.MemberInfo) },
                    )
                    // When shown, this row always displays the "unregister" value and the register
                    // appeal, whatever the user's actual ID state is. The caller must set
                    // showSysazoId only when that text fits.
                    if (showSysazoId) {
                        SettingValueRow(
                            titleResId = R.string.other_top_sysazo_id,
                            value = stringResource(R.string.other_top_unregister),
                            isEnabled = true,
                            description = stringResource(R.string.other_top_id_register_appeal),
                            onClick = { onClick(OtherTopItem.SysazoId) },
                        )
                    }
                    // The appeal description is supplied only to non-members. Members get null, so
                    // their row shows just the formatted point value built by
                    // OtherTopScreenContent.
                    SettingValueRow(
                        titleResId = R.string.other_top_mileage,
                        value = mileageInfo,
                        isEnabled = true,
                        description = if (isMileageMember.not()) {
                            stringResource(R.string.other_top_mileage_appeal)
                        } else {
                            null
                        },
                        onClick = { onClick(OtherTopItem.Mileage) },
                    )
                    // This is the only row in this card given isEnabled = false, yet it still
                    // receives a CarInfo click lambda like the others.
                    SettingValueRow(
                        titleResId = R.string.other_top_car_info,
                        value = carInfoName,
                        isEnabled = false,
                        onClick = { onClick(OtherTopItem.CarInfo) },
                    )
                }
            }
        }

        // This spacer separates the account card from the shortcut card, using the same section
        // spacing as the gaps further down.
        spacerHeight(getSpacings().section.medium)

        // Section: My Page / News / Opinion
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getSpacings().content.medium),
        ) {
            contentBox(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // SpaceEvenly spreads the three 100dp-minimum items across the card, so the row
                // needs at least 300dp plus the gaps between items.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // requireNotNull throws IllegalArgumentException during composition if the
                    // item has no iconResId. Every OtherTopItem used in an icon slot below must
                    // therefore define one.
                    ActionButton(
                        modifier = Modifier.widthIn(min = 100.dp),
                        onClick = { onClick(OtherTopItem.MyPage) },
                        iconResId = requireNotNull(OtherTopItem.MyPage.iconResId),
                    )
                    // The badge parameter is named for notices but is reused for the opinion item
                    // below, which receives hasOpinionBadge through the same parameter.
                    OtherTopIconTextWithBadgeVerticalItem(
                        modifier = Modifier.widthIn(min = 100.dp),
                        iconImageResId = requireNotNull(OtherTopItem.News.iconResId),
                        textRes = R.string.other_top_news,
                        hasNoticeBadge = hasNoticeBadge,
                        onClick = { onClick(OtherTopItem.News) },
                    )
                    OtherTopIconTextWithBadgeVerticalItem(
                        modifier = Modifier.widthIn(min = 100.dp),
                        iconImageResId = requireNotNull(OtherTopItem.Opinion.iconResId),
                        textRes = R.string.other_top_opinion,
                        hasNoticeBadge = hasOpinionBadge,
                        onClick = { onClick(OtherTopItem.Opinion) },
                    )
                }
            }
        }

        // Section: Other Function
        spacerHeight(getSpacings().section.medium)
        // An empty Modifier is passed, so the title gets no extra padding beyond what SectionTitle
        // applies itself.
        SectionTitle(
            Modifier,
            title = stringResource(id = R.string.other_top_section_other_function),
        )
        // The rows below appear in the order they are declared. Every row except the last support
        // item passes divider = true.
        IconTextListItem(
            iconResId = requireNotNull(OtherTopItem.Record.iconResId),
            labelResId = R.string.other_top_record,
            divider = true,
            onClickImg = { onClick(OtherTopItem.Record) },
        )
        IconTextListItem(
            iconResId = requireNotNull(OtherTopItem.LanraZo.iconResId),
            labelResId = R.string.other_top_my_spot,
            divider = true,
            onClickImg = { onClick(OtherTopItem.LanraZo) },
        )
        IconTextListItem(
            iconResId = requireNotNull(OtherTopItem.SavedRoute.iconResId),
            labelResId = R.string.other_top_saved_route,
            divider = true,
            onClickImg = { onClick(OtherTopItem.SavedRoute) },
        )
        IconTextListItem(
            iconResId = requireNotNull(OtherTopItem.PublishedRidersRoute.iconResId),
            labelResId = R.string.other_top_published_riders_route,
            divider = true,
            onClickImg = { onClick(OtherTopItem.PublishedRidersRoute) },
        )
        IconTextListItem(
            iconResId = requireNotNull(OtherTopItem.TouringNote.iconResId),
            labelResId = R.string.other_top_touring_note,
            divider = true,
            onClickImg = { onClick(OtherTopItem.TouringNote) },
        )
        IconTextListItem(
            iconResId = requireNotNull(OtherTopItem.PublicTouringNote.iconResId),
            labelResId = R.string.other_top_public_touring_note,
            divider = true,
            onClickImg = { onClick(OtherTopItem.PublicTouringNote) },
        )
        // This is the only list row whose label is a runtime string instead of a resource ID, so
        // OtherTopViewModel can override the title.
        IconTextListItem(
            iconResId = requireNotNull(OtherTopItem.AreaFeature.iconResId),
            label = areaFeatureTitle.let {
                // A null, empty or whitespace title falls back to the resource label. For example,
                // "  " shows the default text, while "Spring roads" is shown unchanged.
                if (it.isNullOrBlank()) stringResource(id = R.string.other_top_area_feature) else it
            },
            divider = true,
            onClickImg = { onClick(OtherTopItem.AreaFeature) },
        )
        // This row and the GroupDrive row take their label from the item's own titleResId, so the
        // text follows whatever that item declares.
        IconTextListItem(
            iconResId = requireNotNull(OtherTopItem.TrafficMap.iconResId),
            labelResId = OtherTopItem.TrafficMap.titleResId,
            divider = true,
            onClickImg = { onClick(OtherTopItem.TrafficMap) },
        )
        IconTextListItem(
            iconResId = requireNotNull(OtherTopItem.TouringRoad.iconResId),
            labelResId = R.string.other_top_touring_road,
            divider = true,
            onClickImg = { onClick(OtherTopItem.TouringRoad) },
        )
        IconTextListItem(
            iconResId = requireNotNull(OtherTopItem.GroupDrive.iconResId),
            labelResId = OtherTopItem.GroupDrive.titleResId,
            divider = true,
            onClickImg = { onClick(OtherTopItem.GroupDrive) },
        )

        // Section: Support
        spacerHeight(getSpacings().section.medium)
        // The support rows have no icon arguments, so none of them call requireNotNull.
        SectionTitle(Modifier, title = stringResource(id = R.string.other_top_section_support))
        // Each support row still sends its own OtherTopItem through the same onClick, like the
        // icon rows above.
        IconTextListItem(
            labelResId = R.string.other_top_contact,
            divider = true,
            onClickImg = { onClick(OtherTopItem.Contact) },
        )
        IconTextListItem(
            labelResId = R.string.other_top_agreement,
            divider = true,
            onClickImg = { onClick(OtherTopItem.Agreement) },
        )
        // divider is false only on the final row, so no divider is drawn below it.
        IconTextListItem(
            labelResId = R.string.other_top_about_app,
            divider = false,
            onClickImg = { onClick(OtherTopItem.AboutApp) },
        )
    }
}

// Preview
@Composable
private fun OtherTopListPreview() {
    // This preview relies on the defaults, so it shows no ID row, the member mileage text passed
    // in as "100", and the default area feature label.
    DriveThemeWithStyle {
        OtherTopList(
            modifier = Modifier,
            carInfoName = "Honda CBR250R",
            mileageInfo = "100",
            memberCourseName = "プレミアム",
            hasNoticeBadge = true,
            hasOpinionBadge = false,
            onClick = {},
        )
    }
}

/**
 * Entry point that pulls state from both view models and hands OtherTopScreenContent only plain
 * values and one callback.
 */
@Composable
fun OtherTopScreen(
    viewModel: OtherTopViewModel,
    rootViewModel: RootViewModel,
) {
    val configuration = LocalConfiguration.current
    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    // observeAsState starts with null until the LiveData has a value, and a LiveData holding null
    // also gives null. The elvis operator turns both cases into false, so no badge is shown until
    // true arrives.
    val hasNoticeBadge = rootViewModel.unreadNoticeState.observeAsState().value ?: false
    val hasOpinionBadge = rootViewModel.unreadOpinionState.observeAsState().value ?: false
    // memberCourseName is resolved with stringResource here, so memberCourseNameResId must be a
    // valid string resource ID. registerCarName is resolved against the current Context before it
    // is passed down.
    OtherTopScreenContent(
        isPortrait = isPortrait,
        showSysazoId = viewModel.showSysazoId,
        isMileageMember = viewModel.isMileageMember,
        mileagePoint = viewModel.mileagePoint,
        registerCarName = viewModel.registerCarName.resolve(LocalContext.current),
        memberCourseName = stringResource(id = viewModel.memberCourseNameResId),
        hasNoticeBadge = hasNoticeBadge,
        hasOpinionBadge = hasOpinionBadge,
        onClickMenu = { type -> viewModel.onClickMenu(type) },
        areaFeatureTitle = viewModel.areaFeatureTitle,
    )
}

/**
 * Formats the mileage text from isMileageMember and mileagePoint, then hosts the list in a
 * Scaffold. Everything else is passed through to OtherTopList unchanged.
 */
@Composable
fun OtherTopScreenContent(
    isPortrait: Boolean,
    showSysazoId: Boolean,
    isMileageMember: Boolean,
    mileagePoint: Int?,
    registerCarName: String,
    memberCourseName: String,
    hasNoticeBadge: Boolean,
    hasOpinionBadge: Boolean,
    onClickMenu: (OtherTopItem) -> Unit,
    areaFeatureTitle: String? = "",
) {
    // The same scroll state drives the list's verticalScroll and is given to ScrollableTopAppBar,
    // so the bar can react to how far the list has scrolled.
    val scrollState = rememberScrollState()
    // Window insets are set to zero, so paddingValues carry only the top bar's space and the list
    // adds no system-bar insets of its own.
    Scaffold(
        topBar = {
            ScrollableTopAppBar(
                title = stringResource(id = R.string.other_top_title),
                scrollState = scrollState,
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        OtherTopList(
            modifier = Modifier
                .background(getColors().screenBackground)
                .padding(paddingValues)
                .verticalScroll(scrollState),
            carInfoName = registerCarName,
            mileageInfo = if (isMileageMember) {
                // A member with a null mileagePoint is shown with 0 points. For example, null
                // formats exactly as 0 would, while 100 formats as 100.
                stringResource(R.string.other_top_mileage_point, mileagePoint ?: 0)
            } else {
                // Non-members ignore mileagePoint entirely and see the same "unregister" text used
                // by the ID row.
                stringResource(R.string.other_top_unregister)
            },
            memberCourseName = memberCourseName,
            hasNoticeBadge = hasNoticeBadge,
            hasOpinionBadge = hasOpinionBadge,
            showSysazoId = showSysazoId,
            isMileageMember = isMileageMember,
            areaFeatureTitle = areaFeatureTitle,
            onClick = onClickMenu,
        )
    }
}

/**
 * Member preview: the ID row is visible, the mileage shows the formatted 100 points with no appeal
 * text, and both badges are on.
 */
@Composable
private fun OtherTopScreenContentMemberPreview() {
    DriveThemeWithStyle {
        OtherTopScreenContent(
            isPortrait = true,
            showSysazoId = true,
            isMileageMember = true,
            mileagePoint = 100,
            registerCarName = "Honda CBR250R",
            memberCourseName = "プレミアム",
            hasNoticeBadge = true,
            hasOpinionBadge = true,
            onClickMenu = {},
        )
    }
}

/**
 * Non-member preview: the ID row is hidden, and the mileage row shows the "unregister" text plus
 * the appeal description even though mileagePoint is 0. The car name is empty.
 */
@Composable
private fun OtherTopScreenContentNonMemberPreview() {
    DriveThemeWithStyle {
        OtherTopScreenContent(
            isPortrait = true,
            showSysazoId = false,
            isMileageMember = false,
            mileagePoint = 0,
            registerCarName = "",
            memberCourseName = "非会員",
            hasNoticeBadge = false,
            hasOpinionBadge = false,
            onClickMenu = {},
        )
    }
}
