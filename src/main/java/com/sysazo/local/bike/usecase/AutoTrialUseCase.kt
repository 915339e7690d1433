/*
 * Decides whether a trial can be offered and records its use. check goes through the gates in
 * order: non-members get Restricted, plus members get NoConfirmationNeeded, and any other user
 * triggers a server check whose status and message become a TrialCheckResult. use registers the
 * trial and returns true only for a success status. Both methods turn ordinary exceptions into
 * Failure or false and rethrow cancellation.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.datrial.DATrialCheckResponse
import com.sysazo.local.bike.data.datrial.TrialCheckResult
import com.sysazo.local.bike.infra.AutoTrialRepository
import com.sysazo.local.bike.infra.MemberRepository
import java.util.concurrent.CancellationException

/**
 * トライアル利用の確認・登録を行う UseCase
 */
class AutoTrialUseCase(
    private val repository: AutoTrialRepository,
    private val memberRepository: MemberRepository,
) {

    // トライアルの利用状況を確認する
    private suspend fun checkTrialCount(): TrialCheckResult {
        return try {
            val response = repository.checkTrial()
            // A null or blank message counts as missing. For example, "  " becomes null, so a
            // SUCCESS or EXPIRED response with that message yields Failure.
            val message = response.message?.takeUnless { it.isBlank() }
            // Covers all four status types, so there is no else branch. Only SUCCESS and EXPIRED
            // need a message.
            when (response.statusType) {
                DATrialCheckResponse.StatusType.SUCCESS ->
                    if (message != null) TrialCheckResult.Confirmable(message) else TrialCheckResult.Failure
                DATrialCheckResponse.StatusType.USING -> TrialCheckResult.NoConfirmationNeeded
                DATrialCheckResponse.StatusType.EXPIRED ->
                    if (message != null) TrialCheckResult.Expired(message) else TrialCheckResult.Failure
                DATrialCheckResponse.StatusType.FAILURE -> TrialCheckResult.Failure
            }
        } catch (e: CancellationException) {
            // Rethrown before the general catch so that coroutine cancellation propagates and is
            // not reported as Failure.
            throw e
        } catch (e: Exception) {
            timber.log.Timber.w(e, "failed to check the trial status.")
            TrialCheckResult.Failure
        }
    }

    suspend fun check(): TrialCheckResult {
        // Membership is checked first, so a non-member never reaches the plus check or the server.
        if (!memberRepository.isMember()) {
            return TrialCheckResult.Restricted
        }
        if (memberRepository.isPlusMember()) {
            return TrialCheckResult.NoConfirmationNeeded
        }
        return checkTrialCount()
    }

    suspend fun use(): Boolean {
        return try {
            // The comparison is exact and case-sensitive: a status of "Success" returns false.
            repository.useTrial().status == STATUS_SUCCESS
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            timber.log.Timber.w(e, "failed to register the trial usage.")
            false
        }
    }

    private companion object {
        /** 試用結果の定数 */
        private const val STATUS_SUCCESS = "success"
    }
}
