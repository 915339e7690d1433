/*
 * A composable part that paints a full-width custom-area background and hosts CustomAreaContent
 * inside a ConstraintLayout. It passes along the UI state, the visibility state, the spec, the
 * left offset and the data holder. customAreaState is handed down as a State object and is not
 * read in this method.
 */
package app.navi2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.ui.NaviLayoutSpec
import visibility.NaviPartsScope

class NaviPartsCustomArea(
    private val uiState: HighwayNaviUiState,
    // カスタムエリアの表示状態を保持します。
    private val customAreaState: State<Boolean>,
    private val spec: NaviLayoutSpec,
    private val left: Float,
    private val dataHolder: HighwayNaviDataHolder,  // ナビデータ
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        val backgroundColor =
            colorResource(id = R.color.navi_parts_custom_area_bg)
        // fillMaxWidth comes before background, so the color covers the whole width. The height is
        // left to the content.
        val modifier = Modifier
            .fillMaxWidth(1f)
            .background(backgroundColor, RectangleShape)

        ConstraintLayout(
            modifier = modifier
        ) {
            // This runs inside the ConstraintLayout content lambda, so the content is laid out by
            // that ConstraintLayout.
            CustomAreaContent(uiState, customAreaState, spec, left, dataHolder)
        }
    }
}
