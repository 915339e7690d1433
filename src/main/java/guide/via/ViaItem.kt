/*
 * Holds the bindable values for one goal or via-point row, copied from a passing point when the
 * item is created. A tap can make the item the owning ViaViewModel's selection. ViaViewModel later
 * rewrites the title, distance, time, seconds and passed fields in place on each update. Index,
 * location, spot type, icon and label stay as first set.
 */
package guide.via

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.bike.badge.BadgeContent
import app.bike.badge.BadgeSize
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.route.RouteSpotType
import app.guidepoint.PassingPoint
import resources.R
import app.util8.getSpotDisplayName

/**
 * 経由地アイテムデータモデル
 */
class ViaItem(
    guideData: PassingPoint,
    val spotType: RouteSpotType? = null,
    val owner: ViaViewModel? = null,
) {

    /**
     * 経由地インデックス
     */
    val index = guideData.guidePoint.index

    /**
     * 該当経由地地点
     */
    val location = NTGeoLocation(guideData.guidePoint.location)

    /**
     * 経由地名
     */
    val title = ObservableField(guideData.getSpotDisplayName())

    /**
     * 経由地までの距離
     */
    val number = ObservableField(guideData.distanceMeters)

    /**
     * 到着予定時刻。
     */
    val time = ObservableField(guideData.forecastPassDateTime)

    /**
     * 経由地までの秒数
     */
    val sequence = ObservableInt(guideData.forecastPassSeconds.toInt())

    /**
     * 通過済判定
     */
    val passed = ObservableBoolean(guideData.passed)

    /**
     * 目的地・経由地マーカー
     */
    val icon = ObservableField(when (val type = spotType) {
        is RouteSpotType.Via -> when (type.index) {
            // Via indexes 0 to 9 get a fixed numbered badge, and index 10 or more gets an Overflow
            // badge carrying the index. Any other spot type, including null, gets the goal badge.
            0 -> BadgeContent.Resource(R.drawable.vector_route_via1_medium)
            1 -> BadgeContent.Resource(R.drawable.vector_route_via2_medium)
            2 -> BadgeContent.Resource(R.drawable.vector_route_via3_medium)
            3 -> BadgeContent.Resource(R.drawable.vector_route_via4_medium)
            4 -> BadgeContent.Resource(R.drawable.vector_route_via5_medium)
            5 -> BadgeContent.Resource(R.drawable.vector_route_via6_medium)
            6 -> BadgeContent.Resource(R.drawable.vector_route_via7_medium)
            7 -> BadgeContent.Resource(R.drawable.vector_route_via8_medium)
            8 -> BadgeContent.Resource(R.drawable.vector_route_via9_medium)
            9 -> BadgeContent.Resource(R.drawable.vector_route_via10_medium)
            else -> BadgeContent.Overflow(type.index, BadgeSize.MEDIUM)
        }
        else -> BadgeContent.Resource(R.drawable.vector_route_goal_medium)
    })

    /**
     * 目的地・経由地ラベル
     */
    val label = ObservableField("")

    init {
        // The label depends only on the spot type, which never changes, so calling updateLabel
        // again gives the same text.
        updateLabel()
    }

    /**
     * 選択
     */
    fun select() {
        owner?.run {
            // A passed item ignores the tap. Otherwise it becomes the owner's selection, and the
            // owner's listener is asked to clear its items.
            if (!passed.get()) {
                selectedItem.set(this@ViaItem)
                listener?.clearItems()
            }
        }
    }

    /**
     * Via index 0 becomes "1K" and index 4 becomes "5K"; a goal or null spot type becomes "G".
     */
    fun updateLabel() = label.set(when (spotType) {
        is RouteSpotType.Via -> "${spotType.index + 1}".plus("K")
        else -> "G"
    })
}
