/*
 * Holds the state behind a touring road detail screen: the selected road, its map rect, the map
 * shape, a road id, the entry flow and an analytics parameter. applyInitValue seeds this state
 * from the entry type. loadRoad fetches roads by id and passes the first one to selectRoad.
 * selectRoad, updateRect and selectMapShape first update the state flows and then emit the current
 * values on shared flows. Those shared flows have no replay, so a value emitted while nothing is
 * collecting is lost.
 */
package com.sysazo.ui.fragment.touringroad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.value.touringroad.TouringRoadDetailInitValue
import com.sysazo.value.touringroad.TouringRoadMapShapeValue
import com.sysazo.value.touringroad.TouringRoadValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import usecase.TouringRoadUseCase
import util.GeoRectConverter

class TouringRoadDetailViewModel(
    private val useCase: TouringRoadUseCase
) : ViewModel() {
    private val selectedRoadFlow = MutableStateFlow<TouringRoadValue?>(null)
    val roadValueFlow = selectedRoadFlow.asStateFlow()

    private val _mapShapeValueFlow = MutableStateFlow<TouringRoadMapShapeValue?>(null)
    val mapShapeFlow = _mapShapeValueFlow.asStateFlow()

    private val _roadIdFlow = MutableStateFlow<String?>(null)
    val roadIdFlow: StateFlow<String?> = _roadIdFlow.asStateFlow()

    private val _rectFlow = MutableStateFlow<NTGeoRect?>(null)
    val rectFlow: StateFlow<NTGeoRect?> = _rectFlow.asStateFlow()

    private val _flowFlow = MutableStateFlow<String?>(null)
    val flowFlow: StateFlow<String?> = _flowFlow.asStateFlow()

    private val _fromListFlow = MutableStateFlow(false)
    val fromListFlow: StateFlow<Boolean> = _fromListFlow.asStateFlow()

    private val _analyticsParam = MutableStateFlow<String?>(null)
    /**
     * Read only by loadRoad, which passes it to the fetch. It is set through applyInitValue, so
     * that call should come first for the parameter to reach the request.
     */
    private val analyticsParamFlow: StateFlow<String?> = _analyticsParam.asStateFlow()

    private val _loadChannel = MutableSharedFlow<TouringRoadDetailEvent.LoadStatus>()
    val loadFlow: SharedFlow<TouringRoadDetailEvent.LoadStatus> = _loadChannel.asSharedFlow()

    private val _selectRoadChannel = MutableSharedFlow<TouringRoadValue?>()
    /**
     * Carries the selected road after each selectRoad call, not a rect.
     */
    val routeRectFlow: SharedFlow<TouringRoadValue?> = _selectRoadChannel.asSharedFlow()

    private val _mapShapeChannel = MutableSharedFlow<NTGeoRect?>()
    val shapeFlow: SharedFlow<NTGeoRect?> = _mapShapeChannel.asSharedFlow()

    private val _selectMapShapeChannel = MutableSharedFlow<TouringRoadMapShapeValue?>()
    /**
     * Carries the current map shape after each selectMapShape call.
     */
    val errorFlow: SharedFlow<TouringRoadMapShapeValue?> = _selectMapShapeChannel.asSharedFlow()

    /**
     * id経由で道路リストを取得して1件目をセットする
     * @param roadId 取得対象のroadId
     */
    fun loadRoad(roadId: String) {
        viewModelScope.launch {
            // A thrown fetch ends up in onFailure and is reported as ERROR rather than
            // propagating.
            runCatching {
                useCase.fetchTouringRoads(roadId, _analyticsParam.value)
            }.onSuccess { result ->
                val roadList = result.items
                // A null or empty items list also counts as ERROR. Otherwise only the first road
                // is used and any others are ignored.
                if (roadList != null && roadList.isNotEmpty()) {
                    selectRoad(roadList[0])
                    _loadChannel.emit(TouringRoadDetailEvent.LoadStatus.COMPLETE)
                } else {
                    _loadChannel.emit(TouringRoadDetailEvent.LoadStatus.ERROR)
                }
            }.onFailure {
                _loadChannel.emit(TouringRoadDetailEvent.LoadStatus.ERROR)
            }
        }
    }

    fun applyInitValue(initValue: TouringRoadDetailInitValue?) {
        // These two fields are overwritten even when initValue is null, which clears both of them.
        _flowFlow.value = initValue?.flow
        _analyticsParam.value = initValue?.analyticsParam
        // This when is a statement with no else branch, so a null initValue matches nothing and
        // leaves the road, rect, id and fromList values as they were.
        when (initValue) {
            is TouringRoadDetailInitValue.FromList -> {
                // A road from the list is already complete, so the rect and id are cleared.
                // selectRoad later derives the rect from the road.
                selectedRoadFlow.value = initValue.roadValue
                _rectFlow.value = null
                _roadIdFlow.value = null
                _fromListFlow.value = true
            }
            is TouringRoadDetailInitValue.FromMap -> {
                selectedRoadFlow.value = null
                // The map entry supplies no road, only an id and an area, so the rect is converted
                // and stored here.
                _rectFlow.value = GeoRectConverter.toNTGeoRect(initValue.rect)
                _roadIdFlow.value = initValue.id
                _fromListFlow.value = false
            }
            is TouringRoadDetailInitValue.FromScheme -> {
                // The scheme entry carries only an id. Like the list entry, it sets fromList to
                // true.
                selectedRoadFlow.value = null
                _rectFlow.value = null
                _roadIdFlow.value = initValue.id
                _fromListFlow.value = true
            }
        }
    }

    /**
     * 引数またはFlowに保持されているNTGeoRectの値を通知する
     * @param rect 設定するRect（nullの場合は保持中の値を通知する）
     */
    fun updateRect(rect: NTGeoRect?) {
        viewModelScope.launch {
            // Passing null keeps the stored rect, so the call re-emits the last known area without
            // changing it.
            rect?.let {
                _rectFlow.value = it
            }
            val initRect = _rectFlow.value
            _mapShapeChannel.emit(initRect)
        }
    }

    /**
     * 表示する道路の更新を行う
     * @param touringRoadValue 更新したい道路の情報
     */
    fun selectRoad(touringRoadValue: TouringRoadValue?) {
        viewModelScope.launch {
            touringRoadValue?.let { value ->
                val rect = NTGeoRect(value.from.location, value.to.location)
                selectedRoadFlow.value = value
                _rectFlow.value = rect
            }
            // The stored selection is emitted even when the argument is null, so selectRoad(null)
            // re-broadcasts the previous road and rect.
            _selectRoadChannel.emit(selectedRoadFlow.value)
            val rect = _rectFlow.value
            _mapShapeChannel.emit(rect)
        }
    }

    /**
     * 表示する形状の更新を行う
     * @param touringRoadMapShapeValue 更新したい形状の情報
     */
    fun selectMapShape(touringRoadMapShapeValue: TouringRoadMapShapeValue?) {
        viewModelScope.launch {
            // A null argument keeps the previous shape, which is then emitted again.
            touringRoadMapShapeValue?.let { value ->
                _mapShapeValueFlow.value = value
            }

            _selectMapShapeChannel.emit(_mapShapeValueFlow.value)
        }
    }
}
