/*
 * A composable part, invoked with a NaviPartsScope, that renders NaviPartsVisibilityLayout for the
 * held data holder.
 */
package app.navi2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import car.map.NaviPartsVisibilityLayout
import visibility.NaviPartsScope

class FillWidthContent(
        private val dataHolder: HighwayNaviDataHolder //ナビデータ保持クラスのオブジェクト
) {

        @Composable
        operator fun invoke(scope: NaviPartsScope) {

            // fillMaxWidth(1f) takes the whole incoming maximum width.
            NaviPartsVisibilityLayout(dataHolder, Modifier.fillMaxWidth(1f))

        }
    }
