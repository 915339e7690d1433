package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel

class ActionButtonStateSync(
    private val liveData: androidx.lifecycle.d0_2<Boolean>,
    private val viewModel: RootViewModel
) : () -> Unit {
    override fun invoke() {
        // Comparing with true makes a null state count as false.
        val shouldShow = viewModel.unreadNoticeState.d() == true ||
            viewModel.unreadOpinionState.d() == true
        liveData.j(shouldShow)
    }
}
