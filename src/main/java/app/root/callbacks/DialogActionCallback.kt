/*
 * On the dialog button, stops navigation, clears spot markers and resumes map state in that order,
 * skipping each call if mapController is null.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.activity.root.RootActivity

class DialogActionCallback(
	private val activity: RootActivity
) : MaterialDialog.SingleButtonCallback {
	override fun onClick(
		dialog: MaterialDialog,
		action: DialogAction
	) {
		activity.mapController?.stopNavigation()
		activity.mapController?.clearSpotMarkers()
		activity.mapController?.resumeState()
	}
}
