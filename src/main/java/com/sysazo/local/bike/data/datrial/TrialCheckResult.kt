/*
 * Models the outcome of a trial check as a closed set of cases, so that a when over it can be
 * exhaustive.
 */
package com.sysazo.local.bike.data.datrial

sealed interface TrialCheckResult {
    object NoConfirmationNeeded : TrialCheckResult
    object Failure : TrialCheckResult

    /**
     * Groups Restricted, Expired and Confirmable. Only the last two carry a message.
     */
    sealed interface Displayable : TrialCheckResult
    object Restricted : Displayable
    data class Expired(val message: String) : Displayable
    data class Confirmable(val message: String) : Displayable
}
