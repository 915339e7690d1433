/*
 * Declares a help top screen made of a recycler list and an included toolbar binding, driven by a
 * view model that subclasses set.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.help.HelpTopViewModel;

public abstract class HelpTopBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView list;

    /**
     * Despite its name, this holds the included toolbar binding, not a list adapter.
     */
    public final ToolbarBinding listAdapter;

    public HelpTopViewModel viewModel;

    public HelpTopBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root,
                          RecyclerView list, ToolbarBinding listAdapter) {
        // One local field id is reserved for an observable that a subclass may register.
        super(dataBindingComponent, root, 1);
        this.list = list;
        this.listAdapter = listAdapter;
    }

    public abstract void setViewModel(HelpTopViewModel viewModel);
}
