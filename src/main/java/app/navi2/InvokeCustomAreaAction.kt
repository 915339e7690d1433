/*
 * No-argument action that asks the held view model to open the custom area.
 */
package app.navi2

class InvokeCustomAreaAction(
    val viewModel: NaviPartsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.openCustomArea()
    }
}
