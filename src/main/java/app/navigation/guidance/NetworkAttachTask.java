/*
 * Connects the session to reroute handling and app logging: onAttach stores this task's
 * ListenerHolder as the session's reroute entry, and onStart and onStop mark the log phase as
 * foreground or background.
 */
package app.navigation.guidance;

import com.sysazo.libra.exception.LibraServiceInvalidException;
import com.sysazo.navi.NaviApiContext;

import app.carlocation.AppLifecycleState;
import service.NavigationController;

public final class NetworkAttachTask extends NaviManager {

    public boolean attached = false;

    /**
     * Created once per task, so repeated attaches install the same holder.
     */
    public final ListenerHolder listener = new ListenerHolder(this);

    public NetworkAttachTask(NaviApiContext context) {
        super(context);
    }

    @Override
    public final void onAttach() {
        NaviSessionController naviContext = context.getNaviComponent();
        // Without a navi component nothing is installed; missing session state is created first.
        if (naviContext != null) {
            NaviSessionController.SessionState holder = naviContext.state;
            if (holder == null) {
                holder = new NaviSessionController.SessionState();
                naviContext.state = holder;
            }
            holder.reroute = listener;
        }
    }

    @Override
    public final void onStop() {
        NaviSessionController naviContext = context.getNaviComponent();
        if (naviContext == null) {
            return;
        }

        // If getInitializedInstance throws LibraServiceInvalidException, source stays null and the
        // phase is left unchanged; the same happens with no navi component.
        NavigationController source = null;
        try {
            source = NavigationController.getInitializedInstance();
        } catch (LibraServiceInvalidException ex) {
            // no-op
        }

        if (source == null) {
            return;
        }
        source.setLogPhase(AppLifecycleState.BACKGROUND);
    }

    @Override
    public final void onStart() {
        NaviSessionController naviContext = context.getNaviComponent();
        if (naviContext == null) {
            return;
        }

        // Same guards as onStop: no component or no initialized controller means the foreground
        // phase is not recorded.
        NavigationController source = null;
        try {
            source = NavigationController.getInitializedInstance();
        } catch (LibraServiceInvalidException ex) {
            // no-op
        }

        if (source == null) {
            return;
        }
        source.setLogPhase(AppLifecycleState.FOREGROUND);
    }
}
