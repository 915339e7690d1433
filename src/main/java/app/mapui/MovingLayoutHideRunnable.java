/*
 * When run, hides the layout and removes any still-queued posts of the layout's hideRunnable from
 * the view's handler.
 */
package app.mapui;

import android.view.View;

import com.sysazo.fenvadex.widget.FenvaDexMovingLayout;

public final class MovingLayoutHideRunnable implements Runnable {
    public final FenvaDexMovingLayout layout;

    public MovingLayoutHideRunnable(FenvaDexMovingLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.layout.setVisibility(View.GONE);
        this.layout.getHandler().removeCallbacks(this.layout.hideRunnable);
    }
}
