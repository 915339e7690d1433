/*
 * Wires the option screen's action button and its included toolbar binding to one view model. This
 * binding's rebind also drives the included binding's rebind and pending state. setViewModel marks
 * 0b01; each later pass rebuilds the button's listener and hands the view model to the toolbar
 * binding before running that binding's own pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.setting.routecondition.alongside.SettingAlongsideOptionViewModel;

/**
 * fragment_setting_alongside_option: the action button (slot 1), which sets the option picked, and the included
 * toolbar (slot 2), which gets the view model. Bits: 0b01 view model, 0b10 full refresh.
 */
public final class AlongsideOptionBinding extends SettingAlongsideOptionBinding {

    /**
     * Three slots: the root, the action button and the included toolbar.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    static {
        // Declares that the view at index 0 includes R.layout.toolbar under the tag "toolbar", and
        // that its binding goes in slot 2.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
    }

    public long mDirtyFlags = -1L;

    public AlongsideOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private AlongsideOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1], (ToolbarBinding) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        // Registers the included toolbar binding as contained in this one.
        setContainedBinding(this.optionList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10L;
        }
        if (optionList != null) {
            // Also invalidates the included binding, so a full refresh redraws the toolbar too.
            optionList.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or the included binding still has work.
        return optionList != null && optionList.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingAlongsideOptionViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0b10L) != 0) {
            // The toolbar title is a fixed string resource, so it is set only on the full-refresh
            // bit; a view model change (0b01) alone skips it.
            ToolbarBindingAdapter.setTextFromResource(getRoot(), R.string.label_setting_search_alongside, optionList);
        }
        if (dirtyFlags != 0) {
            // The lambda captures the local copy read above, and a null view model leaves the
            // button with no listener. A later setViewModel takes effect on the next pass.
            actionButton.setOnClickListener(viewModel != null ? v -> viewModel.onClickSet() : null);
            optionList.setViewModel(viewModel);
        }
        if (optionList != null) {
            // Runs after setViewModel above, so the toolbar binds the new view model in the same
            // pass.
            executeBindingsOn(optionList);
        }
    }

    @Override
    public final void setViewModel(SettingAlongsideOptionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0b01L;
        }
        requestRebind();
    }
}
