/*
 * Uploads locally recorded check-in rally spots through the travel info use case and keeps at most
 * one upload subscription live. Each call to syncCheckInRallySpots disposes the previous upload,
 * converts every entity to its sync form and subscribes. A result goes to syncSuccessList with
 * this instance, and an error goes to a SyncErrorHandler built around this instance. The retry
 * subscription, root activity, listener and detail list are left open to code outside the class.
 */
package app.checkin.rally

import app.map.control.MapController
import io.reactivex.disposables.Disposable
import app.util8.disposeIfNotDisposed
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.data.travel.rally.CheckInRallyDetailData
import com.sysazo.local.bike.infra.database.checkinrally.data.CheckedInSpotEntity
import com.sysazo.local.bike.presentation.spotdetail.syncSuccessList
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.TravelInfoUseCase

class CheckInRallySync(
    internal val travelInfoUseCase: TravelInfoUseCase,
    mapSettingUseCase: MapSettingUseCase,
    mapStateController: MapController,
) {
    /**
     * Receives the number of spots still left to sync once a sync pass ends.
     */
    interface OnSyncCompleteListener {
        fun onCompleteSync(syncRemainingCount: Int)
    }

    private var syncSubscription: Disposable? = null
    internal var retrySubscription: Disposable? = null
    private val syncCheckInRallySpotList = mutableListOf<CheckedInSpotEntity>()
    var syncListener: OnSyncCompleteListener? = null
    internal var rootActivity: RootActivity? = null

    /**
     * The details of the rallies taken part in; a completed rally's notification takes its travel
     * id and title from here. Nothing in this tree fetches them yet, so it starts empty.
     */
    var detailEntities: List<CheckInRallyDetailData> = emptyList()

    init {
        mapSettingUseCase.mode
    }

    /**
     * チェックイン登録履歴を同期
     * @param localDataList
     */
    fun syncCheckInRallySpots(localDataList: List<CheckedInSpotEntity>) {

        // Dropping the earlier upload first means its callbacks cannot fire after this newer list
        // has been sent.
        syncSubscription.disposeIfNotDisposed()

        // Entities are converted one to one, so an empty local list still triggers a save call
        // with an empty list.
        val syncList = localDataList.map {
            it.convertSyncCheckInRallyListData()
        }

        syncSubscription = travelInfoUseCase.saveCheckInRallySpotList(syncList)
            .subscribe(
                { syncSuccessList(this, it) },
                SyncErrorHandler(this)::invoke
            )
    }

    companion object {
        const val NO_SYNC = 0

    }
}
