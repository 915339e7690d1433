/*
 * Touch listener that forwards touches landing outside a dialog's content view to the dialog
 * itself. Content bounds are rebuilt on every touch by offsetting the content view's position by
 * the window origin captured at construction. A touch outside those bounds is copied, an ACTION_UP
 * copy is relabelled ACTION_OUTSIDE, and the dialog's onTouchEvent decides the return value.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;

    public OutsideTouchListener(final Dialog dialog, final Rect windowBounds) {
        this.dialog = dialog;
        left = windowBounds.left;
        top = windowBounds.top;
        final ViewConfiguration vc = ViewConfiguration.get(dialog.getContext());
        vc.getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        final View content = v.findViewById(android.R.id.content);
        // Example: window left 40, content left 16 and width 300 give an x range of 56 to 356.
        final RectF dialogBounds = new RectF(
                left + content.getLeft(),
                top + content.getTop(),
                left + content.getLeft() + content.getWidth(),
                top + content.getTop() + content.getHeight());
        if (!dialogBounds.contains(event.getX(), event.getY())) {
            // obtain makes a copy, so changing the action does not alter the event other handlers
            // receive.
            MotionEvent relayEvent = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                relayEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            v.performClick();
            return dialog.onTouchEvent(relayEvent);
        }
        // Returning false leaves touches inside the content to normal view handling.
        return false;
    }
}
