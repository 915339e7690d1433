package app.navi3

class ResetNaviState(private val viewModel: NaviPartsViewModel) : () -> Unit {
    override fun invoke() {
        // viewModel is non-null, so resetState runs on every invoke.
        this.viewModel.resetState()
    }
}
