/*
 * The abstract data binding for a screen that holds a recycler list and an included toolbar
 * binding. Its view model is typed here and handed over through setViewModel, which the concrete
 * subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.category.top.CategoryTopViewModel;

public abstract class CategoryTopBinding extends androidx.databinding.ViewDataBinding {

    public CategoryTopViewModel viewModel;
    public final RecyclerView recyclerView;
    public final ToolbarBinding listHeader;

    public CategoryTopBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final RecyclerView recyclerView, final ToolbarBinding listHeader) {
        // The 1 is the number of observable local fields the subclass may register for change
        // tracking.
        super(dataBindingComponent, view, 1);
        this.recyclerView = recyclerView;
        this.listHeader = listHeader;
    }

    public abstract void setViewModel(final CategoryTopViewModel viewModel);
}
