/*
 * Renders the my page top screen from one MyPageTopViewModel.UiState snapshot: a centered spinner
 * while loading, otherwise a scrolling column with the profile picture, the profile rows, an
 * optional emergency call row and the registered bike carousel. The class keeps the state and ten
 * callbacks as constructor fields. Its composable invoke only reads that state and forwards taps
 * to the callbacks, so the screen changes only when a new instance with a new UiState is composed.
 * Bike actions pass the tapped GarageEntity unchanged to the matching callback.
 */
package com.sysazo.local.bike.presentation.mypage.top.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.presentation.mypage.top.MyPageTopViewModel
import theme.appColors

// Scaffold content of the my page top screen: profile section and registered bikes.
internal class MyPageTopScreenContent4(
    private val uiState: MyPageTopViewModel.UiState,
    private val onImageChangeClick: () -> Unit,
    private val onNicknameEditClick: () -> Unit,
    private val onMemberInfoClick: () -> Unit,
    private val onSysazoIdClick: () -> Unit,
    private val onEmergencyCallSettingClick: () -> Unit,
    private val onBikeEditClick: (bike: GarageEntity) -> Unit,
    private val onShowMainBikeDialog: (bike: GarageEntity) -> Unit,
    private val onUnsetMainBike: (bike: GarageEntity) -> Unit,
    private val onShowScrapBikeDialog: (bike: GarageEntity) -> Unit,
    private val onAddBikeClick: () -> Unit,
) {

    /**
     * As an operator invoke, an instance is called like a function, for example
     * content(paddingValues), and it must run inside a composition; apart from the scroll position
     * it remembers nothing.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        // Padding is applied before the background, so only the inner region gets the screen
        // background color and the inset area shows whatever the parent draws.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(appColors().screenBackground)
        ) {
            // ローディング表示
            if (uiState.isLoading) {
                // While isLoading is true nothing else is composed, so none of the callbacks can
                // fire until loading ends.
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else {
                // The scroll state is remembered inside the else branch, so it is forgotten and
                // restarts at the top each time isLoading turns true and then false again.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(40.dp))

                    // プロフィール画像
                    Box(
                        modifier = Modifier
                            .size(ProfileImageSize)
                            .clip(CircleShape)
                            .background(Color.LightGray)
                            .clickable { onImageChangeClick() }
                    ) {
                        // One drawable id serves as placeholder, error and fallback, so the same
                        // image shows while loading, when loading fails and when iconPath is null;
                        // Crop fills the circle without letterboxing.
                        AsyncImage(
                            model = uiState.iconPath,
                            contentDescription = null,
                            modifier = Modifier
                                .size(ProfileImageSize)
                                .clip(CircleShape),
                            placeholder = painterResource(2131231088),
                            error = painterResource(2131231088),
                            fallback = painterResource(2131231088),
                            contentScale = ContentScale.Crop
                        )
                        // The dim band covers the bottom third of the circle and is cut to its arc
                        // by the parent's clip; a size of 90.dp would give a 30.dp band.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(ProfileImageSize / 3)
                                .align(Alignment.BottomCenter)
                                .background(Color.Black.copy(alpha = 0.4f)),
                            contentAlignment = Alignment.Center
                        ) {
                            // The label "編集" (edit) has no click handler of its own; taps on it
                            // reach the outer Box, which calls onImageChangeClick.
                            Text(
                                text = "編集",
                                color = Color.White,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }

                    // In the nickname row below, an empty nickname shows "未設定" (not set), and
                    // isRegistered chooses both the button text ("確認" check or "登録" register) and
                    // the fourth argument, so the two always agree.
                    Spacer(modifier = Modifier.height(24.dp))

                    // ニックネーム表示
                    ProfileInfoRow(
                        "ニックネーム",
                        uiState.nickname.ifEmpty { "未設定" },
                        if (uiState.isRegistered) "確認" else "登録",
                        uiState.isRegistered,
                        onClick = { onNicknameEditClick() }
                    )
                    // The membership row below inverts isFreeOrNoMember: free or non-members get
                    // "登録" and false, everyone else gets "確認" and true; an empty courseName shows
                    // "未登録" (not registered).
                    HorizontalDivider(color = appColors().divider)
                    // 会員状態表示
                    ProfileInfoRow(
                        "会員状態",
                        uiState.courseName.ifEmpty { "未登録" },
                        if (uiState.isFreeOrNoMember) "登録" else "確認",
                        !uiState.isFreeOrNoMember,
                        onClick = { onMemberInfoClick() }
                    )
                    // In the SYSAZO ID row the value depends only on hasSysazoId, the button text
                    // is fixed to "確認", and it is the only row that passes a fifth positional
                    // argument, true exactly when no ID is held.
                    HorizontalDivider(color = appColors().divider)

                    // SYSAZO ID登録エリア
                    ProfileInfoRow(
                        "SYSAZO ID",
                        if (uiState.hasSysazoId) "登録済み" else "未登録",
                        "確認",
                        true,
                        !uiState.hasSysazoId,
                        onClick = { onSysazoIdClick() }
                    )

                    // 緊急通報設定エリア
                    if (uiState.isSafetyMember) {
                        // The divider sits inside the if, so when the emergency row is hidden no
                        // extra divider appears above the section separator.
                        HorizontalDivider(color = appColors().divider)
                        // Here the label and value come from string resources, while the button
                        // text "確認" and the fourth argument true stay fixed whether or not a
                        // setting is registered.
                        ProfileInfoRow(
                            stringResource(R.string.my_page_emergency_call_setting),
                            stringResource(
                                if (uiState.isEmergencySettingRegistered) {
                                    // The resource id is chosen first and resolved once by the
                                    // enclosing stringResource call.
                                    R.string.my_page_emergency_call_setting_registered
                                } else {
                                    R.string.my_page_emergency_call_setting_not_registered
                                }
                            ),
                            "確認",
                            true,
                            onClick = { onEmergencyCallSettingClick() }
                        )
                    }

                    // This empty full-width Box only draws a thick band that separates the profile
                    // rows from the bike section.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(SectionSeparatorHeight)
                            .background(SectionSeparatorColor)
                    )

                    // fillMaxWidth overrides the column's centering, so the title "登録車種"
                    // (registered bikes) sits at the start edge using the card margin constant.
                    // The carousel below gets the bikes list and the showAddBikeCard flag, and
                    // each of its lambdas forwards the tapped bike to the matching constructor
                    // callback.
                    Text(
                        text = "登録車種",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = CardHorizontalMargin, top = 16.dp),
                        color = appColors().sectionTitle,
                        fontSize = 14.sp
                    )

                    // マイバイク表示
                    BikeCarousel(
                        bikes = uiState.bikes,
                        showAddBikeCard = uiState.showAddBikeCard,
                        onBikeClick = { bike ->
                            onBikeEditClick(bike)
                        },
                        onSetMainClick = { bike ->
                            onShowMainBikeDialog(bike)
                        },
                        onUnsetMainClick = { bike ->
                            onUnsetMainBike(bike)
                        },
                        onScrapClick = { bike ->
                            onShowScrapBikeDialog(bike)
                        },
                        onAddBikeClick = { onAddBikeClick() }
                    )

                    // This bottom gap keeps the carousel off the end of the scroll area.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
