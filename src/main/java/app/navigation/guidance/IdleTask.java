/*
 * NaviManager built from a NaviApiContext whose attach hook does nothing.
 */
package app.navigation.guidance;

import com.sysazo.navi.NaviApiContext;

public final class IdleTask extends NaviManager {


    public IdleTask(NaviApiContext context) {
        super(context);
    }

    @Override
    public void onAttach() {
    }
}
