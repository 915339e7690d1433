/*
 * Runnable that, when run, tells the given GuidePointListView to scroll to its pending position,
 * so the scroll can be posted to run later.
 */
package app.navi.guidance;

import com.sysazo.naviparts.view.navi.widget.GuidePointListView;

public final class GuidePointRefresher implements Runnable {
    public final GuidePointListView view;

    public GuidePointRefresher(GuidePointListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        int defaultInt = GuidePointListView.DEFAULT_INT;
        this.view.scrollToPending();
    }
}
