/*
 * One-shot effects the fragment carries out: a toast from a string resource, or a clipboard copy.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue

import androidx.annotation.StringRes

sealed interface EmergencyCallTransferIssueEvent {
    data class ShowToast(@StringRes val resId: Int) : EmergencyCallTransferIssueEvent
    data class CopyToClipboard(val text: String) : EmergencyCallTransferIssueEvent
}
