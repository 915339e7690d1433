/*
 * Shows the billing error type's message as a snack when rootView is present, then turns
 * navigation mode off.
 */
package app.root.callbacks

import billing.BillingErrorSnackData
import com.sysazo.local.bike.activity.root.RootViewModel

suspend fun RootViewModel.handleBillingErrorSnack(data: BillingErrorSnackData) {
    rootView?.showSnack(data.type.message)
    isNavigationMode.set(false)
}
