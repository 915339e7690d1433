/*
 * Decides where the app goes at launch and hands off to that screen. It finishes at once if the
 * in-car app service is running. Otherwise it builds a SettingsViewModel from Kodein-provided
 * settings and the install date. It then checks, in order, for a stored forced-update version
 * (showing an update dialog), then whether an app-open ad is due (loading one with a 10-second
 * timeout), and otherwise runs startNextScreen. startNextScreen applies one-time settings
 * migrations, then opens RootActivity or FirstIntroductionActivity depending on the license
 * version the user has accepted.
 */
package com.sysazo.local.bike.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import clock.currentTimeMillis
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sysazo.auto.BikeAppReceiver
import com.sysazo.auto.BikeCarAppService
import com.sysazo.local.bike.BikeApplication
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.bike.data.setting.MapCustomPalette4th
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.introduction.FirstIntroductionActivity
import com.sysazo.local.bike.usecase.MemberUseCase
import app.bike.badge.RemoteConfigFlags
import common.isOlderVersion
import app.mainvm.DriveSupporterDialogCallback
import app.mainvm.MainTaskView
import app.mainvm.SettingsViewModel
import app.mainvm.MainTaskRootRunnable
import app.ads.openad.AppOpenAdLoader
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.android.retainedKodein
import org.kodein.di.generic.instance
import app.settings.AppPrefs
import app.settings.ContextCarrier
import app.settings.MapSettingsStore
import app.settings.RoutePrefs
import app.util8.configureDialogTheme
import app.util8.getPrefBoolean
import app.util8.getPrefInt
import app.util8.getPrefLong
import app.util8.getPrefString
import app.util8.putPrefBoolean
import app.util8.putPrefString
import java.util.Date

/**
 * Serves as the MainTaskView whose showUpdateDialog, showAppOpenAd and startNextScreen are reached
 * through viewModel.state in onCreate.
 */
class MainTaskRootActivity : AppCompatActivity(), KodeinAware, MainTaskView {

    private val memberUseCase: MemberUseCase by instance()

    /**
     * Runs on the main looper and holds only the ad-load timeout; both proceedOnce and onDestroy
     * clear it with a null token, which drops every pending message.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Latched true by the first proceedOnce call, so a load callback and a timeout that both
     * arrive still start the next screen only once.
     */
    private var hasProceeded = false

    private val _parentKodein by closestKodein()

    /**
     * Retained across configuration changes and extended from the closest parent Kodein, so
     * bindings such as MemberUseCase resolve from the parent graph.
     */
    override val kodein: Kodein by retainedKodein {
        extend(_parentKodein)
    }

