/*
 * Wraps the settings repository so most methods read or store one value, while a few also push a
 * change to the running device and map. clearSettings wipes the stored settings and then resets
 * the media volume, hides the traffic layer, returns the map to its normal view type and publishes
 * whether the screen orientation is fixed. setEcoMode refreshes the analytics user properties
 * after saving. setMusicVolumeMute applies the voice playback setting on the map controller before
 * saving it. Order matters in clearSettings: the orientation value it posts is read from the
 * repository after the clear, so it reflects the default.
 */
package com.sysazo.local.bike.usecase

import android.media.AudioManager
import com.sysazo.local.bike.data.theme.ColorTheme
import com.sysazo.local.bike.infra.ApplicationSettingRepository
import device.DeviceController
import app.map.control.MapController
import mapstate.StateUpdate
import map.traffic.MapViewType
import app.map.overlay.TrafficLayer
import com.sysazo.local.bike.data.setting.ScreenOrientation
import app.util8.completeIfActive

/**
 * Holds no state of its own, because every value lives in the repository. The device controller is
 * used only by clearSettings, the map controller only by clearSettings and setMusicVolumeMute, and
 * the analytics use case only by setEcoMode.
 */
class ApplicationSettingUseCase(
    private val repository: ApplicationSettingRepository,
    private val deviceController: DeviceController, // 機器状態制御クラス
    private val mapStateController: MapController, // 地図状態制御クラス
    private val analyticsUserPropertyUseCase: AnalyticsUserPropertyUseCase, // Analyticsのユーザー属性制御
) {

    // アプリ設定を初期化する。
    fun clearSettings(): io.reactivex.Completable = io.reactivex.internal.operators.completable.CompletableCreate { emitter ->
        repository.clear()
        // メディア音量を初期値に戻す
        deviceController.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0)
        // Reset hides the traffic layer through its pending visibility, not the repository: the
        // map applies it once when its state is next restored (TrafficLayer.consumePendingVisibility).
        // Without a map yet, there is no layer to hide.
        mapStateController.mCurrentState.mapApis.mapContext?.getModule(TrafficLayer::class.java)?.cachedVisibility = false
        // 地図の表示種別を通常地図に戻す
        mapStateController.mCurrentState.mapFragment.mapContext?.getMapModule()?.mapView?.mapCore?.let { engine ->
            // Keep setMapViewType between lock and unlock. If there is no map view yet, this step
            // is skipped without error.
            engine.lock()
            engine.mapView.setMapViewType(MapViewType.SURFACE)
            engine.unlock()
        }
        // Posts whether the stored screen orientation (the default after the clear above) is fixed,
        // that is not SCREEN_ORIENTATION_UNSPECIFIED (-1).
        mapStateController.stateStore.orientationFixed.post(
            StateUpdate.Value(ScreenOrientation.findByKey(repository.getScreenOrientationKey()).orientation != -1)
        )
        // Reached only if every step above returned normally. CompletableCreate turns an exception
        // thrown earlier in the block into onError, so the remaining steps are skipped.
        emitter.completeIfActive()
    }

    // 衛星図の使用チェック状態を保存する
    fun checkUseSatellite(check: Boolean) {
        repository.checkUseSatellite(check)
    }

    // アプリ使用許諾ver取得
    fun getAppLicensePermissionVer(): String {
        return repository.getAppLicensePermissionVer()
    }

    // 起動回数を取得する。
    fun getBootCount(): Int {
        return repository.getBootCount()
    }

    // 現在のカラーテーマを取得する
    fun getColorTheme(): ColorTheme {
        return repository.getColorTheme()
    }

    // 画面の向きの取得
    fun getScreenOrientationKey(): Int {
        return repository.getScreenOrientationKey()
    }

    // 車両登録の訴求が完了しているかを取得する
    fun isAppealCarRegisterDone(): Boolean {
        return repository.isAppealCarRegisterDone()
    }

    // 衛星図の使用がチェックされているかを取得する
    fun isCheckUseSatellite(): Boolean {
        return repository.isCheckUseSatellite()
    }

    // エコモードかどうかを判断する。
    fun isEcoMode(): Boolean {
        return repository.isEcoMode()
    }

    // 端末スリープ無効の設定を取得する。
    fun isInvalidDeviceSleep(): io.reactivex.Single<Boolean> {
        // Single.just reads the repository when this method is called, not when the Single is
        // subscribed, so a later subscription still sees the value from call time.
        return io.reactivex.Single.just(repository.isInvalidDeviceSleep())
    }

    // メディア音量ミュートの設定を取得する。
    fun isMusicVolumeMute(): Boolean {
        return repository.isMusicMute()
    }

    // 現在の通知設定を取得
    fun isNotificationSetting(): Boolean {
        return repository.isNotificationSetting()
    }

    // POSログの要求ダイアログが表示済みかどうかを判断する。
    fun isPosLogRequestShowed(): Boolean {
        return repository.isPosLogRequestShowed()
    }

    // 地点を検索済みかどうかを取得する
    fun isSearchedSpot(): Boolean {
        return repository.isSearchedSpot()
    }

    // ナビ終了からアンケートを表示した場合はtrue
    fun isShowNaviFinishedQuestionnaire(): Boolean {
        return repository.isShowNaviFinishedQuestionnaire()
    }

    // 地図カスタマイズのバルーンのチュートリアルが表示されている場合はtrue
    fun isShowedMapCustomizeBalloonTutorial(): Boolean {
        return repository.isShowedMapCustomizeBalloonTutorial()
    }

    // ウォークルート検索時に駐輪場チュートリアルが表示されているならtrueを返す。
    fun isWalkRouteSearchParkingTutorialVisible(): Boolean {
        return repository.isWalkRouteSearchParkingTutorialVisible()
    }

    // 地点選択画面における駐輪場へのガイド表示可否を取得する。
    fun isWalkRouteSelectParkingGuideVisible(): Boolean {
        return repository.isWalkRouteSelectParkingGuideVisible()
    }

    // アプリ使用許諾ver保存
    fun saveAppLicensePermissionVer(appliVer: String) {
        repository.saveAppLicensePermissionVer(appliVer)
    }

    // カラーテーマを保存する
    fun saveColorTheme(theme: ColorTheme) {
        repository.saveColorTheme(theme)
    }

    // 画面の向きを保存する
    fun saveScreenOrientationKey(key: Int) {
        repository.saveScreenOrientationKey(key)
    }

    // 地点を検索済みかどうかを保存する
    fun saveSearchedSpot(isSearched: Boolean) {
        repository.saveSearchedSpot(isSearched)
    }

    // ナビ終了からアンケートの表示/非表示を保存する
    fun saveShowNaviFinishedQuestionnaire(isVisible: Boolean) {
        repository.saveShowNaviFinishedQuestionnaire(isVisible)
    }

    // 地図カスタマイズのバルーンのチュートリアルが表示済みかどうかを保存する
    fun saveShowedMapCustomizeBalloonTutorial(isShowed: Boolean) {
        repository.saveShowedMapCustomizeBalloonTutorial(isShowed)
    }

    // 車両登録の訴求完了を保存する
    fun setAppealCarRegisterDone(done: Boolean) {
        repository.setAppealCarRegisterDone(done)
    }

    // 起動回数を設定する。
    fun setBootCount(count: Int) {
        repository.saveBootCount(count)
    }

    // エコモードを設定する。
    fun setEcoMode(enabled: Boolean) {
        // The value is stored first, so the analytics refresh on the next line runs after the new
        // eco mode setting is saved.
        repository.saveEcoMode(enabled)
        // UserPropertyを更新する。
        analyticsUserPropertyUseCase.updateAll()
    }

    // 端末スリープ無効の設定を保存する。
    fun setInvalidDeviceSleep(enabled: Boolean) {
        repository.saveInvalidDeviceSleep(enabled)
    }

    // メディア音量ミュートの設定を保存・適用する。
    fun setMusicVolumeMute(isMute: Boolean) {
        // Changes the controller's own voicePlaybackSetting object in place and passes that same
        // object to applyVoicePlaybackSetting. The setting therefore takes effect on the map
        // before it is saved on the next step.
        mapStateController.voicePlaybackSetting.apply { enabled = isMute }
            .let(mapStateController::applyVoicePlaybackSetting)
        repository.saveMusicMute(isMute)
    }

    // 通知設定を保存する。
    fun setNotificationSetting(enabled: Boolean) {
        repository.saveNotificationSetting(enabled)
    }

    // POSログの要求ダイアログを表示したことを保存する。
    fun setPosLogRequestShowed(showed: Boolean) {
        repository.savePosLogRequestShowed(showed)
    }

    // ウォークルート検索時に駐輪場チュートリアルの表示/非表示を保存する。
    fun setWalkRouteSearchParkingTutorialVisible(isVisible: Boolean) {
        repository.saveWalkRouteSearchParkingTutorialVisible(isVisible)
    }

    // 地点選択画面における駐輪場へのガイド表示可否を保存する。
    fun setWalkRouteSelectParkingGuideVisible(isVisible: Boolean) {
        repository.saveWalkRouteSelectParkingGuideVisible(isVisible)
    }
}
