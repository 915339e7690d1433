package app.navi3

class InvokeOnDismiss(private val viewModel: NaviPartsViewModel) : () -> Unit {
    override fun invoke() {
        // If presenter is null, dismiss is skipped and nothing happens.
        this.viewModel.presenter?.dismiss()
    }
}