    override fun showAppOpenAd() {
        // 広告マネージャーが取得できない場合はそのまま次の画面へ進む
        val appOpenManager = (application as? BikeApplication)?.appOpenAdManager
        if (appOpenManager == null) {
            proceedOnce()
            return
        }

        // 読み込み完了のリスナーを登録
        appOpenManager.callback = adListener

        // A load already in flight is not restarted; the screen moves on immediately, and the
        // listener set just above no longer matters because hasProceeded is set.
        if (appOpenManager.isLoading) {
            proceedOnce()
            return
        }

        // タイムアウトの設定
        timeoutHandler.postDelayed(MainTaskRootRunnable(this), AD_LOAD_TIMEOUT_MS)

        // Set before calling load so a second showAppOpenAd during this load takes the early exit
        // above.
        appOpenManager.isLoading = true
        appOpenManager.sendLog("start", null, null)
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            appOpenManager.context,
            GOOGLE_AD_APP_OPEN_AD_ID,
            request,
            appOpenManager
        )
    }

    // 広告読み込み完了のコールバック
    private val adListener = object : AppOpenAdLoader.LoadCallback {
        override fun onFinished() {
            proceedOnce()
        }
    }

    /**
     * Does nothing when the screen has already moved on or the activity is finishing or destroyed,
     * so a late callback cannot launch a screen from a dead activity.
     */
    fun proceedOnce() {
        if (!hasProceeded && !isFinishing && !isDestroyed) {
            hasProceeded = true
            timeoutHandler.removeCallbacksAndMessages(null)
            startNextScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 起動している車載アプリが存在した場合は自動終了させる
        if (BikeCarAppService.isRunning(this)) {
            finish()
            return
        }
        // Kodeinから取得した設定を渡してViewModelを生成する
        val factory = object : ViewModelProvider.Factory {
            // Any failure while resolving the settings or building the view model surfaces from
            // ViewModelProvider during onCreate.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any exception while building the view model, or a failed cast, is rethrown
                // below as an IllegalArgumentException with its cause.
                val created = runCatching {
                    val appSettingPref: AppPrefs by instance()
                    val googleAdPref: ContextCarrier by instance()
                    val mapSettingPref: MapSettingsStore by instance()
                    val routeSettingPref: RoutePrefs by instance()
                    modelClass.cast(
                        SettingsViewModel(
                            this@MainTaskRootActivity,
                            appSettingPref = appSettingPref,
                            googleAdPref = googleAdPref,
                            mapSettingPref = mapSettingPref,
                            routeSettingPref = routeSettingPref,
                            memberUseCase = memberUseCase,
                            installDate = try {
                                // firstInstallTime becomes the install date; if the package lookup
                                // fails, installDate is null and onCreate skips the ad check
                                // entirely.
                                val packageInfo =
                                    packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
                                Date(packageInfo.firstInstallTime)
                            } catch (e: PackageManager.NameNotFoundException) {
                                null
                            }
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        viewModel = ViewModelProvider(this, factory)[SettingsViewModel::class.java]
        // Finishes this activity when the in-car app broadcasts its startup, so the phone UI steps
        // aside while this screen is still open.
        carAppReceiver = BikeAppReceiver.register(this, object : BikeAppReceiver.Callback {
            override fun onBroadCastEvent(event: String) {
                if (event == BikeAppReceiver.ACTION_ANDROID_AUTO_STARTUP) {
                    finish()
                }
            }
        })
        viewModel.apply {
            // アプリの強制アップデートが必要な場合はダイアログを表示
            val forceUpdateVersion =
                getPrefString(appSettingPref.context, "app_info_v7", "PREF_KEY_FORCE_UPDATE_VER", "")
            // An empty value means no forced update is pending. When isOlderVersion("4.6.0",
            // stored) is true, the update dialog is shown and the launch stops there. Otherwise
            // the stored value is cleared, so later launches skip this check.
            if (forceUpdateVersion.isNotEmpty()) {
                if (isOlderVersion("4.6.0", forceUpdateVersion)) {
                    state?.showUpdateDialog()
                    return
                }
                putPrefString(appSettingPref.context, "app_info_v7", "PREF_KEY_FORCE_UPDATE_VER", "")
            }
            // 広告の表示が必要な場合はアプリオープン広告を表示
            val now = currentTimeMillis()
            val date = installDate
            if (date != null) {
                val installTime = date.time
                // A missing last-ad time reads as 0, making the elapsed time the whole epoch time,
                // so the interval test passes. For example, a last ad stored 90000 ms ago gives 90
                // seconds.
                val elapsedSinceLastAd = currentTimeMillis() -
                    getPrefLong(googleAdPref.context, "google_ad", "app_open_ad_last_time", 0L)
                val secondsSinceLastAd = elapsedSinceLastAd / 1000
                val secondsSinceInstall = (now - installTime) / 1000
                // All four conditions must hold: not a member, the ad is enabled in remote config,
                // more seconds since install than the configured start delay, and more seconds
                // since the last ad than the configured interval.
                if (!memberUseCase.isMember &&
                    RemoteConfigFlags.getBooleanConfig(RemoteConfigKey.ENABLE_APP_OPEN_AD) &&
                    secondsSinceInstall >
                    RemoteConfigFlags.getLongConfig(RemoteConfigKey.START_DATE_TIME_FROM_INSTALL_APP_OPEN_AD) &&
                    secondsSinceLastAd > RemoteConfigFlags.getLongConfig(RemoteConfigKey.INTERVAL_APP_OPEN_AD)
                ) {
                    state?.showAppOpenAd()
                    return
                }
            }
            // 上記いずれにもあてはまらない場合はメイン画面の起動処理を行う
            state?.startNextScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending ad timeout so it cannot act on this destroyed activity.
        timeoutHandler.removeCallbacksAndMessages(null)
        (application as? BikeApplication)?.appOpenAdManager?.apply {
            // Clears the shared manager's callback only if it is still this activity's listener,
            // leaving any listener registered later in place.
            if (this.callback == adListener) {
                this.callback = null
            }
        }
        // Guarded because onCreate may return before registering, for example when the in-car app
        // is running.
        if (::carAppReceiver.isInitialized) {
            carAppReceiver.unregister()
        }
    }

    override fun showToast(resId: Int) {
        Toast.makeText(
            this,
            R.string.migrate_travel_map_close_message,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun startNextScreen() {
        // 起動している車載アプリが存在した場合は自動終了させる
        if (BikeCarAppService.isRunning(this)) {
            finish()
            return
        }
        val mapSettingPref = viewModel.mapSettingPref
        // Migration runs before map_mode is read, so the check below sees the migrated value.
        mapSettingPref.migrateMapMode()
        // map_mode が 2 の場合は通常モードに戻す
        if (getPrefInt(mapSettingPref.context, "config", "map_mode", 0) == 2) {
            mapSettingPref.setMapMode(MapMode.NORMAL)
            viewModel.state?.showToast(R.string.migrate_travel_map_close_message)
        }
        val appSettingPref = viewModel.appSettingPref
        // Runs once, because both branches set the init flag. If the version-popup key is empty,
        // only the flag is set; otherwise the OLD custom palette is stored first.
        if (!getPrefBoolean(appSettingPref.context, "CONFIG_APP", "PREF_KEY_THEME_AND_CUSTOM_PALETTE_INIT", false)) {
            if (getPrefString(appSettingPref.context, "app_info_v7", "pref_key_version_popup_showed", "").isEmpty()) {
                putPrefBoolean(appSettingPref.context, "CONFIG_APP", "PREF_KEY_THEME_AND_CUSTOM_PALETTE_INIT", true)
            } else {
                val paletteName = MapCustomPalette4th.OLD.paletteName
                putPrefString(mapSettingPref.context, "config", "PREF_KEY_CUSTOM_PALETTE", paletteName)
                putPrefBoolean(appSettingPref.context, "CONFIG_APP", "PREF_KEY_THEME_AND_CUSTOM_PALETTE_INIT", true)
            }
        }
        // ライセンス同意済みのバージョンに応じて遷移先を決定する
        val licenseUpdatedVersion = FirebaseRemoteConfig.getInstance()
            .getString(RemoteConfigKey.LICENSE_UPDATED_VER.key)
        val permittedVersion =
            getPrefString(appSettingPref.context, "app_info_v7", "PREF_KEY_APP_LICENSE_PERMISSION_VER", "")
        // With no accepted version stored, an app updated since install records 4.6.0 and goes to
        // the root screen, while other installs go to the introduction. With a stored version, the
        // root screen opens when isOlderVersion("4.6.0", remote) is true or
        // isOlderVersion(accepted, remote) is false.
        val canStartRoot = if (permittedVersion.isEmpty()) {
            if (appSettingPref.isUpdatedSinceInstall()) {
                appSettingPref.setLicensePermissionVersion("4.6.0")
                true
            } else {
                false
            }
        } else {
            isOlderVersion("4.6.0", licenseUpdatedVersion) ||
                !isOlderVersion(permittedVersion, licenseUpdatedVersion)
        }
        if (canStartRoot) {
            val intent = Intent(this, RootActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                // A push opened from the notification tray brings its link here as extras (firebaseUrl, ...)
                this@MainTaskRootActivity.intent.extras?.let { putExtras(it) }
            }
            startActivity(intent)
            // Finishing here keeps this screen out of the back stack in both branches.
            finish()
        } else {
            val intent = Intent(this, FirstIntroductionActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            startActivity(intent)
            finish()
        }
    }

    override fun showUpdateDialog() {
        val builder = MaterialDialog.Builder(ContextThemeWrapper(this, R.style.BikeAppTheme))
        builder.configureDialogTheme()
        builder.title(R.string.update_dialog_title)
        builder.content(R.string.update_dialog_message)
        builder.positiveText(R.string.update_dialog_action)
        builder.onPositive(DriveSupporterDialogCallback(this@MainTaskRootActivity))
        // Both cancel routes are off, so the only way out of the dialog is its positive action,
        // handled by DriveSupporterDialogCallback.
        builder.cancelable(false)
        builder.canceledOnTouchOutside(false)
        builder.show()
    }

    companion object {
        private const val GOOGLE_AD_APP_OPEN_AD_ID = "YOUR_APP_OPEN_AD_UNIT_ID"

        // 最大読み込み時間
        private const val AD_LOAD_TIMEOUT_MS = 10000L
    }

    /**
     * Assigned in onCreate before startNextScreen or any MainTaskView method that reads it can
     * run.
     */
    lateinit var viewModel: SettingsViewModel

    lateinit var carAppReceiver: BikeAppReceiver
}
