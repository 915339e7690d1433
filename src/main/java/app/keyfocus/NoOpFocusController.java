/*
 * Focus controller whose overridden callbacks (activation, key, touch, destroy, button selection)
 * all do nothing; the factory returns it for a zero capability mask.
 */
package app.keyfocus;

import android.view.KeyEvent;
import android.view.MotionEvent;
import app.hangul.input.GridRows;
import app.hangul.input.LetterAvatarDrawable;

public final class NoOpFocusController extends KeySetFocusController {

    @Override
    public void onActivate() {
    }

    @Override
    public void onDeactivate() {
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Returning false reports every key event as not consumed.
        return false;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onButtonSelected(LetterAvatarDrawable button) {

    }

    public NoOpFocusController(GridRows grid) {
        super(grid);
    }
}
