/*
 * Saves the clock time at which an app open ad's full screen content appears as a long under
 * google_ad/app_open_ad_last_time, through the owning loader's preference context; failing to show
 * only runs the base handler.
 */
package app.ads.openad

import app.time.Clock
import app.util8.putPrefLong
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenAdShowCallback(val owner: AppOpenAdLoader) :
    FullScreenContentCallback() {
    /**
     *  Called when fullscreen content failed to show.
     *  @param adError the error.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
    }

    override fun onAdShowedFullScreenContent() {
        val now = Clock.now()
        owner.googleAdPref.context.putPrefLong("google_ad", "app_open_ad_last_time", now)
    }
}
