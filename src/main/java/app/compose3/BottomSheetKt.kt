/*
 * Draws a bottom sheet inside a full-width clipped Box. The Box's measured height feeds a
 * LaunchedEffect that rebuilds the anchors, and the inner Column is shifted down by the state's
 * current offset. Dragging comes from anchoredDraggable plus a nested-scroll connection that lets
 * inner scrolling move the sheet, and both are attached only when enabled is false.
 * rememberDraggableSheetState creates the state pair once per composition.
 */
package app.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

val DefaultSheetPadding = 16.dp

@Composable
fun DraggableBottomSheet(
    state: AnchoredDraggableSheetState,
    peekHeight: Dp,
    modifier: Modifier = Modifier,
    halfExpandRatio: Float,
    shape: Shape = RoundedCornerShape(
        topStart = DefaultSheetPadding,
        topEnd = DefaultSheetPadding
    ),
    color: Color,
    enabled: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    val density = LocalDensity.current
    // 定义一个 MutableIntState 来存储计算后的 *最大* 偏移量
    val offset = remember { mutableIntStateOf(0) }
    val pickPx = density.run { peekHeight.toPx() }

    // Re-runs whenever the container height, peek pixels or ratio change, so the anchors follow
    // size changes. The first run, with height 0, does nothing.
    LaunchedEffect(offset.intValue, pickPx, halfExpandRatio) {
        DragOffsetSettleLambda(
            state = state,
            peekOffset = pickPx,
            halfExpandRatio = halfExpandRatio,
            offset = offset
        ).invoke()
    }

    // Keyed on state, so a new state object gets a connection that drives it.
    val nestedScrollConnection = remember(state) { SheetNestedScrollConnection(state) }

    // 使用 Box 作为最外层容器，使用 onSizeChanged 获取*最大*尺寸
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clipToBounds()
            .onSizeChanged { offset.intValue = it.height }
    ) {
        // Keeps the full container height and moves down rather than resizing. At offset 900 in a
        // 1000px box only the top 100px show, and clipToBounds hides the rest.
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxHeight()
                .fillMaxWidth()
                .offset {
                    // Read inside the offset lambda, so drag changes reposition the Column at
                    // layout without recomposing.
                    IntOffset(
                        x = 0,
                        y = state.currentOffset.roundToInt()
                    )
                }
                .then(
                    if (enabled) Modifier
                    else Modifier
                        // 添加嵌套滚动 connection
                        .nestedScroll(nestedScrollConnection)
                        .anchoredDraggable(
                            state = state.anchoredState,
                            orientation = Orientation.Vertical
                        )
                )
                .background(color = color, shape = shape)
        ) { content() }
    }
}


/**
 * Neither remember has keys, so a changed initialValue is ignored after the first composition.
 */
@Composable
fun rememberDraggableSheetState(initialValue: SheetValue) =
    remember {
        AnchoredDraggableState(initialValue = initialValue)
    }.let { remember { AnchoredDraggableSheetState(it) } }
