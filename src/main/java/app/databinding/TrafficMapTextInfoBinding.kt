/*
 * Binds a traffic-map text panel to TrafficMapTextInfoViewModel. The panel root is shown or hidden
 * with animations, a ViewPager receives the view model's adapter, page-change listener and current
 * position, and the icon hides the panel on click. Observable changes, setViewModel and
 * invalidateAll set bits in mDirtyFlags, and executeBindings clears them under the lock and
 * updates only the views whose bits are set. The binding itself is the ClickHandler behind its
 * ClickListener, so icon clicks arrive in onClick.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.viewpager.widget.ViewPager
import app.callback.ClickListener
import app.ui.binding.setVisibilityAnimated
import com.sysazo.local.bike.presentation.trafficmap.trafficmaptext.TrafficMapTextInfoAdapter
import com.sysazo.local.bike.presentation.trafficmap.trafficmaptext.TrafficMapTextInfoViewModel

/**
 * The superclass gets view slot 1 (an ImageView) and slot 2 (a ViewPager); slot 0 is the root
 * panel, kept as mboundView0.
 */
class TrafficMapTextInfoBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) :
    TrafficMapPagerBinding(
        component,
        view,
        os[1] as ImageView,
        os[2] as ViewPager
    ), ClickListener.ClickHandler {

    /**
     * Bits: 0x1 currentPosition, 0x2 visibleTrafficTextInfo, 0x4 new view model, 0x8 full
     * invalidation.
     */
    var mDirtyFlags: Long

    val mboundView0: ConstraintLayout
    val clickListener: ClickListener
    /**
     * Keeps the listener last added to the pager so that it can be removed before a replacement is
     * added; otherwise listeners would pile up across view-model changes.
     */
    private var mOldPageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 alone passes every mask in executeBindings (0xf, 0xd, 0xe, 0xc, 0x8), so all
            // values are re-read and the icon listener is attached.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Slot 0 is currentPosition and slot 1 is visibleTrafficTextInfo, as registered in
     * executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelCurrentPosition(`object` as ObservableInt?, fieldId)
            }
            1 -> {
                return onChangeViewModelVisibleTrafficTextInfo(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelCurrentPosition(viewModelCurrentPosition: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelVisibleTrafficTextInfo(viewModelVisibleTrafficTextInfo: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }


    /**
     * Both arguments are ignored, and a click before any view model is set does nothing.
     */
    override fun onClick(viewId: View?, position: Int) {
        val viewModel = mViewModel
        viewModel?.hideTrafficTextInfoList()
    }

    override fun setViewModel(viewModel: TrafficMapTextInfoViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xe and 0xc, so a new view model refreshes position, visibility
            // and pager wiring, but not the icon listener.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var currentInt = 0
        var hideBottomAnim = 0
        var visibleTrafficTextInfo = false
        var showBottomAnim = 0
        var pageAdapter: TrafficMapTextInfoAdapter? = null
        var pageChangeListener: ViewPager.OnPageChangeListener? = null

        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        if (dirtyFlags and 0xfL != 0L) {


            // 0xd covers a position change, a new view model or a full invalidation. Example: if
            // only currentPosition changes, the flags are 0x1, so only this read and
            // setCurrentItem run.
            if (dirtyFlags and 0xdL != 0L) {
                // read viewModel.currentPosition
                val currentPosition = viewModel?.currentPosition
                updateRegistration(0, currentPosition)
                // read viewModel.currentPosition.get()
                currentInt = currentPosition?.get() ?: 0
            }
            // With no view model, both animation values fall back to 0 and the panel is treated as
            // hidden.
            if (dirtyFlags and 0xeL != 0L) {
                // read viewModel.visibleTrafficTextInfo
                val visibleTrafficTextInfoField = viewModel?.visibleTrafficTextInfo
                // read viewModel.getShowBottomAnim()
                showBottomAnim = viewModel?.showBottomAnim ?: 0
                // read viewModel.getHideBottomAnim()
                hideBottomAnim = viewModel?.hideBottomAnim ?: 0
                updateRegistration(1, visibleTrafficTextInfoField)
                // read viewModel.visibleTrafficTextInfo.get()
                visibleTrafficTextInfo = visibleTrafficTextInfoField?.get() ?: false
            }
            if (dirtyFlags and 0xcL != 0L) {

                if (viewModel != null) {
                    // read viewModel.getTrafficTextInfoPageChangeListener()
                    pageChangeListener = viewModel.trafficTextInfoPageChangeListener
                    // read viewModel.getTrafficInfoListAdapter()
                    pageAdapter = viewModel.trafficInfoListAdapter
                }
            }
        }
        // The click listener does not depend on the view model, so it is attached only on full
        // invalidation.
        if (dirtyFlags and 0x8L != 0L) {

            this.iconView.setOnClickListener(clickListener)
        }
        if (dirtyFlags and 0xeL != 0L) {

            setVisibilityAnimated(mboundView0, showBottomAnim, hideBottomAnim, visibleTrafficTextInfo)
        }
        if (dirtyFlags and 0xcL != 0L) {

            // A null view model sets a null adapter, and because the old listener is still
            // removed, the pager is left with no listener.
            this.pager.setAdapter(pageAdapter)
            mOldPageChangeListener?.let { this.pager.removeOnPageChangeListener(it) }
            pageChangeListener?.let { this.pager.addOnPageChangeListener(it) }
            mOldPageChangeListener = pageChangeListener
        }
        if (dirtyFlags and 0xdL != 0L) {

            // Runs after setAdapter in the same pass, so the position read from a new view model
            // applies to the new adapter.
            this.pager.setCurrentItem(currentInt)
        }
    }

    init {
        mDirtyFlags = -1L
        this.iconView.setTag(null)
        this.mboundView0 = os[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.pager.setTag(null)
        setRootTag(view)
        // The listener must exist before the first pass, which attaches it to the icon under bit
        // 0x8.
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings locates 3 views, and this layout has no includes.
     */
    constructor(root: DataBindingComponent?, view: View) : 
        this(root, view, mapBindings(root, view, 3, null, null))
}
