package app.telriro

import app.navi.guidance.GuidePointListItemUiState

class ClickForwarder(
    val callbacks: FollowHighwayNaviCallbacks
) : Function1<GuidePointListItemUiState, Unit> {
    override operator fun invoke(item: GuidePointListItemUiState) {
        // Only the item's index is forwarded; other item fields are dropped.
        callbacks.guidePointItemClick(item.index)
    }
}
