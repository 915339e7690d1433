package common

import android.content.Context
import androidx.annotation.StringRes

/**
 * A message to show, either a string resource or a ready text; resolved against a context only
 * when it is shown.
 */
sealed class StringResource {
    abstract fun resolve(context: Context): String
}

/** A message given as a string resource id. */
class ToastResourceMessage(@StringRes val resId: Int) : StringResource() {
    override fun resolve(context: Context): String = context.getString(resId)
}

/** A message given as text, e.g. from a server response. */
class ToastTextMessage(val text: String) : StringResource() {
    override fun resolve(context: Context): String = text
}
