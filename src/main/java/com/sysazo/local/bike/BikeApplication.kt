/*
 * Runs process-wide startup for the app. Once Hilt has injected fields in super.onCreate, onCreate
 * sets up language and night mode, the RxJava error hook, notification channels, Firebase
 * analytics and remote config, crash reporting and Adjust. It then loads and registers the
 * ForegroundModule services and applies the stored family policy. Next it reconciles on-disk
 * offline data with the version the current app build wants, and publishes the resolved paths to
 * the download manager's flows. Kodein supplies the setting repositories whose migrations run
 * last, Hilt supplies the offline data manager, and the download-status receiver registered here
 * is released in onTerminate.
 */
package com.sysazo.local.bike

import account.NetworkSettings
import app.analytics.AdjustActivityCallbacks
import app.analytics.AnalyticsLogger
import app.analytics.DeeplinkListener
import app.analytics.EventDispatcher
import android.app.Application
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.LifecycleObserver
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.ads.openad.AppOpenAdLoader
import com.sysazo.local.bike.data.AppLanguage
import com.sysazo.local.bike.data.notification.DriveNotificationChannel
import com.sysazo.local.bike.data.notification.DriveNotificationChannelGroup
import com.sysazo.local.bike.infra.AndroidAutoSettingRepository
import com.sysazo.local.bike.infra.MapIconSettingRepository
import com.sysazo.local.bike.infra.MapSettingRepository
import com.sysazo.local.bike.infra.NavigationSettingRepository
import dagger.hilt.android.HiltAndroidApp
import app.download.LocalOfflineDataInfo
import io.reactivex.plugins.RxJavaPlugins
import com.kddi.android.klop2.Klop2FamilyPolicyManager
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.kddi.android.klop2.ForegroundModule
import bike.modules.ModuleServiceController
import network.AppNetworkConfigurator
import offlinedata.OfflineDataFiles
import app.offlinedata.OfflineDataDownloadManager
import app.offline.OfflineDataType
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.instance
import bike.startup.CrashReporter
import reporting.Reporter
import app.di.ErrorConsumer
import app.di.ErrorLogger
import app.di.KodeinModuleFactory
import tracking.ActivityLifecycleReporter
import app.bike.badge.PackageInfoFlagsKt.getDefaultPackageInfoFlags
import app.util8.setNightMode
import java.io.File
import javax.inject.Inject

/**
 * Combines Hilt injection, through the generated Hilt_BikeApplication base, with a lazily built
 * Kodein container, and both graphs are read from onCreate.
 */
@HiltAndroidApp
class BikeApplication : Hilt_BikeApplication(), KodeinAware, LifecycleObserver {

    /**
     * Resolved from the Kodein container on first read, not when the application object is
     * constructed.
     */
    val appOpenAdManager: AppOpenAdLoader by instance()

    /**
     * Kodein.lazy defers building the container until the first instance() lookup, so the androidX
     * bindings and those added by KodeinModuleFactory are registered only then.
     */
    override val kodein = Kodein.lazy {
        import(androidXModule(this@BikeApplication))
        KodeinModuleFactory(this@BikeApplication, 0).invoke(this)
    }

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling its siblings; the scope is
     * handed to the offline data manager further down.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    var initialIntent: Intent? = null

    /**
     * Filled by the Adjust listener's lambda with the Uri it receives.
     */
    var initialUri: Uri? = null

    /**
     * Injected by Hilt during super.onCreate(), so it may only be read after that call.
     */
    @Inject
    lateinit var offlineDataUseCase: OfflineDataDownloadManager

