/*
 * Suspending coroutine-scope block that, when run, calls b() on the given SheetState.
 */
package app.bike.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class SuspendingAction(private val source: SheetState) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(value: CoroutineScope) {
        source.b()
    }
}
