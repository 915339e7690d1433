/*
 * Composable slot content that shows a NoticeBanner built from the state's currentTime.
 */
package app.navi

import androidx.compose.runtime.Composable
import app.ui.NoticeBanner
import visibility.NaviPartsScope

class NaviHeaderContent(
    private val state: FollowOrdinaryNaviUiState,
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        NoticeBanner(state.currentTime)
    }
}
