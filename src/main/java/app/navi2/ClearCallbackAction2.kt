/*
 * No-argument action that clears the view model's callback, and does nothing when that callback is
 * null.
 */
package app.navi2

class ClearCallbackAction2(
    val viewModel: NaviPartsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.callback?.clear()
    }
}
