/*
 * Declares the abstract data-binding base for a layout that holds a RecyclerView and an included
 * ToolbarBinding. It keeps both as final fields and leaves setViewModel for a subclass to
 * implement. The superclass is asked to reserve one observable local-field slot.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.category.fenmetia.CategoryFenmeTiaFilterViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryFenmeTiaFilterBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final ToolbarBinding includedLayout;

    public CategoryFenmeTiaFilterViewModel viewModel;

    public CategoryFenmeTiaFilterBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView, ToolbarBinding toolbarBinding) {
        super(bindingComponent, view, 1);
        this.recyclerView = recyclerView;
        this.includedLayout = toolbarBinding;
    }

    public abstract void setViewModel(CategoryFenmeTiaFilterViewModel categoryFenmeTiaFilterViewModel);
}
