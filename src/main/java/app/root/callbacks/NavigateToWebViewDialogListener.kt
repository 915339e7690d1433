/*
 * Dialog button callback that opens the palette repository's complete URL in the web view, using
 * the map screen's toWebView direction on the controller found for the main nav host fragment,
 * then dismisses the dialog.
 */
package app.root.callbacks

import app.navigation.NavControllerFinder
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragmentDirections

class NavigateToWebViewDialogListener(
    private val activity: RootActivity
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, action: com.afollestad.materialdialogs.DialogAction) {
        val navController = NavControllerFinder.find(activity, R.id.my_nav_host_fragment)
        val direction = ShowMapFragmentDirections.toWebView()
            .setUrl(
                activity.getPaletteRepository()
                    .urlInfo
                    .getCompleteUrl()
            )

        navController.navigate(direction)

        // Dismissal comes after navigate, so if navigation throws, the dialog stays open.
        dialog.dismiss()
    }
}
