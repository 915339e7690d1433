package app.bike.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class BikeBottomSheetContent(
    val bikes: List<BikeActionSheetItem>,
    val title: String,
    val onAction: (() -> Unit) -> Unit,
    val onDismiss: () -> Unit,
    val onIndexSelected: (Int) -> Unit
) {
    // Content shown inside the bike bottom sheet.
    @Composable
    fun ColumnScope.ShowContent() {
        // Each handler is rebuilt only when a callback it takes changes. That is why dismissHandler is not
        // keyed on onIndexSelected.
        val selectHandler = remember(onAction, onDismiss, onIndexSelected) {
            IndexSelectionHandler(onDismiss, onAction, onIndexSelected)
        }
        val dismissHandler = remember(onAction, onDismiss) {
            ArgActionInvoker(onAction, onDismiss)
        }
        actionSheetListContent(null, bikes, title, { selectHandler.invoke(it) }, { dismissHandler.invoke() })
    }
}
