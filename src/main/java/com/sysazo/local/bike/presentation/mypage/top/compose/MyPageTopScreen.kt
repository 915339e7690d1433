/*
 * Shows the profile screen: rows for nickname, member course and ID, a swipeable carousel of the
 * user's bikes, an emergency-call settings row, and confirm dialogs for choosing a main bike or
 * deleting a bike. MyPageTopScreen is the stateful entry point. It collects the view model's UI
 * state, turns its one-shot events into navigation callbacks, snackbars or the tips dialog, and
 * remembers which bike each dialog is open for. MyPageTopScreenContent draws everything from its
 * arguments, so the preview can drive it directly, and it sends taps back up as callbacks. Those
 * callbacks either call the view model or set dialog state; a dialog is shown while its state
 * holds a bike and is closed by writing null. The top-level handleGarage, unsetMainBike and
 * scrapBike perform the same view-model calls and dialog clearing outside composition.
 */
package com.sysazo.local.bike.presentation.mypage.top.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose3.TopBar
import app.drive.theme.DriveTheme
import app.drive.theme.LocalDriveColors
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow
import com.sysazo.local.bike.presentation.mypage.common.compose.BikeInfoCard
import com.sysazo.local.bike.presentation.mypage.common.compose.EmptyBikeCard
import com.sysazo.local.bike.presentation.mypage.top.MyPageTopEvent
import com.sysazo.local.bike.presentation.mypage.top.MyPageTopViewModel

private val BikeImageSize = 88.dp
private val ProfileImageSize = 80.dp
/**
 * Used both as the pager's side content padding and as the padding around the lone empty card, so
 * the empty-garage card lines up with the pager's cards.
 */
private val CardHorizontalMargin = 32.dp
private val CardPageSpacing = 16.dp
private val ProfileHorizontalPadding = 24.dp

/**
 * Height of the full-width bars that separate the profile rows, the bike carousel and the
 * emergency row.
 */
private val SectionSeparatorHeight = 10.dp
/**
 * Also used as the fill of the circular profile image box.
 */
private val SectionSeparatorColor =
    Color(0xFF141821)

private val ButtonCornerRadius = 28.dp
/**
 * Fill of the primary (non-secondary) row button; drawn at 30% alpha when that button is disabled.
 */
private val ActionButtonBlue =
    Color(0xFF035AC4)

