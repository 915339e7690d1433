/*
 * For monthly payers who are not plus members, opens the cross-grade promotion page, built on the
 * app's base URL, in the root web view; every other case does nothing.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.member.PaymentType
import com.sysazo.local.bike.infra.net.url.MemberPageUrls

internal class MonthlyPaymentPromotionAction(
    private val activity: RootViewModel,
) {
    operator fun invoke(paymentType: PaymentType) {
        when (paymentType) {
            PaymentType.MONTHLY -> {
                if (activity.memberUseCase.isPlusMember.not()) {
                    activity.rootView?.showWebView(
                        MemberPageUrls.PROMOTE_CROSS_GRADE.createUrl(
                            activity.appUrls.baseUrl
                        )
                    )
                }
            }

            else -> {
                return
            }
        }
    }
}
