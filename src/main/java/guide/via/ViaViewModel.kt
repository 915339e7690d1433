/*
 * Keeps the remaining via points and the goal for the guidance screen, which item is selected, and
 * whether every via point is passed. On guidance start, or when the list is empty, it rebuilds the
 * items by walking the native chain of via guide points, adds the goal and reverses the list.
 * Otherwise it drops passed items and refreshes the rest in place. After either path it moves a
 * passed selection forward and recomputes allViasPassed.
 */
package guide.via

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import navi.ArrivalTimeTarget
import navi.GoalViaArrivalTimeType
import com.sysazo.local.bike.data.route.RouteSpotType
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.map.TelriRoPresenter
import app.navi.guidance2.GuideStatus
import app.util8.getSpotDisplayName

class ViaViewModel(
    val listener: TelriRoPresenter?,
) : GuidanceViewModelBase(listener) {

    companion object {
        const val GRID_SPAN_COUNT = 8
    }

    /**
     * 経由地一覧表示済みフラグ
     */
    var viaDisplayed = false

    /**
     * 経由地一覧データ
     */
    val adapter = ViaListAdapter()

    /**
     * 時間表示モード
     */
    val timeMode = ObservableField<GoalViaArrivalTimeType>(callback?.timeMode ?: GoalViaArrivalTimeType.DATETIME)

    /**
     * 経由地通過済判定結果
     */
    val allViasPassed = ObservableBoolean(true)

    /**
     * タップ選択中の経由地アイテム
     */
    val selectedItem = ObservableField<ViaItem>()

    /**
     * An empty list makes the next update take the full rebuild path.
     */
    override fun reset() {
        selectedItem.set(null)
        allViasPassed.set(true)
        adapter.items.clear()
        adapter.notifyDataSetChanged()

        listener?.clearItems()
    }

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus,
        remountChildren: Boolean,
    ) {
        // リスト未経由地選択画面が無効時はリストの選択を無効化する
        if (callback != null && !callback.isEnabled()) {
            // While the presenter reports that it is disabled, the selection is dropped and the
            // list is left untouched.
            selectedItem.set(null)
            return
        }

        val items = adapter.items
        if (items.isEmpty() || status == GuideStatus.GUIDE_STATUS_START) {
            // ガイダンス開始時のみ、経由地アイテムを全て作り直し
            items.clear()
            val finder = guidanceInfo.guidanceResult
            // The native result is acquired for each query and released right after; if it cannot
            // be acquired, the index becomes -1.
            var index = if (finder.acquire()) {
                finder.ndkNvGuidanceResultGetNextViaGpIndex(finder.nativePointer, 0).also { finder.release() }
            } else -1
            // The walk stops at an index of 0 or below, or when no guide point exists for the
            // index.
            while (index > 0) {
                val data = guidanceInfo.getGuidePoint(index) ?: break
                ViaItem(data, RouteSpotType.Via(data.guidePoint.subRouteIndex), this).let {
                    items.add(it)
                }

                index = if (index < 0) -1 else {
                    val finder = guidanceInfo.guidanceResult
                    if (finder.acquire()) {
                        finder.ndkNvGuidanceResultGetNextViaGpIndex(finder.nativePointer, index).also { finder.release() }
                    } else -1
                }
            }

            // If no point exists at guidePointCount, no goal item is added.
            val data = guidanceInfo.getGuidePoint(guidanceInfo.guidePointCount)
            if (data != null) {
                items.add(ViaItem(data, RouteSpotType.Goal, this))
            }

            // 到着順Descから表示用のAscに切り替え
            items.reverse()
            adapter.notifyDataSetChanged()

            val old = selectedItem.get()
            // A previous goal selection maps to the first item. A previous via selection maps to
            // the single via item at the same location, and falls back to the last item when the
            // location is unset or matches zero or several items.
            val new = if (old != null) {
                // 選択アイテムがある場合は同じ経由地アイテムを拾う
                when (old.spotType) {
                    is RouteSpotType.Goal -> items.first()
                    is RouteSpotType.Via -> {
                        val location = old.location
                        (if (!location.existValue()) {
                            null
                        } else {
                            items.filter { it.spotType is RouteSpotType.Via && it.location == location }.singleOrNull()
                        }) ?: items.last()
                    }
                    else -> items.last()
                }
            } else {
                // With no previous selection, NEXT_VIA picks the last item. GOAL, which is also
                // the default without a presenter, picks the first item.
                when (callback?.arrivalTimeTarget ?: ArrivalTimeTarget.GOAL) {
                    ArrivalTimeTarget.NEXT_VIA -> items.last()
                    ArrivalTimeTarget.GOAL -> items.first()
                }
            }
            selectedItem.set(new)
        } else {
            // 経由地アイテムの通過状態のみ更新
            items.filter { !it.passed.get() }.let {
                // The list is rebuilt only when some items were already marked passed. For
                // example, 4 items with 1 passed leave 3 and trigger a refresh.
                if (items.size != it.size) {
                    items.clear()
                    items.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            }

            items.forEach {
                // Items whose index lies beyond the current guide points keep their old values. A
                // missing point marks its item passed, so a later update drops it.
                if (guidanceInfo.guidePoints.size > it.index) {
                    val data = guidanceInfo.getGuidePoint(it.index)
                    it.title.set(if (data != null) data.getSpotDisplayName() else null)
                    it.number.set(if (data != null) data.distanceMeters else null)
                    it.time.set(data?.forecastPassDateTime)
                    it.sequence.set(data?.forecastPassSeconds?.toInt() ?: 0)
                    it.passed.set(if (data != null) data.passed else true)
                }
            }
        }

        // 選択アイテムが通過済みの場合は直近の未踏アイテムに切り替え
        while (true) {
            val old = selectedItem.get() ?: break
            if (!old.passed.get()) {
                break
            }
            // Each pass moves the selection one position toward the front of the list. A passed
            // item at position 0 sets the selection to null, which ends the loop.
            val index = items.indexOfLast { it.index == old.index }
            selectedItem.set(if (index - 1 >= 0) items[index - 1] else null)
        }

        // 全経由地通過済み判定
        val dataList = items.filter { it.spotType is RouteSpotType.Via }
        // With no via items, such as when only the goal is listed, all vias count as passed.
        allViasPassed.set(if (dataList.isEmpty()) true else dataList.all { it.passed.get() })
    }

    /**
     * Unlike reset, this empties the list without notifying the adapter.
     */
    override fun clearItems() {
        adapter.items.clear()
    }
}
