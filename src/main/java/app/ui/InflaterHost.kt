/*
 * Two InflaterHost overloads embed an inflated Android view in Compose and are chosen by view
 * model type: GuidanceViewModel goes through LayoutViewFactory and LaneViewModelBase through
 * InflateViewLambda. Neither passes an update callback, so this code never changes the view after
 * it is created.
 */
package app.ui

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.sysazo.local.bike.presentation.category.result.LayoutViewFactory
import app.navi.guidance.GuidanceViewModel
import app.navi.guidance.LaneViewModelBase

@Composable
fun InflaterHost(
    viewModel: GuidanceViewModel,
    modifier: Modifier = Modifier,
) {
    val inflater: LayoutInflater = currentLayoutInflater()
    AndroidView(
        // 1は生成するViewの種類
        factory = remember(inflater, viewModel) { LayoutViewFactory(1, inflater, viewModel) },
        // 機能単位の上位モディファイアを受け入れるようにする
        modifier = modifier,
    )
}

/**
 * Hosts the view built by [InflateViewLambda] with [AndroidView].
 */
@Composable
fun InflaterHost(
    viewModel: LaneViewModelBase,
    modifier: Modifier = Modifier,
) {
    // This overload gets its inflater from rememberLayoutInflater instead of
    // currentLayoutInflater.
    val inflater = rememberLayoutInflater()

    AndroidView(
        factory = remember(inflater, viewModel) {
            InflateViewLambda(inflater, viewModel)
        },
        modifier = modifier,
    )
}
