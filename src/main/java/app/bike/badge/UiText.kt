/*
 * Wraps UI text either as a string resource id, looked up through a Context only when resolve is
 * called, or as a ready string returned unchanged.
 */
package app.bike.badge

import android.content.Context

sealed class UiText {

    abstract fun resolve(context: Context): String

    data class Resource(val textRes: Int) : UiText() {
        override fun resolve(context: Context): String {
            return context.getString(textRes)
        }
    }

    data class Raw(val text: String) : UiText() {
        override fun resolve(context: Context): String {
            return text
        }
    }

    companion object {
        fun fromText(text: String): Raw = Raw(text)
    }
}
