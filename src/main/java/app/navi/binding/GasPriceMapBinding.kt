/*
 * Binds a 21-slot map screen layout to seven view-model variables and a set of observable flags,
 * and decides which panels, fabs and lists are shown. The constructor receives views and included
 * bindings from mapBindings, which uses the companion's include and id tables. Init tags them,
 * builds six click listeners that route back to onItemClick, and then calls invalidateAll. Setters
 * and observable callbacks only OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, derives visibility flags in a fixed order,
 * pushes variables into the included bindings, and finally runs their own bindings.
 */
package app.navi.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsLogger
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.GasStationViewModel
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.ZoomButtonViewModel
import com.sysazo.local.bike.R.layout as LayoutRes
import app.resource2.ViewIds
import app.ui.binding.applyLowFilledStyle
import app.ui.binding.setVisibleIfNotNull
import app.ui.binding.setupPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import gasprice.GasPriceListAdapter
import gasprice.GasPriceMapViewModel
import gasprice.GasPriceMapViewModel2
import filter.GasPriceFilterStore
import ui.listener.IndexedClickListener

/**
 * Slots of the mapBindings array are cast to the types the superclass expects, and the slot
 * numbers follow the companion tables: 12 to 15 are layouts included at the root, and 19 is the
 * view with id toolbar. A layout whose slot holds another type fails here with a
 * ClassCastException.
 */
class GasPriceMapBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MainScreenBinding(
    component,
    root,
    bindings[15] as SwitchStateBinding,
    bindings[6] as FloatingActionButton,
    bindings[9] as FrameLayout,
    bindings[18] as ChipBindingBase,
    null,
    bindings[16] as ThreeItemBinding,
    bindings[8] as View,
    bindings[7] as ViewPager2,
    bindings[5] as FloatingActionButton,
    bindings[4] as FloatingActionButton,
    bindings[1] as ImageView,
    bindings[2] as ImageView,
    bindings[12] as CompassBindingBase,
    bindings[19] as View,
    bindings[14] as ZoomControllerBinding
), IndexedClickListener.ClickHandler {

    /**
     * Builds the 21-slot array from root before the primary constructor runs, so the companion
     * tables must already be filled; the companion init does this when the class is initialized.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 21, sIncludes, sViewsWithIds)
    )

    /**
     * Bits 0x1 to 0x2000 mark observables by local field id (1 shl id). Bits 0x4000 to 0x100000
     * mark the seven variables, and 0x200000 marks a full rebind. Higher bits are set only inside
     * executeBindings. The field starts at -1 so every bit reads dirty until init's invalidateAll
     * replaces it with 0x200000.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val rootLayout: ConstraintLayout

    @JvmField
    val widgetCopyrightView: CopyrightBinding

    @JvmField
    val searchAgainButton: TextView

    @JvmField
    val searchResultLayout: LinearLayout

    @JvmField
    val searchingLabel: TextView

    @JvmField
    val widgetGasPriceLegendView: PriceUsageBindingBase

    /**
     * Each listener carries its callbackId and forwards clicks to onItemClick. The listeners are
     * attached to views only when the full-rebind bit is set.
     */
    @JvmField
    val onClickListener3: IndexedClickListener

    @JvmField
    val onClickListener4: IndexedClickListener

    @JvmField
    val onClickListener5: IndexedClickListener

    @JvmField
    val onClickListener6: IndexedClickListener

    @JvmField
    val onClickListener2: IndexedClickListener

    @JvmField
    val onClickListener1: IndexedClickListener

    /**
     * Each callbackId matches an IndexedClickListener built in init: 1 iconView, 2 logoView, 3
     * tertiaryFab, 4 secondaryFab, 5 primaryFab, 6 searchAgainButton. With no overlayData
     * every click does nothing.
     */
    override fun onItemClick(view: View, callbackId: Int) {
        when (callbackId) {
            1 -> overlayData?.listener?.closeGasStandInfo()
            2 -> overlayData?.let {
                it.listener?.onLogoClick()
                // The event is logged only when overlayData is set, and only after the logo
                // listener call.
                AnalyticsLogger.logSelectContent("ガソリン価格マップ", "ガソリン価格グラフ")
            }
            // The tertiary and secondary fabs both toggle. executeBindings flags exactly one of
            // them as visible, chosen by isCoveredMapShown, so either button flips the state that
            // the other one represents.
            3 -> overlayData?.toggleCoveredMap()
            4 -> overlayData?.toggleCoveredMap()
            5 -> overlayData?.toggleSearchMode()
            // Resets the search so a new one can start: the drawn polygon and collected locations
            // go, the list returns to page 0 and empty, then the map is made interactive again.
            6 -> overlayData?.let {
                // The listener removes the drawn polygon before the reference is dropped; when
                // there is no polygon, nothing is removed.
                it.polygonOverlay?.also { polygon ->
                    it.listener?.removePolygon(polygon)
                    it.polygonOverlay = null
                }
                it.polygonOverlay = null
                it.locations.clear()
                it.fragment?.let { fragment ->
                    fragment.gasStandViewModel.apply {
                        // The reset order is page index, adapter contents, then loading.
                        // refreshing and loading are observables that executeBindings registers as
                        // ids 3 and 13, so clearing them can change which list views are shown on
                        // the next bind.
                        selectedIndex = 0
                        adapter.apply {
                            refreshing.set(false)
                            items.clear()
                            items.addAll(emptyList())
                            notifyDataSetChanged()
                        }
                        loading.set(false)
                    }
                    // Interactivity is restored only when a fragment is attached; without one,
                    // only the polygon and the locations are cleared.
                    fragment.gasStandViewModel.listener?.setInteractive(true)
                }
            }
        }
    }

    init {
        // The toolbar_title slot is only type-checked by this cast.
        bindings[20] as TextView
        // Included bindings are registered with setContainedBinding so they are treated as
        // children of this binding. Plain views get their mapBindings tag cleared with
        // setTag(null).
        setContainedBinding(headerPanel)
        primaryFab.setTag(null)
        contentFrame.setTag(null)
        setContainedBinding(drawerPanel)
        setContainedBinding(sidePanel)
        separatorView.setTag(null)
        pagerView.setTag(null)
        secondaryFab.setTag(null)
        tertiaryFab.setTag(null)
        iconView.setTag(null)
        logoView.setTag(null)
        setContainedBinding(routeSummaryPanel)
        // Slot 0 is the layout root itself.
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        widgetCopyrightView = bindings[13] as CopyrightBinding
        setContainedBinding(widgetCopyrightView)
        searchAgainButton = bindings[10] as TextView
        searchAgainButton.setTag(null)
        searchResultLayout = bindings[11] as LinearLayout
        searchResultLayout.setTag(null)
        searchingLabel = bindings[3] as TextView
        searchingLabel.setTag(null)
        widgetGasPriceLegendView = bindings[17] as PriceUsageBindingBase
        setContainedBinding(widgetGasPriceLegendView)
        setContainedBinding(infoPanel)
        setRootTag(root)
        // Listeners are created after every view is assigned. invalidateAll comes last so the
        // first executeBindings takes the full-rebind path that attaches them.
        onClickListener3 = IndexedClickListener(this, 3)
        onClickListener4 = IndexedClickListener(this, 4)
        onClickListener5 = IndexedClickListener(this, 5)
        onClickListener6 = IndexedClickListener(this, 6)
        onClickListener2 = IndexedClickListener(this, 2)
        onClickListener1 = IndexedClickListener(this, 1)
        invalidateAll()
    }

    /**
     * This binding's own bits are checked under the lock. The included bindings are asked after
     * the lock is released, and the first pending one returns true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (routeSummaryPanel.hasPendingBindings()) return true
        if (widgetCopyrightView.hasPendingBindings()) return true
        if (infoPanel.hasPendingBindings()) return true
        if (headerPanel.hasPendingBindings()) return true
        if (sidePanel.hasPendingBindings()) return true
        if (widgetGasPriceLegendView.hasPendingBindings()) return true
        if (drawerPanel.hasPendingBindings()) return true
        return false
    }

    /**
     * Only the 0x200000 bit is set, and every mask in executeBindings that tests a direct input
     * also contains it, so this one bit recomputes all views. The included bindings are
     * invalidated too, and then a rebind is requested.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200000L
        }
        routeSummaryPanel.invalidateAll()
        widgetCopyrightView.invalidateAll()
        infoPanel.invalidateAll()
        headerPanel.invalidateAll()
        sidePanel.invalidateAll()
        widgetGasPriceLegendView.invalidateAll()
        drawerPanel.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // The owner is passed on to each included binding after the superclass stores it, so all
        // of them observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner)
        routeSummaryPanel.setLifecycleOwner(lifecycleOwner)
        widgetCopyrightView.setLifecycleOwner(lifecycleOwner)
        infoPanel.setLifecycleOwner(lifecycleOwner)
        headerPanel.setLifecycleOwner(lifecycleOwner)
        sidePanel.setLifecycleOwner(lifecycleOwner)
        widgetGasPriceLegendView.setLifecycleOwner(lifecycleOwner)
        drawerPanel.setLifecycleOwner(lifecycleOwner)
    }

    // Every registered observable only reacts to a change of all its properties (field id 0).
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // These ids match the updateRegistration calls in executeBindings; for example, loading is
        // registered as 13 and lands in onChangeLoading.
        when (localFieldId) {
            0 -> return onChangeCoveredMapShown(value as ObservableBoolean?, fieldId)
            1 -> return onChangeWidgetGasPriceLegendView(value as PriceUsageBindingBase?, fieldId)
            2 -> return onChangeWidgetMapScaleView(value as ZoomControllerBinding?, fieldId)
            3 -> return onChangeRefreshing(value as ObservableBoolean?, fieldId)
            4 -> return onChangeHeaderPanel(value as SwitchStateBinding?, fieldId)
            5 -> return onChangeSearching(value as ObservableBoolean?, fieldId)
            6 -> return onChangeSidePanel(value as ThreeItemBinding?, fieldId)
            7 -> return onChangeDrawerPanel(value as ChipBindingBase?, fieldId)
            8 -> return onChangeResultEmpty(value as ObservableBoolean?, fieldId)
            9 -> return onChangeInteractiveFlag(value as ObservableBoolean?, fieldId)
            10 -> return onChangeWidgetCompassButton(value as CompassBindingBase?, fieldId)
            11 -> return onChangeSeparatorCoveredMapShown(value as ObservableBoolean?, fieldId)
            12 -> return onChangePrimaryFabSearching(value as ObservableBoolean?, fieldId)
            13 -> return onChangeLoading(value as ObservableBoolean?, fieldId)
        }
        return false
    }

    /**
     * Like each handler below, this marks bit 1 shl localFieldId (here 0x1 for id 0) and returns
     * true so the data binding framework schedules a rebind. Any other fieldId is ignored.
     */
    private fun onChangeCoveredMapShown(value: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeWidgetGasPriceLegendView(value: PriceUsageBindingBase?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeWidgetMapScaleView(value: ZoomControllerBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 belongs to the 0x322828 and 0x322028 masks, so a refreshing change recomputes the
     * pager and separator flags.
     */
    private fun onChangeRefreshing(value: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderPanel(value: SwitchStateBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x20 is isSearching under id 5. It is part of the searching mask 0x300120 and of both
     * loading-driven masks.
     */
    private fun onChangeSearching(value: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeSidePanel(value: ThreeItemBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeDrawerPanel(value: ChipBindingBase?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x100 makes a resultEmpty change re-read searching through mask 0x300120, and then,
     * while searching, re-read the result flag itself.
     */
    private fun onChangeResultEmpty(value: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeInteractiveFlag(value: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeWidgetCompassButton(value: CompassBindingBase?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeSeparatorCoveredMapShown(value: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x1000 comes from the second registration of isSearching under id 12, which only drives
     * the primary fab style.
     */
    private fun onChangePrimaryFabSearching(value: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2000 sits in both loading masks, 0x322828 and 0x322028.
     */
    private fun onChangeLoading(value: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    /**
     * Like every setter below, this stores the variable, marks its bit, notifies observers of this
     * binding with the property id, and asks for a rebind. Views change only when executeBindings
     * runs.
     */
    override fun setBannerData(variable: SpotTitleViewModel?) {
        this.bannerData = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40000L
        }
        notifyPropertyChanged(36)
        requestRebind()
    }

    override fun setListData(variable: DefaultMapPartsViewModel?) {
        this.listData = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(39)
        requestRebind()
    }

    override fun setSpotData(variable: GasStationViewModel?) {
        this.spotData = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(74)
        requestRebind()
    }

    override fun setMapLayer(variable: GasPriceMapViewModel2?) {
        this.mapLayer = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    override fun setTrafficData(variable: MapDirectionViewModel?) {
        this.trafficData = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(178)
        requestRebind()
    }

    /**
     * The 0x100000 bit is in nearly every mask, so replacing overlayData re-reads all of its
     * observables and re-registers them against the new object.
     */
    override fun setOverlayData(variable: GasPriceMapViewModel?) {
        this.overlayData = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100000L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun setRouteData(variable: ZoomButtonViewModel?) {
        this.routeData = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80000L
        }
        notifyPropertyChanged(320)
        requestRebind()
    }

    override fun executeBindings() {
        // Flags are taken and cleared in one locked step. Changes that arrive during binding set
        // new bits for the next pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Variables are copied to locals so a setter call cannot swap them in the middle of this
        // run.
        val spotData = this.spotData
        val listData = this.listData
        val trafficData = this.trafficData
        val gasStandViewModel = this.mapLayer
        val bannerData = this.bannerData
        val routeData = this.routeData
        val overlayData = this.overlayData

        val listAdapter: GasPriceListAdapter?
        val filterStore: GasPriceFilterStore?
        val loading: Boolean
        val notLoading: Boolean
        // 0x322828 is the all, overlayData, gasStandViewModel, loading,
        // separator-covered-map, searching and refreshing bits. Any of them can change the
        // visibilities derived from loading.
        if ((dirtyFlags and 0x322828L) != 0L) {
            // The adapter and filter store are read only for the mapLayer or full bit. Their null
            // fallback never reaches a view, because they are applied only under that same
            // 0x220000 mask.
            if ((dirtyFlags and 0x220000L) != 0L && gasStandViewModel != null) {
                listAdapter = gasStandViewModel.adapter
                filterStore = gasStandViewModel.filterStore
            } else {
                listAdapter = null
                filterStore = null
            }
            val loadingObservable = gasStandViewModel?.loading
            // Registering loading as id 13 makes a change set 0x2000. A null model gives loading
            // false.
            updateRegistration(13, loadingObservable)
            loading = loadingObservable?.get() ?: false
            if ((dirtyFlags and 0x322028L) != 0L) {
                // 0x80000000 (loading) and 0x20000000 (not loading) both feed mask 0xa0000000,
                // which makes the searching flag be re-read further down.
                dirtyFlags = dirtyFlags or (if (loading) 0x80000000L else 0x40000000L)
            }
            notLoading = !loading
            if ((dirtyFlags and 0x322828L) != 0L) {
                dirtyFlags = dirtyFlags or (if (!loading) 0x20000000L else 0x10000000L)
            }
        } else {
            loading = false
            notLoading = false
            listAdapter = null
            filterStore = null
        }

        val coveredMapShown: Boolean
        val notCoveredMapShown: Boolean
        var searchingObservable: ObservableBoolean?
        var searching: Boolean
        val interactive: Boolean
        val searchingForPrimaryFab: Boolean
        // 0x301321 joins the all and overlayData bits with the coveredMapShown,
        // searching, resultEmpty, interactive and primary-fab-searching bits.
        if ((dirtyFlags and 0x301321L) != 0L) {
            // The covered-map state is read for the full, overlay or id-0 bits, and
            // notCoveredMapShown is its negation there. Otherwise both stay false.
            if ((dirtyFlags and 0x300001L) != 0L) {
                val coveredMapShownObservable = overlayData?.isCoveredMapShown
                updateRegistration(0, coveredMapShownObservable)
                coveredMapShown = coveredMapShownObservable?.get() ?: false
                notCoveredMapShown = !coveredMapShown
            } else {
                coveredMapShown = false
                notCoveredMapShown = false
            }
            val searchingMask = dirtyFlags and 0x300120L
            if (searchingMask != 0L) {
                searchingObservable = overlayData?.isSearching
                updateRegistration(5, searchingObservable)
                searching = searchingObservable?.get() ?: false
                if (searchingMask != 0L) {
                    // A true searching flag sets 0x800000, which later allows the resultEmpty
                    // read; a false one sets 0x400000.
                    if (searching) {
                        dirtyFlags = dirtyFlags or 0x800000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400000L
                    }
                }
            } else {
                searchingObservable = null
                searching = false
            }
            if ((dirtyFlags and 0x300200L) != 0L) {
                val interactiveObservable = overlayData?.interactiveFlag
                updateRegistration(9, interactiveObservable)
                interactive = interactiveObservable?.get() ?: false
            } else {
                interactive = false
            }
            if ((dirtyFlags and 0x301000L) != 0L) {
                // The same isSearching observable is registered again under id 12, so the primary
                // fab has its own dirty bit.
                val primaryFabSearchingObservable = overlayData?.isSearching
                updateRegistration(12, primaryFabSearchingObservable)
                searchingForPrimaryFab = primaryFabSearchingObservable?.get() ?: false
            } else {
                searchingForPrimaryFab = false
            }
        } else {
            searchingForPrimaryFab = false
            searching = false
            coveredMapShown = false
            notCoveredMapShown = false
            interactive = false
            searchingObservable = null
        }

        // Later narrowed to "loading and not searching".
        var notSearching: Boolean
        // This runs when either loading branch bit was set. If overlayData is null, the observable
        // from the block above is kept (possibly null). When that observable is null, searching
        // keeps its earlier value.
        if ((dirtyFlags and 0xa0000000L) != 0L) {
            if (overlayData != null) {
                searchingObservable = overlayData.isSearching
            }
            updateRegistration(5, searchingObservable)
            if (searchingObservable != null) {
                searching = searchingObservable.get()
            }
            if ((dirtyFlags and 0x300120L) != 0L) {
                if (searching) {
                    dirtyFlags = dirtyFlags or 0x800000L
                } else {
                    dirtyFlags = dirtyFlags or 0x400000L
                }
            }
            notSearching = !searching
        } else {
            notSearching = false
        }

        val idleMask = dirtyFlags and 0x322828L
        val idle: Boolean
        if (idleMask != 0L) {
            // idle is true only when the code is not loading and not searching. Example: loading
            // false and searching false give notLoading true, bit 0x20000000, notSearching true,
            // idle true and bit 0x2000000, which lets the separator's covered-map flag be read.
            idle = if (notLoading) notSearching else false
            if (idleMask != 0L) {
                if (idle) {
                    dirtyFlags = dirtyFlags or 0x2000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000000L
                }
            }
        } else {
            idle = false
        }

        val listMask = dirtyFlags and 0x322028L
        if (listMask != 0L) {
            // When loading is false, the flag is cleared. The result then picks 0x8000000, which
            // alone gates the refreshing read below, or 0x4000000.
            if (!loading) {
                notSearching = false
            }
            if (listMask != 0L) {
                if (notSearching) {
                    dirtyFlags = dirtyFlags or 0x8000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000000L
                }
            }
        } else {
            notSearching = false
        }

        var refreshingObservable: ObservableBoolean?
        val refreshing: Boolean
        var notRefreshing: Boolean
        // Refreshing is read and registered as id 3 only on the list path; elsewhere notRefreshing
        // stays false.
        if ((dirtyFlags and 0x8000000L) != 0L) {
            refreshingObservable = gasStandViewModel?.refreshing
            updateRegistration(3, refreshingObservable)
            refreshing = refreshingObservable?.get() ?: false
            notRefreshing = !refreshing
        } else {
            refreshingObservable = null
            refreshing = false
            notRefreshing = false
        }

        var searchResultVisible: Boolean
        var idleCoveredMapShown: Boolean
        if ((dirtyFlags and 0x2800000L) != 0L) {
            // The result-empty flag matters only while searching (0x800000). The covered-map flag
            // under id 11 matters only while idle (0x2000000).
            if ((dirtyFlags and 0x800000L) != 0L) {
                val resultEmptyObservable = overlayData?.isResultEmpty
                updateRegistration(8, resultEmptyObservable)
                searchResultVisible = !(resultEmptyObservable?.get() ?: false)
            } else {
                searchResultVisible = false
            }
            if ((dirtyFlags and 0x2000000L) != 0L) {
                val separatorCoveredMapShownObservable = overlayData?.isCoveredMapShown
                updateRegistration(11, separatorCoveredMapShownObservable)
                idleCoveredMapShown = separatorCoveredMapShownObservable?.get() ?: false
            } else {
                idleCoveredMapShown = false
            }
        } else {
            searchResultVisible = false
            idleCoveredMapShown = false
        }
        // searchResultLayout gets true only when searching with a non-empty result. For example,
        // searching true with resultEmpty false gives true, while resultEmpty true gives false.
        if ((dirtyFlags and 0x300120L) == 0L || !searching) {
            searchResultVisible = false
        }

        val coveredMask = dirtyFlags and 0x322828L
        if (coveredMask != 0L) {
            // idleCoveredMapShown now means idle with the covered map shown. True sets
            // 0x200000000, which triggers the second refreshing read.
            if (!idle) {
                idleCoveredMapShown = false
            }
            if (coveredMask != 0L) {
                if (idleCoveredMapShown) {
                    dirtyFlags = dirtyFlags or 0x200000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x100000000L
                }
            }
        } else {
            idleCoveredMapShown = false
        }

        val pagerMask = dirtyFlags and 0x322028L
        val pagerVisible: Boolean
        // pagerVisible is fixed before notRefreshing is reused below; computing it later would mix
        // in the separator's condition. It is true only while loading, not searching and not
        // refreshing.
        if (pagerMask != 0L && notSearching) {
            pagerVisible = notRefreshing
        } else {
            pagerVisible = false
        }
        // This is the second refreshing read, for the separator path. If mapLayer is null, the
        // observable from the list path (or null) is kept, and a missing value falls back to the
        // earlier refreshing.
        if ((dirtyFlags and 0x200000000L) != 0L) {
            if (gasStandViewModel != null) {
                refreshingObservable = gasStandViewModel.refreshing
            }
            updateRegistration(3, refreshingObservable)
            notRefreshing = !(refreshingObservable?.get() ?: refreshing)
        }
        val separatorMask = dirtyFlags and 0x322828L
        // From here on, notRefreshing is the separator flag: not loading, not searching, covered
        // map shown and not refreshing.
        if (separatorMask == 0L || !idleCoveredMapShown) {
            notRefreshing = false
        }

        // Included widgets get the new overlayData before their own
        // executePendingBindings runs at the end of this method.
        if ((dirtyFlags and 0x300000L) != 0L) {
            headerPanel.setModeState(overlayData)
            routeSummaryPanel.setCameraState(overlayData)
            widgetGasPriceLegendView.setViewModel(overlayData)
            infoPanel.setZoomOutHandler(overlayData)
        }
        // headerPanel takes listData only on its own bit or on a full rebind.
        if ((dirtyFlags and 0x208000L) != 0L) {
            headerPanel.setPanelState(listData)
        }
        if ((dirtyFlags and 0x200000L) != 0L) {
            // Listeners, pager setup and the secondary fab's fixed style are applied only on a
            // full rebind, such as the one init triggers. Setting variables later does not
            // reattach them.
            primaryFab.setOnClickListener(onClickListener5)
            setupPager(pagerView)
            secondaryFab.setOnClickListener(onClickListener4)
            secondaryFab.applyLowFilledStyle(true, false)
            tertiaryFab.setOnClickListener(onClickListener3)
            iconView.setOnClickListener(onClickListener1)
            logoView.setOnClickListener(onClickListener2)
            searchAgainButton.setOnClickListener(onClickListener6)
        }
        if ((dirtyFlags and 0x301000L) != 0L) {
            // The primary fab style follows the searching flag that is read under id 12.
            primaryFab.applyLowFilledStyle(true, searchingForPrimaryFab)
        }
        if ((dirtyFlags and 0x322020L) != 0L) {
            // contentFrame follows notSearching, which by now means loading and not searching.
            setVisibleIfNotNull(contentFrame, notSearching)
        }
        if ((dirtyFlags and 0x220000L) != 0L) {
            drawerPanel.setViewModel(filterStore)
            pagerView.setAdapter(listAdapter)
        }
        if ((dirtyFlags and 0x204000L) != 0L) {
            sidePanel.setRouteInfo(spotData)
        }
        if (separatorMask != 0L) {
            // separatorView is cast to LinearLayout here; slot 8 also hosts the two layouts that
            // sIncludes places under it.
            setVisibleIfNotNull(separatorView as LinearLayout, notRefreshing)
        }
        if (pagerMask != 0L) {
            // The pager and the search-again button always receive the same flag.
            setVisibleIfNotNull(pagerView, pagerVisible)
            setVisibleIfNotNull(searchAgainButton, pagerVisible)
        }
        if ((dirtyFlags and 0x300001L) != 0L) {
            // Whenever this runs, exactly one of the two fabs gets true. With overlayData null,
            // the secondary fab gets true and the tertiary fab gets false.
            setVisibleIfNotNull(secondaryFab, notCoveredMapShown)
            setVisibleIfNotNull(tertiaryFab, coveredMapShown)
        }
        if ((dirtyFlags and 0x210000L) != 0L) {
            routeSummaryPanel.setMapMode(trafficData)
        }
        if ((dirtyFlags and 0x300200L) != 0L) {
            // rootLayout gets the interactive flag, which is false when overlayData or its flag is
            // null.
            setVisibleIfNotNull(rootLayout, interactive)
        }
        if ((dirtyFlags and 0x240000L) != 0L) {
            widgetCopyrightView.setCopyright(bannerData)
        }
        if ((dirtyFlags and 0x300120L) != 0L) {
            setVisibleIfNotNull(searchResultLayout, searchResultVisible)
        }
        if ((dirtyFlags and 0x300020L) != 0L) {
            // searchingLabel uses the raw searching flag, whereas searchResultLayout also needs a
            // non-empty result.
            setVisibleIfNotNull(searchingLabel, searching)
        }
        if ((dirtyFlags and 0x280000L) != 0L) {
            infoPanel.setZoomInHandler(routeData)
        }
        // Included bindings run last so they bind with the variables set above in this same pass.
        executeBindingsOn(routeSummaryPanel)
        executeBindingsOn(widgetCopyrightView)
        executeBindingsOn(infoPanel)
        executeBindingsOn(headerPanel)
        executeBindingsOn(sidePanel)
        executeBindingsOn(widgetGasPriceLegendView)
        executeBindingsOn(drawerPanel)
    }

    /**
     * These tables are read by mapBindings: which layouts are included under which parent slot and
     * which slots they fill, plus the ids of views that are bound without a binding tag.
     */
    companion object {
        @JvmField
        val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(21)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                0,
                arrayOf("widget_compass_button", "widget_copyright_view", "widget_map_scale_view", "widget_current_position_fab"),
                intArrayOf(12, 13, 14, 15),
                intArrayOf(
                    LayoutRes.widget_compass_button,
                    LayoutRes.widget_copyright_view,
                    LayoutRes.widget_map_scale_view,
                    LayoutRes.widget_current_position_fab
                )
            )
            // Slot 8, the separator, includes the layouts in slots 16 and 17, which are cast to
            // ThreeItemBinding and PriceUsageBindingBase.
            sIncludes.setIncludes(
                8,
                arrayOf("widget_gas_price_view", "widget_gas_price_legend_view"),
                intArrayOf(16, 17),
                intArrayOf(LayoutRes.widget_gas_price_view, LayoutRes.widget_gas_price_legend_view)
            )
            // Slot 9, contentFrame, includes the filter layout in slot 18, which is cast to
            // ChipBindingBase.
            sIncludes.setIncludes(
                9,
                arrayOf("naviparts_gas_price_filter_view"),
                intArrayOf(18),
                intArrayOf(LayoutRes.naviparts_gas_price_filter_view)
            )
            // Views found by id rather than by tag: toolbar goes to slot 19 and toolbar_title to
            // slot 20.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(ViewIds.toolbar, 19)
            sViewsWithIds.put(ViewIds.toolbar_title, 20)
        }
    }
}
