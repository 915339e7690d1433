package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.help.HelpTopViewModel;

public abstract class HelpTopBinding extends j5.s_2 {

    public final RecyclerView list;

    /**
     * The binding held here is a ToolbarBinding; setViewModel takes the HelpTopViewModel.
     */
    public final ToolbarBinding listAdapter;

    public HelpTopViewModel viewModel;

    public HelpTopBinding(j5.f_2 dataBindingComponent, View root,
                          RecyclerView list, ToolbarBinding listAdapter) {
        super(root, 1, dataBindingComponent);
        this.list = list;
        this.listAdapter = listAdapter;
    }

    public abstract void setViewModel(HelpTopViewModel viewModel);
}
