/*
 * Runs the car app service, which creates a BikeSession for each host connection and ties its own
 * foreground state to that session's lifecycle. When the session starts, the service checks
 * location permissions and becomes a location-type foreground service with a running notification.
 * When the session is destroyed, it leaves the foreground and removes that notification.
 * Destroying the service also cancels the navigation notification, and isRunning reports whether
 * this service is among the running services.
 */
package com.sysazo.auto

import logging.ErrorLogger

import permission.PermissionHelper

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.content.Context
import android.content.pm.ServiceInfo

import androidx.car.app.CarAppService
import androidx.car.app.Session
import androidx.car.app.validation.HostValidator
import androidx.core.app.ServiceCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.sysazo.auto.notification.AutoNavigationNotification
import com.sysazo.auto.notification.AutoRunningNotification

/**
 * Navi Car Service
 */
class BikeCarAppService: CarAppService() {

    override fun onCreateSession(): Session {
        return BikeSession().apply {
            // This observer drives startForeground and stopForeground, so foreground state follows
            // the session's start and destroy events.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                /**
                 * 起動
                 */
                override fun onStart(owner: LifecycleOwner) {
                    startForeground()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                }
            })
        }
    }

    override fun createHostValidator(): HostValidator {
        // Only hosts listed in this array resource pass validation.
        val hosts: Int = R.array.hosts_allowlist_sample
        return HostValidator.Builder(applicationContext)
            .addAllowedHosts(hosts)
            .build()
    }

    private fun startForeground() {
        val hasFineLocationPermission = PermissionHelper
            .hasPermissions(
                this, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        // Without the location permissions, the service stops itself rather than starting a
        // location foreground service.
        if (!hasFineLocationPermission) {
            stopSelf()
            return
        }

        try {
            val notification: Notification = AutoRunningNotification.createNotification(this)
            ServiceCompat
                .startForeground(
                    this,
                    20221108,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                )
        } catch (e: Exception) {
            // Any failure while building the notification or entering the foreground is logged and
            // ends the service.
            ErrorLogger.log(e, ANALYTICS_FUNCTION_NAME)
            stopSelf()
        }
    }

    override fun onDestroy() {
        // 終了する
        AutoNavigationNotification.cancel(baseContext)
        super.onDestroy()
    }

    companion object {
        private const val ANALYTICS_FUNCTION_NAME = "Auto"

        fun isRunning(context: Context): Boolean {
            val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE requests the full list, and a service matches by fully qualified class
            // name.
            for (service: ActivityManager.RunningServiceInfo in manager.getRunningServices(Int.MAX_VALUE)) {
                if (BikeCarAppService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }
    }


}
