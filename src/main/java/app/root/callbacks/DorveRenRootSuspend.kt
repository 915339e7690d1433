/*
 * Coroutine body that pauses DorveRen, then asks the root view, if one exists, for a three-choice
 * dialog wired to three actions bound to the same view model.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel
import kotlinx.coroutines.CoroutineScope

class DorveRenRootSuspend(private val owner: RootViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.pauseDorveRen()
        owner.rootView?.showThreeChoiceDialog(
            ActivityTapAction(owner),
            ActivityRefreshFourAction(owner),
            ActivityMenuTwoAction(owner),
        )
    }
}
