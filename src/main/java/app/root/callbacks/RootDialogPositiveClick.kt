/*
 * Dialog button callback that, on click, shows the billing error dialog for the captured
 * BillingErrorDialogData.
 */
package app.root.callbacks

import androidx.lifecycle.lifecycleScope
import billing.BillingErrorDialogData
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.activity.root.RootActivity
import com.afollestad.materialdialogs.DialogAction
import kotlinx.coroutines.launch

class RootDialogPositiveClick(
    private val activity: RootActivity,
    private val model: BillingErrorDialogData,
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        // Launched in the activity's lifecycleScope, so the click handler returns at once and the
        // work is cancelled if the activity is destroyed.
        activity.lifecycleScope.launch { activity.showBillingErrorDialog(model) }
    }
}
