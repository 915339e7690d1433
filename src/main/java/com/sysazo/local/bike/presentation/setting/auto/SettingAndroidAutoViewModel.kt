/*
 * Backs the Android Auto settings screen. Each observable field is seeded from
 * AndroidAutoSettingRepository when the view model is built, and data binding reads it from there.
 * Each click handler either asks the navigator to show a dialog or promotion, or changes a field
 * and then writes the same value back to the repository. onCleared drops the navigator, so any
 * navigation call after that does nothing.
 */
package com.sysazo.local.bike.presentation.setting.auto

import androidx.databinding.ObservableBoolean
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.infra.AndroidAutoSettingRepository
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import androidx.databinding.ObservableField

class SettingAndroidAutoViewModel(
    navigator: SettingAndroidAutoNavigator?,
    private val androidAutoSettingRepository: AndroidAutoSettingRepository,
    memberUseCase: MemberUseCase,
) : ToolbarViewModel(navigator) {

    /**
     * Kept in a nullable var of its own so onCleared can release it; every use goes through ?., so
     * calls made after clearing are ignored.
     */
    private var navigator: SettingAndroidAutoNavigator? = navigator

    val mapDirection: ObservableField<MapDirection> =
        ObservableField(androidAutoSettingRepository.getMapDirection())

    val isShowHighwayGuideList: ObservableBoolean =
        ObservableBoolean(androidAutoSettingRepository.isShowHighwayGuideList())

    val isSyncNavigationVolume: ObservableBoolean =
        ObservableBoolean(androidAutoSettingRepository.isSyncVolumeWithMusic())

    /**
     * Read once at construction and never set again here, so it does not follow later membership
     * changes.
     */
    val isShowPlusMemberPromoteView = ObservableBoolean(!memberUseCase.isPlusMember)

    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    fun onClickMapDirection() {
        // The dialog opens only when a direction is held; the field starts from the repository
        // value, which may be null.
        val option = mapDirection.get() ?: return
        navigator?.showMapDirectionDialog(option)
    }

    fun onClickPlusCoursePromoteBanner() {
        mapDirection.get() ?: return
        navigator?.showPlusMemberPromote(MemberPageInductionType.SETTING_ANDROID_AUTO)
    }

    fun onClickShowHighwayGuideList() {
        // Flips the bound value first so the UI updates at once, then persists it; for example
        // true becomes false in both places.
        val show = !isShowHighwayGuideList.get()
        isShowHighwayGuideList.set(show)
        androidAutoSettingRepository.setShowHighwayGuideList(show)
    }

    fun onClickSyncNavigationVolume() {
        val isSync = !isSyncNavigationVolume.get()
        isSyncNavigationVolume.set(isSync)
        androidAutoSettingRepository.setSyncVolumeWithMusic(isSync)
    }

    /**
     * Keeps the bound field and the stored setting in step by writing the same value to each.
     */
    fun setMapDirection(setting: MapDirection) {
        mapDirection.set(setting)
        androidAutoSettingRepository.setMapDirection(setting)
    }
}
