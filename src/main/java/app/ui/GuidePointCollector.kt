/*
 * Turns drag interactions of a lazy list into callbacks: run collects the list's interaction flow
 * with an Emitter, which reads the current lambda from each MutableState at emit time, so callers
 * can swap actions without restarting collection.
 */
package app.ui

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** 一覧のドラッグ開始・終了を監視してコールバックを呼ぶ。 */
class GuidePointCollector(
    private val viewModelHolder: LazyListState,
    private val arriveAction: MutableState<() -> Unit>,
    private val leaveAction: MutableState<() -> Unit>,
) {
    suspend fun run() = viewModelHolder.interactionSource.interactions.collect(
        Emitter(arriveAction, leaveAction),
    )

    /** ドラッグ開始で arriveAction、終了・キャンセルで leaveAction を呼ぶ collector。 */
    class Emitter(
        private val arriveAction: MutableState<() -> Unit>,
        private val leaveAction: MutableState<() -> Unit>,
    ) : FlowCollector<Interaction> {
        override suspend fun emit(value: Interaction) {
            // Interactions other than drag start, stop and cancel, such as presses, fall through
            // the when and are ignored.
            when (value) {
                is DragInteraction.Start -> arriveAction.value()
                is DragInteraction.Stop, is DragInteraction.Cancel -> leaveAction.value()
            }
        }
    }
}
