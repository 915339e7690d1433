/*
 * Routes focus-control events into an Android window, either as synthetic key events or as direct
 * focus moves. A code-1011 event is split into two events scheduled on the main-thread handler,
 * and FocusDownDispatch and FocusUpDispatch feed them back into handleFocusEvent. For other
 * events, arrow codes are folded into focus codes and handled according to the focused view's
 * type. A down action that stays unhandled moves focus with FocusFinder.
 */
package app.fenvadex;

import android.os.Handler;
import android.os.Looper;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.bosch.myspin.serversdk.focuscontrol.MySpinFocusControlEvent;

public final class FenvaDexFocusHandler {

    /**
     * Bound to the main looper, so both posted dispatches run on the UI thread, each down 200 ms
     * before its up.
     */
    public static final Handler handler;

    /**
     * Time given to the most recent synthesized up event, or -1 before any; it is read and written
     * only under the class lock in the 1011 branch.
     */
    public static long lastEventTime;

    /**
     * event.c is passed as the KeyEvent action (0 is ACTION_DOWN, 1 is ACTION_UP), event.i as the
     * key or focus code and event.j as the event time. event.i is rewritten in place, so the
     * caller's object changes.
     */
    public static void handleFocusEvent(MySpinFocusControlEvent event, Window window) {
        boolean handled;
        int direction;
        // The lock makes the read and update of lastEventTime atomic across threads. direction
        // starts at 1 (FOCUS_BACKWARD), which codes 1000 and 1002 keep later.
        synchronized (FenvaDexFocusHandler.class) {
            int eventCode = event.c;
            direction = 1;
            handled = false;
            if (eventCode == 1011) {
                // Split into a down event and an up event 200 ms later, kept 50 ms after the previous up event
                long eventTime = event.j;
                long previousTime = FenvaDexFocusHandler.lastEventTime;
                int downDelay;
                // Example: previous up at 1000 and a new event at 1030 gives 30 < 50, so the down
                // time becomes 1050 and the up time 1250, posted after 50 and 250 ms. An event at
                // 2000 keeps its time and posts after 0 and 200 ms. The initial -1 shifts the
                // first event only if its time is below 49.
                if (eventTime - previousTime < 50L) {
                    eventTime = previousTime + 50L;
                    downDelay = 50;
                } else {
                    downDelay = 0;
                }
                long delayedEventTime = eventTime + 200L;
                int newKeyCode = event.i;
                MySpinFocusControlEvent newDownEvent = new MySpinFocusControlEvent(0, newKeyCode, eventTime);
                MySpinFocusControlEvent newUpEvent = new MySpinFocusControlEvent(1, newKeyCode, delayedEventTime);
                FenvaDexFocusHandler.lastEventTime = delayedEventTime;
                FenvaDexFocusHandler.handler.postDelayed(new FocusDownDispatch(newDownEvent, window), (long) downDelay);
                FenvaDexFocusHandler.handler.postDelayed(new FocusUpDispatch(newUpEvent, window), (long) (downDelay + 200));
                return;
            }
        }
        // In touch mode many views refuse focus, so the window leaves touch mode (second argument
        // false) before keys move focus.
        if (window.getDecorView().isInTouchMode()) {
            window.setLocalFocus(true, false);
        }
        int keyCode = event.i;
        int eventCode = event.c;
        // Arrow keys become the focus-control codes 1002 (backward) and 1003 (forward)
        switch (keyCode) {
            case 19:
            case 21:
                // Later branches and the caller now see 1002 or 1003 instead of the arrow code.
                event.i = 1002;
                break;
            case 20:
            case 22:
                event.i = 1003;
                break;
            default:
                break;
        }
        done: {
            // Lower codes are plain key codes and go straight to the decor view. With no focused
            // view, nothing is marked handled and the focus search at the end runs.
            if (event.i >= 1000) {
                View focusView = window.getCurrentFocus();
                if (focusView != null) {
                    fallback: {
                        // While the cursor is past position 0, a backward code becomes 21 and
                        // moves the cursor left; while it is before the end, a forward code
                        // becomes 22 and moves it right. At an edge the code stays a focus code
                        // and the method exits unhandled. For example, backward with the cursor at
                        // 0 keeps 1002, which gives FOCUS_BACKWARD.
                        if (focusView instanceof EditText) {
                            EditText editText = (EditText) focusView;
                            switch (event.i) {
                                case 1000:
                                case 1002:
                                    if (editText.getSelectionStart() > 0) {
                                        event.i = 21;
                                        break;
                                    }
                                    break done;
                                case 1001:
                                case 1003:
                                    if (editText.getSelectionStart() < editText.getText().length()) {
                                        event.i = 22;
                                        break;
                                    }
                                    break done;
                                default:
                                    break fallback;
                            }
                            KeyEvent keyEvent = new KeyEvent(0L, event.j, event.c, event.i, 0);
                            handled = window.getDecorView().dispatchKeyEvent(keyEvent);
                            break done;
                        }
                        // ListView and ScrollView map backward to 19 and forward to 20 and let the
                        // decor view act. If that goes unhandled, the end turns 19 or 20 into
                        // FOCUS_UP or FOCUS_DOWN.
                        if (focusView instanceof ListView) {
                            switch (event.i) {
                                case 1000:
                                case 1002:
                                    event.i = 19;
                                    break;
                                case 1001:
                                case 1003:
                                    event.i = 20;
                                    break;
                                default:
                                    break fallback;
                            }
                            KeyEvent keyEvent = new KeyEvent(0L, event.j, event.c, event.i, 0);
                            handled = window.getDecorView().dispatchKeyEvent(keyEvent);
                            break done;
                        }
                        // Only a direct RecyclerView parent counts. On a down action, the next
                        // view up (33) or down (130) is searched. If it lies in an item of this
                        // list, the list scrolls to that item's adapter position and the result of
                        // requestFocus becomes handled.
                        if (focusView.getParent() instanceof RecyclerView) {
                            RecyclerView parent = (RecyclerView) focusView.getParent();
                            if (eventCode == 0) {
                                switch (event.i) {
                                    case 1000:
                                    case 1002: {
                                        View nextView = parent.focusSearch(focusView, 33);
                                        if (nextView != null && parent.findContainingItemView(nextView) != null) {
                                            RecyclerView.ViewHolder holder = parent.findContainingViewHolder(nextView);
                                            parent.scrollToPosition(holder != null ? holder.getAbsoluteAdapterPosition() : -1);
                                            handled = nextView.requestFocus();
                                            break done;
                                        }
                                        // No next item in that direction, so the focus code is
                                        // sent unchanged to the decor view as a KeyEvent.
                                        break;
                                    }
                                    case 1001:
                                    case 1003: {
                                        View nextView = parent.focusSearch(focusView, 130);
                                        if (nextView == null) {
                                            break;
                                        }
                                        if (parent.findContainingItemView(nextView) == null) {
                                            break;
                                        }
                                        RecyclerView.ViewHolder holder = parent.findContainingViewHolder(nextView);
                                        parent.scrollToPosition(holder != null ? holder.getAbsoluteAdapterPosition() : -1);
                                        handled = nextView.requestFocus();
                                        break done;
                                    }
                                    default:
                                        break fallback;
                                }
                                KeyEvent keyEvent = new KeyEvent(0L, event.j, event.c, event.i, 0);
                                handled = window.getDecorView().dispatchKeyEvent(keyEvent);
                                break done;
                            }
                        } else {
                            // Reached only when the parent is not a RecyclerView. A view that is
                            // neither a GridView nor a ScrollView exits unhandled, so focus moves
                            // backward or forward at the end.
                            if (!(focusView instanceof GridView)) {
                                if (focusView instanceof ScrollView) {
                                    switch (event.i) {
                                        case 1000:
                                        case 1002:
                                            event.i = 19;
                                            break;
                                        case 1001:
                                        case 1003:
                                            event.i = 20;
                                            break;
                                        default:
                                            break fallback;
                                    }
                                    KeyEvent keyEvent = new KeyEvent(0L, event.j, event.c, event.i, 0);
                                    handled = window.getDecorView().dispatchKeyEvent(keyEvent);
                                }
                                break done;
                            }
                            GridView gridView = (GridView) focusView;
                            // Same as eventCode != 0. Non-down actions exit unhandled, and the
                            // final search also ignores them, so they do nothing.
                            if (eventCode == 1 || eventCode != 0) {
                                break done;
                            }
                            int selectedItemPosition = gridView.getSelectedItemPosition();
                            int count = gridView.getCount();
                            // Example with 6 items: selection 2 forward selects 3 and counts as
                            // handled. Selection 5 forward becomes 20 and exits unhandled, so
                            // focus moves down out of the grid.
                            switch (event.i) {
                                case 1000:
                                case 1002:
                                    if (selectedItemPosition > 0) {
                                        gridView.setSelection(selectedItemPosition - 1);
                                        break;
                                    }
                                    event.i = 19;
                                    break done;
                                case 1001:
                                case 1003:
                                    if (selectedItemPosition < count - 1) {
                                        gridView.setSelection(selectedItemPosition + 1);
                                        break;
                                    }
                                    event.i = 20;
                                    break done;
                                default:
                                    break;
                            }
                        }
                    }
                    // Reached when a branch consumes the event without dispatching it: a grid
                    // selection step, a non-down action on a RecyclerView item, or a code of 1000
                    // or more outside 1000 to 1003.
                    handled = true;
                }
            } else {
                KeyEvent keyEvent = new KeyEvent(0L, event.j, event.c, event.i, 0);
                handled = window.getDecorView().dispatchKeyEvent(keyEvent);
            }
        }
        if (!handled) {
            int action = event.c;
            if (action != 1 && action == 0) {
                int code = event.i;
                // Unhandled keys move focus in the matching View.FOCUS_* direction
                switch (code) {
                    case 19:
                        direction = 33;
                        break;
                    case 20:
                        direction = 130;
                        break;
                    case 21:
                        direction = 17;
                        break;
                    case 22:
                        direction = 66;
                        break;
                    default:
                        // 1001 and 1003 use FOCUS_FORWARD (2), 1000 and 1002 keep 1, and any other
                        // code gives -1, which skips the search.
                        switch (code) {
                            case 1000:
                            case 1002:
                                break;
                            case 1001:
                            case 1003:
                                direction = 2;
                                break;
                            default:
                                direction = -1;
                                break;
                        }
                        break;
                }
                if (direction > 0) {
                    View nextFocus = FocusFinder.getInstance()
                            .findNextFocus((ViewGroup) window.getDecorView().getRootView(), window.getCurrentFocus(), direction);
                    if (nextFocus != null) {
                        nextFocus.requestFocus();
                    }
                }
            }
        }
    }

    static {
        // -1 lets the first split event keep its own time.
        FenvaDexFocusHandler.lastEventTime = -1L;
        handler = new Handler(Looper.getMainLooper());
    }
}
