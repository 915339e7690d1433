/*
 * Reports a tapped guide-point list item to the params by passing its _index on.
 */
package app.telriro

import app.navi.guidance.GuidePointListItemUiState

internal class ValueChangeAction(
    private val params: HighwayNaviParams
): (GuidePointListItemUiState) -> Unit {

    override fun invoke(
        item: GuidePointListItemUiState
    ) {
        params.onItemSelected(item._index)
    }
}
