/*
 * Leaves navigation mode and shows a snackbar for the pair's resource id. A non-empty message is
 * then shown as an error, and an empty one pops the back stack to the first entry.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel

class ResultSnackHandler(
    val snackInfo: Pair<Int, String>,
    val viewModel: RootViewModel,
) {
    suspend fun handle() {
        snackInfo.also { (resId, msg) ->
            viewModel.isNavigationMode.set(false)
            viewModel.rootView?.showSnack(resId)
            if (msg.isNotEmpty()) {
                viewModel.rootView?.showErrorMessage(msg)
            } else {
                viewModel.rootView?.popBackStackToFirst()
            }
        }
    }
}
