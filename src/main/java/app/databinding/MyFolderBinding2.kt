/*
 * Binds a MyFolderViewModel to a folder screen: a progress bar follows the model's isLoading flag,
 * the pager follows its currentTabPosition LiveData, and an included toolbar gets a fixed title
 * and the same view model. Changes arrive in two ways. setViewModel sets bit 0x10, and registered
 * observables report through onFieldChange, which maps each registration slot to its own bit.
 * executeBindings consumes those bits and re-registers the observables it reads, then runs the
 * toolbar's pending bindings. hasPendingBindings, invalidateAll and setLifecycleOwner also pass
 * through to that toolbar.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.databinding.ObservableBoolean
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.bike.R
import com.sysazo.local.bike.R.id as ActionIds
import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderViewModel
import app.ui.binding.setVisibleIfNotNull

class MyFolderBinding2(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    progressBar: ProgressBar,
    viewPager: ViewPager2,
    myFolderTab: TabLayout,
    toolbarLayout: ToolbarBinding
 ) : MyFolderBinding(bindingComponent, root, progressBar, viewPager, myFolderTab, toolbarLayout) {

    /**
     * Bits: 0x1 tab position, 0x2 loading flag, 0x4 toolbar, 0x10 view model, 0x20 full refresh.
     * The value starts at 0, so nothing is pending until a setter, an observer or invalidateAll
     * sets a bit.
     */
    var mDirtyFlags: Long = 0

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot used in executeBindings: 0 is the tab position, 1 is the
        // loading flag and 2 is the toolbar. Each handler sets its bit only for fieldId 0. Any
        // other fieldId returns false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelCurrentTabPosition((`object` as androidx.lifecycle.LiveData<Int>?), fieldId)
            }
            1 -> {
                return onChangeViewModelIsLoading((`object` as ObservableBoolean?), fieldId)
            }
            2 -> {
                return onChangeToolbarLayout((`object` as ToolbarBinding?), fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelCurrentTabPosition(ViewModelCurrentTabPosition: androidx.lifecycle.LiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsLoading(ViewModelIsLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarLayout(ToolbarLayout: ToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * LiveData registrations such as slot 0 only observe while a lifecycle owner is set, and the
     * toolbar receives the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun setViewModel(viewModel: MyFolderViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var viewModelIsLoading: Boolean = false
        var current: Int? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        // 0x31 covers a new position value, a new view model and a full refresh. Registering again
        // each time keeps slot 0 on the current model's LiveData, or on nothing when the model is
        // null.
        if (dirtyFlags and 0x31L != 0L) {
            val viewModelCurrentTabPosition = viewModel?.currentTabPosition
            updateLiveDataRegistration(0, viewModelCurrentTabPosition)

            // With no view model or no position, current stays null before it reaches androidx.databinding.ViewDataBinding.V.
            current = viewModelCurrentTabPosition?.value
        }
        run {
            if (dirtyFlags and 0x32L != 0L) {
                val viewModelIsLoading0 = viewModel?.isLoading
                updateRegistration(1, viewModelIsLoading0)


                // A missing view model or isLoading object counts as not loading.
                viewModelIsLoading = viewModelIsLoading0?.get() ?: false
            }
        }
        if (dirtyFlags and 0x32L != 0L) {
            setVisibleIfNotNull(this.progressBar, viewModelIsLoading)
        }
        if (dirtyFlags and 0x31L != 0L) {
            // safeUnbox turns a null position into 0, so with no value the pager moves to page 0.
            this.pager.setCurrentItem(androidx.databinding.ViewDataBinding.safeUnbox(current))
        }
        if (dirtyFlags and 0x20L != 0L) {
            // The title is a fixed string resource, so it is written only on a full refresh.
            this.toolbarBinding.setTitle(this.root.resources.getString(R.string.my_folder_title))
        }
        if (dirtyFlags and 0x30L != 0L) {
            this.toolbarBinding.setViewModel(viewModel)
        }
        // This runs after the toolbar's title and view model are set above, so the toolbar applies
        // them in the same pass.
        executeBindingsOn(this.toolbarBinding)
    }

    companion object {
        @JvmField
        val INCLUDES: androidx.databinding.ViewDataBinding.IncludedLayouts = androidx.databinding.ViewDataBinding.IncludedLayouts(5)
        @JvmField
        val mViewsWithIds: SparseIntArray

        /**
         * IncludedLayouts(5) sizes the binding array. The include tagged toolbar sits inside view
         * 0 and is stored at index 3, and my_folder_tab is mapped by id to index 4.
         */
        init {
            INCLUDES.setIncludes(0, arrayOf("toolbar"), intArrayOf(3), intArrayOf(R.layout.toolbar))
            mViewsWithIds = SparseIntArray()
            mViewsWithIds.put(ActionIds.my_folder_tab, 4)
        }
    }
}
