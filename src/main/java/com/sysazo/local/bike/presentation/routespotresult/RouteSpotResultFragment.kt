/*
 * Shows route spot results in a ViewPager2 on a compound map screen, where the selected page and
 * the map position are kept in step. The ViewModel gets its dependencies from Kodein and this
 * fragment as its navigator. It calls back through the navigator methods to scroll the pager, fit
 * the map to a list of coordinates, show messages and pop back to the map screen. Swiping a page,
 * apart from the first selection after each layout build, asks the ViewModel to move the map. On a
 * configuration change the fragment rebuilds its layout inside the existing root view, then
 * returns the pager to the ViewModel's selected position.
 */
package com.sysazo.local.bike.presentation.routespotresult

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.util4.CameraOptions
import app.util4.LetteringMargin
import app.util4.MapMargin
import app.util8.toGeoLocation
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.Coord
import app.databinding.RouteSpotResultBinding as FragmentRouteSpotResultBinding
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.OnMapEventHandlerDelegator
import com.sysazo.local.bike.presentation.compoundmap.CompoundMapFragment
import app.resource.viewBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.util8.clearRecyclerAdapters
import app.util8.disposeComposeViews
import app.util8.getArgumentsOrEmpty
import app.util8.snack
import app.util8.toast

@Keep
class RouteSpotResultFragment : CompoundMapFragment(R.layout.fragment_route_spot_result),
    OnMapEventHandlerDelegator, RouteSpotResultNavigator {

    private val binding: FragmentRouteSpotResultBinding by viewBinding()

    /**
     * Built lazily, so the first call to handler() or initLayout creates it. The factory reads
     * categoryCode from the fragment arguments and passes five Kodein instances plus this fragment
     * as navigator. Because the provider is scoped to this fragment, later accesses return the
     * same instance.
     */
    private val viewModel: RouteSpotResultViewModel by lazy {
        // Kodein から依存を取得して ViewModel を生成する
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure here is rethrown as IllegalArgumentException with the original cause
                // attached. That covers the Kodein lookup, argument parsing, and cast throwing
                // ClassCastException when a class other than RouteSpotResultViewModel is
                // requested.
                val created = runCatching {
                    val direct = kodein.direct
                    val categoryCode = RouteSpotResultFragmentArgs.fromBundle(getArgumentsOrEmpty()).categoryCode
                    modelClass.cast(
                        RouteSpotResultViewModel(
                            categoryCode, direct.instance(), direct.instance(), direct.instance(), direct.instance(),
                            direct.instance(), this@RouteSpotResultFragment
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        ViewModelProvider(this, factory)[RouteSpotResultViewModel::class.java]
    }

    /**
     * Shared with the hosting activity and used only to reach the root view for the tutorial when
     * the result is closed.
     */
    private val rootViewModel: RootViewModel by activityViewModels()

    /**
     * True until the current pager's first onPageSelected has been swallowed. It is set back to
     * true on every configuration rebuild, so the rebuilt pager's first selection does not move
     * the map.
     */
    private var firstPageChangeCallback = true

    private val resultPagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        // Selections triggered by setCurrentItem also arrive here once the flag is cleared. A
        // ViewModel-driven page change therefore still ends in moveMapPosition for that page.
        override fun onPageSelected(position: Int) {

            // ここは初期状態の場合には呼ばれないようにする
            if (firstPageChangeCallback) {
                firstPageChangeCallback = false
                return
            }

            // ViewPager位置に従いマップの位置を移動する
            viewModel.moveMapPosition(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Points at the pager of the latest layout build. initLayout replaces it, and onDestroyView
     * clears it, so navigator calls after that do nothing.
     */
    private var resultViewPager: ViewPager2? = null

    // <editor-fold defaultstate="collapsed" desc="screen">

    override fun getScreenNameResId(): Int = R.string.label_route_spot_search

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="OnMapEventHandlerDelegator">

    override fun handler(): OnMapEventHandler? = viewModel

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="RouteSpotResultNavigator">

    override fun showToast(messageResId: Int) {
        // Skips the toast once the view is gone, which keeps late ViewModel callbacks from showing
        // messages.
        view ?: return
        context.toast(messageResId)
    }

    override fun snack(messageResId: Int) {
        view.snack(messageResId)
    }

    override fun initMapCondition() {
        viewModel.initMapCondition()
    }

    override fun restoreMapCondition() {
        viewModel.restoreMapCondition()
    }

    override fun setCurrentItem(position: Int) {
        // Scrolls with animation, unlike the instant jump used after a rebuild.
        resultViewPager?.setCurrentItem(position, true)
    }

    override fun setMapRegion(locationList: List<Coord>) {
        // An empty list gives a null center. The rotation is kept (the fit picks the zoom), and the
        // bottom padding equals the pager height so that spots stay clear of the pager.
        mapStateController.showRegion(
            locationList,
            CameraOptions(
                locationList.firstOrNull()?.toGeoLocation(),
                mapStateController.getDirection(),
                margin = LetteringMargin(
                    resources.getDimension(R.dimen.contents_margin_8dp), resources.getDimension(R.dimen.toolbar_height),
                    resources.getDimension(R.dimen.contents_margin_8dp), resources.getDimension(R.dimen.contents_margin_8dp)
                ),
                padding = MapMargin(
                    resources.getDimension(R.dimen.margin), resources.getDimension(R.dimen.margin),
                    resources.getDimension(R.dimen.margin), resources.getDimension(R.dimen.route_spot_result_view_pager_height)
                )
            ),
            true
        )
    }

    override fun backPage() {
        onBackPressed()
    }

    /**
     * Pops back to the map fragment with the map condition restored. The also block then shows the
     * tutorial whenever the root view is present, whatever the pop returned.
     */
    override fun closeRouteSpotResult() {
        // マップ状態を戻す
        popBackStackWithRestoreMapCondition(R.id.fragment_show_map).also {
            rootViewModel.rootView?.showTutorial()
        }
    }

    override fun backToFirst() {
        // マップ状態を初期状態に戻す
        popBackStackWithRestoreMapCondition(R.id.fragment_show_map)
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Lifecycle">

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the ViewModel and registers the page callback before asking the ViewModel to
        // update its Vics time display.
        initLayout(binding = binding)
        viewModel.updateVicsTimeDisplay()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // 初回ページ変更フラグをリセットする
        firstPageChangeCallback = true

        // ビューを破棄する
        view.disposeComposeViews()
        // The old views are released before removal. Compose views are disposed and RecyclerView
        // adapters cleared, and only then are the children detached from the root.
        view.clearRecyclerAdapters()
        (view as ViewGroup).removeAllViews()
        // Inflates the same layout straight into the existing root, attachToRoot true, and this
        // new binding is the one passed to initLayout.
        val inflatedBinding = DataBindingUtil.inflate<FragmentRouteSpotResultBinding>(
            layoutInflater,
            R.layout.fragment_route_spot_result,
            view as ViewGroup,
            true
        )

        // レイアウトを設定する
        initLayout(binding = inflatedBinding)

        // ViewPagerを更新する
        inflatedBinding.pager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            // Runs once after the new pager's first layout and jumps without animation to the
            // ViewModel's selected position. With selectedPosition 3, the rebuilt pager opens on
            // page 3 and not on 0. The listener then removes itself so later layouts keep the
            // user's page.
            override fun onGlobalLayout() {
                resultViewPager?.setCurrentItem(viewModel.selectedPosition, false)
                inflatedBinding.pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onDestroyView() {
        // Unregisters before dropping the reference, so the callback is detached from the pager of
        // the destroyed view.
        resultViewPager?.unregisterOnPageChangeCallback(resultPagerChangeCallback)
        resultViewPager = null
        super.onDestroyView()
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="CompoundMapFragment">

    override fun onBackPressed(): Boolean {
        // Always reports the back press as handled after closing the result screen.
        closeRouteSpotResult()
        return true
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="function">

    private fun initLayout(binding: FragmentRouteSpotResultBinding) {

        // ViewModelを設定する
        binding.viewModel = viewModel

        // リスナを設定する
        resultViewPager = binding.pager
        // Each rebuilt pager needs its own registration, since the old pager is discarded with the
        // removed views.
        resultViewPager?.registerOnPageChangeCallback(resultPagerChangeCallback)
    }

    // </editor-fold>
}
