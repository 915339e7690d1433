package app.bike.ui

import h1.cc_2
import kotlinx.coroutines.CoroutineScope

/**
 * Lets source.b() run where a suspend CoroutineScope block is expected.
 */
class SuspendingAction(private val source: cc_2) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(value: CoroutineScope) {
        source.b()
    }
}
