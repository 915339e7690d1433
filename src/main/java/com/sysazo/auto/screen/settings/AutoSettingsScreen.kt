/*
 * Shows the car app's top-level settings as a list with sections for emergency calling, map
 * display and navigation options. A settings view model, fetched through a Hilt entry point,
 * supplies state. While the screen is started, each uiState emission calls invalidate, and
 * onGetTemplate then rebuilds every row from the view model, FlagChecker values and the navigation
 * service. Whether navigation is running decides which rows appear: the ride mode row appears only
 * outside navigation, and the via-removal row only during it. The toggles write straight to
 * FlagChecker, and the finish action pushes a confirmation screen.
 */
package com.sysazo.auto.screen.settings

import flag.FlagChecker
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.screen.emergency.AutoEmergencyCallScreen
import com.sysazo.auto.utils.safeLibraService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import license.LicenseManager

/**
 * 設定 (1階層目)
 */
class AutoSettingsScreen(
    carContext: CarContext,
    private val manager: AutoManager,
) : Screen(carContext) {

    /**
     * This entry point lets the screen get the singleton-scoped view model from the application
     * context without constructor injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SettingsViewModelEntryPoint {
        fun settingsViewModel(): SettingsViewModel
    }

    /**
     * The view model is resolved on first use, which is either in the collector or in
     * onGetTemplate.
     */
    private val viewModel by lazy {
        EntryPointAccessors.fromApplication(
            carContext.applicationContext,
            SettingsViewModelEntryPoint::class.java,
        ).settingsViewModel()
    }

    private val finishAppAction: Action

    init {
        // The marker names this screen in the screen stack, so the screen manager can find it, for
        // example with popTo.
        marker = "setting"
        lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the screen leaves STARTED and restarts when
            // it returns. invalidate makes the host call onGetTemplate again, which reads
            // viewModel.currentState rather than the emitted value.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collectLatest {
                        invalidate()
                    }
                }
            }
        }
        finishAppAction = Action.Builder()
            .setTitle(carContext.getString(R.string.auto_navi_finish))
            .setOnClickListener {
                // A confirmation screen is pushed instead of closing the app at once.
                screenManager.push(FinishAutoAppMessageScreen(carContext))
            }.build()
    }

    /**
     * アクションバーの構築
     */
    private fun createActionStrip() = ActionStrip.Builder().run {
        addAction(finishAppAction)
        build()
    }

    /**
     * 緊急通報設定の項目を作る
     */
    fun createEmergencySectionsList() =
        ItemList.Builder().run {
            // The registration flag is read once when the list is built, and the click listener
            // uses that captured value.
            val registered = viewModel.isEmergencyRegistered
            addItem(
                Row.Builder()
                    .setImage(CarIcon.ALERT)
                    .setTitle(carContext.getString(R.string.sos_dialog_title_basic))
                    .addText(
                        if (registered) {
                            carContext.getString(
                                R.string.auto_sos_dialog_title_tel,
                                viewModel.emergencyPhoneNumber,
                            )
                        }
                        else {
                            carContext.getString(R.string.sos_settings_future_registry)
                        }
                    )
                    .setOnClickListener {
                        // This guard matches setEnabled, so an unregistered row does nothing even
                        // if it receives a click.
                        if (registered) {
                            screenManager.push(AutoEmergencyCallScreen(carContext, manager))
                            AnalyticsLogger.logEvent("Emergency_TapSos_Auto")
                        }
                    }
                    .setEnabled(registered)
                    .build(),
            )
            // The item list is wrapped with its section header for addSectionedList.
            SectionedItemList.create(
                build(),
                carContext.getString(R.string.auto_settings_title_emergency),
            )
        }

    /**
     * 走行モードの表示/非表示の切り替え
     */
    private fun createRideModeToggle() = Toggle.Builder { isChecked ->
        FlagChecker.setRideModeEnabled(carContext, isChecked)
        AnalyticsLogger.logEvent(if (isChecked) "AA_Setting_RideMode_ON" else "AA_Setting_RideMode_OFF")
    }.setChecked(
        if (manager.isRideModeEnable.not()) {
            // When ride mode is unavailable, the toggle shows off whatever the stored flag says,
            // and it is disabled below.
            false
        }
        else {
            FlagChecker.isRideModeEnabled(carContext)
        }
    ).setEnabled(manager.isRideModeEnable).build()

    /**
     * 案内リスト表示の切り替え
     */
    private fun createGuideListToggle() = Toggle.Builder { isChecked ->
        FlagChecker.setGuideListEnabled(carContext, isChecked)
    }.setChecked(
        FlagChecker.isGuideListEnabled(carContext),
    ).build()

    /**
     * ターゲット画像の切り替え
     */
    private fun createTargetImageToggle() = Toggle.Builder { isChecked ->
        FlagChecker.setTargetImageEnabled(carContext, isChecked)
    }.setChecked(
        FlagChecker.isTargetImageEnabled(carContext),
    ).build()

    /**
     * 地図メニューの項目を作る
     */
    private fun createMapMenuSectionedList(): SectionedItemList {
        val rows = ItemList.Builder()
        // A null service is treated as not navigating.
        val libraService = safeLibraService
        // The ride mode row is added only outside navigation; otherwise this section has no rows.
        if (libraService == null || !libraService.isDuringNavigation()) {
            rows.addItem(
                Row.Builder()
                    .setTitle(carContext.getString(R.string.auto_ride_mode_display))
                    .setToggle(createRideModeToggle())
                    .addText(
                        if (manager.isRideModeEnable.not()) {
                            // This shows the manager's reason, or empty text when the reason is
                            // null.
                            manager.notAvailableRideModeReason ?: ""
                        }
                        else {
                            carContext.getString(R.string.auto_ride_mode_auto)
                        }
                    )
                    .build()
            )
        }
        return SectionedItemList.create(
            rows.build(),
            carContext.getString(R.string.settings_map_menu),
        )
    }

    /**
     * 案内メニューの項目を作る
     */
    private fun createNavigationMenuSectionedList(): SectionedItemList {
        val rows = ItemList.Builder()
        val libraService = safeLibraService
        // The via-removal row is offered only while navigation is running.
        if (libraService != null && libraService.isDuringNavigation()) {
            rows.addItem(
                Row.Builder()
                    .setTitle(carContext.getString(R.string.auto_remove_via))
                    .setOnClickListener {
                        // With no via point left, a toast explains that all points have been
                        // passed, and no screen is pushed.
                        if (manager.libra.hasViaSpot()) {
                            screenManager.push(RemoveViaMessageScreen(carContext, manager))
                        }
                        else {
                            CarToast.makeText(
                                carContext,
                                R.string.toast_all_points_pass,
                                CarToast.LENGTH_SHORT,
                            ).show()
                        }
                    }
                    .build()
            )
        }
        // The guide-list and target-image toggles are always present, whether or not navigation is
        // running.
        rows.addItem(
            Row.Builder()
                .setTitle(carContext.getString(R.string.settings_notify_guide_list))
                .setToggle(createGuideListToggle())
                .build()
        )
        rows.addItem(
            Row.Builder()
                .setTitle(carContext.getString(R.string.nv_aardroid_pref_notify_target_name))
                .setToggle(createTargetImageToggle())
                .build()
        )
        return SectionedItemList.create(
            rows.build(),
            carContext.getString(R.string.auto_navi_preference_category_navi),
        )
    }

    /**
     * 項目一覧の取得
     */
    override fun onGetTemplate(): Template = ListTemplate.Builder().run {
        setTitle(carContext.getString(R.string.settings_common))
        // While loading, only the title and a loading indicator are shown, with no action strip or
        // rows.
        when (viewModel.currentState) {
            is SettingsUiState.Loading -> {
                setLoading(true)
            }
            is SettingsUiState.Loaded -> {
                setLoading(false)
                setActionStrip(createActionStrip())
                // 緊急通報
                if (LicenseManager.getInstance().isEmergencyCallEnabled()) {
                    // The emergency section appears only when the license enables emergency
                    // calling.
                    addSectionedList(createEmergencySectionsList())
                }
                // 地図表示
                val libraService = safeLibraService
                // This repeats the navigation check used for the ride mode row, so the map section
                // is left out entirely during navigation.
                if (libraService == null || !libraService.isDuringNavigation()) {
                    addSectionedList(createMapMenuSectionedList())
                }
                // 案内
                addSectionedList(createNavigationMenuSectionedList())
                // The back action is set only in the loaded state.
                setHeaderAction(Action.BACK)
            }
        }
        build()
    }
}