@Composable
fun MyPageTopScreen(
    viewModel: MyPageTopViewModel,
    onBack: () -> Unit,
    onNavigateToNicknameEdit: (String, Boolean) -> Unit,
    onNavigateToBikeEdit: (GarageEntity?) -> Unit,
    onShowImagePicker: () -> Unit,
    onNavigateToMemberInfo: (MemberPageFlow) -> Unit,
    onNavigateToSysazoIdIntro: (String) -> Unit,
    onNavigateToMemberCourseIntroduction: (MemberCoursePageType) -> Unit,
    onNavigateToDowngrade: () -> Unit,
    onShowEmergencyInitializeSheet: (() -> Unit)? = {},
    onNavigateToEmergencyCallSetting: (() -> Unit)? = {},
) {
    // Recomposes the screen on every new UI state the view model emits.
    val uiState by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Each of these three holds the bike its dialog acts on, and null means the dialog is hidden.
    // They are kept with remember, so they reset whenever this composable leaves and re-enters
    // composition.
    var mainBikeDialog by remember { mutableStateOf<GarageEntity?>(null) }
    var scrapBikeDialog by remember { mutableStateOf<GarageEntity?>(null) }
    var mainBikeTipsDialog by remember { mutableStateOf<GarageEntity?>(null) }

    // Keyed on Unit, so one collector runs for as long as the screen is composed and handles
    // events in order. showSnackbar suspends until its snackbar is dismissed or times out, so an
    // event that arrives right after a ShowToast is handled only after that snackbar has gone.
    LaunchedEffect(Unit) {
        viewModel.event.collect { event ->
            when (event) {
                is MyPageTopEvent.NavigateToNicknameEdit -> {
                    onNavigateToNicknameEdit(event.currentNickname, event.isRegistered)
                }

                is MyPageTopEvent.NavigateToBikeEdit -> {
                    onNavigateToBikeEdit(event.garage)
                }

                is MyPageTopEvent.NavigateToMemberInfo -> {
                    onNavigateToMemberInfo(event.memberPageFlow)
                }

                is MyPageTopEvent.NavigateToSysazoIdIntro -> {
                    onNavigateToSysazoIdIntro(event.url)
                }

                is MyPageTopEvent.NavigateToMemberCourseIntroduction -> {
                    onNavigateToMemberCourseIntroduction(event.courseType)
                }

                MyPageTopEvent.NavigateToDowngrade -> {
                    onNavigateToDowngrade()
                }

                MyPageTopEvent.ShowImagePicker -> {
                    onShowImagePicker()
                }

                is MyPageTopEvent.ShowToast -> {
                    snackbarHostState.showSnackbar(event.message)
                }

                is MyPageTopEvent.ShowMainBikeTipsDialog -> {
                    // This is the only place the tips dialog is opened. It is driven by the view
                    // model, not by a tap, and it stays open until it is confirmed or dismissed.
                    mainBikeTipsDialog = event.garage
                }

                MyPageTopEvent.ShowEmergencyInitializeSheet -> {
                    // Both optional callbacks default to an empty lambda, and a caller passing
                    // null makes the event a no-op through the safe call.
                    onShowEmergencyInitializeSheet?.invoke()
                }

                MyPageTopEvent.NavigateToEmergencyCallSetting -> {
                    onNavigateToEmergencyCallSetting?.invoke()
                }
            }
        }
    }

    // Keyed on the message itself. The same non-null message twice in a row does not restart the
    // effect and is not shown again, while a new message cancels the coroutine still waiting on
    // the previous snackbar.
    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let {
            snackbarHostState.showSnackbar(it)
        }
    }

    // Reads the delegated state once, so the content receives one consistent snapshot for this
    // composition.
    val state = uiState
    // Callbacks that confirm a dialog call the view model first and then write null to close that
    // dialog. The onShow callbacks only store the bike, which opens the matching dialog on the
    // next recomposition.
    MyPageTopScreenContent(
        uiState = state,
        snackbarHostState = snackbarHostState,
        mainBikeDialog = mainBikeDialog,
        scrapBikeDialog = scrapBikeDialog,
        mainBikeTipsDialog = mainBikeTipsDialog,
        onBack = onBack,
        onImageChangeClick = viewModel::onImageChangeClick,
        onNicknameEditClick = viewModel::onNicknameEditClick,
        onMemberInfoClick = viewModel::onMemberInfoClick,
        onSysazoIdClick = viewModel::onSysazoIdClick,
        onBikeEditClick = viewModel::onBikeEditClick,
        onSetMainBike = { viewModel.setMainBike(it); mainBikeDialog = null },
        onDismissMainBikeDialog = { mainBikeDialog = null },
        onSetMainBikeConfirmed = { viewModel.setMainBikeConfirmed(it); mainBikeTipsDialog = null },
        onDismissMainBikeTipsDialog = { mainBikeTipsDialog = null },
        onUnsetMainBike = viewModel::unsetMainBike,
        onScrapBike = { viewModel.scrapBike(it); scrapBikeDialog = null },
        onDismissScrapBikeDialog = { scrapBikeDialog = null },
        onAddBikeClick = viewModel::onAddBikeClick,
        onShowMainBikeDialog = { mainBikeDialog = it },
        onShowScrapBikeDialog = { scrapBikeDialog = it },
        onEmergencyCallSettingClick = { viewModel.onClickEmergencyCallSetting() },
    )
}

/**
 * Holds no state of its own. Every dialog flag and every action comes from the caller, which lets
 * the preview render it with fixed data.
 */
