/*
 * Abstract binding for the sub-category screen, with a title, a RecyclerView list and an included
 * toolbar. Subclasses implement setViewModel to bind a SubCategoryViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.category.sub.SubCategoryViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SubCategoryBinding extends ViewDataBinding {
    public final RecyclerView subCategoryList;
    public final TextView titleView;
    public final ToolbarBinding presenter;

    public SubCategoryViewModel subCategoryViewModel;

    public SubCategoryBinding(DataBindingComponent bindingComponent, View view, TextView textView, RecyclerView recyclerView, ToolbarBinding toolbarBinding) {
        // Four observable local fields are reserved. The arguments map by position to the title,
        // the list and the toolbar.
        super(bindingComponent, view, 4);
        this.titleView = textView;
        this.subCategoryList = recyclerView;
        this.presenter = toolbarBinding;
    }

    public abstract void setViewModel(SubCategoryViewModel subCategoryViewModel);
}
