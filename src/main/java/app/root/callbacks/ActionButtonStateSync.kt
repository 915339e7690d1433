/*
 * Recomputes a boolean LiveData on each call: true when either unread notice or unread opinion
 * state is true, with null counting as false.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel

class ActionButtonStateSync(
    private val liveData: androidx.lifecycle.MediatorLiveData<Boolean>,
    private val viewModel: RootViewModel
) : () -> Unit {
    override fun invoke() {
        val shouldShow = viewModel.unreadNoticeState.value == true ||
            viewModel.unreadOpinionState.value == true
        liveData.value = shouldShow
    }
}
