/*
 * Three phases of an emergency call: dialing, failed with retry data, done.
 */
package app.action

internal sealed class CallState {
    data class Calling(val phoneNumber: String) : CallState()
    data class Failed(val retryCountdownSeconds: Int, val retryCount: Int) : CallState()
    object Completed : CallState()
}
