/*
 * Keeps the toolbar's title and navigation click in step with a ToolbarViewModel and a title
 * variable. setViewModel and setTitle each store their value, set a dirty bit and ask for a
 * rebind. executeBindings then observes the view model's title field as local field 0, so a change
 * to that field comes back through onFieldChange as bit 0x1. The navigation listener is made once
 * and attached only on a full rebind.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel;

import app.callback.ClickListener;

/**
 * widget_dialog_toolbar: the toolbar at the top of a dialog, whose only view is the material
 * toolbar (slot 0). Shows the view model's title when not empty, else the title set by the
 * including dialog; the navigation click goes to the view model. Dirty bits: 0x1 view model title,
 * 0x2 view model, 0x4 title, 0x8 full rebind.
 */
public final class WidgetDialogToolbarBindingImpl extends DialogToolbarBinding implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1L;

    public final MaterialToolbar toolbar;

    public final ClickListener navigationClickListener;

    public WidgetDialogToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private WidgetDialogToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, used for the view model's title
        // field.
        super(bindingComponent, root, 1);
        this.toolbar = (MaterialToolbar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        // Clicks arrive in onClick with source id 1. It is the only source, so onClick ignores the
        // id.
        navigationClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 sets bit 0x1. Returning true lets the base class
        // schedule a rebind; any other change returns false and is ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // The view model is read into a local, and a click with no view model set does nothing.
        ToolbarViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onNavigationClick();
        }
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable routes to setTitle; 289 below does the same for
        // setViewModel.
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public final void setViewModel(ToolbarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(289);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by id. An unknown id returns false, so the caller knows the value was not taken,
        // and a value of the wrong type fails at the cast.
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
        ToolbarViewModel viewModel = mViewModel;
        String viewModelTitle = null;
        // Mask 0xf makes any of the four bits recompute the title. For example, setTitle alone
        // (0x4) still re-reads the view model's field, so the fallback choice is made again.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableField<String> titleField = viewModel != null ? viewModel.getTitle() : null;
            // Moves the observer to the current view model's title field. When there is no view
            // model, the field is null and the earlier observer is dropped.
            updateRegistration(0, titleField);
            viewModelTitle = titleField != null ? titleField.get() : null;
            // An empty view model title falls back to the dialog's title.
            toolbar.setTitle(TextUtils.isEmpty(viewModelTitle) ? mTitle : viewModelTitle);
        }
        // Only bit 0x8, set by invalidateAll, attaches the listener, because the listener object
        // never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            toolbar.setNavigationOnClickListener(navigationClickListener);
        }
    }
}
