/*
 * Backs the settings top screen. Click handlers forward to the navigator, and a scroll listener
 * publishes the vertical offset and a shadow flag. onCleared releases the navigator and any
 * subscription. The HUD-setting click is allowed only for Plus members; everyone else goes to the
 * course introduction page.
 */
package com.sysazo.local.bike.presentation.setting.top

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import app.util8.disposeIfNotDisposed

class SettingTopViewModel(
    private var navigator: SettingTopNavigator?,
    isShowToolbarNavigationIcon: Boolean,
    private val memberUseCase: MemberUseCase,
) : ToolbarViewModel(
    navigator = navigator,
    visibleNavigationIcon = isShowToolbarNavigationIcon,
) {

    private var disposable: Disposable? = null

    val shouldShowTopBarShadow = ObservableBoolean(false)

    val scrollOffset = ObservableField<Float>()

    val scrollListener = View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        scrollOffset.set(scrollY.toFloat())
        // The shadow appears only once content is scrolled down; scrollY 0 hides it, while 12
        // shows it.
        shouldShowTopBarShadow.set(scrollY > 0)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes of whatever subscription is still held before the reference is dropped.
        disposable.disposeIfNotDisposed()
        disposable = null
        // With the navigator cleared, later clicks do nothing, because every handler uses a safe
        // call.
        navigator = null
    }

    fun onClickNavigation() {
        navigator?.showNavigation()
    }

    fun onClickMap() {
        navigator?.showMap()
    }

    fun onClickAndroidAutoSetting() {
        navigator?.showAndroidAutoSetting()
    }

    fun onClickRoute() {
        navigator?.showRouteCondition()
    }

    fun onClickApplication() {
        navigator?.showApplication()
    }

    fun onClickDataManage() {
        navigator?.showDataManage()
    }

    fun onClickShoeiHudSetting() {
        // Non-Plus members get the Plus course introduction page with no induction type instead of
        // the HUD settings.
        if (memberUseCase.isPlusMember) {
            navigator?.showShoeiHudSetting()
        } else {
            navigator?.showMemberCourseIntroductionPage(
                courseType = MemberCoursePageType.PLUS,
                inductionType = MemberPageInductionType.NONE,
            )
        }
    }
}
