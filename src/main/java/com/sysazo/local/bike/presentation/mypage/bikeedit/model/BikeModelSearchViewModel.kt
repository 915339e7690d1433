/*
 * Holds the state for a bike-model search screen: it loads the model master list, filters it by
 * maker, engine size and free text, and sends one-off events to the UI. Loading puts the list into
 * _masterBikes and the filter choices into _uiState. A combine over the master list and the three
 * filter flows rebuilds filteredBikes whenever any input changes. Selections and manual entries go
 * out through a SharedFlow rather than through state.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.data.bikemodel.EngineSizeValue
import com.sysazo.local.bike.infra.database.bikemodel.BikeModelEntity
import com.sysazo.local.bike.usecase.GetBikeModelListUseCase
import com.sysazo.local.bike.usecase.UpdateBikeModelMasterUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BikeModelSearchViewModel @Inject constructor(
    private val getBikeModelListUseCase: GetBikeModelListUseCase,
    private val updateBikeModelMasterUseCase: UpdateBikeModelMasterUseCase,
) : ViewModel() {

    /**
     * The maker, engine-size and engine-size-item lists come from separate use-case queries. The
     * selected values and the query are copied from the private flows each time the filters are
     * collected.
     */
    data class UiState(
        val makers: List<String> = emptyList(),
        val engineSizes: List<String> = emptyList(),
        val engineSizeItems: List<EngineSizeValue> = emptyList(),
        val selectedMaker: String? = null,
        val selectedEngineSize: String? = null,
        val searchQuery: String = "",
        val filteredBikes: List<BikeModelEntity> = emptyList(),
        val isLoading: Boolean = false,
        val errorMessage: String? = null
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _event = MutableSharedFlow<BikeModelSearchEvent>()
    val event: SharedFlow<BikeModelSearchEvent> = _event.asSharedFlow()

    /**
     * These four flows are the only inputs to the filter pipeline in observeFilters, so changing
     * one of them triggers a new filteredBikes.
     */
    private val _masterBikes = MutableStateFlow<List<BikeModelEntity>>(emptyList())
    private val _selectedMaker = MutableStateFlow<String?>(null)
    private val _selectedEngineSize = MutableStateFlow<String?>(null)
    private val _searchQuery = MutableStateFlow("")

    /**
     * Both calls only launch coroutines in viewModelScope, so neither blocks construction.
     */
    init {
        loadMasterData()
        observeFilters()
    }

    private fun loadMasterData() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            try {
                val bikes = getBikeModelListUseCase.getAllBikeModels()
                // A non-empty local list is shown at once and the master check runs afterwards. An
                // empty list waits for the master update before anything is shown.
                if (bikes.isNotEmpty()) {
                    _masterBikes.value = bikes
                    updateFilterOptions()

                    _uiState.value = _uiState.value.copy(isLoading = false)

                    // バックグラウンドでマスタ更新チェック
                    launch {
                        // execute reports whether the master changed, and only a true result
                        // triggers a reload and a refresh of the filter options.
                        val updated = updateBikeModelMasterUseCase.execute()
                        if (updated) {
                            val refreshedBikes = getBikeModelListUseCase.getAllBikeModels()
                            _masterBikes.value = refreshedBikes
                            updateFilterOptions()
                        }
                    }
                } else {
                    // The result of execute is ignored here, so the list is read again either way.
                    updateBikeModelMasterUseCase.execute()
                    val updatedBikes = getBikeModelListUseCase.getAllBikeModels()
                    _masterBikes.value = updatedBikes
                    updateFilterOptions()

                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
            } catch (e: Exception) {
                // An exception thrown by the load, the update or the option queries in this
                // coroutine ends the spinner and sets a fixed error message.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = "データのロードに失敗しました"
                )
            }
        }
    }

    private fun observeFilters() {
        viewModelScope.launch {
            // The filters apply in sequence, so they combine as AND. For example, with maker "A"
            // and query "Z", only bikes whose maker equals "A" and whose model name, kana or maker
            // contains "Z" remain.
            combine(
                _masterBikes,
                _selectedMaker,
                _selectedEngineSize,
                _searchQuery
            ) { bikes, maker, engineSize, query ->
                var filtered = bikes

                if (maker != null) {
                    filtered = filtered.filter { it.makerName == maker }
                }
                if (engineSize != null) {
                    filtered = filtered.filter { it.engineSizeName == engineSize }
                }
                // A blank query means no text filter. The match is case-sensitive, and a null
                // field never matches.
                if (query.isNotBlank()) {
                    filtered = filtered.filter { bike ->
                        bike.modelName?.contains(query) == true ||
                        bike.modelNameKana?.contains(query) == true ||
                        bike.makerName?.contains(query) == true
                    }
                }

                filtered
            }.collect { filtered ->
                _uiState.value = _uiState.value.copy(
                    filteredBikes = filtered,
                    selectedMaker = _selectedMaker.value,
                    selectedEngineSize = _selectedEngineSize.value,
                    searchQuery = _searchQuery.value
                )
            }
        }
    }

    /**
     * All three queries go to the use case rather than reading _masterBikes, so they reflect
     * whatever it returns at call time.
     */
    private suspend fun updateFilterOptions() {
        val makers = getBikeModelListUseCase.getMakers()
        val engineSizes = getBikeModelListUseCase.getEngineSizes()
        val engineSizeOptions = getBikeModelListUseCase.getEngineSizeItems()

        _uiState.value = _uiState.value.copy(
            makers = makers,
            engineSizes = engineSizes,
            engineSizeItems = engineSizeOptions
        )
    }

    /**
     * Passing null clears this filter.
     */
    fun onMakerSelected(maker: String?) {
        _selectedMaker.value = maker
    }

    fun onEngineSizeSelected(size: String?) {
        _selectedEngineSize.value = size
    }

    fun onQueryChanged(query: String) {
        _searchQuery.value = query
    }

    /**
     * The flow has no replay or buffer, so the event is dropped if nothing is collecting when it
     * is emitted.
     */
    fun selectBike(bike: BikeModelEntity) {
        viewModelScope.launch {
            _event.emit(BikeModelSearchEvent.OnBikeSelected(bike))
        }
    }

    /**
     * The checks run in order: blank input first, then the number check. For example, "125" passes
     * and "125cc" fails. The original engineSize string is sent on, not the parsed Int.
     */
    fun registerManual(modelName: String, engineSize: String) {
        viewModelScope.launch {
            if (modelName.isBlank() || engineSize.isBlank()) {
                _event.emit(BikeModelSearchEvent.ShowToast("車種名と排気量を設定してください"))
                return@launch
            }

            val size = engineSize.toIntOrNull()
            if (size == null) {
                _event.emit(BikeModelSearchEvent.ShowToast("排気量を選択し直してください"))
                return@launch
            }

            _event.emit(BikeModelSearchEvent.OnManualRegistered(modelName, engineSize))
        }
    }
}