    override fun onCreate() {
        // Must come first, because the Hilt base injects offlineDataUseCase inside this call.
        super.onCreate()

        AppLanguage.createPreference(applicationContext)
        applicationContext.setNightMode()

        // Routes RxJava errors that have no subscriber to receive them to ErrorLogger, instead of
        // RxJava's default of passing them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(ErrorConsumer(ErrorLogger()))

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        if (notificationManager != null) {

            // Groups are created before channels because Android rejects a channel whose group id
            // has not been created yet.
            DriveNotificationChannelGroup.values().forEach {
                val group = NotificationChannelGroup(it.groupId, getString(it.groupNameResId))
                notificationManager.createNotificationChannelGroup(group)
            }

            val channels = DriveNotificationChannel.initChannels(this)
            notificationManager.createNotificationChannels(channels)
        }

        // Initialized before the FirebaseAnalytics and FirebaseRemoteConfig getInstance calls,
        // which depend on the default Firebase app.
        FirebaseApp.initializeApp(this)

        // Analytics setup
        FirebaseAnalytics.getInstance(this).apply {
            AnalyticsLogger.firebaseAnalytics = this
            setAnalyticsCollectionEnabled(true)
        }
        AnalyticsLogger.resources = resources

        // Remote config setup
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Default settings come first, then the in-app defaults from the XML resource, which apply
        // until a fetched config is activated.
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The argument is the minimum fetch interval in seconds, so values cached less than 43200
        // s (12 h) ago are reused without a network call; activate runs only on success, otherwise
        // defaults or previously activated values stay in effect.
        remoteConfig.fetch(43200L).addOnSuccessListener {
            remoteConfig.activate()
        }

        // App network configurator
        AppNetworkConfigurator.settings = NetworkSettings(this)

        // Trace setup
        val reporter: Reporter = CrashReporter()
        reporter.initialize(this)
        // Registered as an event listener; activity lifecycle callbacks are added only when the
        // reporter also implements ActivityLifecycleReporter.
        EventDispatcher.listeners.add(reporter)
        if (reporter is ActivityLifecycleReporter) {
            registerActivityLifecycleCallbacks(reporter.createCallbacks())
        }

        Adjust.onCreate(
            AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION).apply {
                // One listener object is registered for all five Adjust callbacks below.
                DeeplinkListener {
                    initialUri = it
                }.let {
                    setOnEventTrackingSucceededListener(it)
                    setOnEventTrackingFailedListener(it)
                    setOnSessionTrackingSucceededListener(it)
                    setOnSessionTrackingFailedListener(it)
                    setOnDeeplinkResponseListener(it)
                }

            }
        )
        registerActivityLifecycleCallbacks(AdjustActivityCallbacks())

