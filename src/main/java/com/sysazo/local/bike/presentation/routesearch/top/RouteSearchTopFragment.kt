/*
 * Shows the route-search top screen: a list of route spots (start, via, goal and an inserter row)
 * in a RecyclerView inside a NestedScrollView, a web layout for appeal content, and a map mode
 * that changes the background and toolbar style. The view model drives the screen and calls back
 * through the navigator methods here to navigate and show dialogs, while spot, map and saved-route
 * state lives in activity-scoped holders. Spots are reordered by dragging from the sort button.
 * While a drag is active, a touch listener records the last move event, onChildDraw scrolls the
 * outer scroll view near its edges, and the recorded event is re-sent so the drag keeps tracking
 * the new scroll. On a configuration change the content is inflated again and initLayout runs once
 * more, so anything it sets up must tolerate repeated calls.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.resource.viewBinding
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.mapicon.BaseMapIconItem
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType
import app.databinding.RouteSearchTopBinding
import com.sysazo.local.bike.infra.database.route.data.RouteSearchSpotType
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal
import com.sysazo.local.bike.infra.database.route.data.RouteSpotInserter
import com.sysazo.local.bike.infra.database.route.data.RouteSpotStart
import com.sysazo.local.bike.infra.database.route.data.RouteSpotVia
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import com.sysazo.local.bike.presentation.routesearch.datepicker.RouteSearchDateTimePickerDialog
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchTop
import com.sysazo.local.bike.presentation.routesearch.top.adapter.ClickSortBtnCallback
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotListAdapter
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel
import com.sysazo.local.bike.presentation.webview.AbstractWebViewCompoundMapFragment
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.logInWebViewArgsIfGuest
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import app.events.EventFlowHub
import app.events.ToolBarStyle
import app.util8.clearRecyclerAdapters
import app.util8.configureDialogTheme
import app.util8.disposeComposeViews
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo
import app.util8.observeNavResultChanged
import app.util8.putPrefString
import app.util8.bindToLifecycle
import app.util8.snack
import kotlinx.coroutines.flow.onEach
import app.util4.MapPosition
import org.kodein.di.instance
import app.settings.AppPrefs
import java.util.Date
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Acts as the view model's navigator, as the listener for spot rows and sort buttons, as the date
 * picker's callback target and as the map event handler, so most overrides below simply forward to
 * the view model or navigate.
 */
