/*
 * Touch listener whose fixed mode decides whether a touch reaches the owner's zoomInHandler. The
 * handler field is read and null-checked on each touch. For any other mode, the owner is never
 * dereferenced.
 */
package ui.listener;

import android.view.MotionEvent;
import android.view.View;

import app.navi.binding.ZoomControllerBinding;
import app.navi.binding.ZoomControllerBinding2;

public final class ModeTouchListener implements View.OnTouchListener {
    public final ZoomControllerBinding2 owner;
    public final int mode;

    public ModeTouchListener(ZoomControllerBinding2 owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override public final boolean onTouch(View v, MotionEvent event) {
        ZoomControllerBinding z = owner;
        // only modes 3 and 6 forward the touch
        switch (mode) {
            case 6: {
                if (z.zoomInHandler != null) z.zoomInHandler.onTouch(event);
                break;
            }
            case 3: {
                if (z.zoomInHandler != null) z.zoomInHandler.onTouch(event);
                break;
            }
        }
        // Returning false lets the view and other handlers go on processing the same touch.
        return false;  // never consumes touches
    }
}
