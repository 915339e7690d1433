/*
 * Binds the multi-select screen to a LanraZoMultiSelectViewModel and an included toolbar binding.
 * It feeds view-model state into the overlay, the loading frame, two action buttons and the
 * selection list. Observable changes arrive through onFieldChange, which maps each registered
 * source to one bit in mDirtyFlags, while setViewModel and invalidateAll set their own bits before
 * requestRebind schedules executeBindings. executeBindings copies and clears the flags under the
 * object lock, re-reads and re-registers only the sources whose bits are set, then writes the
 * views. Button taps go through the cached MoveAction and DeleteAction objects, which hold the
 * current view model.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.bike.ui.setOnClickButton
import app.ui.binding.setVisibleIfNotNull
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.presentation.lanrazo.multiselect.LanraZoMultiSelectViewModel
import com.sysazo.local.bike.presentation.lanrazo.multiselect.setLanraZoSelectItemList
import com.sysazo.local.bike.presentation.lanrazo.multiselect.model.LanraZoSelectViewItemModel
import com.sysazo.local.bike.presentation.lanrazo.select.data.LanraZoSelectType

/**
 * The private constructor receives the views found by mapBindings as an array indexed by view
 * slot: slot 0 is the root ConstraintLayout, slot 5 the loading frame and slot 6 the included
 * toolbar binding, with the rest passed to the superclass constructor.
 */
class LanraZoMultiSelectBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) :
    LanraZoMultiSelectBinding(
        component,
        view,
        os[3] as View,
        os[2] as TextButtonMainHighFilledView,
        os[1] as RecyclerView,
        os[4] as TextButtonMainHighFilledView,
        os[6] as ToolbarBinding
    ) {

    /**
     * Bits of pending work: 0x1 toolbar, 0x2 item-list LiveData, 0x4 enableButton, 0x8
     * searchStatus, 0x10 new view model, 0x20 full invalidation; executeBindings adds 0x40 to
     * 0x200 only to its local copy. Outside init, every access goes through synchronized(this).
     */
    var mDirtyFlags: Long

    /**
     * Loading frame from view slot 5, shown while searchStatus is Loading.
     */
    val mboundView5: FrameLayout
    /**
     * Click adapters are created on the first bind that has a view model and are reused
     * afterwards; only their value is swapped.
     */
    var moveAction: MoveAction? = null
    var deleteAction: DeleteAction? = null

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 alone passes every mask tested in executeBindings
            // (0x3e, 0x30, 0x32, 0x34, 0x38), so all values are re-read and the button texts are
            // set.
            mDirtyFlags = 0x20L
        }
        // The included toolbar keeps its own dirty state, so it must be invalidated separately.
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included toolbar counts too, even when this binding's own flags are
        // clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * localFieldId is the registration slot: 0 the contained toolbar, 1 the item list, 2
     * enableButton, 3 searchStatus. Returning true reports that a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeToolbar(`object` as ToolbarBinding?, fieldId)
            }
            1 -> {
                return onChangeViewModelLanraZoSelectItemList(`object` as LiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelEnableButton(`object` as ObservableBoolean?, fieldId)
            }
            3 -> {
                return onChangeViewModelSearchStatus(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeToolbar(toolbar: ToolbarBinding?, fieldId: Int): Boolean {
        // Only fieldId 0, meaning the whole object changed, marks work; other property ids are
        // ignored.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Bit 0x1 is in none of the masks in executeBindings, so a toolbar change is handled
            // only by executeBindingsOn at its end.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelLanraZoSelectItemList(viewModelLanraZoSelectItemList: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelEnableButton(viewModelEnableButton: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelSearchStatus(viewModelSearchStatus: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Bit 0x10 is part of every value mask in executeBindings, so all observables are
     * re-registered on the new object.
     */
    override fun setViewModel(viewModel: LanraZoMultiSelectViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        // These defaults apply when the view model is null; moveButtonVisible starts true so that
        // EDIT mode leaves the move button shown.
        var searchStatusEqualsSearchStatusLoading = false
        var selectTypeEqualsEdit = false
        var deleteButtonVisible = false
        var moveButtonVisible = true
        var pageTitle: String? = null
        var selectType: LanraZoSelectType? = null
        var lanraZoSelectItemListGetValue: List<LanraZoSelectViewItemModel>? = null
        var moveAction: MoveAction? = null
        var deleteAction: DeleteAction? = null
        var enableButtonGet = false

        var dirtyFlags: Long
        // Copying and clearing the flags together means changes that arrive during this pass set
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        // 0x3e covers every source except the toolbar, so a toolbar-only change skips all of these
        // reads.
        if (dirtyFlags and 0x3eL != 0L) {


            // 0x30 means a new view model or a full invalidation; only then are the select type,
            // the title and the click adapters recomputed.
            val viewModelFlags = dirtyFlags and 0x30L
            if (viewModelFlags != 0L) {

                if (viewModel != null) {
                    // read viewModel.selectType
                    selectType = viewModel.selectType
                    // read viewModel::onClickDelete
                    deleteAction = this.deleteAction
                    if (deleteAction == null) {
                        deleteAction = DeleteAction()
                        this.deleteAction = deleteAction
                    }
                    // Re-pointing the cached adapter lets the listener already attached to the
                    // button reach the newest view model.
                    deleteAction.value = viewModel
                    // read viewModel::onClickMove
                    moveAction = this.moveAction
                    if (moveAction == null) {
                        moveAction = MoveAction()
                        this.moveAction = moveAction
                    }
                    moveAction.value = viewModel
                }
                // read viewModel.selectType.titleResId
                val resId = selectType?.titleResId ?: 0
                // read viewModel.selectType == LanraZoSelectType.EDIT
                selectTypeEqualsEdit = selectType == LanraZoSelectType.EDIT
                // 640 is 0x200|0x80 and 320 is 0x100|0x40. Only 320 sets the 0x100 and 0x40 bits
                // that the MOVE and DELETE checks below test, so in EDIT mode both checks stay
                // false.
                if (viewModelFlags != 0L) {
                    // mark which of the MOVE / DELETE checks below are needed
                    dirtyFlags = dirtyFlags or if (selectTypeEqualsEdit) 640L else 320L
                }
                pageTitle = root.context.getString(resId)
            }
            if (dirtyFlags and 0x32L != 0L) {

                // read viewModel.lanraZoSelectItemList
                val lanraZoSelectItemList = viewModel?.lanraZoSelectItemList
                // Moves the slot-1 observer onto the current LiveData, or drops it when the view
                // model is null.
                updateLiveDataRegistration(1, lanraZoSelectItemList)
                // read viewModel.lanraZoSelectItemList.getValue()
                lanraZoSelectItemListGetValue = lanraZoSelectItemList?.value
            }
            if (dirtyFlags and 0x34L != 0L) {

                // read viewModel.enableButton
                val enableButton = viewModel?.enableButton
                updateRegistration(2, enableButton)
                // read viewModel.enableButton.get()
                enableButtonGet = enableButton?.get() ?: false
            }
            if (dirtyFlags and 0x38L != 0L) {

                // read viewModel.searchStatus
                val viewModelSearchStatus = viewModel?.searchStatus
                updateRegistration(3, viewModelSearchStatus)
                // read viewModel.searchStatus.get() == SearchStatus.Loading
                searchStatusEqualsSearchStatusLoading = viewModelSearchStatus?.get() == SearchStatus.Loading
            }
        }
        // Example: type MOVE is not EDIT, so 0x140 is added, 0x100 is set and this is true, while
        // the DELETE check fails on the type.
        val selectTypeEqualsMove = dirtyFlags and 0x100L != 0L && selectType == LanraZoSelectType.MOVE
        val selectTypeEqualsDelete = dirtyFlags and 0x40L != 0L && selectType == LanraZoSelectType.DELETE
        val viewModelDirty = dirtyFlags and 0x30L
        // EDIT shows the overlay and both buttons, DELETE shows only the confirm (delete) button,
        // MOVE shows only the cancel (move) button, and any other type or null shows neither.
        if (viewModelDirty != 0L) {
            deleteButtonVisible = if (selectTypeEqualsEdit) true else selectTypeEqualsDelete
            if (!selectTypeEqualsEdit) {
                moveButtonVisible = selectTypeEqualsMove
            }
        } else {
            moveButtonVisible = false
        }
        if (dirtyFlags and 0x38L != 0L) {

            // A null searchStatus field counts as not loading and hides the frame.
            setVisibleIfNotNull(mboundView5, searchStatusEqualsSearchStatusLoading)
        }
        if (viewModelDirty != 0L) {

            setVisibleIfNotNull(this.overlayView, selectTypeEqualsEdit)
            setVisibleIfNotNull(this.confirmButton, deleteButtonVisible)
            // When the view model is null, deleteAction stays null here, and null is what the
            // button receives.
            this.confirmButton.setOnClickButton(deleteAction)
            setVisibleIfNotNull(this.cancelButton, moveButtonVisible)
            this.cancelButton.setOnClickButton(moveAction)
            this.toolbarBinding.setTitle(pageTitle)
            this.toolbarBinding.setViewModel(viewModel)
        }
        if (dirtyFlags and 0x34L != 0L) {

            // Both buttons share one enabled state, and a null view model disables them.
            this.confirmButton.buttonEnabled = enableButtonGet
            this.cancelButton.buttonEnabled = enableButtonGet
        }
        // The texts are fixed strings, so they are set only on full invalidation (0x20).
        if (dirtyFlags and 0x20L != 0L) {

            this.confirmButton.buttonText = this.confirmButton.getResources().getString(R.string.delete)
            this.cancelButton.buttonText = this.cancelButton.getResources().getString(R.string.move)
        }
        if (dirtyFlags and 0x32L != 0L) {

            // Runs on list changes (0x2) and on view-model changes or invalidation.
            this.selectionList.setLanraZoSelectItemList(lanraZoSelectItemListGetValue, viewModel)
        }
        // The included toolbar's pending bindings run last, after its title and view model were
        // set above.
        executeBindingsOn(toolbarBinding)
    }

    /**
     * Adapts onClickMove to a function type. value must be set before a click, because invoke
     * dereferences it with !!.
     */
    class MoveAction : () -> Unit {
        var value: LanraZoMultiSelectViewModel? = null

        override fun invoke() {
            value!!.onClickMove()
        }
    }

    /**
     * Same pattern as MoveAction, forwarding to onClickDelete.
     */
    class DeleteAction : () -> Unit {
        var value: LanraZoMultiSelectViewModel? = null

        override fun invoke() {
            value!!.onClickDelete()
        }
    }

    init {
        // invalidateAll at the end of init replaces this with exactly 0x20.
        mDirtyFlags = -1L
        (os[0] as ConstraintLayout).setTag(null)
        this.mboundView5 = os[5] as FrameLayout
        // Each bound view's tag is cleared once mapBindings has located it.
        this.mboundView5.setTag(null)
        this.overlayView.setTag(null)
        this.confirmButton.setTag(null)
        this.selectionList.setTag(null)
        this.cancelButton.setTag(null)
        // Registers the toolbar as a contained binding, and its changes then arrive in
        // onFieldChange as slot 0.
        setContainedBinding(toolbarBinding)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * mapBindings scans the layout for 7 views and resolves the included toolbar through
     * sIncludes.
     */
    constructor(root: DataBindingComponent?, view: View) : 
        this(root, view, mapBindings(root, view, 7, sIncludes, null))

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(7)

        init {
            // Declares one include in root slot 0, tagged "toolbar", bound to view slot 6 and
            // inflated from R.layout.toolbar.
            sIncludes.setIncludes(0, arrayOf("toolbar"), intArrayOf(6), intArrayOf(R.layout.toolbar))
        }
    }
}
