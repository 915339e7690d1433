package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditBindingInflater

/**
 * LayoutInflater で生成した View を Compose に埋め込む。
 */
object NaviViewHost {
    @JvmStatic
    @Composable
    fun EmbedInflatedView(modifier: Modifier = Modifier) {
        val inflater = rememberLayoutInflater()
        // Recreate the view factory only when the inflater changes
        @Suppress("UNCHECKED_CAST")
        val factory = remember(inflater) { BikeEditBindingInflater(inflater, 1) } as (android.content.Context) -> android.view.View
        AndroidView(factory, modifier)
    }
}
