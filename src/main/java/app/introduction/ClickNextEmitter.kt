/*
 * Suspend function object that emits one Unit into the view model's next-click flow when invoked.
 */
package app.introduction

import kotlinx.coroutines.CoroutineScope

class ClickNextEmitter(
    private val viewModel: IntroductionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            _clickNext.emit(Unit)
        }
    }
}
