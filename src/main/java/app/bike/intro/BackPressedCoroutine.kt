/*
 * Wraps emitting a back-press event on the view model's shared flow.
 */
package app.bike.intro

class BackPressedCoroutine(private val viewModel: IntroductionViewModel) {
    suspend operator fun invoke() {
        // With no collector, this emission is dropped.
        viewModel._backPressed.emit(Unit)
    }
}
