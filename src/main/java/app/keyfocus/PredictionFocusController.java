/*
 * Moves keyboard focus across a button grid and, while the grid shows predictions, across its
 * prediction buttons, keeping one index per list (buttonFocus, predictionFocus) and choosing
 * between them by grid.predictionsVisible. Key handling is split by phase: ACTION_DOWN marks the
 * focused button through hasImage, while ACTION_UP does the navigation, clears hasImage and
 * reports the press to the grid. The first key-up with no focus only places focus, restoring the
 * rememberedIndex set by onButtonSelected when it is usable. Every move goes through moveFocusTo,
 * which collapses the old button, expands the new one and redraws.
 */
package app.keyfocus;

import android.view.KeyEvent;
import app.debug.DebugLog;
import app.feedback.InputFeedback;
import app.hangul.input.GridRows;
import app.hangul.input.LetterAvatarDrawable;

public final class PredictionFocusController extends KeySetFocusController {
    /**
     * Clears the button, remembered and touch indices, collapses the first flyin button when there
     * is one, and, unless the flyin is shown, focuses index 0 of whichever list predictionsVisible
     * selects; the size check keeps get(0) from throwing on an empty flyin list.
     */
    @Override
    public void reset() {
        buttonFocus = -1;
        rememberedIndex = -1;
        touchIndex = -1;
        if (grid.getFlyinButtons().size() > 0) {
            LetterAvatarDrawable firstFlyin = grid.getFlyinButtons().get(0);
            firstFlyin.setExpanded(false);
        }
        if (!grid.isFlyinShown()) {
            moveFocusTo(0);
        }
    }

    /**
     * Starts focus on the first flyin button: prediction focus is dropped, that button is expanded
     * and buttonFocus becomes its position in getButtons. get(0) is called without a size check,
     * so the flyin list must be non-empty here, and the index is set directly rather than through
     * moveFocusTo.
     */
    @Override
    public void onFocusEnter() {
        predictionFocus = -1;
        LetterAvatarDrawable firstFlyin = grid.getFlyinButtons().get(0);
        firstFlyin.setExpanded(true);
        buttonFocus = grid.getButtons().indexOf(firstFlyin);

        grid.invalidate();
    }

    /**
     * Records where focus should land on the next first key-up. With predictions hidden that is
     * the chosen button's index in getButtons; with predictions shown, *up and *down change
     * nothing, *close remembers the first flyin, and any other button remembers the first flyin
     * when it is the only one and the second otherwise, each looked up in getMainButtons. indexOf
     * gives -1 for a button not in the list, which the key-up placement treats as nothing
     * remembered.
     */
    @Override
    public void onButtonSelected(LetterAvatarDrawable button) {
        if (!grid.predictionsVisible) {
            rememberedIndex = grid.getButtons().indexOf(button);
        } else {
            if (button.text.equals("*close")) {
                rememberedIndex = grid.getMainButtons()
                        .indexOf(grid.getFlyinButtons().get(0));
                return;
            }
            if (button.text.equals("*up") || button.text.equals("*down")) {
                return;
            }
            if (grid.getFlyinButtons().size() == 1) {
                rememberedIndex = grid.getMainButtons()
                        .indexOf(grid.getFlyinButtons().get(0));
            } else {
                rememberedIndex = grid.getMainButtons()
                        .indexOf(grid.getFlyinButtons().get(1));
            }
        }
    }

