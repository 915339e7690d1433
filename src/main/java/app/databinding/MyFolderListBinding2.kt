/*
 * Binds a container and a non-editable search box to a MyFolderListViewModel. The search box gets
 * a fixed hint and leading icon on a full rebind, and its click handler forwards to the model's
 * onClickFenmeTiaBox. There are no observables, so onFieldChange never marks anything dirty. Bit
 * 0x1 comes from setViewModel and 0x2 from invalidateAll.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.NoInputFenmeTiaBoxView
import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.MyFolderListViewModel

class MyFolderListBinding2 : MyFolderListBinding {
    /**
     * Created on the first bind with a model, then reused with its target model updated.
     */
    var mCallback2: FenmeTiaBoxClickCallback? = null

    var mDirtyFlags: Long = -1L

    val container: FrameLayout

    val searchBox: NoInputFenmeTiaBoxView

    /**
     * Reserves two slots found through view tags: the container at 0 and the search box at 1.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            2,
            null,
            null
        )
    )

    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        root,
        0,
        bindingComponent
    ) {
        container = bindings[0] as FrameLayout
        container.setTag(null)
        searchBox = bindings[1] as NoInputFenmeTiaBoxView
        searchBox.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        // Assigning 0x2 makes executeBindings apply the static hint and icon and reattach the
        // click handler, since 0x3 includes 0x2.
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setViewModel(ViewModel: MyFolderListViewModel?) {
        viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: MyFolderListViewModel? = viewModel
        var viewModelCallback: FenmeTiaBoxClickCallback? = null
        // viewModel != null
        val viewModelNotNull: Boolean = dirtyFlags and 0x3L != 0L && viewModel != null
        if (viewModelNotNull) {
            var callback = mCallback2
            if (callback == null) {
                callback = FenmeTiaBoxClickCallback()
                mCallback2 = callback
            }
            callback.value = viewModel
            viewModelCallback = callback
        }
        if (dirtyFlags and 0x2L != 0L) {
            searchBox.hintText = searchBox.getResources().getString(R.string.my_spot_search_hint)
            searchBox.leadingIconDrawable =
                AppCompatResources.getDrawable(
                    searchBox.getContext(),
                    R.drawable.vector_search_gray
                )
        }
        if (dirtyFlags and 0x3L != 0L) {
            searchBox.onClickList = viewModelCallback
        }
    }

    class FenmeTiaBoxClickCallback : () -> Unit {
        var value: MyFolderListViewModel? = null

        override fun invoke() {
            // Throws if no model has been assigned. executeBindings hands out the callback only
            // after giving it a non-null model.
            value!!.onClickFenmeTiaBox()
        }
    }
}
