/*
 * Packs three unrelated zero-argument actions into one Function0, chosen by kind. They fetch data
 * from a traffic congestion dialog, read an int from a lazy list state, or start an auto trial
 * from a car screen. The owner is stored untyped and is cast only inside invoke, so a wrong type
 * shows up when invoke is called, not at construction.
 */
package app.traffic;

import androidx.car.app.CarToast;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.map.trafficcongestion.MapTrafficCongestionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.overlay.AutoTrialScreen;
import app.ui.overlay.AutoTrialSession;
import app.ui.overlay.AutoTrialUseCoroutine;

import androidx.compose.foundation.lazy.LazyListState;

import kotlinx.coroutines.BuildersKt;

/**
 * The type owner must have depends on kind: 0 needs a MapTrafficCongestionDialog, 1 needs an LazyListState,
 * and any other value needs an AutoTrialScreen. A mismatch throws ClassCastException.
 */
public final class TrafficAction implements Function0 {
    public final int kind;

    public final Object owner;

    public TrafficAction(Object owner, int kind) {
        this.kind = kind;

        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return MapTrafficCongestionDialog.getDataFrom((MapTrafficCongestionDialog) owner);
            // パックされた値の下位32ビット
            case 1: return Integer.valueOf((int)(((LazyListState) owner).i().b() & 4294967295L));
            default: return this.startLoading((AutoTrialScreen) owner);
        }
    }

    private Unit startLoading(AutoTrialScreen self) {
        // isLoading guards against repeats. Once it is set, later calls only return Unit, with no
        // second toast and no new job.
        if (!self.isLoading) {
            self.isLoading = true;
            CarToast.makeText(self.context, R.string.auto_trial_using_message, 0).show();
            AutoTrialSession session = self.session;
            // Without a session the flag is still set and the toast is still shown, but no job is
            // stored.
            if (session != null) {
                session.job = BuildersKt.c(session.navigator.getScope(), null, new AutoTrialUseCoroutine(session, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
