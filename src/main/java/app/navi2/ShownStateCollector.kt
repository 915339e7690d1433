/*
 * Maps each collected panel state to a Boolean, true only for SHOWN, and passes it on.
 */
package app.navi2

import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector

class ShownStateCollector(
    private val onShownChanged: (Boolean) -> Unit,
) : FlowCollector<PanelState> {

    override suspend fun emit(value: PanelState) {
        onShownChanged(value == PanelState.SHOWN)
    }
}
