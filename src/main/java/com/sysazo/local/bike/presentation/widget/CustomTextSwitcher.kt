/*
 * A TextSwitcher whose two TextViews are built by a factory from the same attributes, and which
 * picks slide-in and slide-out animations for each text change. The one-argument setText chooses
 * the direction from whether the current or new text is empty, while the two-argument form lets
 * the caller choose. The hint resource is kept in a field and also applied to both existing views.
 */
package com.sysazo.local.bike.presentation.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextSwitcher
import android.widget.TextView
import com.sysazo.local.bike.R

class CustomTextSwitcher @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TextSwitcher(context, attrs) {

    private var hint: Int? = null

    init {
        setFactory {
            // setFactory builds both views right away, so hint is still null here and setHint must
            // later apply it to the existing views.
            TextView(context, attrs).apply { this@CustomTextSwitcher.hint?.let { setHint(it) } }
        }
    }

    override fun setText(newText: CharSequence) {
        // When nothing is shown yet, this branch sets no new in/out animations, so any set by an
        // earlier call remain in effect.
        if (TextUtils.isEmpty(getText())) {
            clearAnimation()
        } else if (TextUtils.isEmpty(newText)) {
            setInAnimation(context, R.anim.text_switcher_from_bottom)
            setOutAnimation(context, R.anim.text_switcher_to_top)
        } else {
            setInAnimation(context, R.anim.text_switcher_from_top)
            setOutAnimation(context, R.anim.text_switcher_to_bottom)
        }
        super.setText(newText)
    }

    fun setText(text: CharSequence, isAnimationFromTop: Boolean) {
        if (isAnimationFromTop) {
            setInAnimation(context, R.anim.text_switcher_from_top)
            setOutAnimation(context, R.anim.text_switcher_to_bottom)
        } else {
            setInAnimation(context, R.anim.text_switcher_from_bottom)
            setOutAnimation(context, R.anim.text_switcher_to_top)
        }
        super.setText(text)
    }

    /**
     * currentView is the view on screen; the cast holds because the factory only creates
     * TextViews.
     */
    fun getText(): CharSequence = (currentView as TextView).text

    fun setHint(resId: Int) {
        hint = resId
        (currentView as TextView).setHint(resId)
        (nextView as TextView).setHint(resId)
    }

    /**
     * Writes into the visible view directly, with no animation and no swap to the next view.
     */
    fun setInitialText(text: String) {
        (currentView as TextView).text = text
    }
}
