/*
 * A composable part that draws a padded green box, reacts to taps and reports where it is placed
 * on screen, with GreenBoxContent laid out inside. A tap runs a GuidePointItem built from the data
 * holder, and each global positioning runs an OffsetSetterC bound to the offset holder. Both
 * handlers are remembered per holder, so recomposition reuses them until that holder changes.
 */
package app.navi2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.ui.NaviLayoutSpec
import app.ui.NaviOffsetHolder
import visibility.NaviPartsScope

// 緑背景のナビパーツ。タップと表示位置の通知を受け付けます。
class NaviPartsGreenBox2(
    private val spec: NaviLayoutSpec,
    private val dataHolder: HighwayNaviDataHolder, //ナビデータ保持クラスのオブジェクト
    private val offsetHolder: NaviOffsetHolder, //オフセット保持クラスのオブジェクト
    private val uiState: HighwayNaviUiState,
    private val left: Float,
    private val right: Float
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        val backgroundColor =
            colorResource(id = R.color.navi_parts_green_bg_color)
        // Padding comes before background, so the green fill covers only the area inside the
        // padding. The clickable added later also covers only that inner area.
        val modifier = Modifier
            .padding(spec.padding)
            .background(backgroundColor, RectangleShape)
        // タップ（クリック）イベントを管理するためのInteractionSourceを作成
        val interactionSource = remember { MutableInteractionSource() }
        val onClicked = remember(dataHolder) { GuidePointItem(dataHolder) }

        // クリック可能にする修飾子を追加
        val modifierWrap = modifier.clickable(
            interactionSource = interactionSource, // InteractionSourceを設定
            indication = null, // 視覚的なインディケーター（リップルなど）を無効化
            onClick = onClicked // クリック時の処理
        )
        // 配置された位置をオフセット保持クラスへ渡します。
        val modifierWrap2 = modifierWrap.onGloballyPositioned(
            remember(offsetHolder) { OffsetSetterC(offsetHolder) }
        )

        // This is a plain alias. The final order is padding, background, clickable, then
        // onGloballyPositioned.
        val modifierWrap3 = modifierWrap2

        ConstraintLayout(
            modifier = modifierWrap3
        ) {
            // left and right are passed straight to the inner content along with the spec and UI
            // state.
            GreenBoxContent(left, right, spec, uiState)
        }
    }
}
