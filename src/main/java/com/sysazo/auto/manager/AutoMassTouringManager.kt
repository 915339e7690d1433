/*
 * Polls a mass-touring status service on the main thread. onResume schedules a repeating task that
 * sends the most recent position and heading to the use case. A reply with group info updates the
 * group; a reply without it but with a common message clears the use case and stops polling.
 * Positions come only through onChangePosition, and ticks before the first one send nothing.
 * onCleared cancels polling and disposes every pending request.
 */
package com.sysazo.auto.manager

import dagger.hilt.android.EntryPointAccessors
import android.os.Handler
import android.os.Looper
import androidx.car.app.CarContext
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import usecase.MassTouringUseCase
import app.guidepoint.CurrentLocation
import io.reactivex.disposables.CompositeDisposable

class AutoMassTouringManager(
    val carContext: CarContext,
    val lifecycleOwner: LifecycleOwner
) {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AutoMassTouringManagerEntryPoint {
        fun useCase(): MassTouringUseCase
    }

    /**
     * Collects every status subscription so onCleared can cancel them together.
     */
    private var disposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Null until onChangePosition is first called; notifyUpdateStatus skips the request while it
     * is null.
     */
    private var lastPosition: CurrentLocation? = null
    /**
     * Non-null exactly while a polling task is scheduled, which keeps startUpdateStatus from
     * scheduling a second loop.
     */
    private var stateRunnable: Runnable? = null
    val stateHandler = Handler(Looper.getMainLooper())
    private val useCase: MassTouringUseCase = EntryPointAccessors
        .fromApplication(carContext.applicationContext, AutoMassTouringManagerEntryPoint::class.java)
        .useCase()

    private fun onStartUpdateStatus() {
        startUpdateStatus()
    }

    private fun onStopUpdateStatus() {
        stopUpdateStatus()
    }

    /**
     * The error consumer is empty, so a failed request is dropped and polling continues with the
     * next tick.
     */
    private fun requestUpdateStatus(lat: String, lon: String, dispAngle: String) {
        // The subscription is held in the container so onCleared can dispose it
        val subscription = useCase.fetchStatus(lat, lon, dispAngle).subscribe(
            { response ->
                if (response.groupInfo != null) {
                    useCase.updateGroup(response.groupInfo)
                } else {
                    if (response.commonInfo?.message != null) {
                        useCase.clear()
                        onStopUpdateStatus()
                    }
                }
            },
            {}
        )
        disposable?.add(subscription)
    }

    /**
     * Returns true when polling is already running or has just started. It returns false when the
     * use case is unavailable or the interval is Int.MAX_VALUE.
     */
    private fun startUpdateStatus(): Boolean {
        if (stateRunnable != null) {
            return true
        }
        if (!useCase.isAvailable()) {
            return false
        }
        val updateIntervalSec = useCase.updateIntervalMillis()
        if (updateIntervalSec == Int.MAX_VALUE) {
            return false
        }
        // post runs the first tick at once, and each tick re-posts itself; with an interval of
        // 5000, requests go out at 0, 5 and 10 seconds.
        stateRunnable = object : Runnable {
            override fun run() {
                notifyUpdateStatus()
                stateHandler.postDelayed(this, updateIntervalSec.toLong())
            }
        }
        stateHandler.post(stateRunnable!!)
        return true
    }

    /**
     * removeCallbacks cancels the pending next tick, and clearing the field lets a later onResume
     * start again.
     */
    private fun stopUpdateStatus() {
        stateRunnable?.let {
            stateHandler.removeCallbacks(it)
            stateRunnable = null
        }
    }

    fun notifyUpdateStatus() {
        lastPosition?.let {
            val locationPoint = it.location
            val dispAngle = it.direction.toString()
            requestUpdateStatus(
                locationPoint.latitudeMillSec.toString(),
                locationPoint.longitudeMillSec.toString(),
                dispAngle
            )
        }
    }

    fun onChangePosition(pos: CurrentLocation) {
        lastPosition = pos
    }

    /**
     * Polling stops before disposal, so no new request is added after the container is disposed.
     */
    fun onCleared() {
        onStopUpdateStatus()
        disposable?.dispose()
    }

    fun onResume() {
        onStartUpdateStatus()
    }
}
