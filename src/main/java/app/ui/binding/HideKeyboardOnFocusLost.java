/*
 * Focus listener that hides the soft keyboard when focus is lost, using the window token of the
 * view stored at construction rather than the view passed to the callback.
 */
package app.ui.binding;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class HideKeyboardOnFocusLost implements View.OnFocusChangeListener {

    public final InputMethodManager inputMethodManager;
    public final View view;

    public HideKeyboardOnFocusLost(InputMethodManager inputMethodManager, View view) {
        this.inputMethodManager = inputMethodManager;
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing here; the keyboard is never shown by this listener.
        if (!hasFocus) {
            IBinder windowToken = view.getWindowToken();
            // A flags value of 0 sets no restriction on the hide, such as implicit-only.
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
