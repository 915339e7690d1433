/*
 * On click, hides the layout and removes its pending hideRunnable from the view's handler, so a
 * scheduled hide does not fire afterwards.
 */
package app.mapui;

import android.view.View;

import com.sysazo.fenvadex.widget.FenvaDexMovingLayout;

public final class MovingLayoutHideClickListener implements View.OnClickListener {
    public final FenvaDexMovingLayout layout;

    public MovingLayoutHideClickListener(FenvaDexMovingLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        this.layout.setVisibility(View.GONE);
        this.layout.getHandler().removeCallbacks(this.layout.hideRunnable);
    }
}
