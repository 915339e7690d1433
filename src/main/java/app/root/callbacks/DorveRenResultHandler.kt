/*
 * Reacts to a permission request outcome for the start-up content at activityIndex. A grant shows
 * that content at once; either denial kind defers it through the root view.
 */
package app.root.callbacks

import app.util8.PermissionResult
import com.sysazo.local.bike.activity.root.RootViewModel

class DorveRenResultHandler(
    private val owner: RootViewModel,
    private val activityIndex: Int,
) : Function1<PermissionResult, Unit> {
    override fun invoke(result: PermissionResult) {
        when (result) {
            PermissionResult.GRANTED -> owner.showStartUpContentAt(activityIndex)
            // Both denial kinds are handled alike. If rootView is null, nothing is scheduled and
            // the content is not shown.
            PermissionResult.TO_DENIED, PermissionResult.TO_NEVER_ASK_AGAIN ->
                owner.rootView?.runAfterDelay(
                    result.first,
                    result.second,
                    ActivityIndexAction(owner, activityIndex),
                )
        }
    }
}
