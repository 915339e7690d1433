/*
 * Decides on each guidance update whether to show a blue signboard, a 3D intersection image or
 * nothing for the next normal guide point, and publishes the choice through an observable state.
 * Two ImageSlot caches remember which images loaded, so repeated updates for the same point don't
 * reload them. Reset and guidance stop both clear the caches and hide the view.
 */
package guide.via

import androidx.databinding.ObservableField
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.map.TelriRoPresenter
import app.navi.guidance2.GuideStatus
import app.util8.hasSignboardImage

/**
 * 3D・看板表示 ViewModel
 */
class SignboardViewModel(
    callback: TelriRoPresenter? = null,
) : GuidanceViewModelBase(callback) {

    /**
     * 表示状態
     */
    val state = ObservableField(ViewMode.NONE)

    /**
     * 3D交差点拡大図像画像キャッシュ
     */
    val threeDImage = ImageSlot()

    /**
     * 看板画像キャッシュ
     */
    val signboardImage = ImageSlot()

    /**
     * Clearing the caches makes the next update reload images, even for an unchanged ID.
     */
    override fun reset() {
        threeDImage.clear()
        signboardImage.clear()
        state.set(ViewMode.NONE)
    }

    override fun onGuidanceStop() {
        threeDImage.clear()
        signboardImage.clear()
        state.set(ViewMode.NONE)
    }

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus,
        remountChildren: Boolean,
    ) {
        // Without a presenter, signboard mode counts as off, so the 3D image is tried first.
        val isSignboardMode = callback?.isSignboardEnabled() ?: false

        // 表示状態の判定
        // 有効な通過データが無ければ無効に抜ける
        state.set(guidanceInfo.let {
            val index = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.NORMAL)
            // Only points from 1 to 400 meters away qualify. For example, a point at 0 m or 401 m
            // gives null, and the state falls back to NONE.
            guidanceInfo.getGuidePoint(index)?.takeIf { 1 <= it.distanceMeters && it.distanceMeters < 401 }
        }?.let { passingPoint ->
            val guidePoint = passingPoint.guidePoint
            // Because each loadImage call runs only when the condition before it holds, a point at
            // 150 m with a loadable 3D image never touches the signboard cache.
            when {
                isSignboardMode -> if (guidePoint.hasSignboardImage && signboardImage.loadImage(guidanceInfo, guidePoint.signboardImageId)) {
                    // 3D表示は青看板ON時には表示しない
                    // 青看板表示に切り替え
                    ViewMode.BLUE_BOARD
                } else {
                    // 青看板情報がなければ非表示
                    ViewMode.NONE
                }
                // 青看板OFF時の処理
                else -> when {
                    // 3D交差点拡大図が200m以内の場合
                    passingPoint.distanceMeters in 1..200 && threeDImage.loadImage(guidanceInfo, guidePoint.guideImageId) -> {
                        // 3D交差点拡大図像の表示
                        ViewMode.THREE_D
                    }
                    // 青看板情報あり
                    guidePoint.hasSignboardImage && signboardImage.loadImage(guidanceInfo, guidePoint.signboardImageId) -> {
                        // 青看板の表示
                        ViewMode.BLUE_BOARD
                    }
                    else -> {
                        // 3Dも青看板もなければ非表示
                        ViewMode.NONE
                    }
                }
            }
        } ?: ViewMode.NONE)
    }
}
