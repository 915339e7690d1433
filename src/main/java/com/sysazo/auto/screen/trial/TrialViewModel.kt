/*
 * Decides at construction whether a trial can be offered and drives the TrialNavigator to match.
 * An unavailable license gets the restriction state, an unused trial with too many via spots gets
 * the limit alert, and otherwise the repository check runs. Both repository calls run in the
 * navigator's coroutine scope through withLoading, and each maps the returned status to one
 * navigator call. cancel stops the coroutineJob held by the base class.
 */
package com.sysazo.auto.screen.trial

import common.RouteConstraints
import com.sysazo.auto.screen.ScreenViewModel
import com.sysazo.value.datrial.DATrialCheckValue
import repository.TrialRepository
import license.LicenseManager
import java.util.concurrent.CancellationException

/**
 * 試用チェックViewModel
 */
class TrialViewModel(
    private val navigator: TrialNavigator,
    private val repo: TrialRepository,
    viaSpotSize: Int?
) : ScreenViewModel(navigator) {

    companion object {
        /**
         * Counts the current location as a route spot, so the limit check allows one more than
         * maxViaSpotCount().
         */
        private const val ROUTE_SPOT_CURRENT_LOCATION_COUNT = 1
    }

    init {
        when {
            !LicenseManager.instance.isAvailable() -> {
                // 利用不可
                navigator.showRestrictionMessage()
            }
            // Example: if maxViaSpotCount() returned 5, a size of 6 passes and 7 shows the alert.
            // When the trial has already been used, neither branch runs and no navigator call is
            // made here.
            !LicenseManager.instance.isTrialUsed() -> {
                // 未使用の場合、ViaPointの設定数チェック
                if (viaSpotSize != null && viaSpotSize > (RouteConstraints.maxViaSpotCount() + ROUTE_SPOT_CURRENT_LOCATION_COUNT)) {
                    // ViaPoint超過
                    navigator.showViaMaxAlertAndBack()
                } else {
                    // 未使用の場合のみ試用回数確認
                    confirmTrialCount()
                }
            }
        }
    }

    /**
     * 試用回数の確認
     */
    private fun confirmTrialCount() {
        navigator.getCoroutineScope().withLoading {
            runCatching {
                repo.checkTrial()
            }.onSuccess { result ->
                if (result != null) {
                    // status is matched against the type codes of DATrialCheckStatusType; FAILURE,
                    // an unknown code and a null result all end in showErrorMessage.
                    when (result.status) {
                        // 試用可
                        DATrialCheckValue.DATrialCheckStatusType.SUCCESS.getType() -> {
                            navigator.showTrialMessage(result.message)
                        }
                        // 使用中
                        DATrialCheckValue.DATrialCheckStatusType.USING.getType() -> {
                            navigator.goNavigation()
                        }
                        // 期限切れ
                        DATrialCheckValue.DATrialCheckStatusType.EXPIRED.getType() -> {
                            navigator.showExpirationMessage(result.message)
                        }
                        // 異常
                        DATrialCheckValue.DATrialCheckStatusType.FAILURE.getType() -> {
                            navigator.showErrorMessage()
                        }
                        else -> {
                            navigator.showErrorMessage()
                        }
                    }
                } else {
                    navigator.showErrorMessage()
                }
            }.onFailure {
                // A CancellationException is not reported, so no error toast is shown for it.
                if (it !is CancellationException) {
                    navigator.showErrorMessage()
                }
            }
        }
    }

    /**
     * キャンセル
     */
    fun cancel() {
        coroutineJob?.cancel()
    }

    /**
     * 試用を開始
     */
    fun useTrial() {
        navigator.getCoroutineScope().withLoading {
            runCatching {
                repo.useTrial()
            }.onSuccess { result ->
                if (result != null) {
                    // Only SUCCESS starts navigation; any other status, a null result or any
                    // thrown exception shows the error.
                    if (result.status == DATrialCheckValue.DATrialCheckStatusType.SUCCESS.getType()) {
                        // 試用可の場合はナビを開始
                        navigator.goNavigation()
                    } else {
                        navigator.showErrorMessage()
                    }
                } else {
                    navigator.showErrorMessage()
                }
            }.onFailure {
                navigator.showErrorMessage()
            }
        }
    }

}
