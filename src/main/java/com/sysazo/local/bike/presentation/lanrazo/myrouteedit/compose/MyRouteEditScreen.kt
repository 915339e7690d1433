/*
 * Renders the form for registering or editing a saved route and connects it to the ViewModel in
 * both directions. MyRouteEditScreen collects the ViewModel's UiState as Compose state and listens
 * once to its one-shot event flow. Completion events go to the caller's callbacks, snackbar events
 * go to a shared SnackbarHostState, and member-induction requests are passed upward.
 * MyRouteEditScreenContent is stateless: it draws the form from the UiState and sends every edit,
 * toggle and save tap back through ViewModel method references, so the ViewModel holds all values.
 * The same UiState also selects which register-limit dialog, if any, is shown, and dismissing it
 * goes back through the ViewModel.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import appbar.DriveTopAppBar
import button.PrimaryButton
import buttontype.ButtonSize
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteEditEvent
import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteEditViewModel
import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.RegisterErrorDialog
import dialog.DriveDialog
import dialog.TextActionButton
import app.drive.theme.DriveTheme

/**
 * マイルート登録/編集画面
 *
 * @param viewModel マイルート登録/編集のViewModel
 * @param onBack 戻る操作発生時のイベント
 * @param onSaveSuccess マイルート保存成功時のイベント (更新後のMyRouteモデルを通知)
 * @param onSaveAsNewSuccess 新規保存成功時のイベント
 * @param onRegisterNewSuccess マイルート新規登録成功時のイベント (登録されたMyRouteモデルを通知)
 * @param onShowMemberInduction 会員登録誘導表示要求時のイベント
 */
@Composable
internal fun MyRouteEditScreen(
    viewModel: MyRouteEditViewModel,
    onBack: () -> Unit,
    onSaveSuccess: (MyRoute) -> Unit,
    onSaveAsNewSuccess: () -> Unit,
    onRegisterNewSuccess: (MyRoute) -> Unit,
    onShowMemberInduction: (MemberCoursePageType) -> Unit
) {
    // collectAsState recomposes the screen whenever the ViewModel publishes a new UiState, and
    // everything below renders from this snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // remember keeps one host across recompositions, so the event collector and the Scaffold's
    // SnackbarHost share the same instance. A fresh instance per recomposition would disconnect
    // the collector from what is on screen.
    val snackbarHostState = remember { SnackbarHostState() }
    // Captured during composition because the message is resolved inside the coroutine below,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    // The constant key starts the collector once, when the screen enters composition, and cancels
    // it when the screen leaves. Recomposition does not restart it.
    LaunchedEffect(Unit) {
        // collect suspends for the life of the effect and handles events one at a time, in the
        // order they are emitted.
        viewModel.event.collect {
            when (it) {
                is MyRouteEditEvent.UpdateComplete -> onSaveSuccess(it.myRoute)
                is MyRouteEditEvent.RegisterAsNewComplete -> onSaveAsNewSuccess()
                is MyRouteEditEvent.RegisterNewComplete -> onRegisterNewSuccess(it.myRoute)
                is MyRouteEditEvent.ShowSnack -> {
                    val message = it.message.resolve(context)
                    // showSnackbar suspends until the snackbar is dismissed or times out, so any
                    // event emitted after it waits until then.
                    snackbarHostState.showSnackbar(message = message)
                }

                is MyRouteEditEvent.ShowMemberInduction -> onShowMemberInduction(it.courseType)
            }
        }
    }
    // Back and cancel both receive onBack, so the bottom cancel button and the top bar's back
    // action behave the same. Dialog dismissal and member induction go to the ViewModel, not the
    // caller, so the ViewModel can clear or act on its own dialog state.
    MyRouteEditScreenContent(
        uiState = uiState,
        onBack = onBack,
        onCancel = onBack,
        onTitleChange = viewModel::updateTitle,
        onMemoChange = viewModel::updateMemo,
        onOverwriteChange = viewModel::updateOverwrite,
        onPublicChange = viewModel::updatePublic,
        onSave = viewModel::onClickSave,
        onDismissRegisterError = viewModel::onDismissRegisterErrorDialog,
        onMemberInduction = viewModel::onClickMemberInduction,
        snackbarHostState = snackbarHostState,
    )
}

