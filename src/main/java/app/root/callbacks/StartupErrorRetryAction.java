/*
 * Error callback that, for any Throwable, starts a RefreshMyDataMarkerCoroutine for the stored
 * RootViewModel in that view model's viewModelScope and returns Unit.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartupErrorRetryAction implements Function1<Throwable, Unit> {

    public final RootViewModel activity;

    public StartupErrorRetryAction(RootViewModel activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Throwable e) {
        RootViewModel vm = activity;
        // The Throwable is not passed to the coroutine, so every error leads to the same refresh;
        // the coroutine lives in viewModelScope and is cancelled when the view model is cleared.
        BuildersKt.c(ViewModelKt.getViewModelScope(vm), null, new RootViewModel.RefreshMyDataMarkerCoroutine(vm, null), 3);
        return Unit.INSTANCE;
    }
}