@Composable
fun MyPageTopScreenContent(
    uiState: MyPageTopViewModel.UiState,
    snackbarHostState: SnackbarHostState,
    mainBikeDialog: GarageEntity?,
    scrapBikeDialog: GarageEntity?,
    mainBikeTipsDialog: GarageEntity?,
    onBack: () -> Unit,
    onImageChangeClick: () -> Unit,
    onNicknameEditClick: () -> Unit,
    onMemberInfoClick: () -> Unit,
    onSysazoIdClick: () -> Unit,
    onBikeEditClick: (GarageEntity) -> Unit,
    onSetMainBike: (GarageEntity) -> Unit,
    onDismissMainBikeDialog: () -> Unit,
    onSetMainBikeConfirmed: (GarageEntity) -> Unit,
    onDismissMainBikeTipsDialog: () -> Unit,
    onUnsetMainBike: (GarageEntity) -> Unit,
    onScrapBike: (GarageEntity) -> Unit,
    onDismissScrapBikeDialog: () -> Unit,
    onAddBikeClick: () -> Unit,
    onShowMainBikeDialog: (GarageEntity) -> Unit,
    onShowScrapBikeDialog: (GarageEntity) -> Unit,
    onEmergencyCallSettingClick: (() -> Unit)? = {},
) {
    // With zero contentWindowInsets the Scaffold adds no system-bar insets to paddingValues, so
    // the padding only accounts for the top bar.
    Scaffold(
        topBar = {
            TopBar(R.string.label_profile, onBack)
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // プロフィール画像
            Box(
                modifier = Modifier
                    .padding(horizontal = ProfileHorizontalPadding, vertical = 16.dp)
                    .size(ProfileImageSize)
                    .clip(CircleShape)
                    .background(SectionSeparatorColor)
                    .clickable(onClick = onImageChangeClick)
            )
            // A null nickname shows as an empty line rather than failing.
            ProfileInfoRow(
                title = stringResource(R.string.label_nickname),
                subTitle = uiState.nickname.orEmpty(),
                buttonText = stringResource(R.string.label_edit),
                onActionClick = onNicknameEditClick,
            )
            // isSecondary = false makes this the only row here with the filled blue button; the
            // other three use the outlined one.
            ProfileInfoRow(
                title = stringResource(R.string.label_member_course),
                subTitle = uiState.courseName.orEmpty(),
                buttonText = stringResource(R.string.label_member_info),
                isSecondary = false,
                onActionClick = onMemberInfoClick,
            )
            ProfileInfoRow(
                title = stringResource(R.string.label_sysazo_id),
                subTitle = "",
                buttonText = stringResource(R.string.label_sysazo_id_link),
                onActionClick = onSysazoIdClick,
            )
            // Full-width bar in SectionSeparatorColor that divides the profile rows from the bike
            // carousel.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SectionSeparatorHeight)
                    .background(SectionSeparatorColor)
            )
            // showAddBikeCard decides whether the carousel appends a page for adding a bike after
            // the last bike.
            BikeCarousel(
                bikes = uiState.bikes,
                isPremium = uiState.showAddBikeCard,
                onSetMainBike = onShowMainBikeDialog,
                onEditBike = onBikeEditClick,
                onUnsetMainBike = onUnsetMainBike,
                onDeleteBike = onShowScrapBikeDialog,
                onAddBikeClick = onAddBikeClick,
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SectionSeparatorHeight)
                    .background(SectionSeparatorColor)
            )
            // A null callback is replaced by an empty lambda, so the row and its button still draw
            // but do nothing on tap.
            ProfileInfoRow(
                title = stringResource(R.string.label_emergency_call),
                subTitle = "",
                buttonText = stringResource(R.string.label_setting),
                onActionClick = onEmergencyCallSettingClick ?: {},
            )
        }
    }
    // The dialogs sit outside the Scaffold. They are drawn whenever their state is non-null,
    // independent of the screen layout, and if several states are set at once, each of those
    // dialogs is composed.
    mainBikeDialog?.let { bikeItem ->
        SettingMainBikeDialog(
            bikeName = bikeItem.nickname,
            onConfirm = { onSetMainBike(bikeItem) },
            onDismiss = onDismissMainBikeDialog,
        )
    }
    // メインバイクのチップスダイアログ
    mainBikeTipsDialog?.let { bikeItem ->
        SettingMainBikeDialog(
            bikeName = bikeItem.nickname,
            onConfirm = { onSetMainBikeConfirmed(bikeItem) },
            onDismiss = onDismissMainBikeTipsDialog,
        )
    }
    // バイク登録解除ダイアログ
    scrapBikeDialog?.let { bikeItem ->
        DeleteBikeDialog(
            onConfirm = { onScrapBike(bikeItem) },
            onDismiss = onDismissScrapBikeDialog,
        )
    }
}

/**
 * A tap outside the dialog or the back gesture calls onDismiss, the same as the cancel button.
 */
@Composable
private fun SettingMainBikeDialog(
    bikeName: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = { Text(stringResource(R.string.dialog_main_bike_title)) },
        text = { Text(stringResource(R.string.dialog_main_bike_message)) },
    )
}

/**
 * Draws a pager of bike cards with page-indicator dots, or a single add card when the list is
 * empty.
 */
