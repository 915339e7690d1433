/*
 * Suspend block, run in a coroutine scope, that posts the map performance end log through the view
 * model's common log use case.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel
import kotlinx.coroutines.CoroutineScope

class MapPerformanceLogCoroutine(private val viewModel: RootViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.commonLogUseCase.postMapPerformanceEnd()
    }
}
