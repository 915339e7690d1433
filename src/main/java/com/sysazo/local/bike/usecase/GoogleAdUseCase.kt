/*
 * Passes interstitial and app-open ad timestamps unchanged to GoogleAdRepository for reading and
 * saving, adding no logic or checks of its own.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.GoogleAdRepository

class GoogleAdUseCase(private val repository: GoogleAdRepository) {

    fun getInterstitialAdTimeStamp() = repository.getInterstitialAdTimeStamp()

    fun saveInterstitialAdTimeStamp(millisecond: Long) = repository.saveInterstitialAdTimeStamp(millisecond)

    fun getShowedAppOpenAdLastTime() = repository.getShowedAppOpenAdLastTime()

    fun saveShowedAppOpenAdLastTime(time: Long) = repository.saveShowedAppOpenAdLastTime(time)
}
