/*
 * Shows short toasts one at a time, cancelling the previous toast held in the shared static field
 * before each new one is made and shown.
 */
package app.util6;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    public static Toast toast;

    public static void showToast(Context context, String text) {

        if(toast != null){
            toast.cancel();
        }

        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
