/*
 * Handles a click inside the version-up popup. It clears the shared show flag, then members get an
 * in-app review request with a thanks message, and others are sent to the member page for this
 * popup. The dialog is closed in both cases.
 */
package app.root.callbacks

import app.analytics.AnalyticsLogger
import android.app.AlertDialog
import android.view.View
import androidx.navigation.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.member.memberPageArgs
import com.sysazo.local.bike.presentation.member.memberPageDestinationId
import kotlin.jvm.internal.Ref
import app.bike.badge.InAppReviewHelper

/** バージョンアップポップアップ内のクリック時処理 */
class VersionPopupClickListener(
    private val shouldShow: Ref.BooleanRef,
    private val activity: RootActivity,
    private val dialog: AlertDialog
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The BooleanRef is shared with whoever created this listener, so the false written here
        // is visible to them after the click.
        shouldShow.element = false
        if (activity.memberUseCase.isMember()) {
            // This event is logged only for members, before the review flow is requested.
            AnalyticsLogger.logSelectContent("アプリ内レビュー", "バージョンアップポップアップ")
            val msg = R.string.induction_version_popup_feedback_thanks
            InAppReviewHelper.requestReviewFlow(activity, 
            msg)
        } else {
            val inductionType = MemberPageInductionType.VERSION_POPUP
            // The destination and its arguments both come from the VERSION_POPUP induction type,
            // so the two always match.
            activity.findNavController(R.id.my_nav_host_fragment)
                .navigate(inductionType.memberPageDestinationId(), inductionType.memberPageArgs(), null)
        }
        // Dismissed last, after the review request or the navigation has been started.
        dialog.dismiss()
    }
}
