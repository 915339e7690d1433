// Stand-in for a mySPIN motorcycle display (a device, not rebuilt). It connects to the app through
// the SDK stand-in (FenvaDexServerManager), shows the window of the activity it is given (it keeps
// the last view it was given, and draws it as its frame) and sends the rider's focus-control
// events: a knob turn forward or back, and a key pressed (down, then up), and the vehicle's data.
package app.pelreza;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import com.bosch.myspin.serversdk.focuscontrol.MySpinFocusControlEvent;

public final class FenvaDexDisplay {

    /** Focus-control codes of a knob turned back and forward. */
    public static final int KNOB_BACKWARD = 1002;
    public static final int KNOB_FORWARD = 1003;

    private View shownView;

    /** Connects and shows the given activity's window. */
    public void connect(final Activity activity) {
        shownView = activity.getWindow().getDecorView();
        FenvaDexServerManager.getInstance().setConnected(true);
    }

    public void disconnect() {
        FenvaDexServerManager.getInstance().setConnected(false);
    }

    /** The last view the display was given (null before the first connection). */
    public View getShownView() {
        return shownView;
    }

    /** The display's current frame: the shown view drawn at its size. */
    public Bitmap frame() {
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, shownView.getWidth()), Math.max(1, shownView.getHeight()),
                Bitmap.Config.ARGB_8888);
        shownView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Turns the knob one step: down, then up, of the forward or backward code. */
    public void turn(final int code) {
        send(0, code);
        send(1, code);
    }

    /** Presses a key (an Android key code such as KEYCODE_ENTER or KEYCODE_BACK): down, then up. */
    public void press(final int keyCode) {
        send(0, keyCode);
        send(1, keyCode);
    }

    private void send(final int action, final int code) {
        FenvaDexServerManager.getInstance().sendFocusControlEvent(
                new MySpinFocusControlEvent(action, code, SystemClock.uptimeMillis()));
    }

    /** Sends the vehicle's data of a key (its values by name, for example "value"). */
    public void sendVehicleData(final long key, final java.util.Map<String, Object> values) {
        FenvaDexServerManager.getInstance().sendVehicleData(key, new app.vehicledata.FenvaDexMessage(values));
    }
}
