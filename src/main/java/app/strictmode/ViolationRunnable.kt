/*
 * Runnable that rethrows its fragment strict-mode Violation on whichever thread runs it.
 */
package app.strictmode

import androidx.fragment.app.strictmode.Violation

internal class ViolationRunnable(tag: String, private val violation: Violation) : Runnable {
    override fun run() {
        throw violation
    }
}
