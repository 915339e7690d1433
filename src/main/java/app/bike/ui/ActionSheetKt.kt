/*
 * Builds a modal bottom-sheet menu in Compose. actionSheet holds the sheet state and a one-shot
 * guard, and gives actionSheetListContent the item list plus callbacks that first hide the sheet.
 * actionSheetListContent lays out an optional header, one actionSheetItem row per item and a
 * trailing close row, all in one scrolling column. Rows report taps only by their list position,
 * so callers map positions back to their items. The three dp values are shared sizes for row
 * height, icon size and divider indent.
 */
package app.bike.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.drive.theme.getColors
import app.drive.theme.getSpacings
import app.drive.theme.getTypographies
import app.res.R
import kotlinx.coroutines.launch

/**
 * 1行のシート項目。タップイベントを持つ。
 * enabled が true の場合は項目の下に区切り線を表示する。
 */
@Composable
fun actionSheetItem(
    title: String,
    detail: String?,
    @DrawableRes iconResId: Int?,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // The row is at least sheetItemHeight (56dp) tall and clickable across its full width. The
    // padding sits inside the click area, so the whole padded row responds. Taps are handled
    // whatever enabled is, since that flag only decides the divider below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = sheetItemHeight)
            .clickable(onClick = onClick)
            .padding(
                horizontal = getSpacings().horizontal.large,
                vertical = getSpacings().vertical.large
            ),
        horizontalArrangement = Arrangement.spacedBy(getSpacings().gap.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左端アイコン
        iconResId?.let {
            // Drawn only when a drawable id is given. It has no content description and is tinted
            // with the theme icon color at sheetIconSize (24dp).
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(sheetIconSize),
                tint = getColors().icon
            )
        }
        // The title is capped at one line with an ellipsis, while the optional detail line has no
        // line limit and can wrap.
        Column {
            // メイン行
            Text(
                text = title,
                color = getColors().textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypographies().listMainLargeTypography
            )
            detail?.let {
                // サブ行
                Text(
                    text = it,
                    color = getColors().textSecondary,
                    style = getTypographies().listSubTextTypography
                )
            }
        }
    }
    // 区切り線。アイコンがある場合はその分だけ開始位置をずらす
    if (enabled) {
        // The start inset is sheetMinHeight (54dp) when the row has an icon and the theme's large
        // horizontal spacing when it does not, so rows with icons get a deeper indent. The line
        // then runs to the end of the width.
        HorizontalDivider(
            modifier = Modifier.padding(
                start = if (iconResId != null) sheetMinHeight else getSpacings().horizontal.large
            ),
            thickness = 1.dp,
            color = getColors().divider
        )
    }
}

/**
 * アクションシートのリスト。
 * @param items アクションシートの項目のリスト。
 * @param onItemClick アクションシートの項目がタップされた時のコールバック。
 * @param onDismissRequest ダイアログがタップダウン等で閉じた際のコールバック。
 * @param title 閉じる項目の文言。デフォルトは action_sheet_close の文言。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun actionSheet(
    items: List<BikeActionSheetItem>,
    onItemClick: (tag: Int) -> Unit,
    onDismissRequest: () -> Unit,
    title: String? = stringResource(R.string.action_sheet_close)
) {
    // skipPartiallyExpanded means the sheet opens fully and has no half-open resting state, so
    // hide() takes it straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // The guard is remembered across recompositions. Once a hide has started, later taps on any
    // row are ignored, because nothing here sets the flag back to false.
    val isLoading = remember { mutableStateOf(false) }
    // シートを閉じてから処理を実行する
    val hideSheet: (() -> Unit) -> Unit = { onHidden ->
        if (!isLoading.value) {
            isLoading.value = true
            // The callback runs from invokeOnCompletion, so it fires after the hide job ends. It
            // also fires if that job is cancelled, for example when the scope leaves composition.
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onHidden() }
        }
    }

    // onDismissRequest is passed here directly, unlike the close row below, which goes through
    // hideSheet and its guard.
    showBottomSheet(onDismissRequest, Modifier, sheetState) {
        // The header title is null, so no header row appears, and the title parameter becomes the
        // close row's text. A tap on an item hides the sheet and then calls onItemClick with that
        // item's position. The close row hides the sheet and then calls onDismissRequest.
        actionSheetListContent(
            null,
            items,
            title.orEmpty(),
            { index -> hideSheet { onItemClick(index) } },
            { hideSheet(onDismissRequest) }
        )
    }
}

/** アイコンがある場合の区切り線の開始位置 */
val sheetMinHeight = 54.dp

/** アイコンサイズ */
val sheetIconSize = 24.dp

/** 各行の最小高さ */
val sheetItemHeight = 56.dp

/**
 * アクションシートリストの共通部分
 * @param title アクションシートのタイトル。null の場合は表示しない。
 * @param items アクションシートの項目のリスト。
 * @param closeTitle 閉じる項目の文言。
 * @param onSelect 項目がタップされた時のコールバック。項目の位置を受け取る。
 * @param onDismiss 閉じる項目がタップされた時のコールバック。
 */
@Composable
fun actionSheetListContent(
    title: String?,
    items: List<BikeActionSheetItem>,
    closeTitle: String,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // verticalScroll lets the rows scroll when they need more height than the sheet gives.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        // 上端ヘッダ行（シートタイトル）
        // 指定がない場合は表示しない
        if (title != null) {
            // The header has a fixed sheetItemHeight. wrapContentHeight centers its single
            // ellipsized line inside that height, so it lines up with the item rows.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(sheetItemHeight)
                    .padding(horizontal = getSpacings().horizontal.large)
                    .wrapContentHeight(Alignment.CenterVertically),
                text = title,
                color = getColors().textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypographies().listSubLargeTypography
            )
        }
        // オプション要素
        items.forEachIndexed { index, item ->
            actionSheetItem(
                title = item.title,
                detail = item.detail,
                iconResId = item.iconResId,
                onClick = { onSelect(index) }
            )
        }
        // 閉じる項目（区切り線なし）
        actionSheetItem(
            title = closeTitle,
            detail = null,
            iconResId = R.drawable.vector_close,
            onClick = onDismiss,
            enabled = false
        )
    }
}