    /**
     * Returns true when the event was consumed. Navigation happens on ACTION_UP; ACTION_DOWN only
     * marks the focused button, or also activates it for a plain button, and returns false for
     * keys it does not act on.
     */
    @Override
    public boolean onKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean syncFocus = false;
        boolean handled = false;
        if (grid.predictionsVisible) {
            // No prediction has focus yet: a key-up only focuses prediction 0 and ends there,
            // while a key-down falls through unhandled.
            if (predictionFocus < 0) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    moveFocusTo(0);
                    handled = true;
                }
            } else {
                syncFocus = true;
            }
        } else {
            if (buttonFocus < 0) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    //No focus yet and the first event is an ACTION_UP without a preceding ACTION_DOWN: place the focus first.
                    if (rememberedIndex >= 0 && rememberedIndex < grid.getButtons().size()) {
                        // rememberedIndex is reused only while it is a valid index into
                        // getButtons; e.g. 7 with 5 buttons is skipped, leaving the last button on
                        // wrapping grids or index 1 otherwise.
                        moveFocusTo(rememberedIndex);
                    } else if (grid.wrapsFocus) {
                        moveFocusTo(grid.getButtons().size() - 1);
                    } else {
                        moveFocusTo(1);
                    }
                    handled = true;
                }
            } else {
                syncFocus = true;
            }
        }
        // Once focus exists, only Enter or a held key passes: keyHeld is cleared on Enter key-down
        // and set again on Enter key-up, so while it is false every other key is ignored and the
        // method returns false.
        if (syncFocus && (keyHeld || keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    keyHeld = false;
                }
                if (grid.predictionsVisible) {
                    // focusedButton is refreshed only from a valid prediction index; otherwise it
                    // keeps the button an earlier event stored.
                    if (predictionFocus > -1) {
                        focusedButton = grid.getPredictionButtons().get(predictionFocus);
                    }
                    DebugLog.log("CommonKeySetPredictionFocusController/onKeyDownPrediction, handled " + event);
                    switch (keyCode) {
                        // Back on key-down is consumed even when no *close button exists; the
                        // close button is only marked here and reported at key-up.
                        case KeyEvent.KEYCODE_BACK: {
                            LetterAvatarDrawable closeButton = grid.findButton("*close");
                            if (closeButton != null) {
                                closeButton.hasImage = true;
                            }
                            grid.invalidate();
                            return true;
                        }
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            if (focusedButton != null) {
                                focusedButton.hasImage = true;
                                grid.invalidate();
                                return true;
                            }
                            break;
                    }
                } else {
                    // With no buttons there is nothing to focus; handled is still false on this
                    // path, so the event is reported unhandled.
                    if (grid.getButtons() == null || grid.getButtons().isEmpty()) {
                        return handled;
                    }
                    if (buttonFocus > -1) {
                        focusedButton = grid.getButtons().get(buttonFocus);
                    }
                    // Ellipsized buttons are only marked on Enter key-down, while other buttons
                    // are also passed to grid.activateButton right away.
                    if (focusedButton != null && focusedButton.ellipsize) {
                        DebugLog.log("CommonKeySetPredictionFocusController/onKeyDownFlyin, handled " + event);
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_CENTER:
                            case KeyEvent.KEYCODE_ENTER:
                                if (focusedButton != null) {
                                    focusedButton.hasImage = true;
                                    grid.invalidate();
                                    return true;
                                }
                                break;
                        }
                    } else {
                        DebugLog.log("CommonKeySetPredictionFocusController/onKeyDown, handled " + event);
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_CENTER:
                            case KeyEvent.KEYCODE_ENTER:
                                if (focusedButton != null) {
                                    focusedButton.hasImage = true;
                                    grid.activateButton(focusedButton);
                                    grid.invalidate();
                                    return true;
                                }
                                break;
                        }
                    }
                }
                // Keys not matched above, such as the arrows and Tab, return false on key-down;
                // they act on the matching key-up.
                return false;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                if (grid.predictionsVisible) {
                    DebugLog.log("CommonKeySetPredictionFocusController/onKeyUpPrediction, handled " + event);
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                        case KeyEvent.KEYCODE_DEL:
                        // Back, Delete and Escape all go through the *close button: its mark is
                        // cleared and it is reported to markPressed; handled is set even when no
                        // such button is found.
                        case KeyEvent.KEYCODE_ESCAPE: {
                            LetterAvatarDrawable closeButton = grid.findButton("*close");
                            if (closeButton != null) {
                                closeButton.hasImage = false;
                                grid.markPressed(closeButton);
                            }
                            grid.invalidate();
                            handled = true;
                        }
                        break;
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            if (focusedButton != null) {
                                focusedButton.hasImage = false;
                                grid.markPressed(focusedButton);
                                // After the press, focus goes to index 1 when focus does not wrap;
                                // with wrapping, to the flyin button at fwIndex, looked up in
                                // getButtons.
                                if (!grid.wrapsFocus) {
                                    moveFocusTo(1);
                                } else {

                                    // fwIndex skips a leading *expand button but never passes the
                                    // last flyin: flyins [*expand, X] give 1 (X), [*expand] alone
                                    // gives min(1, 0) = 0, and [X, Y] give 0.
                                    int fwIndex = Math.min(
                                            grid.getFlyinButtons().get(0).text.equals("*expand") ? 1 : 0,
                                            grid.getFlyinButtons().size() - 1
                                    );
                                    moveFocusTo(grid.getButtons().indexOf(grid.getFlyinButtons().get(fwIndex)));
                                }
                                grid.invalidate();
                                handled = true;
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_UP: {
                            // Moving up a row: the target row's first index is the sum of the
                            // counts of all rows above it and its last is first + count - 1; e.g.
                            // rows [3, 4, 2] with focus 5 in row 1 target row 0, bounds 0 to 2,
                            // passed to clampToRow.
                            int row = grid.rowOf(predictionFocus) - 1;
                            if (row >= 0) {
                                int firstColumnRow = 0;
                                for (int i = 0; i < row; i++) {
                                    firstColumnRow += grid.getPredictionColumnsPerRow()[i];
                                }
                                int lastColumnRow = grid.getPredictionColumnsPerRow()[row] + firstColumnRow - 1;
                                moveFocusTo(clampToRow(predictionFocus, firstColumnRow, lastColumnRow));
                            } else if (grid.getPredictionsPage() > 0) {
                                //go to the previous page, on its last prediction row
                                LetterAvatarDrawable upButton = grid.findButton("*up");
                                if (upButton != null) {
                                    // Focus lands on the row at index length - 2, starting at the
                                    // sum of all entries before it, with the column capped at that
                                    // row's last column; e.g. rows [3, 3, 1] and column 2 give 3 +
                                    // min(2, 2) = 5. Without an *up button nothing moves, yet the
                                    // key still counts as handled.
                                    int column = grid.columnOf(predictionFocus);
                                    grid.markPressed(upButton);
                                    int firstColumnRow = 0;
                                    for (int i = 0; i < grid.getPredictionColumnsPerRow().length - 2; i++) {
                                        firstColumnRow += grid.getPredictionColumnsPerRow()[i];
                                    }
                                    moveFocusTo(Math.min(column,
                                            grid.getPredictionColumnsPerRow()[grid.getPredictionColumnsPerRow().length - 2] - 1) + firstColumnRow);
                                }
                            }
                            handled = true;
                            break;
                        }
                        case KeyEvent.KEYCODE_DPAD_DOWN: {
                            // Moving down stays within rows before length - 1 and skips an empty
                            // row; from the row at length - 2 a next page exists while page + 1 is
                            // below getPredictionsSize, and focus then goes to the same column of
                            // row 0, capped at its last column, e.g. column 4 with a row 0 of 3
                            // gives 2.
                            int row = grid.rowOf(predictionFocus) + 1;
                            if (row < grid.getPredictionColumnsPerRow().length) {
                                if (row < grid.getPredictionColumnsPerRow().length - 1) {
                                    if (grid.getPredictionColumnsPerRow()[row] > 0) {
                                        int firstColumnRow = 0;
                                        for (int i = 0; i < row; i++) {
                                            firstColumnRow += grid.getPredictionColumnsPerRow()[i];
                                        }
                                        int lastColumnRow = grid.getPredictionColumnsPerRow()[row] + firstColumnRow - 1;
                                        moveFocusTo(clampToRow(predictionFocus, firstColumnRow, lastColumnRow));
                                    }
                                } else if (grid.getPredictionsPage() + 1 < grid.getPredictionsSize()) {
                                    //go to the next page, on its first row
                                    int column = grid.columnOf(predictionFocus);
                                    LetterAvatarDrawable downButton = grid.findButton("*down");
                                    if (downButton != null) {
                                        grid.markPressed(downButton);
                                        moveFocusTo(Math.min(column, grid.getPredictionColumnsPerRow()[0] - 1));
                                    }
                                }
                            }
                            handled = true;
                            break;
                        }
                        // Key codes 1000 and 1002 are treated like DPAD_LEFT, and 1001 and 1003
                        // like DPAD_RIGHT, stepping one prediction at a time; Tab steps forward,
                        // or back with Shift.
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                        case 1000:
                        case 1002:
                            moveUpPrediction();
                            handled = true;
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                        case 1001:
                        case 1003:
                            moveDownPrediction();
                            handled = true;
                            break;
                        case KeyEvent.KEYCODE_TAB:
                            if (event.isShiftPressed()) {
                                moveUpPrediction();
                            } else {
                                moveDownPrediction();
                            }
                            handled = true;
                            break;
                    }
                } else if (focusedButton != null) {
                    if (focusedButton.ellipsize) {
                        DebugLog.log("CommonKeySetPredictionFocusController/onKeyUpFlyin, handled " + event);
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                            case KeyEvent.KEYCODE_DEL:
                            case KeyEvent.KEYCODE_ESCAPE:
                                // Back, Delete and Escape hand off to the shared InputFeedback
                                // instance instead of moving focus.
                                InputFeedback.get().performAction();
                                handled = true;
                                break;
                            // Up and Down move by row through clampToRow, while Left, Right and
                            // Tab step one button with wrap-around at both ends.
                            case KeyEvent.KEYCODE_DPAD_UP:
                                moveToPreviousRow();
                                handled = true;
                                break;
                            case KeyEvent.KEYCODE_DPAD_DOWN:
                                moveToNextRow();
                                handled = true;
                                break;
                            case KeyEvent.KEYCODE_DPAD_LEFT:
                            case 1000:
                            case 1002:
                                moveFocusPrevious();
                                handled = true;
                                break;
                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                            case 1001:
                            case 1003:
                                moveFocusNext();
                                handled = true;
                                break;
                            case KeyEvent.KEYCODE_TAB:
                                if (event.isShiftPressed()) {
                                    moveFocusPrevious();
                                } else {
                                    moveFocusNext();
                                }
                                handled = true;
                                break;
                            case KeyEvent.KEYCODE_DPAD_CENTER:
                            case KeyEvent.KEYCODE_ENTER:
                                if (focusedButton != null) {
                                    focusedButton.hasImage = false;
                                    grid.markPressed(focusedButton);
                                    // Releasing an ellipsized button marks it pressed; focus then
                                    // moves to index 1, or with wrapping to buttonFocus capped at
                                    // the last button, except for *expand, where focus stays put.
                                    if (!focusedButton.text.equals("*expand")) {
                                        if (!grid.wrapsFocus) {
                                            moveFocusTo(1);
                                        } else {
                                            moveFocusTo(Math.min(buttonFocus, grid.getButtons().size() - 1));
                                        }
                                    }
                                    grid.invalidate();
                                    handled = true;
                                }
                                break;
                        }
                    } else {
                        DebugLog.log("CommonKeySetPredictionFocusController/onKeyUp, handled " + event);
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                            case KeyEvent.KEYCODE_DEL:
                            case KeyEvent.KEYCODE_ESCAPE:
                                InputFeedback.get().performAction();
                                handled = true;
                                break;
                            case KeyEvent.KEYCODE_DPAD_UP:
                                moveToPreviousRow();
                                handled = true;
                                break;
                            case KeyEvent.KEYCODE_DPAD_DOWN:
                                moveToNextRow();
                                handled = true;
                                break;
                            case KeyEvent.KEYCODE_DPAD_LEFT:
                            case 1000:
                            case 1002:
                                moveFocusPrevious();
                                handled = true;
                                break;
                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                            case 1001:
                            case 1003:
                                moveFocusNext();
                                handled = true;
                                break;
                            case KeyEvent.KEYCODE_TAB:
                                if (event.isShiftPressed()) {
                                    moveFocusPrevious();
                                } else {
                                    moveFocusNext();
                                }
                                handled = true;
                                break;
                            case KeyEvent.KEYCODE_DPAD_CENTER:
                            case KeyEvent.KEYCODE_ENTER:
                                if (focusedButton != null) {
                                    focusedButton.hasImage = false;
                                    // A plain button was already activated on key-down, so key-up
                                    // only clears its mark and releases it in the grid.
                                    grid.releaseButton(focusedButton);
                                    grid.invalidate();
                                    handled = true;
                                }
                                break;
                        }
                    }
                }

                // Set after the whole key-up is handled, so the Enter that just ended reopens the
                // gate for the other keys.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    keyHeld = true;
                }
            }
        }
        return handled;
    }

    /**
     * Expands the button at position in the list predictionsVisible selects, first collapsing the
     * previous focus if that index is still inside the list. position itself is not checked: it
     * must be a valid index, as List.get throws otherwise.
     */
    public void moveFocusTo(int position) {
        if (grid.predictionsVisible) {
            if (predictionFocus > -1 && predictionFocus < grid.getPredictionButtons().size()) {
                grid.getPredictionButtons().get(predictionFocus).setExpanded(false);
            }

            predictionFocus = position;
            grid.getPredictionButtons().get(predictionFocus).setExpanded(true);
        } else {
            if (buttonFocus > -1 && buttonFocus < grid.getButtons().size()) {
                grid.getButtons().get(buttonFocus).setExpanded(false);
            }

            buttonFocus = position;
            grid.getButtons().get(buttonFocus).setExpanded(true);
        }

        grid.invalidate();
    }

    /**
     * Moves to the next row of the main grid using getColumnsPerRow, with the same first/last
     * index sums as the prediction rows; on the last row it does nothing.
     */
    public void moveToNextRow() {
        int row = grid.rowOf(buttonFocus) + 1;
        if (row < grid.getColumnsPerRow().length) {
            int firstColumnRow = 0;
            for (int i = 0; i < row; i++) {
                firstColumnRow += grid.getColumnsPerRow()[i];
            }
            int lastColumnRow = grid.getColumnsPerRow()[row] + firstColumnRow - 1;
            moveFocusTo(clampToRow(buttonFocus, firstColumnRow, lastColumnRow));
        }
    }

    /**
     * Steps back one button, wrapping from index 0 (or an unset -1) to the last button; e.g. with
     * 6 buttons, focus 0 goes to 5.
     */
    public void moveFocusPrevious() {
        int newFocus = buttonFocus - 1;
        if (newFocus < 0) {
            newFocus = grid.getButtons().size() - 1;
        }

        moveFocusTo(newFocus);
    }

    /**
     * Steps back one prediction; at prediction 0 of a later page it marks *up and jumps to the end
     * of the row at length - 2, e.g. rows [3, 2, 1] give 3 + 2 - 1 = 4. On the first page at
     * prediction 0 nothing moves.
     */
    public void moveUpPrediction() {
        if (predictionFocus - 1 >= 0) {
            moveFocusTo(predictionFocus - 1);
        } else if (grid.getPredictionsPage() > 0) {
            //go to the last prediction of the previous page
            LetterAvatarDrawable b = grid.findButton("*up");
            if (b != null) {
                grid.markPressed(b);
                int firstColumnRow = 0;
                for (int i = 0; i < grid.getPredictionColumnsPerRow().length - 2; i++) {
                    firstColumnRow += grid.getPredictionColumnsPerRow()[i];
                }

                moveFocusTo(firstColumnRow + grid.getPredictionColumnsPerRow()[grid.getPredictionColumnsPerRow().length - 2] - 1);
            }
        }
    }

    /**
     * Steps forward one prediction. Before the last page, leaving the last column of the row at
     * length - 2 marks *down and restarts at prediction 0; on the last page focus stops at the
     * final prediction, e.g. 9 predictions with focus 8 stay at 8.
     */
    public void moveDownPrediction() {
        if (grid.getPredictionsPage() < grid.getPredictionsSize() - 1) {
            //this is not the last page
            int column = grid.columnOf(predictionFocus);
            int row = grid.rowOf(predictionFocus);
            //focus is on the last column of the last prediction row
            if (row == grid.getPredictionColumnsPerRow().length - 2 &&
                    column == grid.getPredictionColumnsPerRow()[row] - 1) {

                //go to the first prediction of the next page
                LetterAvatarDrawable b = grid.findButton("*down");
                if (b != null) {
                    grid.markPressed(b);
                    moveFocusTo(0);
                }
            } else {
                moveFocusTo(predictionFocus + 1);
            }
        } else {
            moveFocusTo(Math.min(predictionFocus + 1, grid.getPredictionButtons().size() - 1));
        }
    }

    /**
     * Steps forward with wrap-around via modulo, e.g. focus 5 of 6 buttons goes to 0; an empty
     * button list makes the modulo divide by zero and throw ArithmeticException.
     */
    public void moveFocusNext() {
        int newFocus = (buttonFocus + 1) % (grid.getButtons().size());
        moveFocusTo(newFocus);
    }

    /**
     * Moves up one row in the main grid. Reaching row 0 is special: with wrapping, clampToRow gets
     * the first flyin's index in getButtons and 0 as bounds, and without it focus goes to index 0.
     * From row 0 itself, row becomes -1 and nothing moves.
     */
    public void moveToPreviousRow() {
        int row = grid.rowOf(buttonFocus) - 1;
        if (row == 0) {
            if (grid.wrapsFocus) {
                //wrap
                int first = grid.getButtons().indexOf(grid.getFlyinButtons().get(0));
                int last = 0;
                moveFocusTo(clampToRow(buttonFocus, first, last));
            } else {
                //always first item in row 0.
                moveFocusTo(0);
            }
        } else if (row > 0) {
            int firstColumnRow = 0;
            for (int i = 0; i < row; i++) {
                firstColumnRow += grid.getColumnsPerRow()[i];
            }
            int lastColumnRow = grid.getColumnsPerRow()[row] + firstColumnRow - 1;
            moveFocusTo(clampToRow(buttonFocus, firstColumnRow, lastColumnRow));
        }
    }

    public PredictionFocusController(GridRows grid) {
        super(grid);
    }
}
