/*
 * NaviManager with an empty attach hook that maps the user's course to a connection category and
 * holds the RerouteController used by RouteSectionListener.
 */
package app.navigation.guidance;

import com.sysazo.navi.NaviApiContext;

import app.map.control.RerouteController;
import app.settings.AuthPrefs;

public final class ConnectionTask extends NaviManager {

    public RerouteController searchService;

    public ConnectionTask(NaviApiContext context) {
        super(context);
    }

    @Override
    public final void onAttach() {
    }

    /**
     * Plus is tested first, so it yields 98 even if Pro also holds; Pro gives 28, anything else 8.
     */
    public final int getConnectionCategory() {
        AuthPrefs preferences = new AuthPrefs(context);
        int category;
        if (preferences.isPlusCourse()) {
            category = 98;
        } else if (preferences.isProCourse()) {
            category = 28;
        } else {
            category = 8;
        }
        return category;
    }
}
