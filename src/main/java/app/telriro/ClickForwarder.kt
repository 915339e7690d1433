/*
 * Adapter that reduces a clicked guide-point item to its gpIndex and passes that to the callbacks.
 */
package app.telriro

import app.navi.guidance.GuidePointListItemUiState

internal class ClickForwarder(
    val callbacks: FollowHighwayNaviCallbacks
) : Function1<GuidePointListItemUiState, Unit> {
    override operator fun invoke(item: GuidePointListItemUiState) {
        callbacks.onGuidePointItemClick(item.gpIndex)
    }
}
