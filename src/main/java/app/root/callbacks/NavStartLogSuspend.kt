/*
 * Coroutine body that sends one empty log through the view model's logUseCase, tagged with the
 * single pair tag=navi_start spread as varargs.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel
import kotlinx.coroutines.CoroutineScope

class NavStartLogSuspend(private val owner: RootViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val logUseCase = owner.logUseCase
        val pair = "tag" to "navi_start"
        val pairArray = arrayOf(pair)
        logUseCase.sendEmptyLogCoroutine(*pairArray)
    }
}
