package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import app.map.control.MapController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The traffic refresh after the startup information (StartupInfoHandler): while the map shows the traffic
 * information, it is shown again, which fetches it anew.
 */
public final class RefreshTrafficTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final RootViewModel viewModel;

    public RefreshTrafficTask(RootViewModel viewModel, Continuation<? super Unit> continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        MapController controller = viewModel.getMapController();
        if (controller != null && controller.isTrafficShown()) {
            controller.resetMapSelection();
        }
        return Unit.INSTANCE;
    }
}
