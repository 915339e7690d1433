/*
 * Wraps the Material 3 modal bottom sheet in the app's look: only the top corners are rounded, the
 * container uses the theme color, and a custom drag handle is drawn. The caller supplies the
 * dismiss callback, the sheet state and the column content. The handle is a small rounded bar
 * centered at the top of a full-width strip.
 */
package app.bike.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme

private val sheetCornerRadius = 16.dp
private val thumbAreaHeight = 24.dp
/**
 * These public values size the handle bar: topPadding offsets it from the strip's top, thumbWidth
 * and thumbSpacing are its width and height, and borderWidth is its corner radius.
 */
val topPadding = 8.dp
val thumbWidth = 44.dp
val thumbSpacing = 4.dp
val borderWidth = 2.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetGesturesEnabled: SheetState,
    content: @Composable ColumnScope.() -> Unit
) {
    // The sheetGesturesEnabled argument is passed on as the sheet state, so the caller controls
    // expanding and hiding. Rounding only the top corners lets the sheet meet the screen's bottom
    // edge square.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetGesturesEnabled,
        shape = RoundedCornerShape(topStart = sheetCornerRadius, topEnd = sheetCornerRadius),
        containerColor = DriveTheme.colors.sheetContainer,
        dragHandle = { dragHandle() },
        content = content
    )
}

@Composable
fun dragHandle(modifier: Modifier = Modifier, offset: Dp = thumbAreaHeight) {
    // The strip is offset tall, 24.dp by default. The 4.dp bar sits 8.dp below its top, which
    // leaves 24 - 8 - 4 = 12.dp of space under the bar.
    Box(modifier.fillMaxWidth().height(offset), contentAlignment = Alignment.TopCenter) {
        Box(
            Modifier.padding(top = topPadding)
                .size(thumbWidth, thumbSpacing)
                .background(
                    DriveTheme.colors.sheetHandle,
                    RoundedCornerShape(borderWidth)
                )
        )
    }
}
