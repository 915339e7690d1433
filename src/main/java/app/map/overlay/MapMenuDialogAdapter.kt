/*
 * Lets one wrapped object serve as a header provider and a dialog button callback. buildHeaders
 * casts it to RequestHeaderProvider and returns its result as a string map. onClick passes it as a
 * no-argument function to MapMenuFragment.onSatelliteMapConfirmed, together with the dialog and
 * the pressed button.
 */
package app.map.overlay

import android.content.Context
import app.bike.ui2.RequestHeaderProvider
import app.carlocation.HeaderProvider2
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuFragment

// The wrapped object is cast to whichever callback the invoked interface needs.
class MapMenuDialogAdapter(private val callback: Any) :
    MaterialDialog.SingleButtonCallback, HeaderProvider2 {

    @Suppress("UNCHECKED_CAST")
    override fun buildHeaders(context: Context): Map<String, String> {
        return (callback as RequestHeaderProvider).invoke() as Map<String, String>
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        MapMenuFragment.onSatelliteMapConfirmed(callback as () -> Unit, dialog, which)
    }
}
