/*
 * Runnable posted with the up half of a split event, 200 ms after its down; when run, it passes
 * the stored event and window back to handleFocusEvent.
 */
package app.fenvadex;

import android.view.Window;

import com.bosch.myspin.serversdk.focuscontrol.MySpinFocusControlEvent;

public final class FocusUpDispatch implements Runnable {

    public final MySpinFocusControlEvent event;

    public final Window window;

    public FocusUpDispatch(MySpinFocusControlEvent event, Window window) {
        this.event = event;
        this.window = window;
    }

    @Override // Runnable
    public void run() {
        FenvaDexFocusHandler.handleFocusEvent(event, window);
    }
}
