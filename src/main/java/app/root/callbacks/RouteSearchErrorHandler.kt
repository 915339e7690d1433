/*
 * Route search error callback that ignores the throwable and shows a fixed error snackbar when a
 * root view is attached.
 */
package app.root.callbacks

import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootViewModel

internal class RouteSearchErrorHandler(
    private val activity: RootViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        activity.rootView?.showSnack(R.string.route_search_error)
    }
}
