/*
 * Turns navigation mode off, then passes the billing error dialog data to rootView when it is
 * present.
 */
package app.root.callbacks

import billing.BillingErrorDialogData
import com.sysazo.local.bike.activity.root.RootViewModel

suspend fun RootViewModel.handleBillingErrorDialog(data: BillingErrorDialogData) {
    isNavigationMode.set(false)
    rootView?.applyNotification(data)
}
