package app.ads.openad

import android.content.Context
import app.settings.ContextCarrier
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.sysazo.local.bike.usecase.LogUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Serves as its own load callback, so loadedAd and isLoading always reflect the last finished
 * request.
 */
class AppOpenAdLoader(
    val context: Context,
    val googleAdPref: ContextCarrier,
    val logUseCase: LogUseCase,
) : AppOpenAd.AppOpenAdLoadCallback() {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var loadedAd: AppOpenAd? = null
    var isLoading: Boolean = false

    interface LoadCallback {
        fun onFinished()
    }

    var callback: LoadCallback? = null

    /**
     * Called when an app open ad has failed to load.
     *
     * @param error the error.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        // State is settled before onFinished runs, so the callback sees a cleared ad and can start
        // a new load.
        loadedAd = null
        isLoading = false
        sendLog("complete", "failed", error.message)
        callback?.onFinished()
    }

    /**
     * Called when an app open ad has loaded.
     *
     * @param ad the app open ad that loaded.
     */
    override fun onAdLoaded(ad: AppOpenAd) {
        // Same ordering as the failure path: store the ad and clear isLoading before notifying.
        loadedAd = ad
        isLoading = false
        sendLog("complete", "succeeded", null)
        callback?.onFinished()
    }

    fun sendLog(action: String, result: String?, error: String?) {
        // Result and error pairs are only added when non-null, so absent fields never reach the
        // log.
        val logParams = buildList {
            add("logging_type" to "openingAdLoad")
            add("action" to action)
            if (result != null) {
                add("result" to result)
            }
            if (error != null) {
                add("error" to error)
            }
        }

        // Launches the log upload on the loader's scope
        scope.launch {
            logUseCase.sendEmptyLogCoroutine(*logParams.toTypedArray())
        }
    }
}
