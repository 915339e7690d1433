/*
 * Holds the application settings screen state as LiveData, filled once in init from the
 * application and map setting use cases. Each click handler flips or sets a value, saves it
 * through a use case, and passes side effects on to the navigator or the map controller. The
 * backlight value arrives through an Rx subscription kept in the composite disposable, which
 * onCleared disposes while also dropping the navigator so later calls are skipped. Turning data
 * saving on goes through a gate check whose result picks one navigator action, and only a
 * confirmed dialog switches the map mode.
 */
package com.sysazo.local.bike.presentation.setting.application

import androidx.lifecycle.MutableLiveData
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.data.setting.ScreenOrientation
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.setting.map.datasave.DataSaveGateChecker
import com.sysazo.local.bike.presentation.setting.map.datasave.DataSaveGateResult
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import app.map.control.MapController
import app.kodein2.MapStateType
import app.settings.AuthPrefs
import app.util8.disposeQuietly

class SettingApplicationViewModel(
    navigator: SettingApplicationNavigator?,
    private var mapStateController: MapController,
    private val appSettingUseCase: ApplicationSettingUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    private val authenticationPref: AuthPrefs,
    private val hasOfflineData: Boolean
) : ToolbarViewModel(navigator) {

    /**
     * Every call goes through ?. so once onCleared sets this to null, click handlers and callbacks
     * still update state but show nothing.
     */
    var navigator: SettingApplicationNavigator? = navigator
    /**
     * Owns the device-sleep subscription from init so onCleared can end it.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    val isNewsNotification = MutableLiveData(false)
    val isBackLight = MutableLiveData(false)
    val isEcoMode = MutableLiveData(false)
    val isSaveDataMode = MutableLiveData(false)
    val screenOrientation = MutableLiveData<ScreenOrientation>()

    init {
        isNewsNotification.value = appSettingUseCase.isNotificationSetting()

        disposables.disposeQuietly()
        disposables.add(
            appSettingUseCase.isInvalidDeviceSleep().subscribe({
                // Runs on each emission, so the switch follows the stored setting rather than a
                // single read.
                isBackLight.value = it
            }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING)
        )

        screenOrientation.value =
            ScreenOrientation.findByKey(appSettingUseCase.getScreenOrientationKey())
        isEcoMode.value = appSettingUseCase.isEcoMode()
        // True only for SAVE_DATA; any other map mode shows as off.
        isSaveDataMode.value = mapSettingUseCase.mode == MapMode.SAVE_DATA
    }

    override fun onCleared() {
        super.onCleared()
        disposables.disposeQuietly()
        navigator = null
    }

    fun changeNotificationSetting(checked: Boolean) {
        isNewsNotification.value = checked
        appSettingUseCase.setNotificationSetting(checked)
    }

    fun onClickNewsNotification() {
        // When the stored setting is off, the value is not touched here; the navigator is asked to
        // confirm the notification permission first.
        if (appSettingUseCase.isNotificationSetting()) {
            // A null value makes let skip the toggle.
            isNewsNotification.value?.let {
                changeNotificationSetting(!it)
            }
        } else {
            navigator?.confirmPostNotificationsPermission()
        }
    }

    fun onClickBackLight() {
        // Null compares unequal to false, so a null value becomes false; true becomes false and
        // false becomes true.
        val isBackLight = isBackLight.value == false
        this.isBackLight.value = isBackLight
        appSettingUseCase.setInvalidDeviceSleep(isBackLight)
        // Sleep stays blocked unless the setting is off while tracking the map without a ready location
        navigator?.updateInvalidDeviceSleep(
            isBackLight || mapStateController.currentStateType != MapStateType.TRACKING_MAP ||
                mapStateController.isLocationReady
        )
    }

    fun onClickEcoMode() {
        // Same toggle rule as the backlight: false turns to true, true or null turns to false.
        val isEcoMode = isEcoMode.value == false
        this.isEcoMode.value = isEcoMode
        appSettingUseCase.setEcoMode(isEcoMode)
        // Also pushed to the map controller so the running map uses the new value, not only the
        // saved one.
        mapStateController.isEcoMode = isEcoMode
    }

    fun onClickSaveDataMode() {
        // Nothing happens while the value is null.
        val isSaveDataMode = isSaveDataMode.value ?: return
        if (isSaveDataMode) {
            // 節約→高画質: 即時許可、プランゲートなし
            mapSettingUseCase.setMapMode(MapMode.NORMAL)
            this.isSaveDataMode.value = false
        } else {
            // 高画質→節約: プラン/認証/データチェックを経由
            when (DataSaveGateChecker.check(authenticationPref, hasOfflineData)) {
                is DataSaveGateResult.NotPlusMember -> {
                    navigator?.showMemberOfferPage(MemberPageInductionType.OFFLINE)
                }
                is DataSaveGateResult.AuthExpired -> {
                    navigator?.snack(R.string.data_save_gate_auth_expired)
                }
                is DataSaveGateResult.DataNotDownloaded -> {
                    navigator?.showToast(R.string.data_save_gate_data_not_downloaded)
                    navigator?.showSettingData()
                }
                is DataSaveGateResult.Ready -> {
                    // Mode and switch change only inside the confirm callback; dismissing the
                    // dialog leaves data saving off.
                    navigator?.showDataSaveConfirmDialog {
                        mapSettingUseCase.setMapMode(MapMode.SAVE_DATA)
                        this.isSaveDataMode.value = true
                    }
                }
            }
        }
    }

    fun onClickScreenOrientation() {
        navigator?.showScreenOrientation(
            screenOrientation.value?.key ?: ScreenOrientation.AUTO_DEVICE_SCREEN.key
        )
    }

    fun setScreenOrientation(key: Int) {
        screenOrientation.value = ScreenOrientation.findByKey(key)
        // The raw key is saved even though the displayed value comes from findByKey.
        appSettingUseCase.saveScreenOrientationKey(key)
    }

    companion object {
        /**
         * 省エネがfalseの状態の値
         */
        private const val ECO_MODE_FALSE = -1.0f

        /**
         * 省エネがtrueの状態の値
         */
        private const val ECO_MODE_TRUE = 0.01f
    }
}
