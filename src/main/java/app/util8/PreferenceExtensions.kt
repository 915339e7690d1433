package app.util8

import android.content.Context

// Receiver forms of the helpers in Preferences.kt (context.getPrefString(name, pref, default)),
// for the callers that use them that way; each one reads or writes the same named file.

fun Context.containsPref(name: String, pref: String): Boolean =
    containsPref(this, name, pref)

fun Context.getPrefBoolean(name: String, pref: String, default: Boolean): Boolean =
    getPrefBoolean(this, name, pref, default)

fun Context.getPrefFloat(name: String, pref: String, default: Float): Float =
    getPrefFloat(this, name, pref, default)

fun Context.getPrefInt(name: String, pref: String, default: Int): Int =
    getPrefInt(this, name, pref, default)

fun Context.getPrefLong(name: String, pref: String, default: Long): Long =
    getPrefLong(this, name, pref, default)

fun Context.getPrefString(name: String, pref: String, default: String): String =
    getPrefString(this, name, pref, default)

fun Context.putPrefBoolean(name: String, pref: String, value: Boolean) =
    putPrefBoolean(this, name, pref, value)

fun Context.putPrefInt(name: String, pref: String, value: Int) =
    putPrefInt(this, name, pref, value)

fun Context.putPrefLong(name: String, pref: String, value: Long) =
    putPrefLong(this, name, pref, value)

fun Context.putPrefString(name: String, pref: String, value: String, commit: Boolean = false) =
    putPrefString(this, name, pref, value, commit)

fun Context.removePref(name: String, pref: String) =
    removePref(this, name, pref)

fun Context.clearPrefs(name: String) =
    clearPrefs(this, name)

/** Emits the string stored under [name] in the preference file [key], then each change of it. */
fun observeStringValue(context: Context, key: String, name: String, defaultValue: String) =
    observeString(context, key, name, defaultValue)
