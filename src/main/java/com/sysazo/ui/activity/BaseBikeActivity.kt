/*
 * Adds quality-log control, announce info read from the launching intent and a local server-error
 * receiver on top of the permission and location base activity. onCreate turns quality logging on
 * or off based on the fine location permission, creates the receiver and installs an error
 * handler. The receiver is registered in onResume and unregistered in onPause, so it listens only
 * while the activity is in the foreground.
 */
package com.sysazo.ui.activity

import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.AnalyticsLogger
import com.sysazo.net.client.ServerErrorReceiver
import com.sysazo.net.client.ServerStopInfo
import com.sysazo.value.AnnounceInfoValue
import errors.ErrorReporter
import feature.QualityLogFeature
import timber.log.Timber
import permission.PermissionHelper
import qualitylog.QualityLogger
import tracking.ActivityTracker

/**
 * Activityの共通処理（品質ログ・サーバーエラー受信）をまとめたクラスです。
 */
abstract class BaseBikeActivity : BaseActivity() {

    companion object {
        private const val INTENT_KEY_ANNOUNCE_INFO = "intent_key_announce_info"
        private const val ACTION_SERVER_ERROR = "action_server_error"
    }

    /**
     * This is created once in onCreate and reused for every register and unregister pair.
     */
    private var serverErrorReceiver: ServerErrorReceiver? = null

    /** Intentから受け取ったアナウンス情報 */
    private var announceInfo: AnnounceInfoValue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The hardware volume keys adjust the music stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
        // Intentからアナウンス情報を取得
        intent?.let {
            // When the extra is absent, announceInfo stays null and getAnnounceInfo returns null.
            if (it.getSerializableExtra(INTENT_KEY_ANNOUNCE_INFO) != null) {
                announceInfo = it.getSerializableExtra(INTENT_KEY_ANNOUNCE_INFO) as AnnounceInfoValue
            }
        }

        // Only fine location is checked: with it, quality logging is switched on; without it, the
        // logger is flushed and the feature is turned off.
        if (PermissionHelper.hasPermissions(this, "android.permission.ACCESS_FINE_LOCATION")) {
            enableQualityLogFunction()
        } else {
            disableQualityLogFunction()
        }

        initServerErrorReceiver()
        ErrorReporter.setErrorHandler(Timber.ErrorSink::report)
    }

    /** サーバーエラー受信用のレシーバーを生成します。 */
    private fun initServerErrorReceiver() {
        serverErrorReceiver = object : ServerErrorReceiver() {
            override fun onForceUpdate() {
            }

            override fun onServerStopped(serverStopInfo: ServerStopInfo) {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        ActivityTracker.get(this).pause()
        // サーバーエラー受信解除
        if (serverErrorReceiver == null) return
        // The !! relies on the null check just above, and this mirrors the registration in
        // onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(serverErrorReceiver!!)
    }

    override fun onResume() {
        super.onResume()
        // Each resume is paired with the tracker's pause in onPause.
        ActivityTracker.get(this).resume()
        // サーバーエラー受信登録
        if (serverErrorReceiver == null) return
        LocalBroadcastManager.getInstance(this).registerReceiver(serverErrorReceiver!!, IntentFilter(ACTION_SERVER_ERROR))
    }

    /** 品質ログを無効化する。 */
    fun disableQualityLogFunction() {
        // Buffered log entries are flushed before the feature is disabled.
        QualityLogger.getInstance().flush()
        val result = QualityLogFeature.getInstance().disableFeature(applicationContext)
        QualityLogFeature.getInstance().setFeatureEnabled(false)
        // Analytics records the API outcome: a result of 0 logs the success label, and any other
        // value, for example 1, logs the failure label.
        AnalyticsLogger.log(if (result == 0) "品質ログ_機能無効化API_成功" else "品質ログ_機能無効化API_失敗" )
    }

    /** 品質ログを有効化する。 */
    fun enableQualityLogFunction() {
        val result = QualityLogFeature.getInstance().enableFeature(applicationContext)
        QualityLogFeature.getInstance().setFeatureEnabled(true)
        // Uses the same rule as disabling: 0 logs success, and anything else logs failure.
        AnalyticsLogger.log(if (result == 0) "品質ログ_機能有効化API_成功" else "品質ログ_機能有効化API_失敗" )
    }

    /**
     * アナウンス情報を取得します。
     * @return アナウンス情報
     */
    fun getAnnounceInfo(): AnnounceInfoValue? = announceInfo
}
