/*
 * Applies theme-attribute colors to MaterialDialog builders and shows a themed dialog from a
 * fragment. The theme is applied before the caller's block, so the block can override any color.
 */
package app.util8

import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.R.attr as ThemeAttrs
import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.Builder.configureDialogTheme() {
    titleColor(context.getThemeColor(ThemeAttrs.dialog_title))
    contentColor(context.getThemeColor(ThemeAttrs.dialog_content_text))
    positiveColor(context.getThemeColor(ThemeAttrs.dialog_action_text))
    neutralColor(context.getThemeColor(ThemeAttrs.dialog_action_text))
    negativeColor(context.getThemeColor(ThemeAttrs.dialog_action_text))
    backgroundColor(context.getThemeColor(ThemeAttrs.dialog_background))
    widgetColor(context.getThemeColor(ThemeAttrs.text_main))
    buttonRippleColor(context.getThemeColor(ThemeAttrs.button_emphasis_high_filled_background))
}

/**
 * Returns null without showing when there is no context or the fragment is no longer added.
 * clearWindowFlags clears FLAG_NOT_FOCUSABLE after show so the dialog window can take focus.
 */
fun Fragment.showMaterialDialog(
    clearWindowFlags: Boolean,
    block: MaterialDialog.Builder.() -> Unit
) = context?.let { context ->
    MaterialDialog.Builder(context).apply {
        configureDialogTheme()
        block()
    }.build()
}?.takeIf { isAdded }?.apply {
    show()
    if (clearWindowFlags) {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