/**
 * Takes only state and callbacks, which is why the previews can drive it with a default UiState
 * and no-op lambdas.
 */
@Composable
private fun MyRouteEditScreenContent(
    uiState: MyRouteEditViewModel.UiState,
    onBack: () -> Unit,
    onCancel: () -> Unit,
    onTitleChange: (String) -> Unit,
    onMemoChange: (String) -> Unit,
    onOverwriteChange: (Boolean) -> Unit,
    onPublicChange: (Boolean) -> Unit,
    onSave: () -> Unit,
    onDismissRegisterError: () -> Unit = {},
    onMemberInduction: () -> Unit = {},
    snackbarHostState: SnackbarHostState,
) {
    // Each limit does three jobs: it caps input, it fills the hint text and it is the denominator
    // of the counter.
    val titleMaxCount = integerResource(id = R.integer.my_route_title_text_max_count)
    val memoMaxCount = integerResource(id = R.integer.my_route_memo_text_max_count)
    // Needed to resolve dialog messages into strings during composition.
    val context = LocalContext.current
    // With zero contentWindowInsets the Scaffold adds no system-bar padding of its own, so
    // innerPadding reflects only the top and bottom bars.
    Scaffold(
        topBar = {
            DriveTopAppBar(
                titleResId = uiState.titleResId,
                onBack = onBack,
            )
        },
        bottomBar = {
            MyRouteEditActionButtons(
                onCancel = onCancel,
                onSave = onSave,
                enabled = !uiState.isLoading
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = DriveTheme.colors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(DriveTheme.colors.background)
        ) {
            // Only this column scrolls. The bottom bar stays fixed, and the surrounding Box lets
            // the progress indicator overlay the form.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(ContentPadding)
            ) {
                uiState.let { state ->
                    TextField(
                        value = state.title,
                        // 最大文字数を超える入力は反映しない
                        onValueChange = {
                            if (it.length <= titleMaxCount) {
                                // Over-limit edits are dropped, not truncated, so state.title
                                // stays as it was and the field keeps showing the old text. For
                                // example, with a limit of 30, pasting text that would make the
                                // title 31 characters changes nothing.
                                onTitleChange(it)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = {
                            Text(text = stringResource(id = R.string.my_route_title_hint, titleMaxCount))
                        },
                        supportingText = {
                            SupportingCounter(
                                message = if (state.shouldShowTitleError) {
                                    // Shown on the left of the counter while isError also marks
                                    // the field. Both follow the same flag, which the ViewModel
                                    // owns.
                                    stringResource(id = R.string.myroute_save_title_length_error)
                                } else {
                                    // A null message makes SupportingCounter right-align the
                                    // counter with a spacer.
                                    null
                                },
                                count = state.title.length,
                                maxCount = titleMaxCount
                            )
                        },
                        isError = state.shouldShowTitleError,
                        singleLine = true
                    )
                    Spacer(modifier = Modifier.height(SectionSpacing))
                    // Read-only display of the departure name; this screen offers no way to edit
                    // it.
                    LabeledRouteText(
                        label = stringResource(id = R.string.my_route_save_departure),
                        value = state.orgName
                    )
                    // The top padding separates the divider from the departure text above it.
                    HorizontalDivider(
                        modifier = Modifier.padding(top = SectionSpacing),
                        color = DriveTheme.colors.divider
                    )
                    Spacer(modifier = Modifier.height(SectionSpacing))
                    LabeledRouteText(
                        label = stringResource(id = R.string.my_route_save_arrival),
                        value = state.destName
                    )
                    Spacer(modifier = Modifier.height(SectionSpacing))
                    // The memo is multi-line because singleLine is not set, and it uses the same
                    // drop-on-overflow rule as the title but has no error state.
                    TextField(
                        value = state.memo,
                        // 最大文字数を超える入力は反映しない
                        onValueChange = {
                            if (it.length <= memoMaxCount) {
                                // As with the title, a rejected edit never reaches the ViewModel,
                                // so the displayed memo stays unchanged.
                                onMemoChange(it)
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = MemoFieldMinHeight),
                        placeholder = {
                            Text(text = stringResource(id = R.string.my_route_memo_hint, memoMaxCount))
                        },
                        supportingText = {
                            SupportingCounter(
                                message = null,
                                count = state.memo.length,
                                maxCount = memoMaxCount
                            )
                        }
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(top = SectionSpacing),
                        color = DriveTheme.colors.divider
                    )
                    // The divider sits inside the condition, so hiding the overwrite row does not
                    // leave two dividers stacked together.
                    if (state.showOverwriteRow) {
                        // A controlled switch: it shows state.isOverwrite and only moves once the
                        // ViewModel publishes the updated value.
                        MyRouteEditSwitchRow(
                            title = stringResource(id = R.string.my_route_update),
                            subtitle = stringResource(id = R.string.my_route_update_description),
                            checked = state.isOverwrite,
                            onCheckedChange = onOverwriteChange
                        )
                        HorizontalDivider(color = DriveTheme.colors.divider)
                    }

                    // The public toggle is always shown, unlike the overwrite row.
                    MyRouteEditSwitchRow(
                        title = stringResource(id = R.string.my_route_public),
                        subtitle = stringResource(id = R.string.my_route_public_description),
                        checked = state.isPublic,
                        onCheckedChange = onPublicChange
                    )
                    HorizontalDivider(color = DriveTheme.colors.divider)
                }
            }
            // Drawn after the column so it sits on top. The same isLoading flag disables the save
            // button, but the fields and cancel stay usable.
            if (uiState.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }

    // ダイアログの表示
    when (val register = uiState.registerErrorDialog) {
        is RegisterErrorDialog.LimitForPremiumPlus -> {
            // The Premium Plus limit dialog offers only an OK button and no induction action.
            RegisterLimitPremiumPlusDialog(
                message = register.message.resolve(context),
                onDismiss = onDismissRegisterError
            )
        }

        is RegisterErrorDialog.LimitForFree,
        is RegisterErrorDialog.LimitForMember -> {
            // Free and member limits share one dialog whose action button calls onMemberInduction,
            // which reaches the ViewModel's onClickMemberInduction.
            RegisterLimitDialog(
                message = register.message.resolve(context),
                onDismiss = onDismissRegisterError,
                onClickAction = onMemberInduction
            )
        }

        // A null registerErrorDialog means no dialog is composed, so clearing it in the ViewModel
        // closes any open one.
        null -> Unit // 何もしない
    }
}

/** スペーサーなど共通の繰り返し寸法 */
private val ContentPadding = 16.dp
/**
 * Used for the gaps between form sections, the vertical padding of switch rows and the gap before
 * each switch.
 */
private val SectionSpacing = 16.dp
/**
 * Gives the memo field a taller starting area than the single-line title field.
 */
private val MemoFieldMinHeight = 120.dp
/**
 * Applied to both bottom buttons so cancel and save line up at the same height.
 */
private val ButtonHeight = 48.dp

// タイトル・説明文とスイッチの行を描画
@Composable
private fun MyRouteEditSwitchRow(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Vertical padding on the row supplies the spacing between switch rows and their dividers.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SectionSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f makes the text column take the remaining width, which pushes the switch to the
        // end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = DriveTheme.colors.textPrimary,
                fontWeight = FontWeight.Medium,
                style = DriveTheme.typography.body
            )
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 4.dp),
                color = DriveTheme.colors.textSecondary,
                style = DriveTheme.typography.caption
            )
        }
        Spacer(modifier = Modifier.width(SectionSpacing))
        /** スイッチの色を定義 */
        val switchColors = SwitchDefaults.colors(
            // ON 時の円色
            checkedThumbColor = SwitchCheckedThumbColor,
            // ON 時のバー色
            checkedTrackColor = SwitchCheckedTrackColor,
            // OFF 時の円色
            uncheckedThumbColor = SwitchUncheckedThumbColor,
            // OFF 時のバー色
            uncheckedTrackColor = SwitchUncheckedTrackColor,
            uncheckedBorderColor = Color.Transparent
        )
        // Controlled by the checked parameter, so a toggle takes effect only after the caller
        // feeds the new value back in.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = switchColors
        )
    }
}

