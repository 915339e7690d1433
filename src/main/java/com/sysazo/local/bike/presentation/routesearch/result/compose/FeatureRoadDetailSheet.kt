/*
 * Shows a caller-supplied View in a draggable bottom sheet that opens half expanded and, in
 * landscape, takes half the width. A LaunchedEffect watches the sheet's anchor and calls onDismiss
 * once the sheet settles on Collapsed. The View is detached from any earlier parent before
 * AndroidView adopts it. Its bottom padding follows the drag offset so the content shrinks with
 * the visible part of the sheet.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.bike.ui.DriveColorsProvider
import app.bike.ui.dragHandle as SheetDragHandle
import kotlinx.coroutines.flow.first
import app.compose3.DraggableBottomSheet
import app.compose3.SheetValue
import app.compose3.rememberDraggableSheetState
import app.compose3.sheetDraggable

/**
 * This is the height passed to the drag handle at the top of the sheet.
 */
private val SheetGrabHeight = 44.dp

/** 가로 모드 시 시트 너비 비율 */
private const val LANDSCAPE_SHEET_WIDTH_RATIO = 0.5f

/** HalfExpanded 비율 */
private const val HALF_EXPANDED_RATIO = 0.5f

/**
 * 특화도로 상세 정보 BottomSheet.
 *
 * <ul>
 *     <li>가로 모드: BottomSheet 너비를 50%로 제한</li>
 *     <li>높이는 50% (HalfExpanded)</li>
 * </ul>
 *
 * @param webView 부착할 특화도로 안내 View
 * @param onDismiss 시트가 닫힐 때 호출
 */
@Composable
fun FeatureRoadDetailSheet(
    webView: View,
    onDismiss: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val density = LocalDensity.current

    // The state is remembered across recompositions, so the anchor and offset survive
    // configuration-driven recomposition within this composition.
    val sheetState = rememberDraggableSheetState(SheetValue.HalfExpanded)
    // Collapsed 도달 시 onDismiss 트리거
    LaunchedEffect(sheetState) {
        // first suspends until the anchor equals Collapsed and then completes. For each sheetState
        // this effect therefore calls onDismiss at most once, unless it is restarted.
        snapshotFlow { sheetState.currentAnchor }
            .first { anchor -> anchor == SheetValue.Collapsed }
        onDismiss()
    }

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // In landscape the modifier limits the sheet to 50% of the parent width. In portrait it is
        // left unconstrained.
        DraggableBottomSheet(
            sheetState,
            0.dp,
            if (isLandscape) Modifier.fillMaxWidth(LANDSCAPE_SHEET_WIDTH_RATIO) else Modifier,
            HALF_EXPANDED_RATIO,
            color = DriveColorsProvider.getDriveColors().sheetBackground,
            enabled = true,
        ) {
            SheetDragHandle(
                Modifier.sheetDraggable(sheetState),
                SheetGrabHeight,
            )
            // 시트가 현재 앵커보다 아래로 가려진 만큼 하단 패딩으로 처리
            val bottomPadding = with(density) {
                (sheetState.offset - sheetState.getOffsetFor(sheetState.currentAnchor))
                    .coerceAtLeast(0f)
                    .toDp()
            }
            // A View can have only one parent, so the factory first removes webView from any
            // earlier parent. Example for the padding: the anchor offset is 400px and the sheet is
            // dragged down to 520px. That gives 120px of bottom padding, converted to dp. Dragging
            // above the anchor gives a negative difference, which is clamped to 0.
            AndroidView(
                factory = {
                    (webView.parent as? ViewGroup)?.removeView(webView)
                    webView
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(bottom = bottomPadding),
            )
        }
    }
}