@Composable
private fun BikeCarousel(
    bikes: List<GarageEntity>,
    isPremium: Boolean,
    onSetMainBike: (GarageEntity) -> Unit,
    onEditBike: (GarageEntity) -> Unit,
    onUnsetMainBike: (GarageEntity) -> Unit,
    onDeleteBike: (GarageEntity) -> Unit,
    onAddBikeClick: () -> Unit,
) {
    // 追加用カードの分だけページを増やす
    val itemCount = if (isPremium) bikes.size + 1 else bikes.size
    // With no bikes, a single EmptyBikeCard is shown whatever isPremium is, and no pager state is
    // created.
    if (bikes.isEmpty()) {
        Box(modifier = Modifier.padding(horizontal = CardHorizontalMargin)) {
            EmptyBikeCard(onAddBikeClick = onAddBikeClick)
        }
        return
    }
    // The pager reads its page count through this lambda. For example, 2 bikes with isPremium true
    // gives 3 pages (bikes on 0 and 1, the add card on 2), and with isPremium false it gives 2.
    val pagerState = rememberPagerState(pageCount = { itemCount })
    // Read during composition, so the dots recompose when the settled page changes; currentPage
    // switches once a swipe passes the halfway point.
    val pageIndex = pagerState.currentPage
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The horizontal content padding leaves room at each side for the neighbouring cards to
        // show, and pageSpacing keeps a 16dp gap between cards.
        HorizontalPager(
            modifier = Modifier.fillMaxWidth(),
            state = pagerState,
            contentPadding = PaddingValues(horizontal = CardHorizontalMargin),
            pageSpacing = CardPageSpacing,
        ) { index ->
            BikeCarouselPage(
                index = index,
                bikes = bikes,
                onSetMainBike = onSetMainBike,
                onEditBike = onEditBike,
                onUnsetMainBike = onUnsetMainBike,
                onDeleteBike = onDeleteBike,
                onAddBikeClick = onAddBikeClick,
            )
        }

        // Dots appear only for two or more pages. One bike without the add page shows no
        // indicator.
        if (itemCount > 1) {
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                // One dot per page, including the add page. The current page's dot uses the text
                // colour, and the others use primary at 30% alpha through the takeIf/elvis choice.
                repeat(itemCount) { index ->
                    val isSelected = pageIndex == index
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(
                                color = DriveTheme.colors.text.takeIf { isSelected } ?: DriveTheme.colors.primary.copy(
                                    alpha = 0.3f
                                ),
                            )
                    )

                }
            }
        }
    }
}

/**
 * One pager page: pages 0 until bikes.size show that bike's card, the page after the last bike
 * offers adding a new one.
 */
@Composable
private fun BikeCarouselPage(
    index: Int,
    bikes: List<GarageEntity>,
    onSetMainBike: (GarageEntity) -> Unit,
    onEditBike: (GarageEntity) -> Unit,
    onUnsetMainBike: (GarageEntity) -> Unit,
    onDeleteBike: (GarageEntity) -> Unit,
    onAddBikeClick: () -> Unit,
) {
    // When isPremium is false, the pager never asks for index bikes.size, so the else branch
    // renders only the appended add page. The click lambdas index bikes again when tapped, using
    // the list captured for this composition.
    if (index < bikes.size) {
        BikeInfoCard(
            garage = bikes[index],
            onEditClick = { onEditBike(bikes[index]) },
            onSetMainClick = { onSetMainBike(bikes[index]) },
            onUnsetMainClick = { onUnsetMainBike(bikes[index]) },
            onScrapClick = { onDeleteBike(bikes[index]) },
        )
    } else {
        EmptyBikeCard(onAddBikeClick = onAddBikeClick)
    }
}

/**
 * The main bike dialog confirmed: the bike becomes the main bike and the dialog state is cleared,
 * as the screen's onSetMainBike does. Returns Unit to its Function1 caller (RecentLogLambda).
 */
@Suppress("UNCHECKED_CAST")
fun handleGarage(viewModel: MyPageTopViewModel, dialog: MutableState<*>, bike: GarageEntity): Any {
    // Calls the view model before clearing the dialog. The cast is unchecked, so it is not
    // verified at runtime; the only write made through it is null.
    viewModel.setMainBike(bike)
    (dialog as MutableState<GarageEntity?>).value = null
    return Unit
}

/** The main bike unset from its card's menu. Returns Unit to its Function1 caller (HighwayOrGarageFunction). */
fun unsetMainBike(viewModel: MyPageTopViewModel, bike: GarageEntity): Any {
    // Unlike handleGarage and scrapBike, this touches no dialog state, matching the screen, which
    // passes viewModel::unsetMainBike straight to the carousel without a confirm dialog.
    viewModel.unsetMainBike(bike)
    return Unit
}

