/*
 * Runs the traffic map screen. It builds four view models through Kodein-backed factories, binds
 * them to one data-binding layout, and serves as their navigator and listener, so a callback
 * raised by one view model is passed on to the others. Control starts in onViewCreated, which
 * binds the inflated root and calls setUpView. setUpView stores the binding, attaches every view
 * model, links the parts view model to the main one and builds the SAPA pager. On a configuration
 * change the layout is rebuilt inside the same root and setUpView runs again. The new binding and
 * pager adapter replace the old ones, while the view models cached by ViewModelProvider survive.
 * Area, info-type, SAPA and legend dialogs share one builder helper; each maps a tapped index back
 * to its source list.
 */
package com.sysazo.local.bike.presentation.trafficmap

import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.sapa.SapaInfo
import com.sysazo.local.bike.data.trafficmap.TrafficMapSelectedInfoType
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.TrafficCalendarUrls
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.datepicker.DateTimePickerDialog
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator
import com.sysazo.local.bike.presentation.trafficmap.sapa.TrafficMapSapaInfoListener
import com.sysazo.local.bike.presentation.trafficmap.sapa.TrafficMapSapaInfoViewModel
import com.sysazo.local.bike.presentation.trafficmap.sapa.model.DisplaySapaInfo
import com.sysazo.local.bike.presentation.trafficmap.sapa.page.SapaDetailPagerAdapter
import com.sysazo.local.bike.presentation.trafficmap.trafficmaptext.TrafficMapTextInfoViewListener
import com.sysazo.local.bike.presentation.trafficmap.trafficmaptext.TrafficMapTextInfoViewModel
import com.sysazo.local.bike.presentation.trafficmap.widget.TrafficMapPartsViewModel
import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.local.bike.usecase.TrafficMapUseCase
import app.databinding.TrafficMapBinding2
import app.util8.clearRecyclerAdapters
import app.util8.disposeComposeViews
import app.util8.isLandscape
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.showMaterialDialog as showDefaultDialog
import app.util8.snack
import app.settings.LastLocationPrefs
import app.analytics.AnalyticsLogger
import org.kodein.di.direct
import org.kodein.di.generic.instance
import java.util.Calendar
import java.util.Date

/**
 * 交通マップ画面。
 */
