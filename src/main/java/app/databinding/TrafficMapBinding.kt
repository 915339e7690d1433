/*
 * Connects a TrafficMapViewModel and a TrafficMapEventListener to a TrafficMapTileView using dirty
 * bits kept in _dirtyFlags. onFieldChange maps each of twelve observables on the view model to one
 * bit, from 0x1 through 0x800, while setTile, setViewModel and invalidateAll set 0x1000, 0x2000
 * and 0x4000. executeBindings snapshots and clears the bits. It then rereads and re-registers each
 * observable whose own bit, the view model bit or the invalidate bit is set, and calls the
 * matching tileView setter. Some values are skipped when null, which leaves the view's previous
 * value in place, and a selected Sapa also moves the map.
 */
package app.databinding

import android.graphics.Point
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.trafficmap.TrafficMapEventListener
import com.sysazo.customwidget.trafficmap.TrafficMapTileView
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.bike.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.bike.presentation.trafficmap.TrafficMapViewModel

class TrafficMapBinding(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    tileView: TrafficMapTileView,
) : TrafficMapTileBinding(bindingComponent, root, tileView) {
    /**
     * Bit layout: 0x1 dateIndex, 0x2 controllableDateIndex, 0x4 accidentIcons, 0x8 mapIcSapaList,
     * 0x10 highLightPathCodeSetList, 0x20 trafficDrawShape, 0x40 selectedTrafficMapSapa, 0x80
     * dateType, 0x100 isShowAccidentIcon, 0x200 highLightIndex, 0x400 parameter, 0x800
     * trafficMapCenterMargin, 0x1000 tile, 0x2000 view model, 0x4000 invalidate all. The field is
     * always read and written under synchronized(this).
     */
    var _dirtyFlags: Long = 0L
    /**
     * True while any bit is waiting for executeBindings. It checks under the same lock the writers
     * hold.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwrites the flags with 0x4000, a bit that every mask in executeBindings includes. The
     * next pass therefore pushes every value to the view and reattaches the listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x4000L
        }
        requestRebind()
    }

    /**
     * Local ids 0 to 11 must match the ids passed to updateRegistration in executeBindings. A
     * mismatch would mark the wrong bit and refresh the wrong setter.
     */
    override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int,
    ): Boolean = when (localFieldId) {
        0 -> _onChangeViewModelDateIndex(observable as ObservableInt?, fieldId)
        1 -> _onChangeViewModelControllableDateIndex(observable as ObservableInt?, fieldId)
        2 -> _onChangeViewModelAccidentIcons(observable as androidx.databinding.ObservableField<*>?, fieldId)
        3 -> _onChangeViewModelMapIcSapaList(observable as androidx.databinding.ObservableField<*>?, fieldId)
        4 -> _onChangeViewModelHighLightPathCodeSetList(observable as androidx.databinding.ObservableField<*>?,
            fieldId)
        5 -> _onChangeViewModelTrafficDrawShape(observable as androidx.databinding.ObservableField<*>?, fieldId)
        6 -> _onChangeViewModelSelectedTrafficMapSapa(observable as androidx.databinding.ObservableField<*>?,
            fieldId)
        7 -> _onChangeViewModelDateType(observable as androidx.databinding.ObservableField<*>?, fieldId)
        8 -> _onChangeViewModelIsShowAccidentIcon(observable as ObservableBoolean?, fieldId)
        9 -> _onChangeViewModelHighLightIndex(observable as ObservableInt?, fieldId)
        10 -> _onChangeViewModelParameter(observable as androidx.databinding.ObservableField<*>?, fieldId)
        11 -> _onChangeViewModelTrafficMapCenterMargin(observable as androidx.databinding.ObservableField<*>?,
            fieldId)
        else -> false
    }

    private fun _onChangeViewModelDateIndex(
        viewModelDateIndex: ObservableInt?,
        fieldId: Int,
    ): Boolean {
        // Like the eleven handlers below, this reacts only to fieldId 0, the id a whole-value
        // change reports, and ORs in a single bit (here 0x1). Returning true asks the binding for
        // a rebind.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun _onChangeViewModelControllableDateIndex(
        viewModelControllableDateIndex: ObservableInt?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun _onChangeViewModelAccidentIcons(
        viewModelAccidentIcons: androidx.databinding.ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun _onChangeViewModelMapIcSapaList(
        viewModelMapIcSapaList: androidx.databinding.ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun _onChangeViewModelHighLightPathCodeSetList(
        viewModelHighLightPathCodeSetList: androidx.databinding.ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun _onChangeViewModelTrafficDrawShape(
        viewModelTrafficDrawShape: androidx.databinding.ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    private fun _onChangeViewModelSelectedTrafficMapSapa(
        viewModelSelectedTrafficMapSapa: androidx.databinding.ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    private fun _onChangeViewModelDateType(
        viewModelDateType: androidx.databinding.ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    private fun _onChangeViewModelIsShowAccidentIcon(
        viewModelIsShowAccidentIcon: ObservableBoolean?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    private fun _onChangeViewModelHighLightIndex(
        viewModelHighLightIndex: ObservableInt?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }

    private fun _onChangeViewModelParameter(
        viewModelParameter: androidx.databinding.ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }

    private fun _onChangeViewModelTrafficMapCenterMargin(
        viewModelTrafficMapCenterMargin: androidx.databinding.ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x800L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x1000, which lies outside 0x6fff, so a new tile alone rereads no observables. It only
     * satisfies the 0x5000 test that reattaches the listener at the end of executeBindings.
     */
    override fun setTile(tile: TrafficMapEventListener?) {
        this.tile = tile
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x1000L
        }
        notifyPropertyChanged(176)
        requestRebind()
    }

    /**
     * Sets 0x2000, which is part of every per-value mask (each is 0x6000 plus one observable bit).
     * A new view model therefore re-registers and reapplies all twelve values, but it does not
     * touch the tile listener.
     */
    override fun setViewModel(viewModel: TrafficMapViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x2000L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change arriving mid-pass sets new
            // bits and starts another pass.
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val tile = this.tile
        val viewModelDateIndex: ObservableInt?
        var viewModelDateIndexGet = 0
        val viewModelControllableDateIndex: ObservableInt?
        var viewModelControllableDateIndexGet = 0
        val viewModelAccidentIcons: androidx.databinding.ObservableField<*>?
        var viewModelAccidentIconsGet: List<*>? = null
        val viewModelMapIcSapaList: androidx.databinding.ObservableField<*>?
        var viewModelMapIcSapaListGet: List<TrafficMapIcSapa>? = null
        val viewModelHighLightPathCodeSetList: androidx.databinding.ObservableField<*>?
        var viewModelHighLightPathCodeSetListGet: List<*>? = null
        val viewModelTrafficDrawShape: androidx.databinding.ObservableField<*>?
        var viewModelTrafficDrawShapeGet: Map<*, *>? = null
        val selectedSapa: androidx.databinding.ObservableField<*>?
        var viewModelSelectedTrafficMapSapaGet: TrafficMapIcSapa? = null
        val viewModelDateType: androidx.databinding.ObservableField<*>?
        var viewModelDateTypeGet: TrafficMapDateType? = null
        var viewModelDateTypeViewModelDateTypeReal = false
        // Stays null unless some bit in 0x6fff is set; only those passes read this.viewModel.
        var viewModel: TrafficMapViewModel? = null
        val viewModelIsShowAccidentIcon: ObservableBoolean?
        var viewModelIsShowAccidentIconGet = false
        val viewModelHighLightIndex: ObservableInt?
        var viewModelHighLightIndexGet = 0
        val viewModelParameter: androidx.databinding.ObservableField<*>?
        var viewModelParameterGet: TrafficMapParameter? = null
        val viewModelTrafficMapCenterMargin: androidx.databinding.ObservableField<*>?
        var viewModelTrafficMapCenterMarginGet: Point? = null
        // 0x5000 is the tile bit plus the invalidate bit. For example, flags of 0x1000 from
        // setTile alone make this true while every 0x6xxx mask below is false, so only setListener
        // runs.
        val ifDirty = dirtyFlags and 0x5000L != 0L
        // Each block reads its observable from the current view model and registers it under the
        // same local id onFieldChange expects. With no view model the observable is null, the
        // registration is cleared and the value keeps its default of 0, false or null.
        if (dirtyFlags and 0x6fffL != 0L) {
            viewModel = this.viewModel
            if (dirtyFlags and 0x6001L != 0L) {
                viewModelDateIndex = viewModel?.dateIndex
                updateRegistration(0, viewModelDateIndex)
                if (viewModelDateIndex != null) {
                    viewModelDateIndexGet = viewModelDateIndex.get()
                }
            }
            if (dirtyFlags and 0x6002L != 0L) {
                viewModelControllableDateIndex = viewModel?.controllableDateIndex
                updateRegistration(1, viewModelControllableDateIndex)
                if (viewModelControllableDateIndex != null) {
                    viewModelControllableDateIndexGet = viewModelControllableDateIndex.get()
                }
            }
            if (dirtyFlags and 0x6004L != 0L) {
                viewModelAccidentIcons = viewModel?.accidentIcons
                updateRegistration(2, viewModelAccidentIcons)
                if (viewModelAccidentIcons != null) {
                    viewModelAccidentIconsGet = viewModelAccidentIcons.get() as List<*>?
                }
            }
            if (dirtyFlags and 0x6008L != 0L) {
                viewModelMapIcSapaList = viewModel?.mapIcSapaList
                updateRegistration(3, viewModelMapIcSapaList)
                if (viewModelMapIcSapaList != null) {
                    viewModelMapIcSapaListGet = viewModelMapIcSapaList.get() as List<TrafficMapIcSapa>?
                }
            }
            if (dirtyFlags and 0x6010L != 0L) {
                viewModelHighLightPathCodeSetList = viewModel?.highLightPathCodeSetList
                updateRegistration(4, viewModelHighLightPathCodeSetList)
                if (viewModelHighLightPathCodeSetList != null) {
                    viewModelHighLightPathCodeSetListGet = viewModelHighLightPathCodeSetList.get() as List<*>?
                }
            }
            if (dirtyFlags and 0x6020L != 0L) {
                viewModelTrafficDrawShape = viewModel?.trafficDrawShape
                updateRegistration(5, viewModelTrafficDrawShape)
                if (viewModelTrafficDrawShape != null) {
                    viewModelTrafficDrawShapeGet = viewModelTrafficDrawShape.get() as Map<*, *>?
                }
            }
            if (dirtyFlags and 0x6040L != 0L) {
                selectedSapa = viewModel?.selectedTrafficMapSapa
                updateRegistration(6, selectedSapa)
                if (selectedSapa != null) {
                    viewModelSelectedTrafficMapSapaGet = selectedSapa.get() as TrafficMapIcSapa?
                }
            }
            if (dirtyFlags and 0x6080L != 0L) {
                viewModelDateType = viewModel?.dateType
                updateRegistration(7, viewModelDateType)
                if (viewModelDateType != null) {
                    viewModelDateTypeGet = viewModelDateType.get() as TrafficMapDateType?
                }
                // A null dateType, or a missing view model, compares unequal to Real, so real-time
                // mode is switched off.
                viewModelDateTypeViewModelDateTypeReal =
                    viewModelDateTypeGet == TrafficMapDateType.Real
            }
            if (dirtyFlags and 0x6100L != 0L) {
                viewModelIsShowAccidentIcon = viewModel?.isShowAccidentIcon
                updateRegistration(8, viewModelIsShowAccidentIcon)
                if (viewModelIsShowAccidentIcon != null) {
                    viewModelIsShowAccidentIconGet = viewModelIsShowAccidentIcon.get()
                }
            }
            if (dirtyFlags and 0x6200L != 0L) {
                viewModelHighLightIndex = viewModel?.highLightIndex
                updateRegistration(9, viewModelHighLightIndex)
                if (viewModelHighLightIndex != null) {
                    viewModelHighLightIndexGet = viewModelHighLightIndex.get()
                }
            }
            if (dirtyFlags and 0x6400L != 0L) {
                viewModelParameter = viewModel?.parameter
                updateRegistration(10, viewModelParameter)
                if (viewModelParameter != null) {
                    viewModelParameterGet = viewModelParameter.get() as TrafficMapParameter?
                }
            }
            if (dirtyFlags and 0x6800L != 0L) {
                viewModelTrafficMapCenterMargin = viewModel?.trafficMapCenterMargin
                updateRegistration(11, viewModelTrafficMapCenterMargin)
                if (viewModelTrafficMapCenterMargin != null) {
                    viewModelTrafficMapCenterMarginGet = viewModelTrafficMapCenterMargin.get() as Point?
                }
            }
        }
        // Int and Boolean values (the two date indices, the real-time flag, isShowAccidentIcon and
        // highLightIndex) are always pushed when their bit is set, so a missing view model sends 0
        // or false.
        if (dirtyFlags and 0x6001L != 0L) {
            tileView.setDateIndex(viewModelDateIndexGet)
        }
        if (dirtyFlags and 0x6002L != 0L) {
            tileView.setControllableDateIndex(viewModelControllableDateIndexGet)
        }
        // A null parameter, draw shape, highlight list or center margin is skipped, leaving the
        // view with its last value. The IcSapa list and accident icons below are passed through
        // even when null.
        if (dirtyFlags and 0x6400L != 0L) {
            if (viewModelParameterGet != null) {
                tileView.setParameter(viewModelParameterGet)
            }
        }
        if (dirtyFlags and 0x6008L != 0L) {
            tileView.setMapIcSapaList(viewModelMapIcSapaListGet)
        }
        if (dirtyFlags and 0x6080L != 0L) {
            tileView.setIsRealTime(viewModelDateTypeViewModelDateTypeReal)
        }
        if (dirtyFlags and 0x6004L != 0L) {
            tileView.setAccidentIcons(viewModelAccidentIconsGet.uncheckedCast())
        }
        if (dirtyFlags and 0x6100L != 0L) {
            tileView.setIsShowAccidentIcon(viewModelIsShowAccidentIconGet)
        }
        if (dirtyFlags and 0x6020L != 0L) {
            if (viewModelTrafficDrawShapeGet != null) {
                tileView.setDrawShape(viewModelTrafficDrawShapeGet.uncheckedCast())
            }
        }
        if (dirtyFlags and 0x6010L != 0L) {
            if (viewModelHighLightPathCodeSetListGet != null) {
                tileView.setHighLightPathCodeSetList(viewModelHighLightPathCodeSetListGet.uncheckedCast())
            }
        }
        if (dirtyFlags and 0x6200L != 0L) {
            tileView.setHighLightIndex(viewModelHighLightIndexGet)
        }
        // Runs before the selected-Sapa block, so when both change in one pass the margin reaches
        // the view before the map moves.
        if (dirtyFlags and 0x6800L != 0L) {
            if (viewModelTrafficMapCenterMarginGet != null) {
                tileView.setCenterMargin(viewModelTrafficMapCenterMarginGet)
            }
        }
        // The selection is assigned even when null, but only a non-null selection moves the map.
        // The target point is built from its cx and cy and paired with the view's mapCenterMargin.
        // Holding the tile view's monitor keeps the assignment and the move from interleaving with
        // other code that synchronizes on the same view.
        if (dirtyFlags and 0x6040L != 0L) {
            // Stores the selected SA/PA and moves the map to it
            synchronized(tileView) {
                tileView.selectedSapa = viewModelSelectedTrafficMapSapaGet
                if (viewModelSelectedTrafficMapSapaGet != null) {
                    tileView.mapFunction.moveTo(
                        Point(viewModelSelectedTrafficMapSapaGet.cx, viewModelSelectedTrafficMapSapaGet.cy),
                        tileView.mapCenterMargin,
                    )
                }
            }
        }
        // The listener is set after all data setters, and only for a new tile or a full
        // invalidate. A new view model alone keeps the previous listener.
        if (ifDirty) {
            this.tileView.setListener(tile)
        }
    }
}

// Observable values arrive untyped; the tile view's setters declare the element types.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
