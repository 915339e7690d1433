/*
 * Click handler for the emergency call screen that works entirely on the screen's view model,
 * reached through the screen's Kotlin Lazy, which hands back the same instance on every click. Job
 * fields are cleared before the new coroutine starts, so the cancel lambda runs with no call or
 * countdown job recorded.
 */
package app.action;

import androidx.car.app.model.OnClickListener;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Stops any running call and countdown jobs, then runs the view model's CancelCallLambda in the
 * view model scope.
 */
public final class SearchResetAction implements OnClickListener {

    public final EmergencyCallScreen holder;

    public SearchResetAction(EmergencyCallScreen holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick() {
        EmergencyCallAutoViewModel viewModel = (EmergencyCallAutoViewModel) holder.viewModelLazy.getValue();
        // The null checks let a click with no running job pass, and nulling each field afterwards
        // stops a later click or check from seeing a cancelled job.
        if (viewModel.callJob != null) {
            viewModel.callJob.cancel(null);
        }
        viewModel.callJob = null;
        if (viewModel.countdownJob != null) {
            viewModel.countdownJob.cancel(null);
        }
        viewModel.countdownJob = null;

        // CancelCallLambda is an inner class, so it is bound to this view model; the launch lambda
        // forwards the coroutine's continuation to its invoke.
        EmergencyCallAutoViewModel.CancelCallLambda cancelCall = viewModel.new CancelCallLambda();
        // Running in the view model scope ties the coroutine to the view model, which cancels it
        // when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> cancelCall.invoke(continuation));
    }
}
