/*
 * Dialog button callback that builds WebViewFragmentArgs from the stored url and navigates the
 * root activity's nav host to the web view fragment.
 */
package app.root.callbacks

import androidx.navigation.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.presentation.webview.WebViewFragmentArgs
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/** Webviewを開くcallback */
internal class WebViewOpenCallback(
    private val activity: RootActivity,
    private val url: String,
) : MaterialDialog.SingleButtonCallback {
    /**
     * The action is not checked, so any button this callback is attached to leads to the same
     * navigation.
     */
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        // The url travels inside the generated args bundle, which the web view fragment reads from
        // its arguments.
        val bundle = WebViewFragmentArgs.Builder().setUrl(url).build().toBundle()
        activity.findNavController(
            R.id.my_nav_host_fragment
        ).navigate(R.id.fragment_web_view, bundle, null)
    }
}
