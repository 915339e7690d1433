/*
 * Configures a Material dialog builder to show the travel log sending message and refuse
 * cancellation by back press or outside touch.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R

internal class DorveRenDialogBuilder : (MaterialDialog.Builder) -> Unit {
    override fun invoke(builder: MaterialDialog.Builder) {
        builder.content(R.string.travel_log_sending_message)
            .cancelable(false)
            .canceledOnTouchOutside(false)
    }
}