class RouteSearchTopFragment : AbstractWebViewCompoundMapFragment(
    R.layout.fragment_route_search_top
), RouteSearchTopNavigator, RouteSpotViewModel.Listener, ClickSortBtnCallback,
    RouteSearchDateTimePickerDialog.OnDateTimePickerDialogCallback, OnMapEventHandler {

    private val binding: RouteSearchTopBinding by viewBinding()
    /**
     * Activity-scoped, so the spot setting outlives this fragment while other screens are shown;
     * it is cleared only by showRouteSearchResult and backPage.
     */
    internal val routeSpotHolder by activityViewModels<RouteSpotHolder>()
    internal val mapStateHolder by activityViewModels<RouteSearchTopMapStateHolder>()
    internal val savedRouteHolder by activityViewModels<RouteSearchTopSavedRouteHolder>()
    /**
     * Created on first use, then cast to RouteSearchTopViewModel; the drag callbacks, initLayout
     * and the navigator methods all reach it through this property.
     */
    private val viewModel by lazy { RouteSearchTopViewModelInitializer(this, this).invoke() as RouteSearchTopViewModel }
    private val rootViewModel by activityViewModels<RootViewModel>()

    /**
     * Kept on the fragment rather than on the view, so the same adapter and its spot list carry
     * over when initLayout attaches it to a newly inflated RecyclerView.
     */
    internal val adapter = RouteSpotListAdapter(this)
    /**
     * Held in a field so the same instance can be removed before it is posted again, which leaves
     * at most one redispatch pending.
     */
    private val redispatchDragTouchEventRunnable: Runnable = Runnable {
        redispatchLastDragTouchEvent()
    }

    // 並び替えボタンから開始したドラッグで地点を並び替え、ドラッグ中は一覧を自動スクロールする
    private val helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        // Allows only vertical drag and no swipe directions, so onSwiped never has work to do.
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
        ): Int = makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

        // Long press never starts a drag; onClickSortBtn is the only entry point.
        override fun isLongPressDragEnabled(): Boolean = false

        // Returns whatever the view model's moveSpot reports, and ItemTouchHelper treats only a
        // true result as a completed move between the two adapter positions.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean = viewModel.moveSpot(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        // Entering the drag state turns on recording in dragTouchEventRecorder and sets the scroll
        // baseline, so the first auto-scroll delta is measured from the moment the drag began.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                isDraggingRouteSpot = true
                scrollYAtLastDragTouchEvent = scrollView?.scrollY ?: 0
            }
        }

        // Runs when the drag ends or is cancelled; it drops the recorded event and any pending
        // redispatch so no stale move is replayed later.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            clearDragTouchEvent()
        }

        // Shifts the drawn item by however far the scroll view has moved since the last recorded
        // touch, keeping the item under the finger while the content scrolls beneath it.
        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean,
        ) {
            // Example: if the scroll view scrolled down 30 px since the last move event, the list
            // moved up 30 px on screen, so drawing at dY + 30 keeps the item at the same screen
            // position.
            val scrolled = if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive) {
                autoScrollWhileDragging(recyclerView, viewHolder.itemView, dY)
            } else {
                0f
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY + scrolled, actionState, isCurrentlyActive)
        }
    })
    private var swapButton: View? = null
    private var searchButton: View? = null
    private var datePickerDialog: RouteSearchDateTimePickerDialog? = null
    private var webViewLayout: WebViewLayout? = null
    private var contentView: View? = null
    private var scrollView: NestedScrollView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Gates both the recorder and redispatchLastDragTouchEvent; set in onSelectedChanged and reset
     * only by clearDragTouchEvent.
     */
    private var isDraggingRouteSpot = false
    /**
     * scrollY of the scroll view when the last move event was recorded, used as the baseline for
     * every scroll delta during a drag.
     */
    private var scrollYAtLastDragTouchEvent = 0
    /**
     * A private copy made with MotionEvent.obtain; this fragment owns it and recycles it whenever
     * it is replaced or cleared.
     */
    private var lastDragTouchEvent: MotionEvent? = null
    /**
     * Registered in onViewCreated and removed in onDestroyView, so background and toolbar style
     * follow map-mode changes only while a view exists.
     */
    private val isMapModeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            updateRootBackground()
        }
    }

    // ドラッグ中の最後の移動イベントを記録し、自動スクロール後に再送できるようにする
    private val dragTouchEventRecorder = View.OnTouchListener { _, event ->
        if (!isDraggingRouteSpot) return@OnTouchListener false
        // Every branch returns false, so the listener only observes and the RecyclerView and
        // ItemTouchHelper still receive each event.
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // The previous copy is recycled before it is replaced, so only one recorded event
                // is held at a time.
                lastDragTouchEvent?.recycle()
                lastDragTouchEvent = MotionEvent.obtain(event)
                scrollYAtLastDragTouchEvent = scrollView?.scrollY ?: 0
                false
            }
            // Lifting or cancelling the touch ends the drag state even if clearView has not run
            // yet.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                clearDragTouchEvent()
                false
            }
            else -> false
        }
    }

    /**
     * Rebuilds the content in place instead of letting the activity recreate the fragment: drag
     * state is cleared first, old compose views and adapters are released, the children are
     * removed, and a fresh binding is inflated into the same root and set up through initLayout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        clearDragTouchEvent()
        view.disposeComposeViews()
        view.clearRecyclerAdapters()
        (view as ViewGroup).removeAllViews()
        // After this, contentView is the inflated child rather than the fragment's root view,
        // which is why updateRootBackground clears the root's own background.
        RouteSearchTopBinding.inflate(layoutInflater, view as ViewGroup, true).also {
            contentView = it.root
            initLayout(it)
            it.lifecycleOwner = this@RouteSearchTopFragment
            viewModel.updateAppealInApp()
            updateRootBackground()
        }
        // An open date picker belongs to the old layout, so it is dismissed instead of being
        // carried over.
        datePickerDialog?.dismiss()
    }

    /**
     * The factory can build only WebViewLayoutViewModel; for any other requested class the cast
     * fails and is rethrown as IllegalArgumentException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(WebViewLayoutViewModel(this@RouteSearchTopFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // Scoped to this fragment, so the same instance is handed to every WebViewLayout that
        // initWebViewLayout sets up, including after re-inflation.
        webViewLayoutViewModel = ViewModelProvider(this, factory)[WebViewLayoutViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 画面表示イベントを送信
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
        // At first the content view is the fragment's root itself; onConfigurationChanged later
        // replaces it with the inflated child.
        contentView = view
        binding.lifecycleOwner = this
        initLayout(binding)
        viewModel.updateAppealInApp()
        viewModel.showTouringNoteRouteCreateAlertIfNeeded()
        updateRootBackground()
        viewModel.isMapMode.addOnPropertyChangedCallback(isMapModeCallback)
        // Receives results posted back under the companion keys and passes them to the static
        // handlers, which forward them to the view model.
        observeNavResultChanged(NAV_RESULT_ROUTE_SEARCH_PARAM) { param: RouteSearchTop ->
            restoreFromRouteSearchTop(this@RouteSearchTopFragment, param)
        }
        observeNavResultChanged(NAV_RESULT_UPDATED_SAVED_ROUTE) { myRoute: MyRoute ->
            onSavedRouteUpdated(this@RouteSearchTopFragment, myRoute)
        }
        // 通過点追加後は追加した通過点行と次の行が見えるようにスクロールする
        viewModel.addedRouteSpotPosition
            .onEach { scrollToAddedRouteSpotAfterLayout(it) }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    /**
     * Releases every view reference so the fragment does not keep the destroyed hierarchy, while
     * the adapter field itself lives on for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.isMapMode.removeOnPropertyChangedCallback(isMapModeCallback)
        contentView = null
        clearDragTouchEvent()
        scrollView = null
        searchButton = null
        // Detaches the adapter from the old list before the reference is dropped.
        recyclerView?.adapter = null
        recyclerView = null
        swapButton = null
        webViewLayout = null
        // The spot list is saved each time the view is destroyed, for example when navigating to a
        // spot picker or a settings screen.
        viewModel.saveRouteSpotList()
    }

    /**
     * Runs again on every resume, for example on return from the route-condition or vehicle
     * settings screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.run {
            refreshPlanningLine()
            updateVehicleSetting()
        }
    }

    /**
     * Called with the initial binding and again with each re-inflated binding, so it first
     * releases anything attached to the previous views.
     */
    private fun initLayout(binding: RouteSearchTopBinding) {
        viewModel.run {
            updateDate()
            binding.setViewModel(this)
        }
        binding.recyclerView.run {
            // Detaches the shared adapter from the previous RecyclerView before attaching it to
            // the new one, so a single list holds it at a time.
            recyclerView?.adapter = null
            val adapter = this@RouteSearchTopFragment.adapter.apply {
                isSectionRouteTypeSpecified = viewModel.isSectionRouteTypeSpecified
            }
            this.adapter = adapter
            // ItemTouchHelper detaches itself from any previous RecyclerView when attached to a
            // different one, so re-inflation leaves a single active drag helper.
            helper.attachToRecyclerView(this)
            setOnTouchListener(dragTouchEventRecorder)
            recyclerView = this
        }
        binding.scrollView.apply {
            // The swap button is repositioned on scroll and on layout changes of both the scroll
            // view and the list, since any of these moves the visible part of the list.
            setOnScrollChangeListener { _, _, _, _, _ ->
                updateSwapButtonPosition()
            }
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateSwapButtonPosition()
            }
        }.also {
            scrollView = it
        }
        binding.recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateSwapButtonPosition()
        }

        searchButton = binding.searchButton
        swapButton = binding.actionButton
        initWebViewLayout(binding)
    }

    /**
     * The previous WebViewLayout is unregistered and destroyed before the new one is set up, so
     * only the current layout follows the view lifecycle.
     */
    private fun initWebViewLayout(binding: RouteSearchTopBinding) {
        webViewLayout?.let {
            viewLifecycleOwner.lifecycle.removeObserver(it)
            it.onDestroy()
        }
        binding.webViewLayout.also {
            // The intent handler passed last ignores every intent it receives.
            it.initLayout(
                viewModel = webViewLayoutViewModel,
                baseUrl = appUrls.baseUrl,
                requestHeader = requestHeader,
            ) { _: Intent -> }
            viewLifecycleOwner.lifecycle.addObserver(it)
            webViewLayout = it
        }
    }

    /**
     * Keeps the swap button centred on the visible part of the list. Example: the list spans
     * screen y 200..1000 and the visible area spans 300..700, so the centres are 500 and 600 and
     * translationY becomes -100, limited by how far the button can move while staying inside the
     * list's bounds.
     */
    private fun updateSwapButtonPosition() {
        val swapButton = swapButton ?: return
        val recyclerView = recyclerView ?: return
        val scrollView = scrollView ?: return

        val recyclerViewTop = recyclerView.locationYOnScreen()
        val recyclerViewBottom = recyclerViewTop + recyclerView.height

        // RecyclerView のうちスクロールビューの表示領域に入っている範囲
        val viewportTop = maxOf(recyclerViewTop, scrollView.locationYOnScreen())
        val viewportBottom = minOf(recyclerViewBottom, scrollView.viewportBottomOnScreen())

        // 表示されている範囲がない場合は、位置を戻して終了
        if (viewportBottom <= viewportTop) {
            swapButton.translationY = 0f
            return
        }

        // Widening the bounds with 0 keeps min <= 0 <= max, so coerceIn always receives a
        // non-empty range even when the button already sits outside the list's edges.
        val translationMin = (recyclerView.top - swapButton.top).toFloat()
        val translationMax = (recyclerView.bottom - swapButton.bottom).toFloat()
        val centerTranslation = (viewportTop + viewportBottom) / 2f - (recyclerViewTop + recyclerViewBottom) / 2f
        // スワップボタンが RecyclerView の範囲からはみ出さないように制限する
        val newTranslationY = centerTranslation.coerceIn(
            min(translationMin, 0f),
            max(translationMax, 0f)
        )
        swapButton.translationY = newTranslationY
    }

    // 表示中の検索ボタンがあればその上端、なければスクロールビューの下端
    private fun View.viewportBottomOnScreen(): Int =
        searchButton?.takeIf {
            it.isShown
        }?.locationYOnScreen() ?: (locationYOnScreen() + height)

    /**
     * Returns only the y screen coordinate; getLocationOnScreen fills x at index 0 and y at index
     * 1.
     */
    private fun View.locationYOnScreen(): Int {
        val locations = IntArray(2)
        getLocationOnScreen(locations)
        return locations[1]
    }

    /**
     * Starts the drag for the row whose sort button was pressed; this is the only way a drag
     * begins.
     */
    override fun onClickSortBtn(viewHolder: RecyclerView.ViewHolder) {
        helper.startDrag(viewHolder)
    }

    override fun onChangeMapPosition(mapPosition: MapPosition) {
        viewModel.onChangeMapPosition(mapPosition)
    }

    /**
     * Ignored outside map mode, and only the first tapped icon is used.
     */
    override fun onSingleTapMapIcon(tappedIconList: List<BaseMapIconItem>) {
        if (!viewModel.isMapMode.get()) return
        tappedIconList.firstOrNull()?.let {
            // The map position is saved before leaving so it can be restored on return.
            viewModel.saveMapPositionForReturn()
            val action = RouteSearchTopFragmentDirections.toSpotDetail(it.convert())
                .setFrom(SpotDetailFromType.ROUTE_SEARCH_TOP)
            navigateWithRestoreMapCondition(action)
        }
    }

    /**
     * Long presses add a spot only in map mode; in list mode they are ignored.
     */
    override fun onLongPressMap(coord: Coord) {
        if (viewModel.isMapMode.get()) {
            viewModel.onLongPressMap(coord)
        }
    }

    override fun initMapCondition() {
        viewModel.initMapCondition()
    }

    override fun restoreMapCondition() {
        viewModel.restoreMapCondition()
    }

    override fun onSingleTapMap() {}

    override fun showMyRouteList() {
        // ゲストの場合はログイン用の WebView へ遷移する
        val webViewArgs = logInWebViewArgsIfGuest()
        if (webViewArgs != null) {
            findNavController().navigate(R.id.fragment_web_view, webViewArgs, null)
        } else {
            val action = RouteSearchTopFragmentDirections.toSavedRoute()
            navigateTo(action)
        }
    }

    /**
     * onClosed runs only from the positive button and receives the checkbox state captured by the
     * closure; tapping outside does not close the dialog.
     */
    override fun showRouteCreateFromTouringNoteAlert(onClosed: (Boolean) -> Unit) {
        val context = context ?: return
        // Starts unchecked each time the dialog is built, and the checkbox listener updates it on
        // every toggle.
        var neverShowAgain = false
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.route_create_from_touring_note_alert_title)
            content(R.string.route_create_from_touring_note_alert_message)
            positiveText(R.string.ok)
            onPositive { _, _ ->
                onClosed.invoke(neverShowAgain)
            }
            // Only outside taps are disabled here; no other dismissal path calls onClosed.
            canceledOnTouchOutside(false)
            checkBoxPromptRes(
                R.string.route_create_from_touring_note_alert_never_show,
                neverShowAgain
            ) { _, isChecked ->
                neverShowAgain = isChecked
            }
        }.build().bindToLifecycle(this).show()
    }

    /**
     * The inserter row adds a via spot directly; start, goal and via rows remember which spot is
     * being edited and then open the toFenmeTiaTop destination; any other type is ignored.
     */
    override fun onClickItem(type: RouteSearchSpotType) {
        when (type) {
            is RouteSpotInserter -> {
                viewModel.addViaSpot()
            }
            is RouteSpotStart,
            is RouteSpotGoal,
            is RouteSpotVia -> {
                viewModel.holdRouteSearchSpotType(type)
                val action = RouteSearchTopFragmentDirections.toFenmeTiaTop()
                findNavController().navigate(action)
            }
            else -> return
        }
    }

    override fun onClickDeleteButton(type: RouteSearchSpotType) {
        viewModel.deleteSpot(type)
    }

    override fun setTitle(title: String) {}

    /**
     * Appeal content is shown only when the appeal route has a campaign id and a non-empty route
     * URL; in every other case isAppeal is set to false. Returns early once the fragment is
     * detached.
     */
    override fun updateAppeal() {
        if (!isAdded) return

        val newContentsUrl = viewModel.appealRoute?.let {
            it.campaignId?.let { newId ->
                // 表示済のアピールIDを更新
                val appSettingPref: AppPrefs by instance()
                // The shown id is appended to the stored ids, deduplicated and joined with commas;
                // for example, stored ids a and b plus a new b are written back as a,b.
                val newList = appSettingPref.appealRouteIds.toMutableList()
                newList.add(newId)
                putPrefString(
                    appSettingPref.context,
                    "app_info_v7",
                    "pref_key_appeal_route_id_list",
                    newList.distinct().joinToString(",")
                )
                it.route?.url
            }
        }
        // A campaign id without a route URL still gets recorded as shown but yields no content, so
        // the appeal area stays hidden.
        if (!newContentsUrl.isNullOrEmpty()) {
            loadUrl(newContentsUrl)
            viewModel.isAppeal.set(true)
        } else {
            viewModel.isAppeal.set(false)
        }
    }

    /**
     * Posted to the layout's queue, and the field is read again when the task runs, so the URL
     * goes to whichever layout is current at that time, or nowhere once it has been cleared.
     */
    override fun loadUrl(url: String?) {
        webViewLayout?.post { webViewLayout?.load(url) }
    }

    override fun getScreenNameResId(): Int {
        return R.string.label_route_search
    }

    override fun onSettingDate(basis: RouteTimeBasis, date: Date) {
        viewModel.onSettingDate(basis, date)
    }

    override fun onDismissDatePickerDialog() {
        datePickerDialog = null
    }

    override fun onStartTouchScroll() {}

    /**
     * The spot setting and the saved map position are cleared before the result screen opens;
     * backPage clears the same state.
     */
    override fun showRouteSearchResult(param: RouteSearchParam) {
        routeSpotHolder.clearSetting()
        viewModel.clearSavedMapPosition()
        val action = RouteSearchTopFragmentDirections.toRouteSearchResult(param)
        findNavController().navigate(action)
    }

    override fun showClearRouteSpotsConfirmDialog(accept: () -> Unit) {
        val context = context ?: return
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.route_search_top_clear_spots_confirm_title)
            content(R.string.route_search_top_clear_spots_confirm_message)
            positiveText(R.string.route_search_top_clear_spots_confirm_positive)
            onPositive { _, _ -> accept() }
            negativeText(R.string.common_cancel)
        }.build().bindToLifecycle(this).show()
    }

    override fun showClearSavedRouteConfirmDialog(accept: () -> Unit) {
        val context = context ?: return
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            content(R.string.route_search_top_saved_route_clear_message)
            positiveText(R.string.route_search_top_saved_route_clear_positive)
            onPositive { _, _ -> accept() }
            negativeText(R.string.common_cancel)
        }.build().bindToLifecycle(this).show()
    }

    override fun showSectionRouteTypeOffCaution() {
        view.snack(R.string.route_search_top_section_route_type_off_caution)
    }

    override fun showDeleteRouteConfirmDialog(accept: () -> Unit) {
        val context = context ?: return
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.navigation_stop)
            content(R.string.navigation_stop_description)
            positiveText(R.string.ok)
            onPositive { _, _ -> accept() }
            negativeText(R.string.cancel)
        }.build().bindToLifecycle(this).show()
    }

    /**
     * The action runs against the nav host's child fragment; nothing happens if the activity is
     * not a RootActivity or the URL yields no action item.
     */
    override fun execDeviceAction(url: String) {
        (activity as? RootActivity)?.navHostChildFragment?.let { fragment ->
            DeviceActionAnalyzer.createDeviceActionItem(url)
                ?.invoke(fragment, mapStateController)
        }
    }

    override fun backToFeatureRoadMap() = backPage()

    /**
     * backToFeatureRoadMap also leads here.
     */
    override fun backPage() {
        routeSpotHolder.clearSetting()
        viewModel.clearSavedMapPosition()
        findNavController().navigateUp()
    }

    override fun showFailedRouteSearchMessage(message: Int) {
        view.snack(message)
    }

    /**
     * The undo action runs only when the snackbar's undo button is pressed.
     */
    override fun showSpotAddedSnackbar(undoAction: () -> Unit) {
        view.snack(
            R.string.map_long_press_spot_added,
            0,
            R.string.map_long_press_undo,
        ) { undoAction.invoke() }
    }

    /**
     * Scrolls the outer scroll view when the dragged item nears its top edge or the visible
     * bottom, then returns the total scroll since the last recorded touch, which onChildDraw adds
     * to dY.
     */
    private fun autoScrollWhileDragging(
        recyclerView: RecyclerView,
        itemView: View,
        dY: Float,
    ): Float {
        val scrollView = scrollView ?: return 0f
        // The content has moved this much since the recorded touch while the item's layout top has
        // not been updated for it, so the delta is added to estimate where the item is drawn on
        // screen.
        val scrollDelta = scrollView.scrollY - scrollYAtLastDragTouchEvent
        val recyclerViewTop = recyclerView.locationYOnScreen()
        val recyclerViewBottom = recyclerView.height + recyclerViewTop

        // Item top on screen equals its top inside the list, plus the list's screen top, plus the
        // drag offset and the scroll delta.
        val draggedItemTop = itemView.top + recyclerViewTop + dY + scrollDelta
        val draggedItemBottom = draggedItemTop + itemView.height

        val scrollViewTop = scrollView.locationYOnScreen()
        val viewportBottom = scrollView.viewportBottomOnScreen()
        val topOverflow = draggedItemTop - scrollViewTop
        val bottomOverflow = viewportBottom - draggedItemBottom
        // Positive steps scroll down and negative steps scroll up; top overflow is measured from
        // the scroll view's top, and bottom overflow from the search button when it is shown.
        val unclampedStep = calculateAutoScrollStep(topOverflow, bottomOverflow)
        val scrollStep = when {
            // Stops scrolling beyond the list's ends; for example, an 18 px step with the list
            // bottom only 10 px below the visible bottom becomes 10, and a list already fully
            // shown gives 0.
            unclampedStep > 0 -> unclampedStep.coerceAtMost(recyclerViewBottom - viewportBottom)
                .coerceAtLeast(0)
            unclampedStep < 0 -> unclampedStep.coerceAtLeast(recyclerViewTop - scrollViewTop)
                .coerceAtMost(0)
            else -> 0
        }

        // After a scroll, the last touch is replayed on the next animation frame, so the drag is
        // processed again against the new scroll position even if the finger does not move.
        if (scrollStep != 0 && scrollView.canScrollVertically(scrollStep)) {
            scrollView.scrollBy(0, scrollStep)
            recyclerView.removeCallbacks(redispatchDragTouchEventRunnable)
            recyclerView.postOnAnimation(redispatchDragTouchEventRunnable)
        }
        return (scrollView.scrollY - scrollYAtLastDragTouchEvent).toFloat()
    }

    /**
     * Replays the recorded move after an auto-scroll; it does nothing once the drag has ended or
     * the views or recorded event are gone.
     */
    private fun redispatchLastDragTouchEvent() {
        if (!isDraggingRouteSpot) return
        val recyclerView = recyclerView ?: return
        val scrollView = scrollView ?: return
        val event = lastDragTouchEvent ?: return
        val repeatedEvent = MotionEvent.obtain(event)
        // Shifts the event by the scroll since it was recorded. Example: an event at y 400 after
        // 18 px of scrolling becomes y 418, the same screen point relative to a list that moved up
        // by 18.
        repeatedEvent.offsetLocation(0f, (scrollView.scrollY - scrollYAtLastDragTouchEvent).toFloat())
        // The replayed event also passes through dragTouchEventRecorder, which stores it as the
        // new last event and moves the baseline to the current scrollY.
        recyclerView.dispatchTouchEvent(repeatedEvent)
        repeatedEvent.recycle()
    }

    /**
     * Distances are in pixels; the dp constants are scaled by display density. The top edge is
     * checked first, so an item near both edges scrolls up.
     */
    private fun calculateAutoScrollStep(topOverflow: Float, bottomOverflow: Float): Int {
        // 端に近いほど大きく、最大で maxStep だけスクロールする
        fun stepFor(edgeRange: Float, maxStep: Float, distanceFromEdge: Float): Int {
            // Clamped so distances beyond the edge still give at most maxStep. Example at density
            // 2: edgeRange 128 and maxStep 24, so a distance of 32 gives progress 0.75 and a step
            // of 18.
            val progress = ((edgeRange - distanceFromEdge) / edgeRange).coerceIn(0f, 1f)
            val step = ceil(progress * maxStep).toInt()
            return step
        }

        val scale = resources.displayMetrics.density
        val edgeRange = AUTO_SCROLL_EDGE_RANGE_DP * scale
        val maxStep = AUTO_SCROLL_MAX_STEP_DP * scale
        return when {
            // Only distances below edgeRange reach stepFor, so progress is above zero and ceil
            // gives a step of at least 1 px.
            topOverflow < edgeRange -> {
                -stepFor(edgeRange, maxStep, topOverflow)
            }
            bottomOverflow < edgeRange -> {
                stepFor(edgeRange, maxStep, bottomOverflow)
            }
            else -> 0
        }
    }

    /**
     * Ends the drag state from clearView, from up or cancel events, and on configuration change or
     * view destruction, removing any pending replay and recycling the stored event.
     */
    private fun clearDragTouchEvent() {
        isDraggingRouteSpot = false
        recyclerView?.removeCallbacks(redispatchDragTouchEventRunnable)
        lastDragTouchEvent?.recycle()
        lastDragTouchEvent = null
    }

    /**
     * Scrolls so the newly added row and the row after it come into view once they are laid out;
     * negative positions and map mode are skipped.
     */
    private fun scrollToAddedRouteSpotAfterLayout(position: Int) {
        if (position < 0) {
            return
        }
        // 地図表示中は一覧のスクロールを行わない
        if (viewModel.isMapMode.get()) {
            return
        }
        val recyclerView = recyclerView ?: return
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Counts layout passes in which the rows were not ready; after the limit, the listener
            // removes itself without scrolling.
            private var remainingLayoutCount = MAX_LAYOUT_COUNT_TO_WAIT_ADDED_ROUTE_SPOT

            override fun onGlobalLayout() {
                val spotList = adapter.spotList
                val addedItem = recyclerView.findViewHolderForAdapterPosition(position)
                val addedSpot = spotList.getOrNull(position)
                val isAddedRouteSpotLaidOut = addedSpot != null &&
                        addedSpot.type !is RouteSpotInserter &&
                        addedItem is RouteSpotListAdapter.RouteSpotViewHolder
                // For the last item the next position is the item itself, so only that row has to
                // be visible.
                val nextPosition = if (position + 1 < spotList.size) position + 1 else position
                val addedItemView = addedItem?.itemView
                val nextItemView = recyclerView.findViewHolderForAdapterPosition(nextPosition)?.itemView
                val isReady = isAddedRouteSpotLaidOut && addedItemView != null && nextItemView != null
                // The decrement runs only when isReady is false, so ready layouts never use up the
                // budget; the fifth unready pass ends the wait.
                val shouldScroll = isReady || --remainingLayoutCount <= 0

                if (shouldScroll) {
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (isAddedRouteSpotLaidOut && addedItemView != null && nextItemView != null) {
                        scrollToShowRouteSpotRows(
                            recyclerView = recyclerView,
                            firstItemView = addedItemView,
                            lastItemView = nextItemView,
                        )
                    }
                }
            }
        })
    }

    /**
     * Works in scroll-content coordinates: the list's top within the content is its screen offset
     * from the scroll view plus the current scrollY.
     */
    private fun scrollToShowRouteSpotRows(
        recyclerView: RecyclerView,
        firstItemView: View,
        lastItemView: View,
    ) {
        val scrollView = scrollView ?: return
        val recyclerViewTopInScrollView = recyclerView.locationYOnScreen() -
                scrollView.locationYOnScreen()
        val recyclerViewTopInContent = scrollView.scrollY + recyclerViewTopInScrollView
        val firstItemTop = recyclerViewTopInContent + firstItemView.top
        val lastItemBottom = recyclerViewTopInContent + lastItemView.bottom
        // The search button shortens the visible height only when it is shown, and only by the
        // part of it that lies inside the scroll view.
        val searchButtonHeightOverlap = if (searchButton != null &&
            searchButton?.isShown != false
        ) {
            (scrollView.locationYOnScreen() + scrollView.height - searchButton!!.locationYOnScreen())
                .coerceAtLeast(0)
        } else {
            0
        }
        val visibleHeight = scrollView.height - searchButtonHeightOverlap
        // The bottom row takes precedence: with scrollY 0, height 800 and a 100 px overlap, the
        // visible height is 700, so a last row bottom of 900 gives a target of 200; if both rows
        // already fit, no scroll happens.
        val targetScrollY = when {
            lastItemBottom > scrollView.scrollY + visibleHeight -> {
                lastItemBottom - visibleHeight
            }
            firstItemTop < scrollView.scrollY -> {
                firstItemTop
            }
            else -> {
                return
            }
        }
        scrollView.smoothScrollTo(0, targetScrollY)
    }

    /**
     * Once the content has been re-inflated, the fragment's root differs from contentView and is
     * made transparent, so only the content view carries the background.
     */
    private fun updateRootBackground() {
        val contentView = contentView ?: view ?: return
        // This comparison is by reference; before any re-inflation both are the same view and the
        // root is left untouched.
        view
            ?.let { if (it !== contentView) it else null }
            ?.setBackgroundColor(Color.TRANSPARENT)
        if (viewModel.isMapMode.get()) {
            // マップ表示中は背景を透明にする
            contentView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            val typedValue = TypedValue()
            contentView.context.theme.resolveAttribute(R.attr.surface_background, typedValue, true)
            contentView.setBackgroundResource(typedValue.resourceId)
        }
        val toolBarStyle = if (viewModel.isMapMode.get()) {
            ToolBarStyle.MAP_OVERLAY_TOOL_BAR
        } else {
            ToolBarStyle.TOOL_BAR
        }
        // Forwards the chosen toolbar style through the injected event hub.
        statusBarColorManager.secondaryStyle.tryEmit(toolBarStyle)
    }

    private val statusBarColorManager: EventFlowHub by instance()

    /**
     * Shown only while the fragment is added; a null result from newInstance shows nothing and
     * clears the stored reference.
     */
    override fun showSearchTimeDialog(settingBasis: RouteTimeBasis, settingDate: Date) {
        if (isAdded) {
            datePickerDialog =
                RouteSearchDateTimePickerDialog.newInstance(settingBasis, settingDate)
                    ?.apply {
                        // The target fragment is how the picker reaches this fragment's
                        // OnDateTimePickerDialogCallback methods.
                        setTargetFragment(
                            this@RouteSearchTopFragment,
                            REQUEST_CODE_DATE_TIME_PICKER
                        )
                        show(
                            this@RouteSearchTopFragment.parentFragmentManager,
                            "RouteSearchDateTimePickerDialog"
                        )
                    }
        }
    }

    override fun showSettingRouteCondition() {
        val action = RouteSearchTopFragmentDirections.toSettingRouteCondition()
        navigateTo(action)
    }

    override fun showSettingRegulationDivision() {
        val action = RouteSearchTopFragmentDirections.toSettingRegulationDivision()
        navigateTo(action)
    }

    override fun showMemberPage(inductionType: MemberPageInductionType) {
        navigateToMemberPage(inductionType)
    }

    /**
     * The static handlers take the fragment explicitly and forward to its view model, and the keys
     * match those observed in onViewCreated.
     */
    companion object {
        /** A route search came back from the result screen: its spots, time and saved route return. */
        @JvmStatic
        fun restoreFromRouteSearchTop(fragment: RouteSearchTopFragment, param: RouteSearchTop) {
            fragment.viewModel.restoreFromRouteSearchParam(param)
        }

        /** The saved route was changed on the result screen. */
        @JvmStatic
        fun onSavedRouteUpdated(fragment: RouteSearchTopFragment, myRoute: MyRoute) {
            fragment.viewModel.onCurrentSavedRouteUpdated(myRoute)
        }

        /**
         * Key for results handled by restoreFromRouteSearchTop.
         */
        const val NAV_RESULT_ROUTE_SEARCH_PARAM = "NAV_RESULT_ROUTE_SEARCH_PARAM"
        const val NAV_RESULT_UPDATED_SAVED_ROUTE = "NAV_RESULT_UPDATED_SAVED_ROUTE"
        private const val REQUEST_CODE_DATE_TIME_PICKER = 100
        /**
         * Edge zone and largest per-frame step for drag auto-scrolling, in dp, scaled by density
         * in calculateAutoScrollStep.
         */
        private const val AUTO_SCROLL_EDGE_RANGE_DP = 64f
        private const val AUTO_SCROLL_MAX_STEP_DP = 12f
        /**
         * Number of unready layout passes scrollToAddedRouteSpotAfterLayout waits through before
         * giving up.
         */
        private const val MAX_LAYOUT_COUNT_TO_WAIT_ADDED_ROUTE_SPOT = 5

        /** The web layout's file-chooser intent on this screen: the screen opens no file chooser. */
        @JvmStatic
        fun consumeLayoutIntent(intent: Intent) = Unit
    }
}