/**
 * Uses the same medium-weight label style as the switch row titles, with the value in plain body
 * style below it.
 */
@Composable
/** ラベルと値を描画 */
private fun LabeledRouteText(
    label: String,
    value: String
) {
    Column {
        Text(
            text = label,
            color = DriveTheme.colors.textPrimary,
            fontWeight = FontWeight.Medium,
            style = DriveTheme.typography.body
        )
        // maxLines = 1 keeps a long place name to a single line so the layout height stays fixed.
        Text(
            text = value,
            color = DriveTheme.colors.textPrimary,
            maxLines = 1,
            style = DriveTheme.typography.body
        )
    }
}

/** エラーメッセージと「入力文字数/最大文字数」を表示 */
@Composable
internal fun SupportingCounter(
    message: String?,
    count: Int,
    maxCount: Int
) {
    // The message and the counter share one row, and the counter always sits at the right edge.
    Row(modifier = Modifier.fillMaxWidth()) {
        if (message != null) {
            Text(
                text = message,
                modifier = Modifier.weight(1f),
                color = DriveTheme.colors.textError,
                style = DriveTheme.typography.caption
            )
        } else {
            // The weighted spacer fills the width the message would use, so the counter stays
            // right-aligned without it.
            Spacer(modifier = Modifier.weight(1f))
        }
        // Formats as current/max, for example "12/30" for a 12-character title with a limit of 30.
        Text(
            text = "$count/$maxCount",
            color = DriveTheme.colors.textSecondary,
            style = DriveTheme.typography.caption
        )
    }
}

