package app.navi2

import kotlin.Unit
import dy.g_2

class ShownStateCollector(
    private val onShownChanged: (Boolean) -> Unit,
) : g_2<PanelState> {

    override suspend fun emit(value: PanelState) {
        // Any state other than SHOWN, including any later enum value, reports false.
        onShownChanged(value == PanelState.SHOWN)
    }
}
