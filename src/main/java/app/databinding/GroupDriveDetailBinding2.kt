/*
 * Connects the group drive detail layout to a GroupDriveDetailViewModel. mapBindings splits the
 * layout into 33 view slots, including a toolbar, a loading layout and five section title
 * includes, and the private constructor casts those slots into typed fields. Each pending change
 * is a bit in mDirtyFlags, set by invalidateAll, by setViewModel, or by onFieldChange when a
 * watched observable of the model changes. Each executeBindings pass takes and clears those bits,
 * then re-reads and re-registers only the observables whose bits are set. It then writes texts,
 * visibility, enabled state and refresh state into the views and runs the included bindings last.
 * Construction must end with invalidateAll so that the first pass attaches the click and refresh
 * listeners, whose ids onClick and onRefresh turn into view model calls.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.ClickListener
import app.callback.RefreshListener
import app.ui.binding.setViewEnabled
import app.ui.binding.setVisible
import com.google.android.material.button.MaterialButton
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.presentation.groupdrive.detail.GroupDriveDetailMemberAdapter
import com.sysazo.local.bike.presentation.groupdrive.detail.GroupDriveDetailViewModel

/**
 * Receives the 33-slot array from mapBindings and hands typed slots to the superclass. A slot
 * holding a view of another type throws ClassCastException, while a null slot passes the nullable
 * casts. The class also implements the click and refresh handler interfaces that the listeners
 * built in init are given.
 */
