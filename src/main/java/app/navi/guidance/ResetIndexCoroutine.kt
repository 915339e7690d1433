/*
 * After ten seconds, hides the guide point panel and runs updateIndex, so selectedIndex returns to
 * the last unpassed point.
 */
package app.navi.guidance

import kotlinx.coroutines.delay

class ResetIndexCoroutine(private val viewModel: GuidePointPanelViewModel) {

    suspend fun run() {
        delay(DELAY_TIME_MILLISECOND.toLong())
        viewModel.visible.set(false)
        viewModel.updateIndex()
    }

    companion object {
        private const val DELAY_TIME_SECOND = 10
        private const val DELAY_TIME_MILLISECOND = DELAY_TIME_SECOND * 1000
    }
}
