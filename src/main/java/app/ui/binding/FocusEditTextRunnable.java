/*
 * Runnable that gives focus to the held EditText and puts the cursor after its last character.
 */
package app.ui.binding;

import android.widget.EditText;

public final class FocusEditTextRunnable implements Runnable {
    public final EditText editText;

    public FocusEditTextRunnable(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.requestFocus();
        // The selection index equals the text length, for example 5 for "hello", which places the
        // cursor at the end.
        editText.setSelection(editText.getText().toString().length());
    }
}
