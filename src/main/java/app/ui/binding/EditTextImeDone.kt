/*
 * Sets the IME action to Done and installs a listener that clears focus and hides the keyboard.
 */
package app.ui.binding

import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * EditText の IME オプションを `actionDone` に設定し、完了時にフォーカスを解除してキーボードを閉じる。
 */
fun setupImeDoneAction(editText: EditText) {
    editText.imeOptions = EditorInfo.IME_ACTION_DONE
    editText.setOnEditorActionListener(ImeDoneActionListener(editText))
}