internal class TrafficMapFragment : DiFragment(R.layout.fragment_traffic_map),
    TrafficMapNavigator,
    ToolbarNavigator,
    DateTimePickerDialog.DateTimePickerDialogCallback,
    OnContentsPageHandler,
    TrafficMapTextInfoViewListener,
    TrafficMapSapaInfoListener {

    /**
     * 交通マップViewModel。
     */
    private val trafficMapViewModel: TrafficMapViewModel by lazy {
        // ViewModelProvider keyed to this fragment returns the cached instance after the first
        // call, so the factory runs once per fragment. The lazy delegate postpones reading kodein
        // and context until first access, which happens in setUpView.
        ViewModelProvider(
            this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Any failure in lookup or cast, including a modelClass that is not
                    // TrafficMapViewModel, becomes the IllegalArgumentException below, with the
                    // original cause attached.
                    return runCatching {
                        val dkodein = kodein.direct
                        // Without a context the density falls back to 1.5f; on a device reporting
                        // density 3.0 the view model receives 3.0f.
                        val density =
                            context
                                ?.resources
                                ?.displayMetrics
                                ?.density
                                ?: 1.5f
                        val trafficMapUseCase: TrafficMapUseCase = dkodein.instance()
                        val memberUseCase: MemberUseCase = dkodein.instance()
                        val lastLocation: LastLocationPrefs = dkodein.instance()
                        val applicationSetting: ApplicationSettingUseCase = dkodein.instance()
                        // cast checks the new instance against the requested class; a mismatch
                        // throws ClassCastException, which getOrElse wraps like a failed lookup.
                        modelClass.cast(
                            TrafficMapViewModel(
                                navigator = this@TrafficMapFragment,
                                trafficMapUseCase = trafficMapUseCase,
                                memberUseCase = memberUseCase,
                                density = density,
                                lastLocationDataPref = lastLocation,
                                appSettingUseCase = applicationSetting
                            )
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
        )[TrafficMapViewModel::class.java]
    }

    /**
     * 交通マップパーツViewModel。
     */
    private val trafficMapPartsViewModel: TrafficMapPartsViewModel by lazy {
        // The parts view model takes no constructor arguments; its listener is attached later in
        // setUpView.
        ViewModelProvider(
            this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return runCatching {
                        kodein.direct
                        modelClass.cast(TrafficMapPartsViewModel())
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
        )[TrafficMapPartsViewModel::class.java]
    }

    /**
     * 交通マップテキストViewModel。
     */
    private val trafficMapTextViewModel: TrafficMapTextInfoViewModel by lazy {
        // The text info view model reports back through this fragment's
        // TrafficMapTextInfoViewListener methods.
        ViewModelProvider(
            this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return runCatching {
                        val dkodein = kodein.direct
                        val trafficMapUseCase: TrafficMapUseCase = dkodein.instance()
                        modelClass.cast(
                            TrafficMapTextInfoViewModel(
                                trafficMapUseCase = trafficMapUseCase,
                                listener = this@TrafficMapFragment
                            )
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
        )[TrafficMapTextInfoViewModel::class.java]
    }

    /**
     * SAPA ViewModel。
     */
    private val sapaInfoViewModel: TrafficMapSapaInfoViewModel by lazy {
        // The SAPA view model calls back through TrafficMapSapaInfoListener, for example
        // setSapaInfoDetailPage, which needs the pager adapter set up first.
        ViewModelProvider(
            this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return runCatching {
                        val dkodein = kodein.direct
                        val trafficMapUseCase: TrafficMapUseCase = dkodein.instance()
                        val spotUseCase: SpotUseCase = dkodein.instance()
                        val memberUseCase: MemberUseCase = dkodein.instance()
                        modelClass.cast(
                            TrafficMapSapaInfoViewModel(
                                listener = this@TrafficMapFragment,
                                trafficMapUseCase = trafficMapUseCase,
                                spotUseCase = spotUseCase,
                                memberUseCase = memberUseCase
                            )
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
        )[TrafficMapSapaInfoViewModel::class.java]
    }

    /**
     * SAPAアダプタ。
     */
    private lateinit var sapaDetailPagerAdapter: SapaDetailPagerAdapter

    /**
     * Holds the binding for the layout currently attached; it is replaced on every configuration
     * change. Reading it before onViewCreated binds it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TrafficMapBinding2

    /**
     * View を設定。
     */
    private fun setUpView(binding: TrafficMapBinding2) {
        // Called from both onViewCreated and onConfigurationChanged; storing the binding first
        // lets later callbacks such as onHideSapaDetail reach the newest views.
        this.binding = binding
        binding.setViewModel(trafficMapViewModel)
        // Events from the parts view model go to the main view model's partsViewListener; because
        // both view models survive a rebuild, the link stays between the same two objects.
        trafficMapPartsViewModel.setListener(trafficMapViewModel.partsViewListener)
        binding.setPartsViewModel(trafficMapPartsViewModel)
        binding.setTextInfoViewModel(trafficMapTextViewModel)
        binding.setSapaInfoViewModel(sapaInfoViewModel)
        setUpSapaInfoViewPager(binding)
    }

    /**
     * SAPA情報のViewPagerの設定。
     */
    private fun setUpSapaInfoViewPager(binding: TrafficMapBinding2) {
        // The pager and its tabs come from the SAPA view nested in the parts layout of the current
        // binding.
        val sapaInfoViewPager = binding.partsLayout.sapaView.viewPager
        val sapaInfoTabLayout = binding.partsLayout.sapaView.tabLayout
        // A fresh adapter is made on each setup; childFragmentManager makes its pages child
        // fragments of this screen.
        sapaDetailPagerAdapter = SapaDetailPagerAdapter(childFragmentManager)
        sapaInfoViewPager.adapter = sapaDetailPagerAdapter
        // setupWithViewPager creates one tab per adapter page and keeps the tab selection and the
        // pager position in step.
        sapaInfoTabLayout.setupWithViewPager(sapaInfoViewPager)

        // 何もしないリスナーをつける
        sapaInfoTabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                }
                override fun onTabReselected(tab: TabLayout.Tab) {
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                }
            }
        )

        // Refills the new adapter after a rebuild: a non-empty list already held by the view model
        // is pushed in, while an empty list becomes null and the adapter is left without pages.
        val displaySapaInfoList = sapaInfoViewModel.sapaInfoList.ifEmpty { null }
        if (displaySapaInfoList != null) {
            sapaDetailPagerAdapter.setPageList(displaySapaInfoList)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun canShowInDriving(): Boolean {
        // Reports false to the base class.
        return false
    }

    /**
     * {@inheritDoc}
     */
    override fun getScreenNameResId(): Int {
        return R.string.label_traffic_map
    }

    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // DiFragment has already inflated the layout from the id passed to its constructor; with
        // no view the method returns and binding stays uninitialized.
        val rootView = this.view ?: return
        // The !! throws if the root is not a data-binding layout; the view lifecycle owner lets
        // bound LiveData stop updating when the view is destroyed.
        val viewDataBinding = DataBindingUtil.bind<TrafficMapBinding2>(rootView)!!.also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        setUpView(viewDataBinding)
    }

    /**
     * {@inheritDoc}
     */
    override fun backPage() {
        popBackStackInternal()
    }

    /**
     * {@inheritDoc}
     */
    override fun fetchTrafficTextInfo(pathCodeList: List<String>) {
        // Showing text info fetches the list for the given path codes, hides the map parts and
        // tells the SAPA view model.
        trafficMapTextViewModel.fetchTrafficTextInfoList(pathCodeList)
        trafficMapViewModel.changeVisibleParts(false)
        sapaInfoViewModel.onShowTrafficTextInfo()
    }

    /**
     * {@inheritDoc}
     */
    override fun onChangeTrafficMapDateType(trafficMapDateType: TrafficMapDateType) {
        sapaInfoViewModel.onChangeTrafficMapDateState(trafficMapDateType)
    }

    /**
     * {@inheritDoc}
     */
    override fun onClearTrafficInfoList() {
        trafficMapViewModel.clearTrafficInfoList()
    }

    /**
     * {@inheritDoc}
     */
    override fun onClickSapaIcon(sapaMapInfo: TrafficMapIcSapa) {
        // The text info list is hidden before the icon is handed to the SAPA view model.
        trafficMapTextViewModel.hideTrafficTextInfoList()
        sapaInfoViewModel.onSelectedSapaIcon(sapaMapInfo)

        // In landscape a center margin of Point(-500, 0) is passed; in portrait the margin is
        // zero, the same value onHideSapaDetail restores.
        if (isLandscape()) {
            trafficMapViewModel.setMapCenterMargin(Point(-500, 0))
        } else {
            trafficMapViewModel.setMapCenterMargin(Point(0, 0))
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The layout is rebuilt in place rather than the fragment being recreated. Compose views
        // are disposed, recycler adapters are cleared and all children are removed, then the
        // layout is inflated and attached to the same root.
        super.onConfigurationChanged(newConfig)

        //View解放
        view.disposeComposeViews()
        view.clearRecyclerAdapters()

        (view as ViewGroup).removeAllViews()

        // attachToRoot is true, so the inflated layout becomes the root's child; the binding
        // returned for it goes to setUpView, which replaces binding and sapaDetailPagerAdapter.
        setUpView(
            DataBindingUtil.inflate<TrafficMapBinding2>(
                layoutInflater,
                R.layout.fragment_traffic_map,
                view as ViewGroup,
                true
            )!!
        )
    }

    /**
     * {@inheritDoc}
     */
    override fun onHideSapaDetail() {
        // Returns early when the fragment is not attached, before any view is touched.
        if (!isAdded) return // NOTE: この画面上のViewを触る前にチェック

        // SAPA詳細を非表示
        val sapaMapView = binding.tileLayout.tileView
        // Locking on the tile view keeps clearing the selection and requesting a redraw together;
        // postInvalidate may be called from a non-UI thread.
        synchronized(sapaMapView) {
            sapaMapView.selectedSapa = null
            sapaMapView.postInvalidate()
        }

        // After the view is cleared the main view model is told, then the center margin goes back
        // to zero, undoing the landscape offset set in onClickSapaIcon.
        trafficMapViewModel.onHideSapaDetail()

        trafficMapViewModel.setMapCenterMargin(Point(0, 0))
    }

    /**
     * {@inheritDoc}
     */
    override fun onSetAreaCode(isWholeArea: Boolean) {
        // An area change updates the parts view model with the whole-area flag and lets the SAPA
        // view model react.
        trafficMapPartsViewModel.onSetAreaCode(isWholeArea)
        sapaInfoViewModel.onChangeArea()
    }

    /**
     * {@inheritDoc}
     */
    override fun onSettingCurrentDate(date: Date) {
        // Passes true as the second argument to setBaseDate, unlike onSettingDate, and then resets
        // the progress position.
        trafficMapViewModel.setBaseDate(date, true)
        trafficMapPartsViewModel.initProgressPosition()
    }

    /**
     * {@inheritDoc}
     */
    override fun onSettingDate(date: Date): Boolean {
        // A false result from setBaseDate means the date was refused: the past-date snackbar is
        // shown and false goes back to the caller, and the progress position is left untouched.
        if (!trafficMapViewModel.setBaseDate(date, false)) {
            showSnackbar(R.string.traffic_map_cannot_change_to_past)
            return false
        }
        trafficMapPartsViewModel.initProgressPosition()
        return true
    }

    /**
     * {@inheritDoc}
     */
    override fun onSuccessTrafficInfoList(pathCodes: List<List<String>>) {
        // The observable field may be set from any thread; the binding redraws with the last list set.
        trafficMapViewModel.highLightPathCodeSetList.set(pathCodes)
    }

    /**
     * {@inheritDoc}
     */
    override fun onTrafficListPageSelected(position: Int) {
        trafficMapViewModel.onSelectedTrafficInfoPage(position)
    }

    /**
     * {@inheritDoc}
     */
    override fun selectedMenuItem(menuId: Int) {
        // Each known menu item acts or navigates and then logs a select-content event; any other
        // id does nothing.
        when (menuId) {
            R.id.menu_action_traffic_text -> {
                navigateTo(TrafficMapFragmentDirections.toTrafficTextTop())
                AnalyticsLogger.logSelectContent("交通情報TOPv7", "道路交通情報")
            }
            R.id.menu_action_update -> {
                trafficMapViewModel.showTrafficInfo()
                AnalyticsLogger.logSelectContent("交通情報TOPv7", "更新")
            }
            R.id.menu_action_traffic_calendar -> {
                // AppUrls is resolved from Kodein on each tap, and the calendar URL is built from
                // its baseUrl.
                val appUrls: AppUrls by instance()
                navigateTo(
                    TrafficMapFragmentDirections.toWebView()
                        .setUrl(TrafficCalendarUrls.TRAFFIC_CALENDAR_TOP.createUrl(appUrls.baseUrl))
                )
                AnalyticsLogger.logSelectContent("交通情報TOPv7", "渋滞カレンダー")
            }
            R.id.menu_action_help -> {
                // A date type that is still null falls back to TrafficMapDateType.Real.
                showLegendDialog(
                    trafficMapViewModel.dateType.get() ?: TrafficMapDateType.Real
                )
                AnalyticsLogger.logSelectContent("交通情報TOPv7", "凡例")
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun setSapaInfoDetailPage(list: List<DisplaySapaInfo>) {
        // The lateinit adapter must already exist, so this works only after setUpView has run.
        sapaDetailPagerAdapter.setPageList(list)
    }

    /**
     * {@inheritDoc}
     */
    override fun showChangeBaseDateDialog(baseDate: Date) {
        // The picker's lower bound is the current date, formatted with DateFormat.DATE, moved back
        // one year and parsed again from its string form. If the current date cannot be turned
        // into a Calendar, no picker is shown.
        if (isAdded) {
            val format = DateFormat.DATE
            val calendar = format.toCalendar(format.current())
            if (calendar != null) {
                calendar.add(Calendar.YEAR, -1)
                val picker = DateTimePickerDialog.newInstance(baseDate, format.toDate(format.toString(calendar)))
                // The target fragment and request code route the picker's result back to this
                // fragment.
                picker.setTargetFragment(this@TrafficMapFragment, REQUEST_CODE_DATE_TIME_PICKER)
                picker.show(parentFragmentManager, "DateTimePickerDialog")
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun showMapInfoSelectionDialog(types: List<TrafficMapSelectedInfoType>) {
        // showDefaultDialog runs the block with the MaterialDialog.Builder as receiver, so this is
        // the builder handed to the configure function.
        showDefaultDialog(true) {
            configureMapInfoSelectionDialog(types, this)
        }
    }

    /**
     * Dialogの設定。
     *
     * @param types    地点表示情報の一覧
     * @param dialog   Dialog
     */
    private fun configureMapInfoSelectionDialog(
        types: List<TrafficMapSelectedInfoType>,
        dialog: MaterialDialog.Builder
    ) {
        dialog.title(R.string.traffic_map_action_select_dialog_title)
        // Each label wraps the type's name resource in a suffix format string; labels keep the
        // order of types, so which indexes straight back into types.
        dialog.items(types.map {
            dialog.context.getString(
                R.string.traffic_map_action_select_dialog_item_suffix,
                dialog.context.getString(it.typeNameRes)
            )
        })
        dialog.itemsCallback { _, _, which, _ ->
            val type = types[which]
            // The chosen type goes to the tile view of the binding current when the item is
            // tapped.
            binding.tileLayout.tileView.onSelectedInfo(type)
        }
        dialog.negativeText(R.string.cancel)
    }

    /**
     * {@inheritDoc}
     */
    override fun showSelectAreaDialog() {
        val areaNameMap = trafficMapViewModel.getAreaNameMap()
        showDefaultDialog(true) {
            configureSelectAreaDialog(areaNameMap, this)
        }
    }

    /**
     * エリア選択Dialogの設定。
     *
     * @param areaCodeMap 地域コードマップ
     * @param dialog      Dialog
     */
    private fun configureSelectAreaDialog(
        areaCodeMap: Map<String, String>,
        dialog: MaterialDialog.Builder
    ) {
        dialog.title(R.string.menu_select_area)
        // Labels come from values and the selected index is mapped through keys.toList(). Both
        // views walk the same entries in the same order, so with "A" to "North" and "B" to
        // "South", tapping index 1 ("South") sets area code "B".
        dialog.items(areaCodeMap.values)
        dialog.itemsCallback { _, _, which, _ ->
            trafficMapViewModel.setAreaCode(areaCodeMap.keys.toList()[which])
        }
        dialog.negativeText(R.string.cancel)
    }

    /**
     * {@inheritDoc}
     */
    override fun showSelectSapaDialog(
        sapaList: List<SapaInfo>,
        onSelect: (SapaInfo) -> Unit,
        onCancel: () -> Unit
    ) {
        showDefaultDialog(true) {
            configureSapaSelectDialog(sapaList, onSelect, onCancel, this)
        }
    }

    /**
     * SAPA選択Dialogの設定。
     *
     * @param sapaList      SAPA一覧
     * @param onSelected    Sapa選択時処理
     * @param onCanceled    キャンセル処理
     * @param dialog        Dialog
     */
    private fun configureSapaSelectDialog(
        sapaList: List<SapaInfo>,
        onSelected: (SapaInfo) -> Unit,
        onCanceled: () -> Unit,
        dialog: MaterialDialog.Builder
    ) {
        dialog.title(R.string.traffic_map_sapa_info_spot_select_dialog_title)
        // The names list parallels sapaList, so which maps back to the tapped SapaInfo.
        dialog.items(sapaList.map { it.name })
        dialog.itemsCallback { _, _, which, _ ->
            val sapa = sapaList[which]
            onSelected(sapa)
        }
        dialog.negativeText(R.string.cancel)
        // onCanceled is wired only to the dialog's cancel listener.
        dialog.cancelListener {
            onCanceled()
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun showSnackbar(res: Int) {
        // The snackbar is attached to this fragment's root view.
        view.snack(res)
    }

    /**
     * Dialogを表示。
     */
    private fun showLegendDialog(dateType: TrafficMapDateType) {
        showDefaultDialog(true) {
            configureLegendDialog(this)
        }
    }

    /**
     * 凡例Dialogの設定。
     *
     * @param dialog Dialog
     */
    companion object {
        @JvmStatic
        fun configureLegendDialog(dialog: MaterialDialog.Builder) {
            dialog.title(R.string.traffic_map_legend)
            val layoutInflater = LayoutInflater.from(dialog.context)
            val view = layoutInflater.inflate(
                R.layout.traffic_map_legend_default,
                null
            )
            dialog.customView(view, true)
            dialog.negativeText(R.string.close)
        }

        /**
         * Request code given to setTargetFragment to mark the date-time picker's result.
         */
        private const val REQUEST_CODE_DATE_TIME_PICKER = 0x0A
    }
}
