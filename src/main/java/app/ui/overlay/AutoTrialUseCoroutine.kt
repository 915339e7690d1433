/*
 * Runs the use case once, then calls hide() on success and show() on failure.
 */
package app.ui.overlay

internal suspend fun AutoTrialSession.runAutoTrialUse() {
    if (useCase.use()) {
        navigator.hide()
    } else {
        navigator.show()
    }
}
