/*
 * Stores two ad-related timestamps in preferences under the google_ad group, each through a getter
 * and setter pair sharing one key. Callers save a value and read it back later; nothing here
 * compares times.
 */
package com.sysazo.local.bike.infra

import app.settings.ContextCarrier
import app.util8.getPrefLong
import app.util8.putPrefLong

class GoogleAdRepository(private val googleAdPref: ContextCarrier) {


    /**
     * Returns 1 rather than 0 before any interstitial time is saved, unlike the app-open getter.
     */
    fun getInterstitialAdTimeStamp(): Long =
        getPrefLong(googleAdPref.context, GOOGLE_AD_GROUP, GOOGLE_AD_INTERSTITIAL, 1L)

    fun getShowedAppOpenAdLastTime(): Long {
        return getPrefLong(googleAdPref.context, GOOGLE_AD_GROUP, AD_APP_OPEN_LAST_TIME, 0L)
    }


    fun saveInterstitialAdTimeStamp(millisecond: Long) {
        putPrefLong(googleAdPref.context, GOOGLE_AD_GROUP, GOOGLE_AD_INTERSTITIAL, millisecond)
    }

    fun saveShowedAppOpenAdLastTime(time: Long) {
        putPrefLong(googleAdPref.context, GOOGLE_AD_GROUP, AD_APP_OPEN_LAST_TIME, time)
    }


    companion object {
        private const val GOOGLE_AD_GROUP = "google_ad"
        private const val GOOGLE_AD_INTERSTITIAL = "google_ad_interstitial"
        private const val AD_APP_OPEN_LAST_TIME = "app_open_ad_last_time"
    }

}
