/*
 * Opens the member page with induction type NONE on each event, doing nothing while the root view
 * is null.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType

class ShowMemberPageAction(
    private val presenter: RootViewModel
) : suspend (Unit) -> Unit {

    override suspend fun invoke(event: Unit) {
        presenter.rootView?.showMemberPage(MemberPageInductionType.NONE)
    }
}
