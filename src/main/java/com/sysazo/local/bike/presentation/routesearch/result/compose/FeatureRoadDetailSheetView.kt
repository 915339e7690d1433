package com.sysazo.local.bike.presentation.routesearch.result.compose

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.drive.theme.ApplyDriveTheme as AppTheme
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Compose host for [FeatureRoadDetailSheet]. Nothing is rendered until [webView] is set.
 */
class FeatureRoadDetailSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    // The web view shown in the sheet. Snapshot-backed so that assigning it triggers
    // recomposition.
    var webView: View? by mutableStateOf(null)

    // Invoked when the sheet is dismissed; a no-op until set.
    var onDismiss: () -> Unit = {}

    init {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        // An early return leaves the sheet empty. Reading webView subscribes to it, so assigning a
        // value recomposes and shows the sheet.
        val webView = webView ?: return
        AppTheme {
            // Restart the sheet's composition when a different web view is set.
            key(webView) {
                // The lambda reads onDismiss when it is called. onDismiss is not state, so
                // reassigning it later takes effect without recomposition.
                FeatureRoadDetailSheet(
                    webView = webView,
                    onDismiss = { onDismiss() }
                )
            }
        }
    }
}
