/*
 * Binds the main navigation screen, driven by a RootViewModel that setHandler supplies. The screen
 * is a coordinator root holding the bottom navigation bar, the side navigation rail, fragment
 * containers and four included bindings. Each observable on that view model is registered under
 * its own local slot, and onFieldChange turns a change in slot n into one bit of mDirtyFlags; the
 * three setters and invalidateAll set higher bits. executeBindings takes and clears the mask under
 * the lock and reads only the values whose bits are set. It then derives extra bits for branch
 * results, pushes values into the views and included bindings, and finally runs the included
 * bindings' own pending work.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.compose.DriveNavigationBarView
import com.sysazo.local.bike.activity.compose.DriveNavigationRailView
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.presentation.passedNearbyVia.PassedNearbyViaViewModel
import com.sysazo.local.bike.presentation.topnotificationbar.TopNotificationBarViewModel
import com.sysazo.local.bike.presentation.topreview.TopReviewBarViewModel
import ui.binding.ProgressOverlayViewModel
import app.navrail.NavigationTab
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.ui.binding.setVisibleIfNotNull

/**
 * Hands the views and included bindings found by mapBindings to RootLayoutBinding by array index,
 * so each index must match the slot given in sIncludes or sViewsWithIds; for example index 6 is
 * the first include and index 10 the view with id map_fragment.
 */
class MainNavigationBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RootLayoutBinding(
    component,
    root,
    bindings[3] as DriveNavigationBarView?,
    bindings[2] as ConstraintLayout?,
    bindings[10] as FragmentContainerView?,
    bindings[13] as FragmentContainerView?,
    bindings[5] as FragmentContainerView?,
    bindings[6] as PassedNearbyViaBinding?,
    bindings[12] as FragmentContainerView?,
    bindings[14] as FragmentContainerView?,
    bindings[4] as DriveNavigationRailView?,
    bindings[11] as View?,
    bindings[7] as TopNotificationBarBinding?,
    bindings[8] as TopReviewBarBinding?
) {

    /**
     * Asks mapBindings for a 16-slot array, one slot for each index 0 through 15 read below.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 16, sIncludes, sViewsWithIds)
    )

    /**
     * Starts with every bit set; init replaces it with 0x20000 through invalidateAll, and that bit
     * lies in each mask tested against the taken flags, so the first pass reads every value and
     * updates every view.
     */
    var mDirtyFlags = -1L

    val progressOverlayViewModel: ProgressOverlayViewModel

    /**
     * Resets the mapped views' tags to null, attaches the four included bindings as contained
     * bindings of this one, sets the root tag and forces a full first binding.
     */
    init {
        val prohibitActionInDriving = bindings[15] as FragmentContainerView?
        drawerBarView.tag = null
        contentLayout.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        (bindings[1] as ConstraintLayout).tag = null
        progressOverlayViewModel = bindings[9] as ProgressOverlayViewModel
        setContainedBinding(progressOverlayViewModel)
        searchFragmentContainer.tag = null
        setContainedBinding(routeBar)
        navigationRailView.tag = null
        setContainedBinding(includeHeader)
        setContainedBinding(includeFooter)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Reports pending work if this binding has dirty bits or any of the four included bindings
     * does, so a parent sees work queued inside the includes.
     */
    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L } ||
            routeBar.hasPendingBindings() ||
            includeHeader.hasPendingBindings() ||
            includeFooter.hasPendingBindings() ||
            progressOverlayViewModel.hasPendingBindings()

    /**
     * Sets only bit 0x20000, which stands for a full rebind, and invalidates each included binding
     * before requesting one rebind for this binding.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000L
        }
        routeBar.invalidateAll()
        includeHeader.invalidateAll()
        includeFooter.invalidateAll()
        progressOverlayViewModel.invalidateAll()
        requestRebind()
    }

    /**
     * Maps each registration slot to its handler; slot numbers must match the first argument of
     * the updateRegistration and updateLiveDataRegistration calls in executeBindings, and slot n
     * sets bit 1 shl n. An unknown slot returns false, so no rebind follows.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = when (localFieldId) {
        0 -> onChangeVmIsFullMapMode(`object` as ObservableBoolean?, fieldId)
        1 -> onChangeVmIsNavigating(`object` as ObservableBoolean?, fieldId)
        2 -> onChangeVmUseDarkMode(`object` as ObservableBoolean?, fieldId)
        3 -> onChangeVmSelectedTab(`object` as ObservableField<*>?, fieldId)
        4 -> onChangeVmIsMember(`object` as ObservableBoolean?, fieldId)
        5 -> onChangeRouteBar(`object` as PassedNearbyViaBinding?, fieldId)
        6 -> onChangeVmProgressMessageResId(`object` as ObservableInt?, fieldId)
        7 -> onChangeVmShowProgressOverlay(`object` as ObservableBoolean?, fieldId)
        8 -> onChangeVmUseNavigationBar(`object` as ObservableBoolean?, fieldId)
        9 -> onChangeVmHasNoticeBadge(`object` as LiveData<*>?, fieldId)
        10 -> onChangeVmIsNavigationVisible(`object` as ObservableBoolean?, fieldId)
        11 -> onChangeIncludeHeader(`object` as TopNotificationBarBinding?, fieldId)
        12 -> onChangeIncludeFooter(`object` as TopReviewBarBinding?, fieldId)
        else -> false
    }

    /**
     * Only field id 0, the whole-object change, marks the bit and returns true; any other id
     * returns false and leaves the flags untouched. Each onChange handler below follows the same
     * rule with its own bit.
     */
    private fun onChangeVmIsFullMapMode(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsNavigating(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmUseDarkMode(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmSelectedTab(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsMember(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeRouteBar(`object`: PassedNearbyViaBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeVmProgressMessageResId(`object`: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeVmShowProgressOverlay(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeVmUseNavigationBar(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeVmHasNoticeBadge(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsNavigationVisible(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeIncludeHeader(`object`: TopNotificationBarBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onChangeIncludeFooter(`object`: TopReviewBarBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * Passes the same lifecycle owner to every included binding so their LiveData observers follow
     * the same lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        routeBar.setLifecycleOwner(lifecycleOwner)
        includeHeader.setLifecycleOwner(lifecycleOwner)
        includeFooter.setLifecycleOwner(lifecycleOwner)
        progressOverlayViewModel.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Stores the model, marks bit 0x8000, notifies property observers and requests a rebind;
     * executeBindings passes it to includeHeader only when bit 0x8000 or 0x20000 is set.
     */
    override fun setNotificationBarViewModel(notificationBarViewModel: TopNotificationBarViewModel?) {
        this.mNotificationBarViewModel = notificationBarViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(291)
        requestRebind()
    }

    /**
     * Same pattern with bit 0x2000, which reaches includeFooter through the 0x22000 test.
     */
    override fun setReviewBarViewModel(reviewBarViewModel: TopReviewBarViewModel?) {
        this.mReviewBarViewModel = reviewBarViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(292)
        requestRebind()
    }

    /**
     * Bit 0x10000 marks a new handler; it lies in every 0x3xxxx mask, so swapping the handler
     * rereads every observable and rebinds every view that depends on it.
     */
    override fun setHandler(navigationHandler: RootViewModel?) {
        this.mHandler = navigationHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        // Takes the mask and zeroes it in one locked step, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val reviewBarViewModelObj = reviewBarViewModel
        val notificationBarViewModelObj = notificationBarViewModel
        val rootViewModel = mHandler
        // Defaults for values not reread in this pass; a null handler leaves every flag false, the
        // resource id 0 and selectedTab null.
        var hasNoticeBadge = false
        var hasProgressMessage = false
        var useNavigationRail = false
        var progressMessageResId = 0
        var isMember = false
        var isNavigating = false
        var passedNearbyViaViewModel: PassedNearbyViaViewModel? = null
        var useNavigationBar = false
        var showProgressOverlay = false
        var selectedTab: NavigationTab? = null
        var isContentVisible = false
        var useDarkMode = false
        var isFullMapMode = false
        // 0x307df joins every handler observable bit (0x1 through 0x400 except 0x20) with 0x10000
        // and 0x20000; when none is set, no handler value is read.
        if ((dirtyFlags and 0x307dfL) != 0L) {
            if ((dirtyFlags and 0x30001L) != 0L) {
                val isFullMapModeField = rootViewModel?.isFullMapMode
                // Registering under slot 0 brings a later change on this field back through
                // onFieldChange as bit 0x1; a null field drops the old registration.
                updateRegistration(0, isFullMapModeField)
                isFullMapMode = isFullMapModeField?.get() ?: false
                // Content and search containers are shown in opposition: full map mode true hides
                // contentLayout and shows searchFragmentContainer.
                isContentVisible = !isFullMapMode
            }
            if ((dirtyFlags and 0x30002L) != 0L) {
                val isNavigatingField = rootViewModel?.isNavigationMode
                updateRegistration(1, isNavigatingField)
                isNavigating = isNavigatingField?.get() ?: false
            }
            if ((dirtyFlags and 0x30004L) != 0L) {
                val useDarkModeField = rootViewModel?.useDarkMode
                updateRegistration(2, useDarkModeField)
                useDarkMode = useDarkModeField?.get() ?: false
            }
            if ((dirtyFlags and 0x30008L) != 0L) {
                val selectedTabField = rootViewModel?.selectedTab
                updateRegistration(3, selectedTabField)
                // The cast yields null when the field or its value is null, and both bar and rail
                // then receive a null selected tab.
                selectedTab = selectedTabField?.get() as NavigationTab?
            }
            if ((dirtyFlags and 0x30010L) != 0L) {
                val isMemberField = rootViewModel?.isMemberObservableState
                updateRegistration(4, isMemberField)
                isMember = isMemberField?.get() ?: false
            }
            val dirtyProgressMessage = dirtyFlags and 0x30040L
            if (dirtyProgressMessage != 0L) {
                val progressMessageResIdField = rootViewModel?.progressMessageResId
                updateRegistration(6, progressMessageResIdField)
                progressMessageResId = progressMessageResIdField?.get() ?: 0
                // An id of 0 or below counts as no message; the result is stored as bit 0x80000
                // (message) or 0x40000 (none), so the string is looked up only when a message
                // exists. For example id 0 sets 0x40000 and the overlay gets a null message.
                hasProgressMessage = progressMessageResId > 0
                if (dirtyProgressMessage != 0L) {
                    dirtyFlags = if (hasProgressMessage) {
                        dirtyFlags or 0x80000L
                    } else {
                        dirtyFlags or 0x40000L
                    }
                }
            }
            if ((dirtyFlags and 0x30080L) != 0L) {
                val showProgressOverlayField = rootViewModel?.showProgressOverlay
                updateRegistration(7, showProgressOverlayField)
                showProgressOverlay = showProgressOverlayField?.get() ?: false
            }
            // Picks the bottom bar or the side rail; only the picked one may be shown.
            val dirtyNavigationMode = dirtyFlags and 0x30500L
            if (dirtyNavigationMode != 0L) {
                val useNavigationBarField = rootViewModel?.useNavigationBar
                updateRegistration(8, useNavigationBarField)
                useNavigationBar = useNavigationBarField?.get() ?: false
                if (dirtyNavigationMode != 0L) {
                    // Records the bar branch as 0x200000 (bar) or 0x100000 (rail), then the rail
                    // branch as 0x800000 or 0x400000; one of 0x200000 and 0x800000 is always set
                    // here, so the 0xa00000 test below rereads isNavigationVisible whenever mode
                    // or visibility changed.
                    dirtyFlags = dirtyFlags or if (useNavigationBar) 0x200000L else 0x100000L
                }
                useNavigationRail = !useNavigationBar
                if ((dirtyFlags and 0x30500L) != 0L) {
                    dirtyFlags = dirtyFlags or if (useNavigationRail) 0x800000L else 0x400000L
                }
            }
            // Read only on a new handler or full rebind, since this plain property has no
            // registration of its own.
            if ((dirtyFlags and 0x30000L) != 0L && rootViewModel != null) {
                passedNearbyViaViewModel = rootViewModel.passedNearbyViaViewModel
            }
            if ((dirtyFlags and 0x30200L) != 0L) {
                val hasNoticeBadgeData = rootViewModel?.unreadBadgeLiveData
                updateLiveDataRegistration(9, hasNoticeBadgeData)
                // safeUnbox turns a null LiveData or null value into false, so the badge stays
                // hidden until the LiveData holds true.
                hasNoticeBadge = ViewDataBinding.safeUnbox(hasNoticeBadgeData?.value as Boolean?)
            }
        }
        var isNavigationVisible = false
        // Slot 10 is refreshed here, so later visibility changes come back as bit 0x400 and,
        // through the 0x30500 mask, rerun the mode branch.
        if ((dirtyFlags and 0xa00000L) != 0L) {
            val isNavigationVisibleField = rootViewModel?.isNavigationVisible
            updateRegistration(10, isNavigationVisibleField)
            isNavigationVisible = isNavigationVisibleField?.get() ?: false
        }
        // getString needs a positive id, so the lookup runs only when bit 0x80000 was added above.
        val progressMessage = if ((dirtyFlags and 0x80000L) != 0L) root.context.getString(progressMessageResId) else null
        val progressMessageFlags = dirtyFlags and 0x30040L
        val shownProgressMessage = if (progressMessageFlags != 0L && hasProgressMessage) progressMessage else null
        val navigationModeFlags = dirtyFlags and 0x30500L
        val isNavigationBarVisible: Boolean
        // Each navigation view is shown only when it is the picked one and isNavigationVisible is
        // true. Example: useNavigationBar true with isNavigationVisible true shows drawerBarView
        // and hides navigationRailView; with isNavigationVisible false both are hidden.
        if (navigationModeFlags != 0L) {
            isNavigationBarVisible = if (useNavigationBar) isNavigationVisible else false
            if (!useNavigationRail) {
                isNavigationVisible = false
            }
        } else {
            // These values go unused, because the visibility calls below also test
            // navigationModeFlags.
            isNavigationVisible = false
            isNavigationBarVisible = false
        }
        // Bar and rail get the same appearance, tab, badge, membership and navigating state, so
        // switching between them shows matching content.
        if ((dirtyFlags and 0x30004L) != 0L) {
            drawerBarView.useDarkMode = useDarkMode
            navigationRailView.useDarkMode = useDarkMode
        }
        if ((dirtyFlags and 0x30008L) != 0L) {
            drawerBarView.selectedTab = selectedTab
            navigationRailView.selectedTab = selectedTab
        }
        if ((dirtyFlags and 0x30200L) != 0L) {
            drawerBarView.hasNoticeBadge = hasNoticeBadge
            navigationRailView.hasNoticeBadge = hasNoticeBadge
        }
        if ((dirtyFlags and 0x30010L) != 0L) {
            drawerBarView.member = isMember
            navigationRailView.member = isMember
        }
        if ((dirtyFlags and 0x30002L) != 0L) {
            drawerBarView.navigating = isNavigating
            navigationRailView.navigating = isNavigating
        }
        // A new handler or full rebind becomes the click listener of both views and feeds its
        // passed-nearby model into the route bar.
        if ((dirtyFlags and 0x30000L) != 0L) {
            drawerBarView.listener = rootViewModel
            routeBar.setViewModel(passedNearbyViaViewModel)
            navigationRailView.listener = rootViewModel
        }
        if (navigationModeFlags != 0L) {
            setVisibleIfNotNull(drawerBarView, isNavigationBarVisible)
            setVisibleIfNotNull(navigationRailView, isNavigationVisible)
        }
        if ((dirtyFlags and 0x30001L) != 0L) {
            setVisibleIfNotNull(contentLayout, isContentVisible)
            setVisibleIfNotNull(searchFragmentContainer, isFullMapMode)
        }
        // Both overlay calls go to the included progress binding; the message test uses the raw
        // 0x30040 mask, not the derived branch bits.
        if ((dirtyFlags and 0x30080L) != 0L) {
            progressOverlayViewModel.setVm(showProgressOverlay)
        }
        if (progressMessageFlags != 0L) {
            progressOverlayViewModel.setMessage(shownProgressMessage)
        }
        if ((dirtyFlags and 0x28000L) != 0L) {
            includeHeader.setViewModel(notificationBarViewModelObj)
        }
        if ((dirtyFlags and 0x22000L) != 0L) {
            includeFooter.setViewModel(reviewBarViewModelObj)
        }
        // Included bindings run after their models and values were set above, so they bind the new
        // values within this same pass.
        executeBindingsOn(routeBar)
        executeBindingsOn(includeHeader)
        executeBindingsOn(includeFooter)
        executeBindingsOn(progressOverlayViewModel)
    }

    companion object {

        @JvmField
        val sIncludes: ViewDataBinding.IncludedLayouts

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Declares includes for the 16-slot array: the four layouts sit inside the view at
            // index 1 and fill indices 6 to 9 in the order listed.
            sIncludes = ViewDataBinding.IncludedLayouts(16)
            sIncludes.setIncludes(
                1,
                arrayOf(
                    "widget_passed_nearby_via",
                    "widget_top_notification_bar",
                    "widget_top_review_bar",
                    "widget_progress_over_view_with_message"
                ),
                intArrayOf(6, 7, 8, 9),
                intArrayOf(
                    R.layout.widget_passed_nearby_via,
                    R.layout.widget_top_notification_bar,
                    R.layout.widget_top_review_bar,
                    R.layout.widget_progress_over_view_with_message
                )
            )

            // Views found by these ids fill indices 10 to 15 of the array the constructor reads.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.map_fragment, 10)
            sViewsWithIds.put(R.id.status_bar_background, 11)
            sViewsWithIds.put(R.id.naviparts_fragment, 12)
            sViewsWithIds.put(R.id.my_nav_host_fragment, 13)
            sViewsWithIds.put(R.id.opening_panel_fragment, 14)
            sViewsWithIds.put(R.id.prohibit_action_in_driving, 15)
        }
    }

}
