/*
 * Binds a ToolbarViewModel and a separately set title onto one MaterialToolbar: its visibility,
 * menu, menu click listener, navigation icon, navigation click and shown title. Four observables
 * on the view model are registered in slots 0 to 3 and report through onFieldChange. setTitle and
 * setViewModel set their own bits. executeBindings reads from the view model only for groups whose
 * mask matches, then writes just those parts to the toolbar. Navigation clicks return through a
 * ClickListenerFactory into onClick, which passes them to the view model.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ObservableBoolean
import app.databinding.callback.ClickListenerFactory
import app.ui.binding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel

/**
 * mapBindings is asked for one view, the MaterialToolbar in slot 0, which goes straight to the
 * superclass.
 */
class ToolbarBinding6(
    bindingComponent: androidx.databinding.DataBindingComponent,
    root: View
) : ToolbarBinding(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0] as MaterialToolbar), ClickListenerFactory.ClickHandler {

    /**
     * Bits: 0x1 menuId, 0x2 view model title, 0x4 toolbarVisible, 0x8 visibleNavigationIcon, 0x10
     * view model, 0x20 setTitle, 0x40 full refresh. The -1 start gives way to 0x40 when init calls
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1

    val navigationListener: ClickListenerFactory

    init {
        this.toolbar.setTag(null)

        setRootTag(root)

        // This must exist before invalidateAll requests the first rebind, because a full refresh
        // installs it as the navigation click listener.
        this.navigationListener = ClickListenerFactory(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slots match the updateRegistration calls in executeBindings. Each handler sets its bit
        // only for fieldId 0, which is how a whole-value change of an observable is reported.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelMenuId(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelTitle(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelToolbarVisible(`object` as ObservableBoolean?, fieldId)
            }
            3 -> {
                return onChangeViewModelVisibleNavigationIcon(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelMenuId(viewModelMenuId: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitle(viewModelTitle: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelToolbarVisible(viewModelToolbarVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelVisibleNavigationIcon(viewModelVisibleNavigationIcon: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * count is not checked, since navigationListener, created with id 1, is the only listener
     * routed here. With no view model the click is dropped.
     */
    override fun onClick(view: View?, count: Int) {
        val viewModel = this.mViewModel
        if (viewModel != null) {
            viewModel.onNavigationClick()
        }
    }

    override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(284)
        requestRebind()
    }

    override fun setViewModel(viewModel: ToolbarViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(289)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        val title = mTitle
        val viewModelToolbarVisible: Boolean
        val navigationIcon: Drawable?
        val viewModelTitleGet: String?
        val hasViewModelTitle: Boolean
        val onMenuItemListener: Toolbar.OnMenuItemClickListener?
        val optionalMenuId: Int?
        if ((dirtyFlags and 0x7fL) != 0L) {
            // With no view model, null is installed below, which removes any earlier menu
            // listener.
            if ((dirtyFlags and 0x50L) != 0L && viewModel != null) {
                onMenuItemListener = viewModel.onMenuItemListener
            } else {
                onMenuItemListener = null
            }
            if ((dirtyFlags and 0x51L) != 0L) {
                val viewModelMenuId = viewModel?.menuId
                // Registering on every matching pass keeps slot 0 on the current model's menuId,
                // or stops observing when there is none.
                updateRegistration(0, viewModelMenuId)
                optionalMenuId = viewModelMenuId?.get()
            } else {
                optionalMenuId = null
            }
            // 0x72 covers the view model title, the view model, setTitle and a full refresh. A
            // setTitle call alone therefore also re-reads the view model title, and that title
            // still takes precedence when it is not empty.
            val titleDirty = dirtyFlags and 0x72L
            if (titleDirty != 0L) {
                val viewModelTitle = viewModel?.title
                updateRegistration(1, viewModelTitle)
                viewModelTitleGet = viewModelTitle?.get()
                // TextUtils.isEmpty counts null and zero-length text as empty, so an empty or
                // missing view model title falls back to the bound title. Example: with
                // setTitle("Settings"), an empty model title shows Settings, while a model title
                // of Route shows Route.
                val empty = TextUtils.isEmpty(viewModelTitleGet)
                hasViewModelTitle = !empty
                if (titleDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (!empty) 1024L else 512L
                }
            } else {
                viewModelTitleGet = null
                hasViewModelTitle = false
            }
            if ((dirtyFlags and 0x54L) != 0L) {
                val viewModelToolbarVisible0 = viewModel?.toolbarVisible
                updateRegistration(2, viewModelToolbarVisible0)
                // A missing view model or toolbarVisible counts as false.
                viewModelToolbarVisible = viewModelToolbarVisible0?.get() ?: false
            } else {
                viewModelToolbarVisible = false
            }
            val navigationIconDirty = dirtyFlags and 0x58L
            if (navigationIconDirty != 0L) {
                val viewModelVisibleNavigationIcon = viewModel?.visibleNavigationIcon
                updateRegistration(3, viewModelVisibleNavigationIcon)
                // A null flag counts as false, which gives no icon.
                val viewModelVisibleNavigationIconGet = viewModelVisibleNavigationIcon?.get() ?: false
                if (navigationIconDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelVisibleNavigationIconGet) 0x100L else 0x80L
                }
                // AppCompatResources loads the back arrow. When the flag is false, null is passed,
                // which removes any existing icon.
                navigationIcon = if (viewModelVisibleNavigationIconGet) AppCompatResources.getDrawable(this.toolbar.context, R.drawable.vector_arrow_back) else null
            } else {
                navigationIcon = null
            }
        } else {
            navigationIcon = null
            hasViewModelTitle = false
            viewModelTitleGet = null
            optionalMenuId = null
            viewModelToolbarVisible = false
            onMenuItemListener = null
        }
        val titleFlags = dirtyFlags and 0x72L
        // a non-empty view model title wins over the bound title
        val displayTitle = if (titleFlags != 0L) (if (hasViewModelTitle) viewModelTitleGet else title) else null
        if ((dirtyFlags and 0x54L) != 0L) {
            ViewBindings.setVisibleIfNotNull(this.toolbar, viewModelToolbarVisible)
        }
        if ((dirtyFlags and 0x51L) != 0L) {
            if (optionalMenuId != null) {
                // The menu is cleared before inflating, so a new menuId replaces the old items
                // instead of adding to them. A null menuId leaves the current menu unchanged.
                this.toolbar.menu.clear()
                this.toolbar.inflateMenu(optionalMenuId)
            }
        }
        if ((dirtyFlags and 0x58L) != 0L) {
            this.toolbar.setNavigationIcon(navigationIcon)
        }
        if ((dirtyFlags and 0x50L) != 0L) {
            this.toolbar.setOnMenuItemClickListener(onMenuItemListener)
        }
        // This is installed only on a full refresh. onClick reads mViewModel at click time, so a
        // later view model change needs no new listener.
        if ((dirtyFlags and 0x40L) != 0L) {
            this.toolbar.setNavigationOnClickListener(this.navigationListener)
        }
        if (titleFlags != 0L) {
            this.toolbar.setTitle(displayTitle)
        }
    }
}
