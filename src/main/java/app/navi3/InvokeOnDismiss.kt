package app.navi3

class InvokeOnDismiss(private val viewModel: NaviPartsViewModel) : () -> Unit {
    override fun invoke() {
        // If listener is null, dismiss is skipped and nothing happens.
        this.viewModel.listener?.dismiss()
    }
}
