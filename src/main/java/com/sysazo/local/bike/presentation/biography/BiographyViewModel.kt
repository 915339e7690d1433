/*
 * Drives a timeline screen whose tabs show biography entries by data type, optionally narrowed to
 * one bike, and keeps each tab-and-bike pair's pages in a single cache map. Screen callbacks
 * change the selected key and call fetchTab. fetchTab and onLoadMore write TabCache entries into
 * _cache, and the public state flows turn the cache into UiState values. onScreenStarted checks
 * membership, loads the bike filter list and starts the first fetch. One-shot navigation goes out
 * through a buffered channel.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import com.sysazo.local.bike.usecase.BiographyUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class BiographyViewModel(
    private val memberUseCase: MemberUseCase,
    private val biographyUseCase: BiographyUseCase,
    private val garageUseCase: GarageUseCase,
) : ViewModel() {
    /**
     * receiveAsFlow hands each event to a single collector; events sent while nobody collects wait
     * in the buffer instead of being lost.
     */
    private val _uiEvent = Channel<BiographyEvent>(Channel.BUFFERED)
    val uiEvent: Flow<BiographyEvent> = _uiEvent.receiveAsFlow()

    /**
     * Keys combine data type and bike id, so each bike filter has its own entries per tab; a
     * missing key reads as Loading through toUiState.
     */
    private val _cache = MutableStateFlow<Map<TabKey, TabCache>>(emptyMap())
    private val _selectedKey = MutableStateFlow(TabKey(DATA_TYPE_ALL, null))
    private val _isMember = MutableStateFlow(false)
    private val _filterBikeList = MutableStateFlow<List<FilterBikeState>>(listOf(FilterBikeState.All))
    private val _isNoBikeDialogVisible = MutableStateFlow(false)

    /**
     * Holds the first-page job per key so fetchTab does not start a second request for the same
     * key while one is running.
     */
    private val inFlightJobs = mutableMapOf<TabKey, Job>()
    private val loadMoreJobs = mutableMapOf<TabKey, Job>()
    /**
     * Lets only the first onScreenStarted reset the selection to the all tab; later starts keep
     * what the user picked.
     */
    private var isInitialized = false

    /**
     * Recomputes when either the selection or the cache changes; Eagerly keeps it current from
     * construction, before any collector.
     */
    val uiState: StateFlow<UiState> =
        combine(_selectedKey, _cache) { key, cache -> cache[key].toUiState() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading)

    val selectedDataType: StateFlow<String> =
        _selectedKey.map { it.dataType }
            .stateIn(viewModelScope, SharingStarted.Eagerly, DATA_TYPE_ALL)

    val selectedBikeId: StateFlow<String?> =
        _selectedKey.map { it.bikeId }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Builds one state per tab for the current bike filter, so neighbouring tabs can render too;
     * with bikeId "7" it reads keys ("-1","7"), ("3","7"), ("1","7") and ("2","7").
     */
    val tabUiStates: StateFlow<Map<String, UiState>> =
        combine(selectedBikeId, _cache) { bikeId, cache ->
            DATA_TYPES.associateWith { type ->
                cache[TabKey(type, bikeId)].toUiState()
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, DATA_TYPES.associateWith { UiState.Loading })

    val filterBikeList: StateFlow<List<FilterBikeState>> = _filterBikeList
    val isNoBikeDialogVisible: StateFlow<Boolean> = _isNoBikeDialogVisible

    /**
     * Falls back to All when the selected id is not in the list, for example before loadBikeList
     * has filled it.
     */
    val selectedFilterBike: StateFlow<FilterBikeState> =
        combine(selectedBikeId, filterBikeList) { bikeId, bikeList ->
            bikeList.firstOrNull { state ->
                when (state) {
                    is FilterBikeState.All -> bikeId == null
                    is FilterBikeState.Bike -> state.id == bikeId
                }
            } ?: FilterBikeState.All
        }.stateIn(viewModelScope, SharingStarted.Eagerly, FilterBikeState.All)

    /**
     * The banner appears only for non-members, and only on the all and travel log tabs.
     */
    val isInductionBannerVisible: StateFlow<Boolean> =
        combine(selectedDataType, _isMember) { dataType, isMember ->
            !isMember && (dataType == DATA_TYPE_ALL || dataType == DATA_TYPE_TRAVEL_LOG)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun onScreenStarted() {
        // A no-member user is sent away at once, and nothing is loaded.
        if (memberUseCase.isNoMember) {
            viewModelScope.launch { _uiEvent.send(BiographyEvent.ShowMemberPage) }
            return
        }
        _isMember.value = memberUseCase.isMember
        // The member flag and bike list refresh on every start; fetchTab below does nothing if the
        // selected key is already loaded.
        loadBikeList()
        if (!isInitialized) {
            isInitialized = true
            _selectedKey.value = TabKey(DATA_TYPE_ALL, null)
        }
        fetchTab(_selectedKey.value)
    }

    fun onTabChanged(dataType: String) {
        // Keeps the current bike filter and swaps only the data type.
        val key = TabKey(dataType, _selectedKey.value.bikeId)
        _selectedKey.value = key
        fetchTab(key)
    }

    fun onBikeFilterChanged(bikeId: String?) {
        val key = TabKey(_selectedKey.value.dataType, bikeId)
        _selectedKey.value = key
        fetchTab(key)
    }

    fun onPrefetchTab(dataType: String) {
        // Fills the cache for a tab without changing the selection.
        fetchTab(TabKey(dataType, _selectedKey.value.bikeId))
    }

    fun onLoadMore() {
        val key = _selectedKey.value
        val cache = _cache.value[key] ?: return
        // Only a loaded tab with more pages and no page request already running may load more.
        if (cache.loadState != LoadState.Loaded || cache.isLoadingMore || !cache.hasMore) return

        // Marks the entry as loading before launching, so a repeated call during the request
        // returns at the check above.
        _cache.update { it + (key to cache.copy(isLoadingMore = true, loadMoreError = false)) }

        loadMoreJobs[key] = viewModelScope
            .launch {
                // The offset comes from the snapshot taken at the start; after a first page of 20,
                // nextOffset is 20.
                biographyUseCase
                    .fetchTimeline(key.dataType, LIMIT, cache.nextOffset, key.bikeId)
                    .onSuccess { result ->
                        _cache.update { map ->
                            val current = map[key] ?: return@update map
                            // A page of 20 moves the offset from 20 to 40 and keeps hasMore; a
                            // page of 7 gives 47 and hasMore false.
                            map +
                                (
                                    key to
                                        current.copy(
                                            timelines = current.timelines + result,
                                            nextOffset = current.nextOffset + result.size,
                                            hasMore = result.size == LIMIT,
                                            isLoadingMore = false,
                                            loadMoreError = false,
                                        )
                                )
                        }
                    }.onFailure {
                        _cache.update { map ->
                            val current = map[key] ?: return@update map
                            // Keeps the loaded items and only flags the failure.
                            map + (key to current.copy(isLoadingMore = false, loadMoreError = true))
                        }
                    }
            }
    }

    fun onRetryClick() {
        // force bypasses the Loaded check, but an active first-page job for the key still blocks a
        // new one.
        fetchTab(_selectedKey.value, force = true)
    }

    fun onBiographyUpdated() {
        // Jobs are cancelled before the cache is cleared, so a pending result cannot write into
        // the fresh cache. A cancelled job may never reach its own remove, so the maps are cleared
        // here.
        inFlightJobs.values.forEach { it.cancel() }
        inFlightJobs.clear()
        loadMoreJobs.values.forEach { it.cancel() }
        loadMoreJobs.clear()
        // Every tab now reads Loading; only the selected one is fetched here, and the others load
        // when selected or prefetched.
        _cache.value = emptyMap()
        fetchTab(_selectedKey.value, force = true)
    }

    fun onInductionClick() {
        viewModelScope.launch { _uiEvent.send(BiographyEvent.ShowMemberInduction) }
    }

    fun onFilterBikeClick() {
        viewModelScope.launch { _uiEvent.send(BiographyEvent.ShowBikeFilterDialog) }
    }

    fun onNoBikeDialogCancel() {
        _isNoBikeDialogVisible.value = false
        // Dismissing the no-bike dialog also closes the screen.
        viewModelScope.launch { _uiEvent.send(BiographyEvent.Close) }
    }

    fun onRegisterBikeClick() {
        _isNoBikeDialogVisible.value = false
        viewModelScope.launch { _uiEvent.send(BiographyEvent.ShowMyPageTop) }
    }

    fun onRegisterMaintenanceClick() {
        viewModelScope.launch { _uiEvent.send(BiographyEvent.RegisterMaintenance) }
    }

    fun onRegisterCustomizeClick() {
        viewModelScope.launch { _uiEvent.send(BiographyEvent.RegisterCustomize) }
    }

    private fun fetchTab(
        key: TabKey,
        force: Boolean = false,
    ) {
        if (!force) {
            val current = _cache.value[key]
            // Loaded entries are reused; Error entries are fetched again, and Loading ones are
            // caught by the job check below.
            if (current?.loadState == LoadState.Loaded) return
        }
        if (inFlightJobs[key]?.isActive == true) return

        // Replaces the whole entry, dropping any items already held for this key.
        _cache.update { it + (key to TabCache(loadState = LoadState.Loading)) }

        val job =
            viewModelScope
                .launch {
                    biographyUseCase
                        .fetchTimeline(key.dataType, LIMIT, 0, key.bikeId)
                        .onSuccess { result ->
                            _cache.update {
                                it +
                                    (
                                        key to
                                            TabCache(
                                                timelines = result,
                                                nextOffset = result.size,
                                                hasMore = result.size == LIMIT,
                                                loadState = LoadState.Loaded,
                                            )
                                    )
                            }
                        }.onFailure {
                            _cache.update { it + (key to TabCache(loadState = LoadState.Error)) }
                        }
                    // Runs after success or failure, but not when the job is cancelled.
                    inFlightJobs.remove(key)
                }
        // A finished job left here does no harm, because the check above looks at isActive.
        inFlightJobs[key] = job
    }

    private fun loadBikeList() {
        viewModelScope
            .launch {
                // Falls back to the locally stored garage (without scrapped bikes) when the remote fetch fails
                val remoteBikes =
                    try {
                        garageUseCase.fetchGarageWithUpdateDB(true)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        garageUseCase.getGarageListFromLocal().filter { !it.isScrapped }
                    }
                // Uses the list before name filtering, so bikes without a usable name still count
                // as owned.
                _isNoBikeDialogVisible.value = remoteBikes.isEmpty()
                val bikes =
                    remoteBikes
                        .mapNotNull { bike ->
                            val displayName = bike.nickname.ifBlank { bike.modelName }.trim()
                            if (displayName.isBlank()) {
                                null
                            } else {
                                FilterBikeState.Bike(
                                    id = bike.bikeId.toString(),
                                    name = displayName,
                                )
                            }
                        }.distinctBy { it.id }
                // All always comes first, so the filter can return to no bike.
                _filterBikeList.value = listOf(FilterBikeState.All) + bikes
            }
    }

    private fun TabCache?.toUiState(): UiState =
        when (this?.loadState) {
            // A key that was never fetched shows as Loading.
            null, LoadState.Loading -> UiState.Loading
            LoadState.Error -> UiState.Error(ERROR_MESSAGE)
            LoadState.Loaded ->
                UiState.Success(
                    timelines = timelines,
                    hasMore = hasMore,
                    isLoadingMore = isLoadingMore,
                    loadMoreError = loadMoreError,
                )
        }

    enum class LoadState { Loading, Loaded, Error }

    data class TabKey(
        val dataType: String,
        val bikeId: String?,
    )

    /**
     * The defaults describe a fresh entry that is loading its first page.
     */
    data class TabCache(
        val timelines: List<BiographyTimelineItem> = emptyList(),
        val nextOffset: Int = 0,
        val hasMore: Boolean = true,
        val isLoadingMore: Boolean = false,
        val loadMoreError: Boolean = false,
        val loadState: LoadState = LoadState.Loading,
    )

    sealed class UiState {
        object Loading : UiState()

        data class Success(
            val timelines: List<BiographyTimelineItem>,
            val hasMore: Boolean = true,
            val isLoadingMore: Boolean = false,
            val loadMoreError: Boolean = false,
        ) : UiState()

        data class Error(
            val message: String,
        ) : UiState()
    }

    sealed class FilterBikeState {
        object All : FilterBikeState()

        data class Bike(
            val id: String,
            val name: String,
        ) : FilterBikeState()
    }

    companion object {
        /**
         * These codes are passed as strings to fetchTimeline as the data type.
         */
        const val DATA_TYPE_ALL = "-1"
        const val DATA_TYPE_MAINTENANCE = "1"
        const val DATA_TYPE_CUSTOM = "2"
        const val DATA_TYPE_TRAVEL_LOG = "3"
        /**
         * associateWith keeps this order, so tabUiStates lists tabs in this order.
         */
        private val DATA_TYPES = listOf(DATA_TYPE_ALL, DATA_TYPE_TRAVEL_LOG, DATA_TYPE_MAINTENANCE, DATA_TYPE_CUSTOM)
        /**
         * Page size for both the first page and each load-more request; a page of this size sets
         * hasMore.
         */
        private const val LIMIT = 20
        /**
         * Every tab in the Error state shows this message.
         */
        private const val ERROR_MESSAGE = "バイオグラフィーの取得に失敗しました"
    }
}
