/*
 * A composable part that shows the title image from the UI state through ImageSize, at the spec's
 * title width and the full available height. Each global placement is reported to a
 * TitleOffsetSetter bound to the offset holder. A TitleChangeHandler bound to the data holder is
 * passed as ImageSize's third argument.
 */
package app.navi2

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import car.map.ImageSize
import app.ui.NaviLayoutSpec
import app.ui.NaviOffsetHolder
import visibility.NaviPartsScope

class NaviPartsTitle(
        private val uiState: HighwayNaviUiState,
        private val spec: NaviLayoutSpec,
        private val offsetHolder: NaviOffsetHolder,
        private val dataHolder: HighwayNaviDataHolder
) {

        @Composable
        operator fun invoke(scope: NaviPartsScope) {
            val titleImage = uiState.titleImage
            // Width and full height are set before onGloballyPositioned, so the reported
            // coordinates describe the box at that size.
            val modifier = Modifier
                .width(spec.titleWidth)
                .fillMaxHeight()
            // 配置された位置をオフセット保持クラスへ渡します。
            val positionedModifier = modifier.onGloballyPositioned(
                remember(offsetHolder) { TitleOffsetSetter(offsetHolder) }
            )
            // This is remembered per data holder, so recomposition keeps the same handler until
            // the holder changes.
            val onChanged = remember(dataHolder) { TitleChangeHandler(dataHolder) }
            ImageSize(
                titleImage,
                positionedModifier,
                onChanged
            )
        }
    }