        // KLOP2 service
        // foreground状態の設定
        packageName
        val moduleList = ModuleServiceController.modules
        // Modules are loaded by reflection only when the shared list is empty, so an already
        // filled list is not added to twice.
        if (moduleList.size == 0) {
            // ForegroundModule クラスを探して moduleList に追加
            // 追加されたものは pendingList に入れる
            for (className in ModuleServiceController.moduleClassNames) {
                // Null names are skipped. A missing class is ignored, and any other failure is
                // caught, including a class without a public no-arg constructor or one that is not
                // a ForegroundModule, so that name ends up in neither list.
                if (className != null) {
                    try {
                        moduleList.add(Class.forName(className).newInstance() as ForegroundModule)
                        ModuleServiceController.pending.add(className)
                    } catch (e: ClassNotFoundException) {
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
        }
        // 追加されている ForegroundModule をすべてサービスに登録
        var i = 10000
        // Job module numbers start at 10001 because i is pre-incremented, so three modules get
        // 10001, 10002 and 10003 in list order.
        for (module in moduleList) {
            module.init(this, false, null)
            module.setJobModuleNumber(++i)
        }
        ModuleServiceController.application = this
        // Passes true when the app is not a system app.
        ModuleServiceController.applyAndGetStatus(!ModuleServiceController.isSystemApp())
        val userAgreed =
            (0 until moduleList.size).fold(false) { prev, j -> prev || moduleList[j].userAgreement }
        if (userAgreed) {
            moduleList.forEach {
                it.setUserAgreement(true)
            }
        }
        ModuleServiceController.stopForegroundService(userAgreed)

        if (Klop2FamilyPolicyManager.instance == null) {
            Klop2FamilyPolicyManager.instance = Klop2FamilyPolicyManager()
        }
        // Read from the klop2lib preferences, where a missing key yields 0.
        val familyPolicy: Int =
            ModuleServiceController.application.getSharedPreferences("klop2lib", Context.MODE_PRIVATE)
                .getInt("family_policy", 0)
        // Only policies 0 to 2 are applied. The value is written back with commit before the
        // modules are updated, which persists the default 0 when the key was absent.
        if (familyPolicy in 0..2) {
            val klop2Context = ModuleServiceController.application
            if (klop2Context != null) {
                if (Klop2FamilyPolicyManager.instance == null) {
                    Klop2FamilyPolicyManager.instance = Klop2FamilyPolicyManager()
                }
                val editor = klop2Context.getSharedPreferences("klop2lib", Context.MODE_PRIVATE).edit()
                editor.putInt("family_policy", familyPolicy)
                editor.commit()
                // Starts at 2; a module returning 2 leaves the running value unchanged, and once
                // any module returns 0 it stays 0. For returns 1, 2, 0, 1 the value goes 2, 1, 1,
                // 0, 0.
                val familyPolicyResult = moduleList.fold(2) { prev, el ->
                    val current = el.setFamilyPolicy(familyPolicy)
                    if (prev == 0 || current == 2) prev else current
                }
            }
        }

        // OfflineData をダウンロードするためのくだり
        val offlineDataManager = offlineDataUseCase
        // The manager gets the supervisor scope before its receiver is registered below.
        offlineDataManager.applicationScope = applicationScope
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.sysazo.offlinedata2.filter.DOWNLOAD_STATUS")
        intentFilter.addAction("com.sysazo.offlinedata2.filter.DOWNLOAD_INFO")
        // RECEIVER_NOT_EXPORTED limits delivery of the two download actions to broadcasts from
        // this app; the receiver stays registered until onTerminate.
        ContextCompat.registerReceiver(
            offlineDataManager.appContext,
            offlineDataManager.downloadStatusReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Same injected instance under another name; any posted notification with id 1001 is
        // cancelled before the offline status is rebuilt.
        val offlineDataManager2 = offlineDataUseCase
        (offlineDataManager2.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(1001)

        // On API 33 and above getPackageInfo takes the flags object from
        // getDefaultPackageInfoFlags, while older APIs take the int 0; PackageInfoCompat then
        // joins versionCodeMajor and versionCode into one long.
        val appVersion =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                offlineDataManager2.appContext.packageManager.getPackageInfo(
                    offlineDataManager2.appContext.packageName,
                    getDefaultPackageInfoFlags()
                )
            } else {
                offlineDataManager2.appContext.packageManager.getPackageInfo(
                    offlineDataManager2.appContext.packageName,
                    0
                )
            }.let(PackageInfoCompat::getLongVersionCode)

        val offlineDataMeta = OfflineDataFiles.getOfflineDataMeta()
        // toInt keeps only the low 32 bits of the long code, which is the plain versionCode; the
        // request info is published to requestInfoState only when it is valid.
        offlineDataManager2.requestInfo = offlineDataMeta.getTargetRequestInfo(appVersion.toInt())
        if (offlineDataManager2.requestInfo.isValid) {
            offlineDataManager2.requestInfoState.value = offlineDataManager2.requestInfo
        }

        // With no valid request info, the completed data on disk is left untouched.
        if (offlineDataManager2.requestInfo.isValid) {
            offlineDataManager2.clearCompletedData()
            val dataVersion = offlineDataManager2.requestInfo.dataVersion
            // If the target data version is already downloaded, every other completed directory is
            // deleted.
            if (OfflineDataFiles.isVersionDownloaded(
                    offlineDataManager2.appContext,
                    dataVersion
                )
            ) {
                val completedDir =
                    File(OfflineDataFiles.getCompletedDir(offlineDataManager2.appContext))
                val childList = completedDir.listFiles()
                if (childList != null && childList.isNotEmpty()) {
                    childList.forEach {
                        if (!TextUtils.equals(dataVersion, it.name))
                            OfflineDataFiles.deleteRecursively(it)
                    }
                }
            } else {
                val completedDir =
                    File(OfflineDataFiles.getCompletedDir(offlineDataManager2.appContext))
                val childList = completedDir.listFiles()
                // Otherwise, when two or more completed directories exist, only the one whose name
                // is greatest survives. For 200, 310, 305 in that order, 200 is kept, then deleted
                // when 310 arrives, and 305 is deleted against 310.
                if (childList != null && childList.size > 1) {
                    var lastVersionDir: File? = null
                    childList.forEach {
                        if (lastVersionDir != null) {
                            // Names compare as strings, not numbers, and the order listFiles
                            // returns does not change which directory is kept.
                            if (lastVersionDir!!.name.compareTo(it.name) >= 0) {
                                OfflineDataFiles.deleteRecursively(it)
                            } else {
                                OfflineDataFiles.deleteRecursively(lastVersionDir!!)
                                lastVersionDir = it
                            }
                        } else {
                            lastVersionDir = it
                        }
                    }
                }
            }
        }

        val appVersion2 = OfflineDataFiles.getLatestVersionName(offlineDataUseCase.appContext)
        offlineDataUseCase.localMetaInfo =
            if (offlineDataUseCase.offlineDataRepository.value.isProCourse && !TextUtils.isEmpty(
                    appVersion2
                )
            ) {
                LocalOfflineDataInfo.create(
                    appVersion2,
                    OfflineDataFiles.getVersionDir(offlineDataUseCase.appContext, appVersion2)
                )
            } else {
                LocalOfflineDataInfo()
            }
        // Each flow receives the path resolved for one data type (MAP, NAVIGATION, SPOT, ARCHIVE),
        // and only then is the status recomputed.
        offlineDataUseCase.statusTextFlow.value =
            offlineDataUseCase.localMetaInfo.resolvePath(OfflineDataType.MAP)
        offlineDataUseCase.titleFlow.value =
            offlineDataUseCase.localMetaInfo.resolvePath(OfflineDataType.NAVIGATION)
        offlineDataUseCase.subtitleFlow.value =
            offlineDataUseCase.localMetaInfo.resolvePath(OfflineDataType.SPOT)
        offlineDataUseCase.messageFlow.value =
            offlineDataUseCase.localMetaInfo.resolvePath(OfflineDataType.ARCHIVE)
        offlineDataUseCase.updateOfflineDataStatus()

        // The delegate resolves from Kodein at first use, which builds the lazy container if
        // nothing has built it yet; these migrations run on every start in the order listed.
        val mapIconSettingRepository: MapIconSettingRepository by instance()
        mapIconSettingRepository.run {
            migrate()
            migrateParkingGroupToTop()
            migrateMotorcycleShopTopToGroup()
        }

        val androidAutoSettingRepository: AndroidAutoSettingRepository by instance()
        androidAutoSettingRepository.run {
            migrateMapDirectionFromV1()
        }

        val navigationSettingRepository: NavigationSettingRepository by instance()
        navigationSettingRepository.run {
            migrateVelocityGuidanceSetting()
            migrateV1Settings()
        }

        val mapSettingRepository: MapSettingRepository by instance()
        mapSettingRepository.run {
            migrateV1Settings()
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Releases the receiver registered in onCreate, using the same context it was registered
        // with.
        offlineDataUseCase.appContext.unregisterReceiver(offlineDataUseCase.downloadStatusReceiver)
    }
}
