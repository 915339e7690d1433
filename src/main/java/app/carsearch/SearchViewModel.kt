/*
 * Connects a car app search template to saved spot history and autocomplete, using the map center
 * as the search location. Each load sets loading, calls invalidateSafely, runs work in the
 * navigator's coroutine scope, then clears loading and invalidates again on the main dispatcher.
 * Results go into spotHistoryList or autocompleteItemList. ON_RESUME re-enables submission, and
 * ON_DESTROY releases the save subscription.
 */
package app.carsearch

import androidx.car.app.model.SearchTemplate
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.AnalyticsLogger
import app.auto.ScreenInvalidator
import app.mapnavi.MapControl
import app.util8.disposeIfNotDisposed
import app.util8.toCoord
import com.sysazo.local.bike.data.autocomplete.AutocompleteItem
import com.sysazo.local.bike.data.my.SpotHistory
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.net.response.history.MyDataResult
import com.sysazo.local.bike.usecase.AutocompleteUseCase
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class SearchViewModel(
    private val lifecycleOwner: LifecycleOwner,
    private val navigator: Navigator,
    private val mapApi: MapControl,
    private val autocompleteUseCase: AutocompleteUseCase,
    private val lanraZoRepository: LanraZoHistoryRepository
) : SearchTemplate.SearchCallback, LifecycleObserver {
    /**
     * Holds the result of the latest saveSpotHistory call; onCleared disposes it and resets it to
     * null.
     */
    private var disposable: io.reactivex.internal.observers.ConsumerSingleObserver? = null

    /**
     * Lets one submission through per resume; onResume clears it.
     */
    private var searchSubmitted: Boolean = false
    private var loading: Boolean = true
    private val loadingHelper = ScreenInvalidator(navigator)

    private val spotHistoryLiveData = MutableLiveData<SpotHistory>()
    val spotHistoryLiveDataPublic: LiveData<SpotHistory> = spotHistoryLiveData

    private val autocompleteLiveData = MutableLiveData<AutocompleteItem>()
    val autocompleteLiveDataPublic: LiveData<AutocompleteItem> = autocompleteLiveData

    private var searchText: String = ""

    /**
     * Only the history load fills this list, capped at six entries.
     */
    private var spotHistoryList: List<SpotHistory> = emptyList()
    private var autocompleteItemList: List<AutocompleteItem> = emptyList()

    init {
        loading = true
        loadingHelper.invalidateSafely()
        // loadSpotHistoryList suspends until the repository answers, so loading is cleared only
        // after the list is stored or an error arrives.
        navigator.coroutineScope().launch {
            loadSpotHistoryList()
            withContext(Dispatchers.Main) {
                loading = false
                loadingHelper.invalidateSafely()
            }
        }
    }

    /**
     * 保存したスポットリストをロード
     */
    private suspend fun loadSpotHistoryList() {
        // Bridges the repository Single into a suspend call: it subscribes on a new thread, is
        // observed on the main thread, and maps a null spotHistoryList to an empty list.
        suspendCancellableCoroutine<Unit> { cont ->
            io.reactivex.internal.operators.single.SingleMap(
                io.reactivex.internal.operators.single.SingleObserveOn(lanraZoRepository.getMyData().subscribeOn(io.reactivex.schedulers.Schedulers.newThread()), io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                io.reactivex.functions.Function<MyDataResult, List<SpotHistory>> { it.spotHistoryList ?: emptyList() }
            )
                .f(
                    io.reactivex.functions.Consumer<List<SpotHistory>> { data ->
                        if (cont.isActive) {
                            // Clearing suggestions here drops earlier autocomplete results when
                            // the query is emptied; with 10 saved spots take(6) keeps the first 6.
                            autocompleteItemList = listOf()
                            spotHistoryList = data.take(6)
                            cont.resume(Unit)
                        }
                    },
                    io.reactivex.functions.Consumer<Throwable> {
                        // Errors still resume the coroutine so the caller resets loading; both
                        // lists stay unchanged.
                        cont.resume(Unit)
                    }
                )
        }
    }

    override fun onSearchSubmitted(searchText: String) {
        // The flag is set before the blank check, so a blank submission also blocks later
        // submissions until the next ON_RESUME.
        if (searchSubmitted) return
        searchSubmitted = true

        if (searchText.isBlank()) return

        val coord = mapApi.getMapCenter().toCoord()

        navigator.searchFenmeTia(searchText, coord)

        AnalyticsLogger.logSelectContent("AndroidAuto", "FW検索TOP")
    }

    override fun onSearchTextChanged(searchText: String) {
        this.searchText = searchText

        val byQuery = searchText.isNotEmpty()

        // Non-empty text queries autocomplete; empty text reloads saved history instead.
        if (byQuery) {
            val coord = mapApi.getMapCenter().toCoord()

            // A single character such as "a" returns without a query, while "ab" queries with a
            // limit of 10.
            if (searchText.length <= 1) return

            loading = true
            loadingHelper.invalidateSafely()
            navigator.coroutineScope().launch(Dispatchers.Default) {
                val words = searchText.trim().split("[ \u3000]".toRegex()).filterNot { it.isBlank() }

                // runCatching turns an exception while building the query into null; then nothing
                // is stored, but loading is still reset below.
                val single = runCatching {
                    autocompleteUseCase.searchAutocomplete(searchText, 10, coord)
                }.getOrNull()

                if (single != null) {
                    // The first lambda stores pair.first, or an empty list when it is null or
                    // empty; the second lambda does nothing.
                    single.f(
                        { pair ->
                            autocompleteItemList = pair.first.takeIf { !it.isNullOrEmpty() }?.toList() ?: emptyList()
                        },
                        { }
                    )
                }

                withContext(Dispatchers.Main) {
                    loading = false
                    loadingHelper.invalidateSafely()
                }
            }
        } else {
            loading = true
            loadingHelper.invalidateSafely()
            // Same sequence as init, so clearing the query reloads saved spots from the
            // repository.
            navigator.coroutineScope().launch {
                loadSpotHistoryList()
                withContext(Dispatchers.Main) {
                    loading = false

                    loadingHelper.invalidateSafely()
                }
            }
        }
    }

    fun saveSpotHistory(spotHistory: SpotHistory) {
        if (spotHistory.name.isNullOrEmpty()) return

        // Sends only this one spot, subscribing on the io scheduler and observing on the main
        // thread.
        disposable = io.reactivex.internal.operators.single.SingleObserveOn(
            lanraZoRepository.updateMyData(
                spotHistoryList = listOf(spotHistory)
            ),
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .f(
                { },
                { }
            )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onCleared() {
        disposable.disposeIfNotDisposed()
        disposable = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        searchSubmitted = false
    }
}
