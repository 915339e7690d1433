/*
 * Turns an Android view click into a run call on the given ActionCallback; when the callback is
 * null, clicks do nothing.
 */
package app.navi.guidance;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final ActionCallback target;

    public ClickDelegate(ActionCallback callback) {
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        ActionCallback callback = this.target;
        if (callback != null) {
            callback.run();
        }
    }
}
