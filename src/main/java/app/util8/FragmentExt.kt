/*
 * Fragment extensions that open outside activities (map panorama, speech recognition, sharing,
 * browser, dialer), show or hide the soft keyboard, and read orientation, insets and arguments.
 * Each launcher builds an implicit intent and catches ActivityNotFoundException. Most report that
 * failure with a snackbar on the fragment's view, while startIntentWithUri returns false instead.
 * The keyboard helpers act on whichever view has focus in the host activity and do nothing when no
 * view has focus.
 */
package app.util8

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.resource4.StringResources
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.compoundmap.CompoundMapFragment
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment

/**
 * パノラマを起動
 */
fun DiFragment.openPanorama(lat: String, lon: String, dir: String) {
    try {
        // Coordinates and heading are inserted as given, and the pitch is fixed at 15, e.g. lat
        // 35.6, lon 139.7, dir 90 gives viewpoint=35.6,139.7&heading=90&pitch=15.
        val uri = Uri.parse(
            String.format(
                "https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=%s,%s&heading=%s&pitch=15",
                lat, lon, dir
            )
        )
        val mapIntent = Intent(
            Intent.ACTION_VIEW,
            uri
        )
        startActivity(mapIntent)
    } catch (e: ActivityNotFoundException) {
        view.snack(StringResources.start_error, -1)
    }
}

fun DiFragment.showKeyboard() {
    // Returns without effect when nothing in the activity has focus, so callers must focus a view
    // first.
    val focusView = activity?.currentFocus ?: return
    val inputMethodManager =
        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    focusView.requestFocus()
    inputMethodManager.showSoftInput(
        focusView,
        0
    )
}

/**
 * 音声認識APIを起動.
 */
fun DiFragment.startVoiceRecognition() {
    try {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).also {
            it.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            it.putExtra(
                RecognizerIntent.EXTRA_PROMPT,
                getString(StringResources.contents_voice_result_default_text)
            )
        }
        // The recognized text is delivered to this fragment's onActivityResult under request code
        // 100.
        startActivityForResult(intent, 100)
    } catch (e: ActivityNotFoundException) {
        view.snack(StringResources.contents_voice_no_any_recognize_app)
    }
}

inline fun Fragment.startIntentWithUri(uri: Uri, flag: Int = Intent.FLAG_ACTIVITY_NEW_TASK): Boolean {
    Intent(Intent.ACTION_VIEW, uri).also {
        it.flags = flag
    }.let {
        // Returns false only when no activity handles the URI; a detached fragment with a null
        // activity starts nothing yet still returns true.
        try {
            activity?.startActivity(it)
        } catch (e: ActivityNotFoundException) {
            return false
        }
    }
    return true
}

/**
 * キーボードを隠す.
 */
fun Fragment.hideKeyboard() {
    val focusView = activity?.currentFocus ?: return
    val inputMethodManager =
        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    focusView.clearFocus()
    // HIDE_NOT_ALWAYS leaves a keyboard that was force-shown on screen.
    inputMethodManager.hideSoftInputFromWindow(
        focusView.windowToken,
        InputMethodManager.HIDE_NOT_ALWAYS
    )
}

fun Fragment.isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

///////////////////////////////////////////////// エクステンション ////////////////////////////////////////////////

inline fun Fragment.shareText(extraText: String) {
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.run {
            setType("text/plain")
            putExtra(Intent.EXTRA_TEXT, extraText)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        view.snack(StringResources.share_error_message)
    }
}

/**
 * ブラウザ起動.
 */
inline fun Fragment.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    } catch (e: ActivityNotFoundException) {
        view.snack(StringResources.open_browser_error_message)
    }
}

/**
 * 電話発信.
 */
inline fun CompoundMapFragment.dialPhone(tel: String) {
    try {
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed and no
        // call permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")).also {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    } catch (e: ActivityNotFoundException) {
        view.snack(StringResources.call_phone_error_message)
    }
}

fun RouteResultFragment.getStatusBarHeight(): Int {
    // Yields 0 when the fragment has no view or the view has no root window insets yet.
    return view?.let {
        // API 30 and above read the status-bar inset type; older versions use the top
        // system-window inset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            it.rootWindowInsets?.getInsets(WindowInsets.Type.statusBars())?.top ?: 0
        } else {
            it.rootWindowInsets?.systemWindowInsetTop ?: 0
        }
    } ?: 0
}

/**
 * A missing arguments bundle yields a new empty Bundle that is not stored back on the fragment.
 */
inline fun Fragment.getArgumentsOrEmpty() = arguments ?: Bundle()
