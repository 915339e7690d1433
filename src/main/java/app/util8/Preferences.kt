/*
 * Thin wrappers over named SharedPreferences files for reading, writing, clearing and observing
 * values. The reads fall back to the given default, and the writes go through the androidx edit
 * block. The observe functions turn one key into an RxJava Flowable that emits the current value
 * and then each change. String lists are kept as JSON array strings in the "config" file.
 */
package app.util8

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import org.json.JSONArray

fun containsPref(context: Context, preferenceName: String, key: String): Boolean {
    return context.getPreferences(preferenceName).contains(key)
}

fun Context.getPreferences(name: String): SharedPreferences {
    // Mode 0 is Context.MODE_PRIVATE.
    return getSharedPreferences(name, 0)
}

fun getPrefBoolean(context: Context, preferenceName: String, key: String, defValue: Boolean): Boolean {
    return context.getPreferences(preferenceName).getBoolean(key, defValue)
}

fun getPrefFloat(context: Context, preferenceName: String, key: String, defValue: Float): Float {
    return context.getPreferences(preferenceName).getFloat(key, defValue)
}

fun getPrefInt(context: Context, preferenceName: String, key: String, defValue: Int): Int {
    return context.getPreferences(preferenceName).getInt(key, defValue)
}

fun getPrefLong(context: Context, preferenceName: String, key: String, defValue: Long): Long {
    return context.getPreferences(preferenceName).getLong(key, defValue)
}

fun getPrefString(context: Context, preferenceName: String, key: String, defaultValue: String): String {
    // getString may return null for a stored null, so the default is applied again to keep the
    // result non-null.
    return context.getPreferences(preferenceName).getString(key, defaultValue) ?: defaultValue
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> getPrefAll(context: Context, preferenceName: String): Map<String, T> {
    // Keeps only entries whose runtime value is a T. For example, T = Boolean drops Int and String
    // entries, and that is what makes the unchecked cast hold.
    return context.getSharedPreferences(preferenceName, 0).all.filterValues { it is T } as Map<String, T>
}

fun getConfigStringList(context: Context, key: String, defaultValue: String): ArrayList<String> {
    val pref = context.getPreferences("config")
    // The stored value, or defaultValue when the key is absent, must parse as a JSON array, or
    // JSONArray throws.
    val jsonArray = JSONArray(pref.getString(key, defaultValue))
    return ArrayList<String>().apply {
        for (i in 0 until jsonArray.length()) {
            // Each element is cast to String, so a number or nested array in the array throws
            // ClassCastException.
            add(jsonArray.get(i) as String)
        }
    }
}

// Emits the current value, then again whenever the given key changes.
fun <T : Any> Context.observePreference(
    name: String,
    key: String,
    reader: (SharedPreferences) -> T
): Flowable<T> {
    val sharedPreferences = getPreferences(name)
    return Flowable.create(FlowableOnSubscribe<T> { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
            if (changedKey == key) emitter.onNext(reader(prefs))
        }
        // The current value is emitted before the listener is registered, so every subscriber
        // first gets the stored value, even if it never changes.
        emitter.onNext(reader(sharedPreferences))
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        // On cancel or dispose the listener is unregistered, so each subscription holds its own
        // listener only while active.
        emitter.setCancellable { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }, BackpressureStrategy.LATEST)
}

/**
 * A null default becomes false; the numeric variants below fall back to zero the same way.
 */
fun observeBoolean(context: Context, preferenceName: String, key: String, defValue: Boolean? = null) =
    context.observePreference(preferenceName, key, BooleanPreferenceReader(key, defValue ?: false))

fun observeFloat(context: Context, preferenceName: String, key: String, defValue: Float? = null) =
    context.observePreference(preferenceName, key, FloatPreferenceReader(key, defValue ?: 0f))

fun observeInt(context: Context, preferenceName: String, key: String, defValue: Int? = null) =
    context.observePreference(preferenceName, key, IntPreferenceReader(key, defValue ?: 0))

fun observeLong(context: Context, preferenceName: String, key: String, defValue: Long? = null) =
    context.observePreference(preferenceName, key, LongPreferenceReader(key, defValue ?: 0L))

fun observeString(context: Context, preferenceName: String, key: String, defValue: String? = null): Flowable<String> {
    // A null default becomes the empty string, and a stored null also maps to this default.
    val defaultValue = defValue ?: ""
    return context.observePreference(preferenceName, key) { it.getString(key, defaultValue) ?: defaultValue }
}

fun putPrefBoolean(context: Context, preferenceName: String, key: String, value: Boolean) {
    context.getPreferences(preferenceName).edit {
        putBoolean(key, value)
    }
}

fun putPrefFloat(context: Context, preferenceName: String, key: String, value: Float) {
    context.getPreferences(preferenceName).edit {
        putFloat(key, value)
    }
}

fun putPrefInt(context: Context, preferenceName: String, key: String, value: Int) {
    context.getPreferences(preferenceName).edit {
        putInt(key, value)
    }
}

fun putPrefLong(context: Context, preferenceName: String, key: String, value: Long) {
    context.getPreferences(preferenceName).edit {
        putLong(key, value)
    }
}

@JvmOverloads
fun putPrefString(
    context: Context,
    preferenceName: String,
    key: String,
    value: String,
    withCommit: Boolean = false
) {
    // With withCommit true the write is committed synchronously; otherwise it is applied in the
    // background.
    context.getPreferences(preferenceName).edit(withCommit) {
        putString(key, value)
    }
}

fun putConfigStringList(
    context: Context,
    value: List<String>,
    key: String
) {
    context.getPreferences("config").edit {
        // Written as a JSON array string in the "config" file, the same form getConfigStringList
        // parses.
        putString(key, JSONArray(value).toString())
    }
}

fun clearPrefs(context: Context, preferenceName: String) {
    // Removes every key in the named file; like the other writes, it is applied asynchronously.
    context.getPreferences(preferenceName).edit {
        clear()
    }
}

fun removePref(context: Context, preferenceName: String, key: String) {
    context.getPreferences(preferenceName).edit {
        remove(key)
    }
}
