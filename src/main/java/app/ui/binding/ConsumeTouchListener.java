/*
 * Returning true from onTouch keeps events from reaching the view's own onTouchEvent, so taps and
 * scrolls on it do nothing.
 */
package app.ui.binding;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
