/*
 * Base for tasks bound to a NaviContext: subclasses implement execute with an AppInitializer;
 * onStop defaults to nothing.
 */
package app.navigation.guidance;

import com.sysazo.navi.NaviContext;

import app.drawable.AppInitializer;

public abstract class NaviTask {

    public final NaviContext context;

    public NaviTask(NaviContext context) {
        this.context = context;
    }

    public abstract void execute(AppInitializer initializer);

    public void onStop() {
    }
}
