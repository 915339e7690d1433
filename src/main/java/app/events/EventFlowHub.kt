package app.events

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn

internal class EventFlowHub(lifecycleScope: LifecycleCoroutineScope) {

    /**
     * With a replay of one, two extra buffer slots and DROP_OLDEST, tryEmit never suspends; overflow
     * discards the oldest queued value.
     */
    val primaryStyle = MutableSharedFlow<ToolBarStyle?>(1, 2, BufferOverflow.DROP_OLDEST).apply {
        tryEmit(null)
    }
    val secondaryStyle = MutableSharedFlow<ToolBarStyle?>(1, 2, BufferOverflow.DROP_OLDEST).apply {
        tryEmit(null)
    }
    /**
     * combine waits until both sources have emitted. Replay 1 hands late collectors the latest
     * combined style.
     */
    val toolBarStyle: SharedFlow<ToolBarStyle> =
        combine(primaryStyle, secondaryStyle, ToolBarSuspend())
            .shareIn(lifecycleScope, SharingStarted.Eagerly, 1)

    // Emits the last replayed secondary style again, or null when none is cached
    fun refresh() {
        secondaryStyle.tryEmit(secondaryStyle.replayCache.lastOrNull())
    }
}
