/*
 * When invoked, clears the navigation-mode flag and hands the root view a toast built from the
 * AHAMO restore page URL on the app's base URL.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.infra.net.url.MemberPageUrls

internal class AhamoRestoreNavigation(
    private val activity: RootViewModel,
) {
    operator fun invoke(planId: Int) {
        activity.isNavigationMode.set(false)
        activity.rootView?.showToast(
            MemberPageUrls.AHAMO_RESTORE_PAGE.createUrl(
                activity.appUrls.baseUrl
            )
        )
    }
}
