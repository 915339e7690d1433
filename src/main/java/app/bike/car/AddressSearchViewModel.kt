/*
 * Holds the search state for the address screen and runs the address lookup as an Rx subscription.
 * The text callback only stores the text, which the screen reads when it builds its template. A
 * submitted query disposes any running search, marks searching, and subscribes to the use case
 * with handlers that receive the start time for elapsed logging. Both subscriptions are kept in
 * fields so that onCleared can dispose them at ON_DESTROY.
 */
package app.bike.car

import android.os.SystemClock
import androidx.car.app.model.SearchTemplate
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.car.navigator.NavigatorHelper
import app.util8.disposeIfNotDisposed
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.database.trafficMap.TrafficElnoRixMapper
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.rxkotlin.subscribeBy

class AddressSearchViewModel(
        navigator: SpotListener,
        val addressUseCase: AddressUseCase,
        val lanraZoRepository: LanraZoHistoryRepository,
        memberUseCase: MemberUseCase,
) : SearchTemplate.SearchCallback, LifecycleObserver {

    val navigatorHelper = NavigatorHelper<SpotListener>(navigator)

    /**
     * Read by the screen as the initial search text; starts empty and is replaced on every text
     * change.
     */
    var searchText: String = ""
    var searching: Boolean = false
    var results: List<Spot> = listOf()

    private val mutableResults = MutableLiveData<Spot>()
    val resultsLive: MutableLiveData<Spot> get() = mutableResults
    val loadingError = MutableLiveData<Unit>()

    var searchJob: LambdaObserver? = null
    var pendingJob: ConsumerSingleObserver? = null

    /**
     * Only stores the text; no search runs until a is called.
     */
    override fun b(searchText: String) {
        this.searchText = searchText
    }

    override fun a(searchText: String) {
        // A blank query such as "  " returns before anything changes, so the previous results and
        // loading state stay as they were.
        if (searchText.isBlank()) return

        // Disposing the previous subscription keeps an earlier, slower search from delivering
        // results after a newer one.
        searchJob.disposeIfNotDisposed()

        val startMillis = SystemClock.elapsedRealtime()
        val logger: timber.log.Timber.Forest = timber.log.Timber.Forest
        logger.tag("AddressSearchViewModel")
        logger.i("started the address search.")

        // Set before invalidateSafely so that a rebuild from that call shows the loading state.
        searching = true
        navigatorHelper.invalidateSafely()

        val addressListByWord = addressUseCase.getAddressListByWord(searchText, 0, 20)
        // Map the results to spots, then subscribe with error and success handlers
        searchJob = ObservableMap(addressListByWord, SpotMapFunction(TrafficElnoRixMapper(1))).subscribeBy(
                onError = SearchErrorHandler(startMillis, this),
                onNext = AddressSearchResultHandler(startMillis, this))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onCleared() {
        searchJob.disposeIfNotDisposed()

        pendingJob.disposeIfNotDisposed()
        pendingJob = null
    }
}
