/*
 * Drives a MaterialToolbar from a ToolbarViewModel and a fallback title. The setters record the
 * changed input as a dirty bit and request a rebind. The view model's four observables are
 * registered as local fields 0-3, and onFieldChange turns their changes into bits 0x1-0x8.
 * executeBindings first reads each value whose inputs are dirty, then writes only the toolbar
 * properties those inputs affect, so a new view model (0x10) or a full rebind (0x40) refreshes
 * everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel;

import app.callback.ClickListener;
import app.ui.binding.ViewBindings;
import drawables.DrawableLoader;

/**
 * toolbar_large_title: the large-title toolbar, whose only view is the material toolbar (slot 0).
 * Binds like the plain toolbar: the view model's title wins over the binding's title when not
 * empty, its menu, visibility, navigation icon and navigation click. Dirty bits: 0x1 menu id,
 * 0x2 view model title, 0x4 toolbar visible, 0x8 navigation icon visible, 0x10 view model, 0x20
 * title, 0x40 full rebind.
 */
public final class ToolbarLargeTitleBindingImpl extends ToolbarBinding5 implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1L;

    /**
     * A single listener, built with source id 1, sends navigation taps to onClick, so the toolbar
     * keeps the same listener across view model swaps.
     */
    public final ClickListener navigationClickListener;

    public ToolbarLargeTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ToolbarLargeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialToolbar) bindings[0]);
        this.toolbar.setTag(null);
        setRootTag(root);
        navigationClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Slots 0-3: menu id, title, toolbar visible, navigation icon visible; each sets its own bit.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-observable notifications (fieldId 0) from slots 0-3 count; for example,
        // localFieldId 2 sets 1L << 2 = 0x4, the toolbar visible bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // The view model is read at tap time, so a tap with no view model set does nothing.
        ToolbarViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onNavigationClick();
        }
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public final void setViewModel(ToolbarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(289);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 289 selects the view model and 284 the title, the same ids these setters notify; any
        // other id returns false.
        if (289 == variableId) {
            setViewModel((ToolbarViewModel) variable);
        } else if (284 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = this.viewModel;
        Toolbar.OnMenuItemClickListener menuItemListener = null;
        Integer menuId = null;
        String viewModelTitle = null;
        boolean hasTitle = false;
        boolean toolbarVisible = false;
        Drawable navigationIcon = null;

        // 0x50 is the view model bit plus the full rebind bit, because the menu listener is not
        // observable and changes only with the view model.
        if ((dirtyFlags & 0x50L) != 0 && viewModel != null) {
            menuItemListener = viewModel.getOnMenuItemListener();
        }
        // Each mask joins the observable's own bit with 0x10 and 0x40. For example, 0x51 is menu
        // id, view model and full rebind, so a change of the menu id alone rebinds just the menu.
        if ((dirtyFlags & 0x51L) != 0) {
            ObservableField<Integer> menuIdField = viewModel != null ? viewModel.getMenuId() : null;
            updateRegistration(0, menuIdField);
            menuId = menuIdField != null ? menuIdField.get() : null;
        }
        // 0x72 also includes 0x20, the binding's title, because the shown title depends on both
        // titles.
        if ((dirtyFlags & 0x72L) != 0) {
            ObservableField<String> titleField = viewModel != null ? viewModel.getTitle() : null;
            updateRegistration(1, titleField);
            viewModelTitle = titleField != null ? titleField.get() : null;
            hasTitle = !TextUtils.isEmpty(viewModelTitle);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            ObservableBoolean visibleField = viewModel != null ? viewModel.getToolbarVisible() : null;
            updateRegistration(2, visibleField);
            // A missing view model or field counts as not visible.
            toolbarVisible = visibleField != null && visibleField.get();
        }
        if ((dirtyFlags & 0x58L) != 0) {
            ObservableBoolean iconField = viewModel != null ? viewModel.getVisibleNavigationIcon() : null;
            updateRegistration(3, iconField);
            // The back arrow is loaded only when it will be shown; null removes any icon.
            if (iconField != null && iconField.get()) {
                navigationIcon = DrawableLoader.loadDrawable(toolbar.getContext(), R.drawable.vector_arrow_back);
            }
        }

        if ((dirtyFlags & 0x54L) != 0) {
            ViewBindings.setVisibleIfNotNull(toolbar, toolbarVisible);
        }
        // Clearing first stops items of the earlier menu from staying alongside the new ones; a
        // null id leaves the current menu as it is.
        if ((dirtyFlags & 0x51L) != 0 && menuId != null) {
            toolbar.getMenu().clear();
            toolbar.inflateMenu(menuId);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            toolbar.setNavigationIcon(navigationIcon);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            toolbar.setOnMenuItemClickListener(menuItemListener);
        }
        // The navigation listener never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            toolbar.setNavigationOnClickListener(navigationClickListener);
        }
        // An empty view model title falls back to the title set on the binding.
        if ((dirtyFlags & 0x72L) != 0) {
            // When only 0x20 is set, the view model title is still read, because 0x72 covers that
            // bit, so a new binding title never replaces a non-empty view model title.
            toolbar.setTitle(hasTitle ? viewModelTitle : title);
        }
    }
}
