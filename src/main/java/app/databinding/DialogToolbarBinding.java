package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel;

/**
 * Base binding of widget_dialog_toolbar, the toolbar at the top of a dialog: a title and the
 * toolbar view model whose navigation it runs. The including dialog binding sets both; the
 * concrete binding keeps its views and draws them.
 */
public abstract class DialogToolbarBinding extends ViewDataBinding {

    @Nullable
    public String mTitle;
    @Nullable
    public ToolbarViewModel mViewModel;

    protected DialogToolbarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

    @Nullable
    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