/**
 * ボトムアクションバー（キャンセル / 保存）
 */
@Composable
private fun MyRouteEditActionButtons(
    onCancel: () -> Unit,
    onSave: () -> Unit,
    enabled: Boolean
) {
    // The background stops scrolled content from showing through the fixed bottom bar.
    Column(
        modifier = Modifier.background(DriveTheme.colors.background)
    ) {
        HorizontalDivider(color = DriveTheme.colors.divider)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ContentPadding),
            horizontalArrangement = Arrangement.spacedBy(ContentPadding)
        ) {
            // Cancel has no enabled flag, so it stays active while loading and lets the user leave
            // during a save.
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier
                    .weight(1f)
                    .height(ButtonHeight),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = DriveTheme.colors.textPrimary),
                border = BorderStroke(1.dp, DriveTheme.colors.textPrimary)
            ) {
                Text(text = stringResource(id = R.string.cancel))
            }
            // 保存ボタン（読み込み中は非活性）
            PrimaryButton(
                modifier = Modifier
                    .weight(1f)
                    .height(ButtonHeight),
                textResId = R.string.save,
                enabled = enabled,
                size = ButtonSize.MEDIUM,
                onClick = onSave
            )
        }
    }
}

/**
 * Renders the content with a default UiState; the second preview below uses the same inputs.
 */
@Composable
@Preview(showBackground = true)
private fun MyRouteSaveScreenPreview() {
    DriveTheme {
        MyRouteEditScreenContent(
            uiState = MyRouteEditViewModel.UiState(),
            onBack = {},
            onCancel = {},
            onTitleChange = {},
            onMemoChange = {},
            onOverwriteChange = {},
            onPublicChange = {},
            onSave = {},
            onDismissRegisterError = {},
            onMemberInduction = {},
            snackbarHostState = SnackbarHostState(),
        )
    }
}

