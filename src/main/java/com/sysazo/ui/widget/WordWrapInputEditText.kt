/*
 * A Material text input that wraps long text over unlimited lines instead of scrolling sideways,
 * and treats the Done editor action as handled.
 */
package com.sysazo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

class WordWrapInputEditText: TextInputEditText {

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        // With horizontal scrolling off and no line limit, text wraps onto new lines instead of
        // running off the edge.
        setHorizontallyScrolling(false)
        maxLines = Int.MAX_VALUE

        setOnEditorActionListener(TextView.OnEditorActionListener { v, action, event ->
            isDoneAction(v, action, event)
        })
    }

    private fun isDoneAction(v: TextView?, action: Int, event: KeyEvent?): Boolean {
        // Returning true only for IME_ACTION_DONE consumes that action and skips the default Done
        // handling; other actions fall through.
        return action == EditorInfo.IME_ACTION_DONE
    }
}
