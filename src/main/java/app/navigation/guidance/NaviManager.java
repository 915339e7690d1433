package app.navigation.guidance;

import com.sysazo.navi.NaviApiContext;

/**
 * Base for the modules NaviApiContext holds. onAttach registers the module's listeners with the
 * navigation session; the other lifecycle hooks do nothing unless overridden.
 */
public abstract class NaviManager {

    public final NaviApiContext context;

    public NaviManager(NaviApiContext context) {
        this.context = context;
    }

    public abstract void onAttach();

    public void onDetach() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onEnterBackground() {
    }

    public void onEnterForeground() {
    }

    public void updateHalfwaySection() {
    }
}
