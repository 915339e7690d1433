/*
 * Handles the answers to two permission prompts. onPermissionResult does nothing for NONE, and for
 * a granted or denied answer asks the root activity to run a CancelAction after a delay with a
 * retry count. onPushPermissionResult takes three steps in a fixed order. It first logs an
 * analytics select-content event, whose label differs between ACCEPTED and any other answer. It
 * then stores the answer as a boolean preference only if none exists yet, and last marks the
 * introduction as seen on the fragment's view model.
 */
package app.root.callbacks

import app.analytics.AnalyticsLogger
import app.di.bindings.ProviderFactories
import org.kodein.di.TypeReference
import app.di.bindings.TypeUtils
import app.settings.AppPrefs
import app.util8.PermissionResult
import app.util8.PushPermissionResult
import app.util8.containsPref
import app.util8.putPrefBoolean
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.introduction.page.IntroductionPermissionPageFragment

fun onPermissionResult(activity: RootActivity, result: PermissionResult) {
    result.run {
        when (result) {
            PermissionResult.NONE -> Unit
            // Granted and denied take the same branch, so the scheduled action does not depend on
            // which answer was given.
            PermissionResult.PERMISSION_GRANTED,
            PermissionResult.PERMISSION_DENIED -> {
                activity.runAfterDelay(
                    delayMillis = delayMillis,
                    retries = retries,
                    action = CancelAction()
                )
            }
        }
    }
}

fun onPushPermissionResult(fragment: IntroductionPermissionPageFragment, result: PushPermissionResult) {
    result.also {
        if (it == PushPermissionResult.ACCEPTED) {
            AnalyticsLogger.logSelectContent(
                "\u30d1\u30fc\u30df\u30c3\u30b7\u30e7\u30f3\u78ba\u8a8d",
                "Push\u901a\u77e5\u8a31\u53ef_v2"
            )
        } else {
            AnalyticsLogger.logSelectContent(
                "\u30d1\u30fc\u30df\u30c3\u30b7\u30e7\u30f3\u78ba\u8a8d",
                "Push\u901a\u77e5\u62d2\u5426_v2"
            )
        }
    }.also {
        // The AppPrefs lookup is wrapped in a lazy value, and its context is read through
        // appPrefs.value for both the existence check and the write.
        val appPrefs = ProviderFactories.instance(
            fragment,
            TypeUtils.typeToken(object : TypeReference<AppPrefs>() {}.superType)
        ).toLazy(null)
        // Only the first answer is stored; an existing setting is left as it is.
        if (!containsPref(appPrefs.value.context, "CONFIG_APP", "NOTIFICATION_INFO")) {
            putPrefBoolean(
                appPrefs.value.context,
                "CONFIG_APP",
                "NOTIFICATION_INFO",
                result == PushPermissionResult.ACCEPTED
            )
        }
    }.also {
        // Runs after logging and storing, whatever the answer and whether or not a value was
        // already stored.
        fragment.viewModel.markIntroductionSeen()
    }
}
