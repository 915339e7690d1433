/*
 * Handles editor actions for one EditText. On Done it clears focus, hides the soft keyboard and
 * consumes the event. Any other action returns false, so default handling continues.
 */
package app.ui.binding

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

/**
 * IME（ソフトキーボード）の「完了」ボタン押下時にフォーカスを解除しキーボードを閉じるリスナー。
 *
 * @property editText 対象のエディットテキスト
 */
internal class ImeDoneActionListener(
    private val editText: EditText,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editText.clearFocus()
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The stored field's window token is used rather than the callback's view parameter.
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
            return true
        }
        return false
    }
}
