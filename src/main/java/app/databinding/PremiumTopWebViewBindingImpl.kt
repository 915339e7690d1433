/*
 * Binds a premium web-view screen's top app bar and shadow card to its view model. Three
 * observables are registered while binding, so their changes set bits through onFieldChange: top
 * bar actions 0x1, shadow flag 0x2 and scroll offset 0x4. A new view model sets 0x8 and
 * invalidateAll sets 0x10. executeBindings takes the bits, rereads the values whose masks overlap,
 * and updates the app bar and card. The title is a fixed string resource written only on a full
 * invalidation.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.ui.binding.setVisible
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.ScalableTitleTopAppBarView
import com.sysazo.local.bike.presentation.premium.PremiumTopWebViewViewModel
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout
import app.bike.ui.bindTitle

/**
 * Slot 1 is the app bar and slot 3 the web view layout, which has no bound expressions and is
 * found through sViewsWithIds.
 */
class PremiumTopWebViewBindingImpl private constructor (
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : PremiumTopWebViewBinding(
    bindingComponent,
    root,
    bindings[1] as ScalableTitleTopAppBarView,
    bindings[3] as WebViewLayout
) {
    /**
     * Starts with every bit set; init replaces it with 0x10 through invalidateAll, and every mask
     * checked below includes 0x10.
     */
    var mDirtyFlags: Long = -1L
    val cardView: CardView

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    /**
     * Example: a change to scrollOffset sets 0x4, which overlaps only 0x1f and 0x1c, so only
     * scrollOffsetPx is rewritten.
     */
    protected override fun executeBindings(): Unit {
        var dirtyFlags: Long = 0
        synchronized(this) {
                dirtyFlags = mDirtyFlags
                mDirtyFlags = 0
        }
        val viewModel = viewModel
        var topBarActionsGet: List<*>? = null
        var shouldShowTopBarShadowGet: Boolean = false
        var scrollOffsetGet: Float = 0.0.toFloat()

        if ((dirtyFlags and 0x1fL) != 0L) {
                // Each read mask is its own bit plus 0x8 and 0x10, so a new view model or a full
                // invalidation rereads all three values.
                if ((dirtyFlags and 0x19L) != 0L) {
                        // read viewModel.topBarActions.get()
                        val topBarActions = viewModel?.topBarActions
                        updateRegistration(0, topBarActions)
                        topBarActionsGet = topBarActions?.get()
                }
                if ((dirtyFlags and 0x1aL) != 0L) {
                        // read viewModel.shouldShowTopBarShadow.get()
                        val shouldShowTopBarShadow = viewModel?.shouldShowTopBarShadow
                        updateRegistration(1, shouldShowTopBarShadow)
                        if (shouldShowTopBarShadow != null) {
                            shouldShowTopBarShadowGet = shouldShowTopBarShadow.get()
                        }
                }
                if ((dirtyFlags and 0x1cL) != 0L) {
                        // read viewModel.scrollOffset.get()
                        val scrollOffset = viewModel?.scrollOffset
                        updateRegistration(2, scrollOffset)
                        // A null offset, an empty observable or a missing view model leaves the
                        // offset at 0f.
                        val scrollOffsetValue: Float? = scrollOffset?.get()
                        if (scrollOffsetValue != null) {
                            scrollOffsetGet = scrollOffsetValue
                        }
                }
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
                // api target 1
                setVisible(this.cardView, shouldShowTopBarShadowGet)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
                // api target 1
                this.topAppBar.scrollOffsetPx = scrollOffsetGet
        }
        // The title does not depend on the view model, so it is bound only on a full invalidation.
        if ((dirtyFlags and 0x10L) != 0L) {
                // api target 1
                this.topAppBar.bindTitle(this.topAppBar.resources.getString(R.string.premium_top_web_view_title))
        }
        if ((dirtyFlags and 0x19L) != 0L) {
                // api target 1
                if (topBarActionsGet != null) {
                    @Suppress("UNCHECKED_CAST")
                    this.topAppBar.actionItems = topBarActionsGet as List<Nothing>
                }
        }
    }
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (317 == variableId) {
            setViewModel(variable as PremiumTopWebViewViewModel?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * Bit 0x8 is in every read mask but not in the title's, so swapping the view model rereads all
     * observables without rewriting the title.
     */
    override fun setViewModel(viewModel: PremiumTopWebViewViewModel?): Unit {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }
    /**
     * Dispatches by the local ids given to updateRegistration in executeBindings; true asks for a
     * rebind, and an unknown id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelTopBarActions(`object` as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelShouldShowTopBarShadow(`object` as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeViewModelScrollOffset(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelTopBarActions(ViewModelTopBarActions: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            // 0: the whole observable changed
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelShouldShowTopBarShadow(ViewModelShouldShowTopBarShadow: ObservableBoolean?, fieldId: Int): Boolean {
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
    private fun onChangeViewModelScrollOffset(ViewModelScrollOffset: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.web_view_layout, 3)
        }
    }
    /**
     * Clears the lookup tags, keeps the card that shows the shadow, and forces the first full
     * bind.
     */
    init {
            (bindings[0] as ConstraintLayout).setTag(null)
            this.cardView = bindings[2] as CardView
            this.cardView.setTag(null)
            this.topAppBar.setTag(null)
            this.setRootTag(root)
            invalidateAll()
    }
}
