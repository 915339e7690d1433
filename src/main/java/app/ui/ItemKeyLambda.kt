/*
 * Key selector for a list of guide points that ignores the item's position and returns its gpIndex
 * as the key.
 */
package app.ui

import app.navi.guidance.GuidePointListItemUiState

class ItemKeyLambda : (Int, GuidePointListItemUiState) -> Any {
    override fun invoke(index: Int, item: GuidePointListItemUiState): Any {
        return item.gpIndex
    }
}