/**
 * Identical to the preview above, including the default UiState.
 */
@Composable
@Preview(showBackground = true)
private fun MyRouteEditScreenPreview() {
    DriveTheme {
        MyRouteEditScreenContent(
            uiState = MyRouteEditViewModel.UiState(),
            onBack = {},
            onCancel = {},
            onTitleChange = {},
            onMemoChange = {},
            onOverwriteChange = {},
            onPublicChange = {},
            onSave = {},
            onDismissRegisterError = {},
            onMemberInduction = {},
            snackbarHostState = SnackbarHostState(),
        )
    }
}

/**
 * Shared by both register-limit dialogs so they look the same.
 */
private val RegisterLimitDialogBackgroundColor = Color(0xFF232834)

@Composable
private fun RegisterLimitDialog(
    message: String,
    onDismiss: () -> Unit,
    onClickAction: () -> Unit,
) {
    // With dismissOnClickOutside, a tap outside calls the same onDismiss as the cancel button,
    // clearing the dialog through the ViewModel.
    DriveDialog(
        onDismissRequest = onDismiss,
        content = { RegisterLimitDialogBody(message = message) },
        buttons = {
            RegisterLimitDialogButtons(
                onDismiss = onDismiss,
                onClickAction = onClickAction
            )
        },
        containerColor = RegisterLimitDialogBackgroundColor,
        horizontalAlignment = Alignment.CenterHorizontally,
        dismissOnClickOutside = true
    )
}

@Composable
private fun RegisterLimitPremiumPlusDialog(
    message: String,
    onDismiss: () -> Unit
) {
    // Tapping outside or pressing OK both call onDismiss.
    DriveDialog(
        onDismissRequest = onDismiss,
        content = { RegisterLimitDialogBody(message = message) },
        buttons = {
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                textResId = R.string.ok,
                size = ButtonSize.MEDIUM,
                onClick = onDismiss
            )
        },
        containerColor = RegisterLimitDialogBackgroundColor,
        horizontalAlignment = Alignment.CenterHorizontally,
        dismissOnClickOutside = true
    )
}

@Composable
private fun RegisterLimitDialogBody(message: String) {
    // White text stands out against the dialog's fixed container colour.
    Text(
        text = message,
        color = Color.White
    )
}

@Composable
private fun RegisterLimitDialogButtons(
    onDismiss: () -> Unit,
    onClickAction: () -> Unit,
) {
    // Cancel is weighted to take the remaining width, while the action button only takes the width
    // its text needs.
    Row(
        horizontalArrangement = Arrangement.spacedBy(ContentPadding)
    ) {
        TextActionButton(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.cancel),
            onClick = onDismiss
        )

        // The member-induction action; the screen passes onMemberInduction here.
        PrimaryButton(
            modifier = Modifier.wrapContentWidth(),
            textResId = R.string.my_route_register_limit_dialog_action,
            size = ButtonSize.MEDIUM,
            onClick = onClickAction
        )
    }
}

@Composable
@Preview
private fun RegisterLimitDialogPreview() {
    DriveTheme {
        RegisterLimitDialog(
            message = "",
            onDismiss = {},
            onClickAction = {}
        )
    }
}

@Composable
@Preview
private fun LimitForPremiumPlusDialogPreview() {
    DriveTheme {
        RegisterLimitPremiumPlusDialog(
            message = "",
            onDismiss = {}
        )
    }
}

/** カスタムのスイッチ色設定 */

private val SwitchCheckedThumbColor = Color(0xFFA2C9FF)
/**
 * Same RGB as the checked thumb with partial alpha, so the checked track is a translucent version
 * of the thumb colour.
 */
private val SwitchCheckedTrackColor = Color(0x80A2C9FF)
private val SwitchUncheckedThumbColor = Color.White
/**
 * Paired with a transparent unchecked border in the switch row, so only the grey track marks the
 * off state.
 */
private val SwitchUncheckedTrackColor = Color(0xFF616161)
