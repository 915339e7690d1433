package guide.via

import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.data.AppLanguage
import com.sysazo.local.bike.data.setting.MapMode
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.map.TelriRoPresenter
import app.navi.guidance2.GuideStatus

/**
 * ガイダンス表示用ViewModelの基底クラス。
 */
abstract class GuidanceViewModelBase(
    val callback: TelriRoPresenter? = null,
) : ViewModel() {

    /**
     * The result of AppLanguage.isJa() is discarded here.
     */
    init {
        AppLanguage.isJa()
    }

    /**
     * Every lifecycle and update hook is a no-op, so a subclass overrides only the events it
     * handles.
     */
    open fun onStart() {}

    open fun reset() {}

    open fun onGuidanceStop() {}

    open fun onDestroy() {}

    /**
     * マップモード切替通知
     */
    open fun onMapModeChanged(mode: MapMode) = Unit

    /**
     * ガイダンスデータ反映
     */
    open fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus,
        remountChildren: Boolean,
    ) = Unit

    /**
     * A new route clears what was shown for the previous one.
     */
    fun onRouteChanged() = reset()

    /**
     * Runs the start hook again, so a subclass re-reads what it shows on start.
     */
    fun refresh() = onStart()

    /**
     * アイテムを全て削除
     */
    open fun clearItems() {}
}
