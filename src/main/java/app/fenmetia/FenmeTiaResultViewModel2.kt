/*
 * Searches for spots by word near an optional coordinate and publishes the first hit through
 * results, with an offline POI search as a fallback; it also saves chosen spots to the user's
 * history. The online search starts in init: one callback runs the offline search and the other
 * receives the online list. Online results are published as they come, while offline ones pass
 * through filterValidSpots first. onCleared runs on ON_DESTROY, disposes the subscriptions and
 * destroys the offline searcher.
 */
package app.fenmetia

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.auto.ScreenInvalidator
import app.coroutine.CoroutineLauncher
import timber.log.Timber
import scheduler.IoScheduler
import app.scheduler.MainScheduler
import app.util8.disposeIfNotDisposed
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.spot.SearchSpotAddParams
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.offline.PoiSearcher
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase

class FenmeTiaResultViewModel2(
    private val navigator: MapOverlay,
    inputWord: String,
    coord: Coord?,
    private val spotUseCase: SpotUseCase,
    private val lanraZoRepository: LanraZoHistoryRepository,
    private val memberUseCase: MemberUseCase,
    searchStResultUrl: String?
) : LifecycleObserver {

    private var initialLoad = true

    private val mapOverlay = ScreenInvalidator(navigator)

    /**
     * POI結果
     */
    private var spotResultJust: List<Spot> = emptyList()
    private val mutableResults = MutableLiveData<Spot>()
    val results: MutableLiveData<Spot> = mutableResults

    // オフライン検索用. 生成に失敗した場合は null
    private val poiSearcher: PoiSearcher? = searchStResultUrl?.let {
        // A null URL and a PoiSearcher constructor that throws both leave this null, and then
        // searchOffline publishes nothing.
        runCatching { PoiSearcher(it, "spot/poi") }.getOrNull()
    }

    private val searchSpot: io.reactivex.disposables.Disposable

    private var searchTask: io.reactivex.disposables.Disposable? = null

    private var saveSubscription: io.reactivex.internal.observers.ConsumerSingleObserver? = null

    init {
        val startTime = SystemClock.elapsedRealtime()
        Timber.tag("FenmeTiaResultViewModel")
        Timber.d("started the spot search.")

        // The request asks for the first 20 spots, with extra parameters chosen by membership and
        // plus-membership status.
        searchSpot = CoroutineLauncher.launch(
            spotUseCase.searchSpotListByWordAtCoord(
                SearchSpotAddParams.createSpotListDefaultAddParams(
                    memberUseCase.isMember(),
                    memberUseCase.isPlusMember()
                ),
                inputWord,
                coord,
                null,
                true,
                offset = 0,
                limit = 20
            ),
            {
                searchOffline(inputWord, coord, startTime)
            },
            {
                val time = SystemClock.elapsedRealtime() - startTime
                // Integer division logs whole seconds, so 1500 ms elapsed is logged as 1s.
                Timber.d("Time ${time / 1000}s elapsed to get ${it.size} spots. flagment")

                spotResultJust = it

                // An empty online list posts nothing and does not start the offline search, so
                // results keeps any earlier value.
                if (spotResultJust.isNotEmpty()) {
                    mutableResults.value = spotResultJust.first()
                }
            }
        )
    }

    private fun searchOffline(word: String, coord: Coord?, start: Long) {
        // A null searcher or a null result becomes an empty list before filtering, so no value is
        // posted.
        spotResultJust = poiSearcher?.search(word, coord)
            .let { filterValidSpots(it ?: arrayListOf()) }
        if (spotResultJust.isEmpty()) {
            return
        }
        mutableResults.value = spotResultJust.first()
        val time = SystemClock.elapsedRealtime() - start
        Timber.d("Time ${time / 1000}s elapsed to get ${spotResultJust.size} offline spots. flagment")
    }

    /**
     * Only spots whose history entry has a non-empty name are saved. The update sends no routes,
     * ignores both success and error, and keeps the subscription so that onCleared can dispose it.
     */
    fun saveSpotHistory(spot: Spot) {
        // スポット履歴に登録
        spot.toSpotHistory().let {
            if (!it.name.isNullOrEmpty()) {
                it
            } else {
                null
            }
        }?.let {
            saveSubscription = io.reactivex.internal.operators.single.SingleObserveOn(
                lanraZoRepository.updateMyData(
                    myRoutes = null,
                    spotHistories = listOf(it)
                ),
                MainScheduler.scheduler()
            ).h(IoScheduler.io).f(
                {
                    // success. do nothing
                },
                {
                    // error. do nothing
                }
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onCleared() {
        disposeIfNotDisposed(searchSpot)
        disposeIfNotDisposed(searchTask)
        poiSearcher?.destroy()
        disposeIfNotDisposed(saveSubscription)
        saveSubscription = null
    }

    companion object {
        /**
         * Drops spots that lack a name or an address, then keeps at most six in their original
         * order. For example, ten spots with two missing addresses leave eight valid, and the
         * first six are returned.
         */
        fun filterValidSpots(spotList: List<Spot>): List<Spot> {
            // 表示する内容がない場合も除外
            return spotList.filter { !it.name.isNullOrEmpty() }
                .filter { !it.addressName.isNullOrEmpty() }
                .take(6)
        }
    }
}
