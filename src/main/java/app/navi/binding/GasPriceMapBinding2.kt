/*
 * Binds a gas-price map screen to seven view models and their boolean observables. It shows or
 * hides the pager, title, legend, separator, drawer panel and floating buttons based on loading,
 * searching, refreshing and covered-map state. Setters and observable changes only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes the flags under a lock, derives
 * extra condition bits from the values it reads, and applies only the updates whose masks match.
 * Clicks on six views reach onItemClick through callback ids 1 to 6, and every pass ends by
 * flushing the seven included bindings in a fixed order.
 */
package app.navi.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsLogger
import gasprice.GasPriceMapViewModel
import gasprice.GasPriceMapViewModel2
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
import ui.listener.IndexedClickListener

/**
 * The bindings array holds 20 slots filled by mapBindings. The superclass receives the included
 * bindings and views at the slot numbers shown, and the fifth argument is always null. init reads
 * slots 0, 8, 9 and 11 and dereferences the superclass views with !!, so the array and those slots
 * must be non-null.
 */
class GasPriceMapBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>?,
) : MainScreenBinding(bindingComponent, root, bindings?.get(13) as SwitchStateBinding?, bindings?.get(5) as FloatingActionButton?, null, bindings?.get(16) as ChipBindingBase?, bindings?.get(15) as PriceUsageBindingBase?, bindings?.get(14) as ThreeItemBinding?, bindings?.get(7) as View?, bindings?.get(6) as ViewPager2?, bindings?.get(4) as FloatingActionButton?, bindings?.get(3) as FloatingActionButton?, bindings?.get(1) as ImageView?, bindings?.get(2) as ImageView?, bindings?.get(10) as CompassBindingBase?, bindings?.get(17) as View?, bindings?.get(12) as ZoomControllerBinding?), IndexedClickListener.ClickHandler {
    /**
     * Bits 0x1 to 0x2000 mark the observable registered under local id 0 to 13. Bits 0x4000 to
     * 0x100000 mark the seven view-model setters, and 0x200000 means rebind everything. Higher
     * bits exist only inside executeBindings. The field starts at -1, but invalidateAll in init
     * replaces that with 0x200000.
     */
    var mDirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout
    val copyrightBinding: CopyrightBinding?
    val titleView: TextView
    val legendLayout: LinearLayout
    /**
     * Each callback forwards a click to onItemClick with its fixed id. executeBindings attaches id
     * 5 to primaryFab, 4 to secondaryFab, 3 to tertiaryFab, 1 to iconView, 2 to logoView and 6 to
     * titleView.
     */
    val mCallback3: IndexedClickListener
    val mCallback6: IndexedClickListener
    val mCallback4: IndexedClickListener
    val mCallback1: IndexedClickListener
    val mCallback5: IndexedClickListener
    val mCallback2: IndexedClickListener

    /**
     * mapBindings walks root once and uses sIncludes and sViewsWithIds to fill the 20-slot array
     * that the private constructor reads.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds),
    )

    /**
     * Clears the tags left on bound views and registers each included binding as contained by this
     * one, so that binding's changes reach this binding.
     */
    init {
        setContainedBinding(headerPanel)
        primaryFab!!.tag = null
        setContainedBinding(drawerPanel)
        setContainedBinding(bottomPanel)
        setContainedBinding(sidePanel)
        separatorView!!.tag = null
        pagerView!!.tag = null
        secondaryFab!!.tag = null
        tertiaryFab!!.tag = null
        iconView!!.tag = null
        logoView!!.tag = null
        setContainedBinding(routeSummaryPanel)
        rootLayout = bindings?.get(0) as ConstraintLayout
        rootLayout.tag = null
        copyrightBinding = bindings?.get(11) as CopyrightBinding?
        setContainedBinding(copyrightBinding)
        titleView = bindings?.get(8) as TextView
        titleView.tag = null
        legendLayout = bindings?.get(9) as LinearLayout
        legendLayout.tag = null
        setContainedBinding(infoPanel)
        // setRootTag ties root to this binding, so later lookups on the root view return this
        // instance.
        setRootTag(root)
        mCallback3 = IndexedClickListener(this, 3)
        mCallback6 = IndexedClickListener(this, 6)
        mCallback4 = IndexedClickListener(this, 4)
        mCallback1 = IndexedClickListener(this, 1)
        mCallback5 = IndexedClickListener(this, 5)
        mCallback2 = IndexedClickListener(this, 2)
        // Sets the rebind-everything bit so the first executeBindings applies every view update
        // and attaches the click listeners.
        invalidateAll()
    }

    /**
     * Checks this binding's own dirty bits first, under the same lock the setters use. Otherwise
     * it asks each included binding in turn and returns true on the first one with pending work.
     * Only the own-flag check is synchronized.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        if (routeSummaryPanel!!.hasPendingBindings()) {
            return true
        }
        if (copyrightBinding!!.hasPendingBindings()) {
            return true
        }
        if (infoPanel!!.hasPendingBindings()) {
            return true
        }
        if (headerPanel!!.hasPendingBindings()) {
            return true
        }
        if (sidePanel!!.hasPendingBindings()) {
            return true
        }
        if (bottomPanel!!.hasPendingBindings()) {
            return true
        }
        if (drawerPanel!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns rather than ORs the flags, because 0x200000 on its own lies in every top-level mask
     * in executeBindings. Each included binding is invalidated too, before a single rebind request
     * for this one.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200000L
        }
        routeSummaryPanel!!.invalidateAll()
        copyrightBinding!!.invalidateAll()
        infoPanel!!.invalidateAll()
        headerPanel!!.invalidateAll()
        sidePanel!!.invalidateAll()
        bottomPanel!!.invalidateAll()
        drawerPanel!!.invalidateAll()
        requestRebind()
    }

    /**
     * When an observable registered under local id n (0 to 13) reports field 0, this sets bit 1
     * shl n and returns true to ask for a rebind. Any other field id or local id returns false and
     * leaves the flags unchanged. Example: local id 13, the mapLayer loading flag, sets 0x2000.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val variable = (observable as ObservableBoolean?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                val variable = (observable as PriceUsageBindingBase?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
            }
            2 -> {
                val variable = (observable as ZoomControllerBinding?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
            }
            3 -> {
                val variable = (observable as ObservableBoolean?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
            }
            4 -> {
                val variable = (observable as SwitchStateBinding?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
            }
            5 -> {
                val variable = (observable as ObservableBoolean?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
            }
            6 -> {
                val variable = (observable as ThreeItemBinding?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                }
            }
            7 -> {
                val variable = (observable as ChipBindingBase?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                    return true
                }
            }
            8 -> {
                val variable = (observable as ObservableBoolean?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                    return true
                }
            }
            9 -> {
                val variable = (observable as ObservableBoolean?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                    return true
                }
            }
            10 -> {
                val variable = (observable as CompassBindingBase?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x400L
                    }
                    return true
                }
            }
            11 -> {
                val variable = (observable as ObservableBoolean?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                    }
                    return true
                }
            }
            12 -> {
                val variable = (observable as ObservableBoolean?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1000L
                    }
                    return true
                }
            }
            13 -> {
                val variable = (observable as ObservableBoolean?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2000L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Passes the owner to each included binding after the superclass, so the children observe the
     * same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        routeSummaryPanel!!.setLifecycleOwner(lifecycleOwner)
        copyrightBinding!!.setLifecycleOwner(lifecycleOwner)
        infoPanel!!.setLifecycleOwner(lifecycleOwner)
        headerPanel!!.setLifecycleOwner(lifecycleOwner)
        sidePanel!!.setLifecycleOwner(lifecycleOwner)
        bottomPanel!!.setLifecycleOwner(lifecycleOwner)
        drawerPanel!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Dispatches on the callback id given to IndexedClickListener. Every branch does nothing while
     * overlayData is null.
     */
    override fun onItemClick(v: View?, position: Int) {
        when (position) {
            1 -> {
                // overlayData
                val overlayData = this.overlayData
                overlayData?.listener?.closeGasStandInfo()
            }
            // The analytics select-content event is logged only when overlayData is set, after the
            // listener call.
            2 -> {
                // overlayData
                val overlayData = this.overlayData
                if (overlayData != null) {
                    overlayData.listener?.onLogoClick()

                    AnalyticsLogger.logSelectContent(
                        "ガソリン価格マップ",
                        "ガソリン価格グラフ"
                    )
                }
            }
            // Ids 3 and 4 come from tertiaryFab and secondaryFab, and both toggle the covered map.
            // The 0x300001 block in executeBindings shows exactly one of those two buttons at a
            // time.
            3 -> {
                // overlayData
                val overlayData = this.overlayData
                overlayData?.toggleCoveredMap()
            }
            4 -> {
                // overlayData
                val overlayData = this.overlayData
                overlayData?.toggleCoveredMap()
            }
            // Id 5 comes from primaryFab, whose filled style follows isSearching under
            // registration id 12.
            5 -> {
                // overlayData
                val overlayData = this.overlayData
                overlayData?.toggleSearchMode()
            }
            // Id 6 comes from titleView. It removes the current polygon through the listener and
            // nulls it, then empties locations before the fragment's list is reset.
            6 -> {
                // overlayData
                val overlayData = this.overlayData
                if (overlayData != null) {
                    overlayData.polygonOverlay?.let { it ->
                        overlayData.listener?.removePolygon(it)
                        overlayData.polygonOverlay = null
                    }
                    overlayData.polygonOverlay = null
                    overlayData.locations.clear()
                    // Resets the fragment's list: selection back to 0, an empty adapter and
                    // loading cleared. The listener's setInteractive gets true.
                    overlayData.fragment?.apply {
                        val viewModel = gasStandViewModel
                        viewModel.selectedIndex = 0
                        viewModel.adapter.items.clear()
                        viewModel.adapter.notifyDataSetChanged()
                        viewModel.loading.set(false)
                        gasStandViewModel.listener?.setInteractive(true)
                    }
                }
            }
        }
    }

    /**
     * Each setter stores its view model, ORs its own bit under the lock, notifies its data-binding
     * property id and requests one rebind. That bit decides which blocks executeBindings reruns.
     */
    override fun setBannerData(bannerData: SpotTitleViewModel?) {
        this.bannerData = bannerData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40000L
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    override fun setListData(listData: DefaultMapPartsViewModel?) {
        this.listData = listData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(39)
        super.requestRebind()
    }

    override fun setSpotData(spotData: GasStationViewModel?) {
        this.spotData = spotData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(74)
        super.requestRebind()
    }

    override fun setMapLayer(mapLayer: GasPriceMapViewModel2?) {
        this.mapLayer = mapLayer
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    override fun setTrafficData(trafficData: MapDirectionViewModel?) {
        this.trafficData = trafficData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(178)
        super.requestRebind()
    }

    /**
     * Bit 0x100000 lies in most masks below, because overlayData feeds four panels, the buttons,
     * the legend and the search and covered-map state.
     */
    override fun setOverlayData(overlayData: GasPriceMapViewModel?) {
        this.overlayData = overlayData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100000L
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }

    override fun setRouteData(routeData: ZoomButtonViewModel?) {
        this.routeData = routeData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80000L
        }
        notifyPropertyChanged(320)
        super.requestRebind()
    }

    /**
     * Takes and clears the dirty bits in one locked step, so changes that arrive during the pass
     * stay set for a later one. Each observable is read only when its own bit, its owner's setter
     * bit or 0x200000 is set. It is registered under its local id so onFieldChange can mark it.
     * Bits from 0x400000 upward record which branch a computed condition took, so that later
     * blocks depend on it.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val spotData = this.spotData
        val listData = this.listData
        val trafficData = this.trafficData
        val mapLayer = this.mapLayer
        val bannerData = this.bannerData
        val routeData = this.routeData
        val overlayData = this.overlayData

        // Both values need mapLayer's bit or the full-rebind bit (0x220000, which lies inside
        // 0x322828) and a non-null mapLayer. Otherwise null is given to the drawer panel and the
        // pager.
        val pagerAdapter =
            if ((dirtyFlags and 0x322828L) != 0L && (dirtyFlags and 0x220000L) != 0L && mapLayer != null) {
                mapLayer.adapter
            } else {
                null
            }
        val filterStore =
            if ((dirtyFlags and 0x322828L) != 0L && (dirtyFlags and 0x220000L) != 0L && mapLayer != null) {
                mapLayer.filterStore
            } else {
                null
            }
        var loading = false
        var notLoading = false
        // mapLayer.loading is registered under id 13, and a null mapLayer or flag counts as not
        // loading. The block sets 0x80000000 when loading or 0x40000000 when not, then 0x20000000
        // when not loading or 0x10000000 when loading. Example: loading true gives 0x80000000 and
        // 0x10000000.
        if ((dirtyFlags and 0x322828L) != 0L) {
            val loadingObservable: ObservableBoolean? = mapLayer?.loading
            updateRegistration(13, loadingObservable)
            loading = loadingObservable?.get() ?: false
            if ((dirtyFlags and 0x322028L) != 0L) {
                dirtyFlags = dirtyFlags or (if (loading) 0x80000000L else 0x40000000L)
            }
            notLoading = !loading
            if ((dirtyFlags and 0x322828L) != 0L) {
                dirtyFlags = dirtyFlags or (if (!loading) 0x20000000L else 0x10000000L)
            }
        }

        var interactive = false
        var fabSearching = false
        var notCoveredMapShown = false
        var coveredMapShown = false
        var searching = false
        var searchingObservable: ObservableBoolean? = null
        // Reads overlayData's flags: isCoveredMapShown under id 0, isSearching under id 5 and
        // again under id 12, and interactiveFlag under id 9. Each defaults to false when
        // overlayData or the observable is null. A true search state adds 0x800000 and a false one
        // adds 0x400000.
        if ((dirtyFlags and 0x301321L) != 0L) {
            if ((dirtyFlags and 0x300001L) != 0L) {
                val coveredMapObservable: ObservableBoolean? = overlayData?.isCoveredMapShown
                updateRegistration(0, coveredMapObservable)
                coveredMapShown = coveredMapObservable?.get() ?: false
                notCoveredMapShown = !coveredMapShown
            }
            val searchFlags = dirtyFlags and 0x300120L
            if (searchFlags != 0L) {
                searchingObservable = overlayData?.isSearching
                updateRegistration(5, searchingObservable)
                searching = searchingObservable?.get() ?: false
                if (searchFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (searching) 0x800000L else 0x400000L)
                }
            }
            if ((dirtyFlags and 0x300200L) != 0L) {
                val interactiveObservable: ObservableBoolean? = overlayData?.interactiveFlag
                updateRegistration(9, interactiveObservable)
                interactive = interactiveObservable?.get() ?: false
            }
            if ((dirtyFlags and 0x301000L) != 0L) {
                val fabSearchingObservable: ObservableBoolean? = overlayData?.isSearching
                updateRegistration(12, fabSearchingObservable)
                fabSearching = fabSearchingObservable?.get() ?: false
            }
        }

        var notSearching: Boolean
        // 0xa0000000 combines the loading bit 0x80000000 and the not-loading bit 0x20000000. It is
        // missing only when loading is true and bit 0x800 alone triggered the pass. isSearching is
        // read again under id 5. If that observable is null, searching keeps the value from the
        // block above.
        if ((dirtyFlags and 0xa0000000L) != 0L) {
            if (overlayData != null) {
                searchingObservable = overlayData.isSearching
            }
            updateRegistration(5, searchingObservable)
            if (searchingObservable != null) {
                searching = searchingObservable.get()
            }
            if ((dirtyFlags and 0x300120L) != 0L) {
                dirtyFlags = dirtyFlags or (if (searching) 0x800000L else 0x400000L)
            }
            notSearching = !searching
        } else {
            notSearching = false
        }

        // idle holds only when not loading and not searching. It sets 0x2000000 when true and
        // 0x1000000 when false. Example: loading false and isSearching false gives idle true.
        val idleFlags = dirtyFlags and 0x322828L
        var idle: Boolean
        if (idleFlags != 0L) {
            idle = if (notLoading) notSearching else false
            if (idleFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (idle) 0x2000000L else 0x1000000L)
            }
        } else {
            idle = false
        }
        val loadingFlags = dirtyFlags and 0x322028L
        // After the narrowing below, 0x8000000 marks notSearching true and 0x4000000 marks it
        // false. Outside this mask notSearching is false, which also hides the drawer panel and
        // the pager.
        if (loadingFlags != 0L) {
            // from here on true only while loading and not searching
            if (!loading) {
                notSearching = false
            }
            if (loadingFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (notSearching) 0x8000000L else 0x4000000L)
            }
        } else {
            notSearching = false
        }

        var refreshing = false
        var notRefreshing = false
        var refreshingObservable: ObservableBoolean? = null
        // refreshing is read, under id 3, only in the loading-and-not-searching case marked by
        // 0x8000000.
        if ((dirtyFlags and 0x8000000L) != 0L) {
            refreshingObservable = mapLayer?.refreshing
            updateRegistration(3, refreshingObservable)
            refreshing = refreshingObservable?.get() ?: false
            notRefreshing = !refreshing
        }

        var showLegend = false
        var coveredMapVisible = false
        // Runs when searching (0x800000) or idle (0x2000000) was marked. The searching case reads
        // isResultEmpty under id 8 and shows the legend when results are not empty. The idle case
        // reads isCoveredMapShown under id 11.
        if ((dirtyFlags and 0x2800000L) != 0L) {
            if ((dirtyFlags and 0x800000L) != 0L) {
                val resultEmptyObservable: ObservableBoolean? = overlayData?.isResultEmpty
                updateRegistration(8, resultEmptyObservable)
                showLegend = !(resultEmptyObservable?.get() ?: false)
            }
            if ((dirtyFlags and 0x2000000L) != 0L) {
                val coveredMapObservable: ObservableBoolean? = overlayData?.isCoveredMapShown
                updateRegistration(11, coveredMapObservable)
                coveredMapVisible = coveredMapObservable?.get() ?: false
            }
        }
        // The legend stays visible only while searching with a non-empty result. Example:
        // isSearching true and isResultEmpty false gives showLegend true.
        if ((dirtyFlags and 0x300120L) == 0L || !searching) {
            showLegend = false
        }
        val coveredFlags = dirtyFlags and 0x322828L
        // coveredMapVisible needs both idle and isCoveredMapShown. It sets 0x200000000 when true
        // and 0x100000000 when false.
        if (coveredFlags != 0L) {
            if (!idle) {
                coveredMapVisible = false
            }
            if (coveredFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (coveredMapVisible) 0x200000000L else 0x100000000L)
            }
        } else {
            coveredMapVisible = false
        }
        val pagerFlags = dirtyFlags and 0x322028L
        // The pager and title show only while loading, not searching and not refreshing. Example:
        // loading true, isSearching false and refreshing false gives showPager true.
        val showPager = if (pagerFlags != 0L && notSearching) notRefreshing else false
        // In the idle covered-map case, notRefreshing is recomputed from mapLayer.refreshing under
        // id 3. When the flag is null it falls back to refreshing, which is still false here
        // because it is read only while loading.
        if ((dirtyFlags and 0x200000000L) != 0L) {
            if (mapLayer != null) {
                refreshingObservable = mapLayer.refreshing
            }
            updateRegistration(3, refreshingObservable)
            notRefreshing = !(refreshingObservable?.get() ?: refreshing)
        }
        // From here notRefreshing means idle, covered map shown and not refreshing. It drives the
        // visibility of the view cast below.
        val separatorFlags = dirtyFlags and 0x322828L
        if (separatorFlags == 0L || !coveredMapVisible) {
            notRefreshing = false
        }

        // Any overlayData change or full rebind hands the same overlayData to four included
        // bindings.
        if ((dirtyFlags and 0x300000L) != 0L) {
            headerPanel!!.setModeState(overlayData)
            bottomPanel!!.setViewModel(overlayData)
            routeSummaryPanel!!.setCameraState(overlayData)
            infoPanel!!.setZoomOutHandler(overlayData)
        }
        // listData, spotData, trafficData, bannerData and routeData each reach one included
        // binding. Each is guarded by its own setter bit plus 0x200000.
        if ((dirtyFlags and 0x208000L) != 0L) {
            headerPanel!!.setPanelState(listData)
        }
        // Only the full-rebind bit installs the click listeners, sets up the pager and gives
        // secondaryFab its fixed style, so these run only on passes after invalidateAll.
        if ((dirtyFlags and 0x200000L) != 0L) {
            primaryFab!!.setOnClickListener(mCallback5)
            setupPager(pagerView)
            secondaryFab!!.setOnClickListener(mCallback4)
            secondaryFab.applyLowFilledStyle(true,
                false
            )
            tertiaryFab!!.setOnClickListener(mCallback3)
            iconView!!.setOnClickListener(mCallback1)
            logoView!!.setOnClickListener(mCallback2)
            titleView.setOnClickListener(mCallback6)
        }
        if ((dirtyFlags and 0x301000L) != 0L) {
            primaryFab.applyLowFilledStyle(true,
                fabSearching
            )
        }
        // The drawer panel root is visible only while loading and not searching.
        if ((dirtyFlags and 0x322020L) != 0L) {
            setVisibleIfNotNull(
                drawerPanel!!.root,
                notSearching
            )
        }
        // When mapLayer is null, both values are null here, which detaches the pager adapter and
        // the drawer panel's filter store.
        if ((dirtyFlags and 0x220000L) != 0L) {
            drawerPanel!!.setViewModel(filterStore)
            pagerView!!.adapter = pagerAdapter
        }
        if ((dirtyFlags and 0x204000L) != 0L) {
            sidePanel!!.setRouteInfo(spotData)
        }
        // The view is cast to ConstraintLayout, so the layout must supply that type in its slot.
        if (separatorFlags != 0L) {
            setVisibleIfNotNull(
                separatorView as ConstraintLayout,
                notRefreshing
            )
        }
        if (pagerFlags != 0L) {
            setVisibleIfNotNull(
                pagerView,
                showPager
            )
            setVisibleIfNotNull(
                titleView,
                showPager
            )
        }
        // Both values come from one read of isCoveredMapShown, so exactly one of the two buttons
        // is visible.
        if ((dirtyFlags and 0x300001L) != 0L) {
            setVisibleIfNotNull(
                secondaryFab,
                notCoveredMapShown
            )
            setVisibleIfNotNull(
                tertiaryFab,
                coveredMapShown
            )
        }
        if ((dirtyFlags and 0x210000L) != 0L) {
            routeSummaryPanel!!.setMapMode(trafficData)
        }
        // interactiveFlag sets the visibility of the whole root layout.
        if ((dirtyFlags and 0x300200L) != 0L) {
            setVisibleIfNotNull(
                rootLayout,
                interactive
            )
        }
        if ((dirtyFlags and 0x240000L) != 0L) {
            copyrightBinding!!.setCopyright(bannerData)
        }
        if ((dirtyFlags and 0x300120L) != 0L) {
            setVisibleIfNotNull(
                legendLayout,
                showLegend
            )
        }
        if ((dirtyFlags and 0x280000L) != 0L) {
            infoPanel!!.setZoomInHandler(routeData)
        }
        // The included bindings are flushed on every pass, even when none of this binding's bits
        // matched.
        routeSummaryPanel!!.executePendingBindings()
        copyrightBinding!!.executePendingBindings()
        infoPanel!!.executePendingBindings()
        headerPanel!!.executePendingBindings()
        sidePanel!!.executePendingBindings()
        bottomPanel!!.executePendingBindings()
        drawerPanel!!.executePendingBindings()
    }

    /**
     * sIncludes describes 20 slots: the layouts included under slot 0 and slot 7 and the slots
     * their bindings fill. sViewsWithIds maps three view ids to slots 17 to 19.
     */
    companion object {
        val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(20)
        val sViewsWithIds: SparseIntArray

        init {
            // The arrays are positional, so the nth name, slot number and layout id all describe
            // the same include.
            sIncludes.setIncludes(
                0,
                arrayOf(
                    "widget_compass_button", "widget_copyright_view", "widget_map_scale_view",
                    "widget_current_position_fab", "naviparts_gas_price_filter_view"
                ),
                intArrayOf(10, 11, 12, 13, 16),
                intArrayOf(
                    LayoutRes.widget_compass_button, LayoutRes.widget_copyright_view, LayoutRes.widget_map_scale_view,
                    LayoutRes.widget_current_position_fab, LayoutRes.naviparts_gas_price_filter_view
                )
            )
            // Slot 7 contains the two gas-price includes, whose bindings fill slots 14 and 15.
            sIncludes.setIncludes(
                7, arrayOf("widget_gas_price_view", "widget_gas_price_legend_view"),
                intArrayOf(14, 15),
                intArrayOf(
                    LayoutRes.widget_gas_price_view,
                    LayoutRes.widget_gas_price_legend_view
                )
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(ViewIds.toolbar, 17)
            sViewsWithIds.put(ViewIds.toolbar_title, 18)
            sViewsWithIds.put(ViewIds.barrier, 19)
        }
    }
}