class GroupDriveDetailBinding2 private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : GroupDriveDetailBinding(
    component,
    root,
    bindings[10] as ConstraintLayout?,
    bindings[11] as ConstraintLayout?,
    bindings[12] as TextView?,
    bindings[25] as TextBinding3?,
    bindings[23] as TextBinding3?,
    bindings[15] as TextView?,
    bindings[16] as MaterialButton?,
    bindings[14] as TextView?,
    bindings[26] as TextBinding3?,
    bindings[18] as TextView?,
    bindings[19] as TextView?,
    bindings[27] as TextBinding3?,
    bindings[7] as RecyclerView?,
    bindings[24] as TextBinding3?,
    bindings[1] as SwipeRefreshLayout?,
    bindings[20] as MaterialButton?,
    bindings[22] as ToolbarBinding?
), ClickListener.ClickHandler, RefreshListener.RefreshHandler {
    companion object {
        /**
         * Include table sized for 33 slots, the same count passed to mapBindings. Each setIncludes
         * call names the parent slot, the include tags, the slots the included bindings land in
         * and their layout resources.
         */
        val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(33)

        val sViewsWithIds: SparseIntArray

        init {
            // Root slot 0 holds the toolbar include in slot 22 and the loading layout include in
            // slot 28, which init reads back as commonLoading.
            sIncludes.setIncludes(
                0,
                arrayOf("toolbar", "common_loading_layout"),
                intArrayOf(22, 28),
                intArrayOf(R.layout.toolbar, R.layout.common_loading_layout)
            )
            // Slots 3, 6, 9, 13 and 17 each hold one copy of the same section title layout,
            // landing in slots 23 to 27. The parent of slot 25 is slot 9, which init keeps as
            // leaderSection.
            sIncludes.setIncludes(
                3,
                arrayOf("item_group_drive_section_title"),
                intArrayOf(23),
                intArrayOf(R.layout.item_group_drive_section_title)
            )
            sIncludes.setIncludes(
                6,
                arrayOf("item_group_drive_section_title"),
                intArrayOf(24),
                intArrayOf(R.layout.item_group_drive_section_title)
            )
            sIncludes.setIncludes(
                9,
                arrayOf("item_group_drive_section_title"),
                intArrayOf(25),
                intArrayOf(R.layout.item_group_drive_section_title)
            )
            sIncludes.setIncludes(
                13,
                arrayOf("item_group_drive_section_title"),
                intArrayOf(26),
                intArrayOf(R.layout.item_group_drive_section_title)
            )
            sIncludes.setIncludes(
                17,
                arrayOf("item_group_drive_section_title"),
                intArrayOf(27),
                intArrayOf(R.layout.item_group_drive_section_title)
            )
            // Maps four view ids to slots 29 to 32 so that mapBindings places those views in the
            // array as well.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(
                R.id.group_drive_detail_add_member_section_add_member_icon, 29
            )
            sViewsWithIds.put(
                R.id.group_drive_detail_add_member_section_add_member_title, 30
            )
            sViewsWithIds.put(
                R.id.group_drive_detail_add_member_section_copy_icon, 31
            )
            sViewsWithIds.put(
                R.id.group_drive_detail_add_member_section_invite_code_title, 32
            )
        }
    }

    /**
     * Bits 0x1 to 0x100000 stand for local field ids 0 to 20, one bit each (id n is bit 1 shl n).
     * Bit 0x200000 means a new view model and 0x400000 means a full rebind. It is read and written
     * only under the lock on this object. Bits above 0x400000 appear only in the local copy inside
     * executeBindings.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Loading layout include from slot 28. executeBindings feeds it the retry callback, search
     * status and error type. Every lifecycle, invalidate and pending check in this class reaches
     * it as well.
     */
    val commonLoading: SearchResultBinding?
    val progressBar: ProgressBar
    /**
     * Slot 4. Clicking it sends click id 2, and its enabled state follows isSettingGoalSpot.
     */
    val goalSpotLayout: LinearLayout
    val goalSpotText: TextView
    val allMemberLocationButton: MaterialButton
    /**
     * Slot 9, the container of the section title include in slot 25. It is passed true to
     * setVisible only while isGroupLeader is true.
     */
    val leaderSection: ConstraintLayout
    /**
     * Listeners are created once in init and reused. executeBindings attaches them only when the
     * full-rebind bit 0x400000 is set.
     */
    val copyInviteCodeListener: ClickListener
    val extensionListener: ClickListener
    val refreshListener: RefreshListener
    val routeSearchListener: ClickListener
    val goalSpotListener: ClickListener
    val addMemberListener: ClickListener
    val allMemberLocationListener: ClickListener

    /**
     * Inflated layouts enter here. mapBindings walks root and fills 33 slots from the include and
     * id tables above, then the private constructor types them.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component, root, ViewDataBinding.mapBindings(
            component, root, 33, sIncludes, sViewsWithIds
        )
    )

    /**
     * Clears the layout tags that mapBindings used to find the views and registers each include as
     * a contained binding. It must end with invalidateAll so that the first executeBindings sets
     * listeners and static titles.
     */
    init {
        this.headerLayout.setTag(null)
        this.contentLayout.setTag(null)
        this.titleView.setTag(null)
        setContainedBinding(this.firstItem)
        setContainedBinding(this.secondItem)
        this.dateView.setTag(null)
        this.joinButton.setTag(null)
        this.membersView.setTag(null)
        setContainedBinding(this.thirdItem)
        this.placeView.setTag(null)
        this.timeView.setTag(null)
        setContainedBinding(this.fourthItem)
        this.memberList.setTag(null)
        setContainedBinding(this.fifthItem)
        this.refreshLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.commonLoading = (bindings[28] as SearchResultBinding?)
        setContainedBinding(this.commonLoading)
        (bindings[13] as ConstraintLayout).setTag(null)
        (bindings[17] as ConstraintLayout).setTag(null)
        (bindings[2] as LinearLayout).setTag(null)
        this.progressBar = (bindings[21] as ProgressBar)
        this.progressBar.setTag(null)
        (bindings[3] as ConstraintLayout).setTag(null)
        this.goalSpotLayout = (bindings[4] as LinearLayout)
        this.goalSpotLayout.setTag(null)
        this.goalSpotText = (bindings[5] as TextView)
        this.goalSpotText.setTag(null)
        (bindings[6] as ConstraintLayout).setTag(null)
        this.allMemberLocationButton = (bindings[8] as MaterialButton)
        this.allMemberLocationButton.setTag(null)
        this.leaderSection = (bindings[9] as ConstraintLayout)
        this.leaderSection.setTag(null)
        this.footerButton.setTag(null)
        setContainedBinding(this.footer)
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root)
        // Each id given here must match a branch of onClick: 5 copy invite code, 6 extension, 7
        // route search, 2 goal spot, 4 add member, 3 all member location.
        this.copyInviteCodeListener = (ClickListener(this, 5))
        this.extensionListener = (ClickListener(this, 6))
        this.refreshListener = (RefreshListener(this))
        this.routeSearchListener = (ClickListener(this, 7))
        this.goalSpotListener = (ClickListener(this, 2))
        this.addMemberListener = (ClickListener(this, 4))
        this.allMemberLocationListener = (ClickListener(this, 3))
        // Replaces the initial -1 with only the full-rebind bit, invalidates the includes and
        // schedules the first executeBindings.
        invalidateAll()
    }

    /**
     * Reports pending work if any bit is set here or if any include still has pending bindings.
     * The lock covers only the read of mDirtyFlags; the includes are asked outside it, in a fixed
     * order, stopping at the first that answers true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.footer.hasPendingBindings()) {
            return true
        }
        if (this.secondItem.hasPendingBindings()) {
            return true
        }
        if (this.fifthItem.hasPendingBindings()) {
            return true
        }
        if (this.firstItem.hasPendingBindings()) {
            return true
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true
        }
        if (this.fourthItem.hasPendingBindings()) {
            return true
        }
        return if (this.commonLoading!!.hasPendingBindings()) true else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x400000 is in every mask that executeBindings tests, so
            // this one bit makes the next pass redo every binding and re-register every
            // observable; dropping the older bits loses nothing.
            this.mDirtyFlags = 0x400000L
        }
        // Includes are invalidated too, so their texts, titles and view model are reapplied when
        // executeBindingsOn runs them.
        this.footer.invalidateAll()
        this.secondItem.invalidateAll()
        this.fifthItem.invalidateAll()
        this.firstItem.invalidateAll()
        this.thirdItem.invalidateAll()
        this.fourthItem.invalidateAll()
        this.commonLoading!!.invalidateAll()
        requestRebind()
    }

    // Marks the dirty flag of the watched observable or included binding that changed.
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Example: local id 14, the search status field, sets bit 0x4000. Ids 2, 4, 6, 13 and 17
        // are section title includes and id 15 is the toolbar include. Any fieldId other than 0,
        // or an unknown local id, falls through to return false and records nothing.
        when (localFieldId) {
            0 -> {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x1L
                        return true
                    }
                }
            }
            1 -> {
                observable as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x2L
                        return true
                    }
                }
            }
            2 -> {
                observable as TextBinding3?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x4L
                        return true
                    }
                }
            }
            3 -> {
                observable as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x8L
                        return true
                    }
                }
            }
            4 -> {
                observable as TextBinding3?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x10L
                        return true
                    }
                }
            }
            5 -> {
                observable as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x20L
                        return true
                    }
                }
            }
            6 -> {
                observable as TextBinding3?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x40L
                        return true
                    }
                }
            }
            7 -> {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x80L
                        return true
                    }
                }
            }
            8 -> {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x100L
                        return true
                    }
                }
            }
            9 -> {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x200L
                        return true
                    }
                }
            }
            10 -> {
                observable as ObservableInt?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x400L
                        return true
                    }
                }
            }
            11 -> {
                observable as ObservableInt?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x800L
                        return true
                    }
                }
            }
            12 -> {
                observable as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x1000L
                        return true
                    }
                }
            }
            13 -> {
                observable as TextBinding3?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x2000L
                        return true
                    }
                }
            }
            14 -> {
                observable as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x4000L
                        return true
                    }
                }
            }
            15 -> {
                observable as ToolbarBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x8000L
                        return true
                    }
                }
            }
            16 -> {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x10000L
                        return true
                    }
                }
            }
            17 -> {
                observable as TextBinding3?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x20000L
                        return true
                    }
                }
            }
            18 -> {
                observable as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x40000L
                        return true
                    }
                }
            }
            19 -> {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x80000L
                        return true
                    }
                }
            }
            20 -> {
                observable as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x100000L
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Passes the same owner to every include, so they observe with the same lifecycle as this
     * binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.footer.setLifecycleOwner(lifecycleOwner)
        this.secondItem.setLifecycleOwner(lifecycleOwner)
        this.fifthItem.setLifecycleOwner(lifecycleOwner)
        this.firstItem.setLifecycleOwner(lifecycleOwner)
        this.thirdItem.setLifecycleOwner(lifecycleOwner)
        this.fourthItem.setLifecycleOwner(lifecycleOwner)
        this.commonLoading!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Dispatches on the id each listener was built with. With no view model set, every click is
     * dropped, and an unknown id does nothing.
     */
    override fun onClick(sourceView: View, clickId: Int) {
        when (clickId) {
            2 -> {
                val _viewModel = this.viewModel
                if (_viewModel != null) {
                    _viewModel.onClickGoalSpot()
                }
            }
            3 -> {
                val _viewModel = this.viewModel
                if (_viewModel != null) {
                    _viewModel.onClickAllMemberLocation()
                }
            }
            4 -> {
                val _viewModel = this.viewModel
                if (_viewModel != null) {
                    _viewModel.onClickAddMember()
                }
            }
            5 -> {
                val _viewModel = this.viewModel
                if (_viewModel != null) {
                    _viewModel.onClickCopyInviteCode()
                }
            }
            6 -> {
                val _viewModel = this.viewModel
                if (_viewModel != null) {
                    _viewModel.onClickExtensionGroupLimit()
                }
            }
            7 -> {
                val _viewModel = this.viewModel
                if (_viewModel != null) {
                    _viewModel.onClickRouteSearch()
                }
            }
        }
    }

    // A pull on refreshLayout reloads the group through the view model.
    override fun onRefresh() {
        // refreshLayout.isRefreshing is only written back from isSwipeRefreshing in
        // executeBindings, not here.
        this.viewModel?.swipeRefresh()
    }

    /**
     * Bit 0x200000 is part of every observable's mask, so the next pass re-reads and re-registers
     * every field of the new model. A null model registers nothing and leaves texts null, counts 0
     * and flags false.
     */
    override fun setViewModel(viewModel: GroupDriveDetailViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x200000L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        val viewModel = this.viewModel
        var explanationText: String? = null
        var groupSummaryGet: String? = null
        var adapter: GroupDriveDetailMemberAdapter? = null
        var addMemberTitle: String? = null
        var limitButtonText: String? = null
        var memberTitle: String? = null
        var isGroupLeaderGetB = false
        var groupName: String? = null
        var isSwipeRefreshingGetB = false
        var inviteCodeText: String? = null
        var groupLimit: String? = null
        var searchStatusGet: SearchStatus? = null
        var isGroupDeleteLoadingGetB = false
        var goalSpotGet: String? = null
        var errorTypeGet: SearchErrorType? = null
        var isSettingGoalSpotGetB = false

        // 0x7d5fab is the union of the bits of every observable read below plus 0x600000. When
        // only include bits (0x4, 0x10, 0x40, 0x2000, 0x8000, 0x20000) are set, the read phase is
        // skipped and only executeBindingsOn at the end does work.
        if ((dirtyFlags and 0x7d5fabL) != 0L) {
            // Each read block tests its own bit plus 0x600000 and re-registers its observable
            // under the local id that onFieldChange maps back to that bit, then reads it. A null
            // model or null field gives false, 0 or null.
            if ((dirtyFlags and 0x680201L) != 0L) {
                val groupDeleteLoading = viewModel?.isGroupDeleteLoading
                updateRegistration(0, groupDeleteLoading)
                isGroupDeleteLoadingGetB = groupDeleteLoading?.get() ?: false
                // These branch bits exist only in this pass: 0x2000000 (not deleting) makes the
                // leave flag worth reading below, and 0x4000000 records the opposite.
                if (isGroupDeleteLoadingGetB) {
                    dirtyFlags = dirtyFlags or 0x4000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x2000000L
                }
            }
            if ((dirtyFlags and 0x600002L) != 0L) {
                val groupLimitField = viewModel?.groupLimit
                updateRegistration(1, groupLimitField)
                val groupLimitGet = groupLimitField?.get() as String?
                groupLimit = this.membersView.resources
                    .getString(R.string.group_drive_detail_group_limit_section_time, groupLimitGet)
            }
            if ((dirtyFlags and 0x600008L) != 0L) {
                val groupNameField = viewModel?.groupName
                updateRegistration(3, groupNameField)
                groupName = groupNameField?.get() as String?
            }
            if ((dirtyFlags and 0x600020L) != 0L) {
                val groupCodeField = viewModel?.groupCode
                updateRegistration(5, groupCodeField)
                val groupCodeGet = groupCodeField?.get() as String?
                inviteCodeText = this.titleView.resources
                    .getString(R.string.group_drive_detail_add_member_section_copy_invite_code_value, groupCodeGet)
            }
            if ((dirtyFlags and 0x600080L) != 0L) {
                val groupLeader = viewModel?.isGroupLeader
                updateRegistration(7, groupLeader)
                isGroupLeaderGetB = groupLeader?.get() ?: false
                // Example: isGroupLeader true gives the extension button text and the leader
                // explanation, and shows leaderSection. False gives the leave button text and the
                // member explanation, and passes false to setVisible.
                if (isGroupLeaderGetB) {
                    dirtyFlags = dirtyFlags or 0x50000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x28000000L
                }
                limitButtonText = this.joinButton.resources.getString(
                    if (isGroupLeaderGetB) R.string.group_drive_detail_group_limit_section_extension_button
                    else R.string.group_drive_detail_group_limit_section_group_leave_button
                )
                explanationText = this.dateView.resources.getString(
                    if (isGroupLeaderGetB) R.string.group_drive_detail_group_limit_section_leader_explanation
                    else R.string.group_drive_detail_group_limit_section_member_explanation
                )
            }
            if ((dirtyFlags and 0x600100L) != 0L) {
                val swipeRefreshing = viewModel?.isSwipeRefreshing
                updateRegistration(8, swipeRefreshing)
                isSwipeRefreshingGetB = swipeRefreshing?.get() ?: false
            }
            if ((dirtyFlags and 0x600400L) != 0L) {
                val enableMemberCount = viewModel?.enableMemberCount
                updateRegistration(10, enableMemberCount)
                val enableMemberCountGet = enableMemberCount?.get() ?: 0
                // Example: enableMemberCount 2 is formatted into the add member section title for
                // firstItem; a null model formats 0 instead.
                addMemberTitle = root.resources
                    .getString(R.string.group_drive_detail_add_member_section_title, enableMemberCountGet)
            }
            if ((dirtyFlags and 0x600800L) != 0L) {
                val memberCount = viewModel?.memberCount
                updateRegistration(11, memberCount)
                val memberCountGet = memberCount?.get() ?: 0
                memberTitle = root.resources
                    .getString(R.string.group_drive_detail_member_section_title, memberCountGet)
            }
            if ((dirtyFlags and 0x601000L) != 0L) {
                val groupSummary = viewModel?.groupSummary
                updateRegistration(12, groupSummary)
                groupSummaryGet = groupSummary?.get() as String?
            }
            if ((dirtyFlags and 0x604000L) != 0L) {
                val searchStatus = viewModel?.searchStatus
                updateRegistration(14, searchStatus)
                searchStatusGet = searchStatus?.get() as SearchStatus?
            }
            if ((dirtyFlags and 0x610000L) != 0L) {
                val settingGoalSpot = viewModel?.isSettingGoalSpot
                updateRegistration(16, settingGoalSpot)
                isSettingGoalSpotGetB = settingGoalSpot?.get() ?: false
            }
            if ((dirtyFlags and 0x640000L) != 0L) {
                val errorType = viewModel?.errorType
                updateRegistration(18, errorType)
                errorTypeGet = errorType?.get() as SearchErrorType?
            }
            // The adapter is a plain property, not an observable, so memberList picks up a new
            // adapter only when the view model is set or all bindings are invalidated.
            if ((dirtyFlags and 0x600000L) != 0L && viewModel != null) {
                adapter = viewModel.adapter
            }
            if ((dirtyFlags and 0x700000L) != 0L) {
                val goalSpot = viewModel?.goalSpot
                updateRegistration(20, goalSpot)
                goalSpotGet = goalSpot?.get() as String?
            }
        }

        // The progress bar is shown while the group is being deleted, left or extended.
        var isDeleteOrLeaveLoading = false
        // Trace: delete false sets 0x2000000, so the leave flag is registered and read. Delete
        // true skips the leave read, and the combined flag is forced true just below.
        if ((dirtyFlags and 0x2000000L) != 0L) {
            val groupLeaveLoading = viewModel?.isGroupLeaveLoading
            updateRegistration(9, groupLeaveLoading)
            isDeleteOrLeaveLoading = groupLeaveLoading?.get() ?: false
        }
        // Same mask as the delete read block, so the branch bits are decided only in this case.
        // Otherwise the combined flag is reset to false.
        if ((dirtyFlags and 0x680201L) != 0L) {
            if (isGroupDeleteLoadingGetB) {
                isDeleteOrLeaveLoading = true
            }
            if (isDeleteOrLeaveLoading) {
                dirtyFlags = dirtyFlags or 0x1000000L
            } else {
                dirtyFlags = dirtyFlags or 0x800000L
            }
        } else {
            isDeleteOrLeaveLoading = false
        }
        var isProgressVisible = false
        // 0x800000 means neither delete nor leave is loading, so the extend flag decides. Example:
        // delete false, leave false, extend true shows the progress bar; delete true never reads
        // extend and still shows it.
        if ((dirtyFlags and 0x800000L) != 0L) {
            val groupExtendLoading = viewModel?.isGroupExtendLoading
            updateRegistration(19, groupExtendLoading)
            isProgressVisible = groupExtendLoading?.get() ?: false
        }
        // Kept so the progressBar write below runs exactly when a delete, leave or extend flag,
        // the view model or a full rebind changed.
        val progressDirty = (dirtyFlags and 0x680201L) != 0L
        if (progressDirty) {
            if (isDeleteOrLeaveLoading) {
                isProgressVisible = true
            }
        } else {
            isProgressVisible = false
        }

        // Full rebind only. Click listeners, the refresh listener and the static section and
        // screen titles are set here once and are not touched by field changes.
        if ((dirtyFlags and 0x400000L) != 0L) {
            this.headerLayout.setOnClickListener(this.addMemberListener)
            this.contentLayout.setOnClickListener(this.copyInviteCodeListener)
            this.secondItem.setText(root.resources.getString(R.string.group_drive_detail_goal_section_title))
            this.joinButton.setOnClickListener(this.extensionListener)
            this.thirdItem.setText(root.resources.getString(R.string.group_drive_detail_group_limit_section_title))
            this.fourthItem.setText(root.resources.getString(R.string.group_drive_detail_group_summary_section_title))
            // Applied only when the member list uses a LinearLayoutManager.
            val layoutManager = this.memberList.layoutManager
            val manager = layoutManager as? LinearLayoutManager
            manager?.orientation = LinearLayoutManager.HORIZONTAL
            this.refreshLayout.setOnRefreshListener(this.refreshListener)
            this.goalSpotLayout.setOnClickListener(this.goalSpotListener)
            this.allMemberLocationButton.setOnClickListener(this.allMemberLocationListener)
            this.footerButton.setOnClickListener(this.routeSearchListener)
            this.footer.setTitle(root.resources.getString(R.string.group_drive_detail_title))
        }
        // Write phase: each block repeats its read block's mask, so a view is written only when
        // its source changed. Locals left at their defaults by skipped reads are never written.
        if ((dirtyFlags and 0x600020L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, inviteCodeText)
        }
        if ((dirtyFlags and 0x600400L) != 0L) {
            this.firstItem.setText(addMemberTitle)
        }
        if ((dirtyFlags and 0x600080L) != 0L) {
            TextViewBindingAdapter.setText(this.dateView, explanationText)
            TextViewBindingAdapter.setText(this.joinButton, limitButtonText)
            setVisible(this.leaderSection, isGroupLeaderGetB)
        }
        if ((dirtyFlags and 0x600002L) != 0L) {
            TextViewBindingAdapter.setText(this.membersView, groupLimit)
        }
        if ((dirtyFlags and 0x600008L) != 0L) {
            TextViewBindingAdapter.setText(this.placeView, groupName)
        }
        if ((dirtyFlags and 0x601000L) != 0L) {
            TextViewBindingAdapter.setText(this.timeView, groupSummaryGet)
        }
        if ((dirtyFlags and 0x600000L) != 0L) {
            this.memberList.adapter = adapter
            // commonLoading gets the view model as its retry callback and footer gets the same
            // model. Both change only with the view model or a full rebind.
            this.commonLoading!!.setRetryCallback(viewModel)
            this.footer.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0x600800L) != 0L) {
            this.fifthItem.setText(memberTitle)
        }
        if ((dirtyFlags and 0x600100L) != 0L) {
            // The spinner follows isSwipeRefreshing each time that field changes.
            this.refreshLayout.isRefreshing = isSwipeRefreshingGetB
        }
        if ((dirtyFlags and 0x604000L) != 0L) {
            this.commonLoading!!.setSearchStatus(searchStatusGet)
        }
        if ((dirtyFlags and 0x640000L) != 0L) {
            this.commonLoading!!.setErrorType(errorTypeGet)
        }
        if (progressDirty) {
            setVisible(this.progressBar, isProgressVisible)
        }
        if ((dirtyFlags and 0x610000L) != 0L) {
            // footerButton is enabled only while isSettingGoalSpot is true, and the same value
            // goes to setViewEnabled for goalSpotLayout.
            setViewEnabled(this.goalSpotLayout, isSettingGoalSpotGetB)
            this.footerButton.isEnabled = isSettingGoalSpotGetB
        }
        if ((dirtyFlags and 0x700000L) != 0L) {
            TextViewBindingAdapter.setText(this.goalSpotText, goalSpotGet)
        }
        // Includes run last, so the texts, titles and view model pushed into them above take
        // effect in this same pass. They run in the same order used by invalidateAll.
        executeBindingsOn(this.footer)
        executeBindingsOn(this.secondItem)
        executeBindingsOn(this.fifthItem)
        executeBindingsOn(this.firstItem)
        executeBindingsOn(this.thirdItem)
        executeBindingsOn(this.fourthItem)
        executeBindingsOn(this.commonLoading!!)
    }
}
