/*
 * Reacts to member-status-changed broadcasts by updating the root activity's view model and UI.
 * onReceive ignores other actions and unknown status codes, then asks the view model for a status
 * check. Next it switches to member mode or clears data, depending on the transition. Afterwards
 * it shows a snackbar, pops back to the first back-stack entry, and shows a loading indicator only
 * when data was cleared.
 */
package com.sysazo.local.bike.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.data.member.StatusCheckIdentifier

import member.MemberStatus

class MemberStatusChangeReceiver(@JvmField val listener: RootActivity.MemberStatusListener) : BroadcastReceiver() {

    companion object {
        private const val ACTION_MEMBER_STATUS_CHANGED =
            "com.android.member.MEMBER_STATUS_CHANGED"
        private const val EXTRA_MEMBER_STATUS_CHANGED_INFO_KEY =
            "MEMBER_STATUS_CHANGED_INFO_KEY"
    }

    override fun onReceive(
        context: Context,
        intent: Intent?
    ) {
        if (intent?.action != ACTION_MEMBER_STATUS_CHANGED) return
        // The extra is compared with each MemberStatus code; a missing extra or an unmatched code
        // ends handling silently.
        val changedInfo = MemberStatus
            .values()
            .firstOrNull { it.code == intent.getStringExtra(EXTRA_MEMBER_STATUS_CHANGED_INFO_KEY) }
            ?: return

        with(listener.viewModel) {
            userStatusCheck(StatusCheckIdentifier.STATUS_CHANGE_RECEIVER)

            // Upgrades switch modes without loading, while downgrades clear data and need loading.
            // The when is exhaustive, so a new MemberStatus value must get a branch here.
            val isNeedLoading = when (changedInfo) {
                MemberStatus.FREE_TO_MEMBER,
                MemberStatus.FREE_TO_PLUS_MEMBER,
                MemberStatus.MEMBER_TO_PLUS_MEMBER -> {
                    switchToMember()

                    false
                }
                MemberStatus.MEMBER_TO_FREE,
                MemberStatus.PLUS_MEMBER_TO_FREE -> {
                    clearMemberData()

                    true
                }
                MemberStatus.PLUS_MEMBER_TO_MEMBER -> {
                    clearExMyData()

                    true
                }
            }

            // If rootView is null, none of these UI steps run, although the data changes above
            // have already happened.
            rootView?.showSnack(R.string.account_status_changed)
            rootView?.popBackStackToFirst()
            if (isNeedLoading) rootView?.showLoadingIndicator()
        }
    }
}
