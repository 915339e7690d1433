/*
 * Turns an Android view click into a call to showMap on the given GuideListListener; when the
 * handler is null, clicks do nothing.
 */
package app.navi.guidance;

import android.view.View;

import guide.via.GuideListListener;

public final class ButtonClickListener implements View.OnClickListener {
    public final GuideListListener handler;

    public ButtonClickListener(GuideListListener handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        GuideListListener handler = this.handler;
        if (handler != null) {
            handler.showMap();
        }
    }
}
