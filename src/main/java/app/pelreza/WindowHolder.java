/*
 * Pairs a window, held only weakly, with its layout parameters.
 */
package app.pelreza;

import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public final class WindowHolder {
    /**
     * The weak reference lets the window be collected while this holder lives, so get() may return
     * null.
     */
    public final WeakReference windowRef;
    public final WindowManager.LayoutParams layoutParams;

    public WindowHolder(Window window, WindowManager.LayoutParams layoutParams) {
        windowRef = new WeakReference<>(window);
        this.layoutParams = layoutParams;
    }
}
