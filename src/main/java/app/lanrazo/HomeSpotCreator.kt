/*
 * Turns a MyArea's stored home coordinates into a Spot named after RouteSpotName.MyHome and, as a
 * side effect, queues a write of that spot to the history table through the view model's
 * repository.
 */
package app.lanrazo

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.MyArea
import com.sysazo.local.bike.data.route.RouteSpotName
import io.reactivex.android.schedulers.AndroidSchedulers
import operators.ObserveOnSource
import schedulers.WorkerSchedulers

class HomeSpotCreator(val viewModel: LanraZoViewModel2) : (MyArea) -> Spot {

    /**
     * 自宅スポットを生成
     * @return 生成したSpot
     */
    override fun invoke(myArea: MyArea): Spot {
        // 自宅情報が無い場合は例外をスロー
        val myAreaLat = myArea.areaLat ?: throw NavigationError(NavigationError.Reason.HomeAreaNotFoundReason)
        // Both latitude and longitude must be present; a null in either aborts with
        // HomeAreaNotFoundReason, so no Spot is built and nothing is written.
        val myAreaLon = myArea.areaLon ?: throw NavigationError(NavigationError.Reason.HomeAreaNotFoundReason)
        // 自宅スポットを生成
        val spot = Spot(
            coord = Coord(myAreaLat, myAreaLon),
            name = RouteSpotName.MyHome.name
        )
        // SpotHistory型へ変換
        val spotHistory = spot.toSpotHistory()
        if (!spotHistory.name.isNullOrEmpty()) {
            // 履歴テーブルに追加
            val update = viewModel.repository.updateMyData(myArea = null, areaHistories = listOf(spotHistory))
            // Runs on the write scheduler and is observed on the main thread; success and error
            // are both ignored, and the subscription is stored on the view model so its ON_DESTROY
            // handler can dispose it.
            viewModel.disposable = ObserveOnSource(update, AndroidSchedulers.mainThread())
                .subscribeOn(WorkerSchedulers.writeScheduler)
                .subscribe({ }, { })
        }
        // Returned at once, without waiting for the history write.
        return spot
    }
}