/**
 * The scrap dialog confirmed: the bike is scrapped and the dialog state is cleared, as the screen's onScrapBike does.
 * Returns Unit to its Function1 caller (HighwayOrGarageListFunction).
 */
@Suppress("UNCHECKED_CAST")
fun scrapBike(viewModel: MyPageTopViewModel, dialog: MutableState<*>, bike: GarageEntity): Any {
    // Scraps first, then writes null to the dialog state through the same unchecked cast as
    // handleGarage.
    viewModel.scrapBike(bike)
    (dialog as MutableState<GarageEntity?>).value = null
    return Unit
}

@Composable
private fun DeleteBikeDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The confirm button is labelled with R.string.delete. The scrap happens only on that tap;
    // dismissing or cancelling just clears the dialog state.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.delete))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = { Text(stringResource(R.string.dialog_delete_bike_title)) },
        text = { Text(stringResource(R.string.dialog_delete_bike_message)) },
    )
}

// ──────────────────────────────────────────────
// Preview
// ──────────────────────────────────────────────

@Preview
@Composable
private fun MyPageTopScreenPreview() {
    // Renders the stateless content with two sample bikes and every dialog state null, so the
    // pager and profile rows show and no dialog is open.
    DriveTheme {
        MyPageTopScreenContent(
            uiState =
                MyPageTopViewModel.UiState(
                    nickname = "ツーリング太郎",
                    totalDistance = "12345.6",
                    isLoading = false,
                    courseName = "プレミアムプラス会員",
                    bikes = listOf(
                        GarageEntity(
                            garageId = 1, nickname = "CB400SF",
                            modelName = "ホンダ CB400 SUPER FOUR", isMain = true,
                        ),
                        GarageEntity(
                            garageId = 2, nickname = "セカンドバイク",
                            modelName = "ヤマハ トリシティ155", isMain = false,
                        ),
                    ),
                ),
            snackbarHostState = SnackbarHostState(),
            mainBikeDialog = null,
            scrapBikeDialog = null,
            mainBikeTipsDialog = null,
            onBack = {},
            onImageChangeClick = {},
            onNicknameEditClick = {},
            onMemberInfoClick = {},
            onSysazoIdClick = {},
            onBikeEditClick = {},
            onSetMainBike = {},
            onDismissMainBikeDialog = {},
            onSetMainBikeConfirmed = {},
            onDismissMainBikeTipsDialog = {},
            onUnsetMainBike = {},
            onScrapBike = {},
            onDismissScrapBikeDialog = {},
            onAddBikeClick = {},
            onShowMainBikeDialog = {},
            onShowScrapBikeDialog = {},
        )
    }
}

/**
 * A labelled two-line text block with an action button on the right. The whole row and the button
 * both call onActionClick, and enabled switches both off together. None of the four calls in this
 * screen sets enabled, so it is always true here.
 */
@Composable
private fun ProfileInfoRow(
    title: String,
    subTitle: String,
    buttonText: String,
    isSecondary: Boolean = true,
    enabled: Boolean = true,
    onActionClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onActionClick)
            .padding(horizontal = ProfileHorizontalPadding, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column whatever width the button leaves, which pins the button
        // to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = DriveTheme.colors.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = subTitle,
                color = LocalDriveColors.current.text,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // Secondary rows get an outlined button. When disabled, its border and label switch to
        // primary at 30% alpha.
        if (isSecondary) {
            OutlinedButton(
                onClick = onActionClick,
                enabled = enabled,
                shape = RoundedCornerShape(ButtonCornerRadius),
                border = BorderStroke(
                    1.dp,
                    DriveTheme.colors.primary.takeIf { enabled } ?: DriveTheme.colors.primary.copy(alpha = 0.3f),
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            ) {
                // The label colour is set explicitly, so it overrides the button's own enabled and
                // disabled content colours.
                Text(text = buttonText, color = DriveTheme.colors.text.takeIf {enabled} ?: DriveTheme.colors.primary.copy(
                    alpha = 0.3f),fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        } else {
            // The filled button uses ActionButtonBlue, faded to 30% alpha when disabled. Its label
            // stays white in both states because the Text colour is fixed.
            Button(
                onClick = onActionClick,
                enabled = enabled,
                shape = RoundedCornerShape(ButtonCornerRadius),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ActionButtonBlue,
                    disabledContainerColor = ActionButtonBlue.copy(alpha = 0.3f),
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            ) {
                Text(text = buttonText, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
