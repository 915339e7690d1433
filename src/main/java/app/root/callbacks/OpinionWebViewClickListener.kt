/*
 * Click listener for an opinion dialog. It marks the opinion as read in storage and in live data,
 * opens the opinion web view fragment and dismisses the dialog.
 */
package app.root.callbacks

import android.app.AlertDialog
import android.view.View
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import kotlin.jvm.internal.Ref
import navhost.findNavController

class OpinionWebViewClickListener(
    val shouldInvokeOnDismiss: Ref.BooleanRef,
    val activity: RootActivity,
    val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This is cleared before the dismiss, so a DismissCallbackListener that shares this ref
        // skips its dismiss action.
        shouldInvokeOnDismiss.element = false
        activity.viewModel.run {
            appInformationUseCase.saveUnreadOpinion(false)
            unreadOpinionLiveData.value = false
        }
        activity.findNavController(R.id.my_nav_host_fragment).navigate(R.id.fragment_opinion_web_view)
        dialog.dismiss()
    }
}
