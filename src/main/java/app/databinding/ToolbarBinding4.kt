/*
 * Drives a MaterialToolbar from a ToolbarViewModel and from a title set directly on the binding,
 * covering visibility, menu, navigation icon, title and click handlers. Four view model
 * observables (menu id, title, toolbar visibility, navigation icon visibility) are registered in
 * slots 0 to 3. Their changes, setTitle, setViewModel and invalidateAll each set dirty bits and
 * request a rebind. executeBindings uses those bits, computes only the affected values and writes
 * them to the toolbar. Navigation taps are routed through a ClickListener to onClick.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.callback.ClickListener
import app.ui.binding.setVisibleIfNotNull
import com.google.android.material.appbar.MaterialToolbar
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import drawables.DrawableLoader

/**
 * The toolbar is found with mapBindings and passed to the base constructor, so toolbar is already
 * set when init runs.
 */
class ToolbarBinding4(
    bindingComponent: DataBindingComponent?,
    root: View?,
) : ToolbarBinding(
    bindingComponent,
    root,
    ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0] as MaterialToolbar,
),
    ClickListener.ClickHandler {

    /**
     * 0x1 to 0x8 mark the four observables (slot N is bit 1 shl N), 0x10 marks a new view model,
     * 0x20 the binding title and 0x40 a full refresh.
     */
    var dirtyFlags: Long = -1

    val navigationClickListener: ClickListener

    init {
        this.toolbar!!.tag = null
        setRootTag(root)
        navigationClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x40 lies in every update mask (0x40, 0x50, 0x51, 0x54, 0x58, 0x72), so this single
            // bit rewrites the whole toolbar.
            dirtyFlags = 64L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, _object: Any?, fieldId: Int): Boolean {
        // Only fieldId 0 in each handler sets the slot's bit and returns true; any other slot or
        // field id returns false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelMenuId(
                    _object as ObservableField<*>?,
                    fieldId,
                )
            }
            1 -> {
                return onChangeViewModelTitle(_object as ObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelToolbarVisible(
                    _object as ObservableBoolean?,
                    fieldId,
                )
            }
            3 -> {
                return onChangeViewModelVisibleNavigationIcon(
                    _object as ObservableBoolean?,
                    fieldId,
                )
            }
        }
        return false
    }

    private fun onChangeViewModelMenuId(viewModelMenuId: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitle(viewModelTitle: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelToolbarVisible(
        viewModelToolbarVisible: ObservableBoolean?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelVisibleNavigationIcon(
        viewModelVisibleNavigationIcon: ObservableBoolean?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Only the navigation button uses this handler, so the source id is ignored; without a view
     * model a tap does nothing.
     */
    override fun onClick(view: View?, sourceId: Int) {
        val viewModel = viewModel
        if (viewModel != null) {
            viewModel.onNavigationClick()
        }
    }

    /**
     * Sets 0x20, part of the 0x72 title mask; this title is shown only when the view model title
     * is null or empty.
     */
    override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(284)
        requestRebind()
    }

    /**
     * 0x10 is in every view model mask, so a new model rereads all four observables and reattaches
     * its menu listener.
     */
    override fun setViewModel(viewModel: ToolbarViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(289)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Takes and clears the bits under the lock, so a change made while the toolbar is being
        // updated schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val viewModel = viewModel
        val javaLangStringNotNullTitle = mTitle
        var javaLangBooleanViewModelToolbarVisibleGet = false
        var navigationIcon: Drawable? = null
        var titleValue: String? = null
        var hasTitle = false
        var androidxDatabindingOnMenuItemClickListener: Toolbar.OnMenuItemClickListener? = null
        var javaLangIntegerMenuIdGet: Int? = null
        if (dirtyFlags and 0x7fL != 0L) {
            // onMenuItemListener is a plain property, read only when the view model is replaced or
            // everything is invalidated; with no view model the toolbar's listener is cleared.
            if (dirtyFlags and 0x50L != 0L && viewModel != null) {
                androidxDatabindingOnMenuItemClickListener = viewModel.onMenuItemListener
            }

            if (dirtyFlags and 0x51L != 0L) {
                val androidxDatabindingObservableFieldViewModelMenuId = viewModel?.menuId
                updateRegistration(
                    0,
                    androidxDatabindingObservableFieldViewModelMenuId,
                )
                javaLangIntegerMenuIdGet = androidxDatabindingObservableFieldViewModelMenuId?.get()
            }

            // Either title source can change the result, so a change to the view model title, a
            // change to the binding title, a new view model or a full refresh all rerun this
            // block.
            if (dirtyFlags and 0x72L != 0L) {
                val androidxDatabindingObservableFieldViewModelTitle =
                    viewModel?.title
                updateRegistration(
                    1,
                    androidxDatabindingObservableFieldViewModelTitle,
                )
                titleValue = androidxDatabindingObservableFieldViewModelTitle?.get()
                val empty = TextUtils.isEmpty(titleValue)
                hasTitle = !empty
                dirtyFlags = dirtyFlags or if (!empty) 1024L else 512L
            }

            if (dirtyFlags and 0x54L != 0L) {
                val androidxDatabindingObservableBooleanViewModelToolbarVisible =
                    viewModel?.toolbarVisible
                updateRegistration(
                    2,
                    androidxDatabindingObservableBooleanViewModelToolbarVisible,
                )
                javaLangBooleanViewModelToolbarVisibleGet =
                    androidxDatabindingObservableBooleanViewModelToolbarVisible?.get() ?: false
            }

            if (dirtyFlags and 0x58L != 0L) {
                val androidxDatabindingObservableBooleanViewModelVisibleNavigationIcon =
                    viewModel?.visibleNavigationIcon
                updateRegistration(
                    3,
                    androidxDatabindingObservableBooleanViewModelVisibleNavigationIcon,
                )
                val visibleNavigationIcon =
                    androidxDatabindingObservableBooleanViewModelVisibleNavigationIcon?.get() ?: false
                dirtyFlags = dirtyFlags or if (visibleNavigationIcon) 256L else 128L
                // When the icon is hidden it stays null and is still written below, which removes
                // a previously shown arrow.
                navigationIcon = if (visibleNavigationIcon) {
                    DrawableLoader.loadDrawable(
                        toolbar!!.context,
                        R.drawable.vector_arrow_back,
                    )
                } else {
                    null
                }
            }
        }

        val titleFlags = dirtyFlags and 0x72L
        // An empty view model title falls back to the title set on the binding
        val resolvedTitle = if (titleFlags != 0L) {
            // With a view model title of "" or null and a binding title of "Map", the toolbar
            // shows "Map"; with "Trip" from the view model, the binding title is ignored.
            if (hasTitle) titleValue else javaLangStringNotNullTitle
        } else {
            null
        }

        if (dirtyFlags and 0x54L != 0L) {
            setVisibleIfNotNull(
                toolbar!!,
                javaLangBooleanViewModelToolbarVisibleGet,
            )
        }

        if (dirtyFlags and 0x51L != 0L) {
            // A null menu id leaves the current menu as it is; otherwise clearing first keeps a
            // second inflation from adding the items twice.
            if (javaLangIntegerMenuIdGet != null) {
                toolbar!!.menu.clear()
                toolbar!!.inflateMenu(javaLangIntegerMenuIdGet)
            }
        }

        if (dirtyFlags and 0x58L != 0L) {
            toolbar!!.setNavigationIcon(navigationIcon)
        }

        if (dirtyFlags and 0x50L != 0L) {
            toolbar!!.setOnMenuItemClickListener(androidxDatabindingOnMenuItemClickListener)
        }

        if (dirtyFlags and 0x40L != 0L) {
            // Attached only on a full refresh because it needs no view model values; onClick
            // resolves the model when the button is tapped.
            toolbar!!.setNavigationOnClickListener(navigationClickListener)
        }

        if (titleFlags != 0L) {
            // Written only when a title input changed, so a pass for visibility or the menu leaves
            // the current title alone.
            toolbar!!.title = resolvedTitle
        }
    }
}
