/*
 * Focus listener that shows or hides the keyboard through a CheckInBindingBase, then forwards the
 * event to the listener LaneInfo holds for the view. Touch mode and non-touch mode follow separate
 * rules, and a missing activity stops all handling.
 */
package app.pelreza;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.bosch.myspin.serversdk.utils.Logger;

public final class KeyboardFocusListener implements View.OnFocusChangeListener {
    public final CheckInBindingBase handler;

    public KeyboardFocusListener(CheckInBindingBase checkinbindingbase) {
        this.handler = checkinbindingbase;
    }

    @Override
    public final void onFocusChange(View view, boolean isFocused) {
        Activity activity = handler.activity;
        if (activity == null) {
            activity = null;
        }

        Logger.LogCategory category = Logger.LogCategory.Keyboard;
        // Returns before the LaneInfo listener too, so no focus event is forwarded while no
        // activity is set.
        if (activity == null) {
            Logger.logDebug(category, "FenvaDexOnFocusChangeListener/onFocusChange, Keyboard for this activity has already been dismissed, this focus change event will not be handled.");
            return;
        }

        boolean isTouchMode = view.isInTouchMode();
        CheckInBindingBase state = this.handler;
        // In touch mode only an EditText gaining focus is recorded and shows the keyboard, while
        // losing focus hides it for any view.
        if (isTouchMode) {
            if (isFocused) {
                if (view instanceof EditText) {
                    state.focusedEditText = (EditText) view;
                    Logger.logDebug(category, "KeyboardHandler/onFocusChangeshow keyboard on focus");
                    state.showKeyboard();
                }
            } else {
                state.hideKeyboard();
            }
        } else if (isFocused) {
            Logger.logDebug(category, "KeyboardHandler/isKeyboardVisible");

            // Without touch mode, the keyboard is redrawn only when three things hold: a
            // controller is set, focus control mode is on, and focus moves to a different EditText
            // than the recorded non-null one. Hiding and then showing refreshes the keyboard for
            // the new field.
            if (state.controller != null) {
                if (state.focusControlMode) {
                    boolean isEditText = view instanceof EditText;
                    if (isEditText) {
                        EditText currentEditText = state.focusedEditText;
                        if (currentEditText != null && currentEditText != view) {
                            Logger.logDebug(category, "KeyboardHandler/onFocusChange currently in focus control mode, detected that currently focused edit text field has changed, therefore will request keyboard update logic");

                            state.focusedEditText = (EditText) view;
                            state.hideKeyboard();
                            state.showKeyboard();
                        }
                    }
                }
            }
        }

        // Reached for every handled event, whether focus was gained or lost, after the keyboard
        // logic.
        View.OnFocusChangeListener listener = (View.OnFocusChangeListener) LaneInfo.getInstance().focusListeners.get(view);
        if (listener != null) {
            Logger.logDebug(category, "KeyboardHandler/onFocusChange, Delegating call to registered onFocusChangeListener");
            listener.onFocusChange(view, isFocused);
        }
    }

}
