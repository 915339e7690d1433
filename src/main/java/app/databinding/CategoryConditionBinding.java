/*
 * Abstract base binding for a layout with one RecyclerView and a CategoryConditionViewModel. A
 * concrete subclass implements setViewModel. This class keeps the view and the mViewModel field
 * that getViewModel returns, and passes 0 as its count of observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.spotsearchcondition.category.CategoryConditionViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryConditionBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public CategoryConditionViewModel mViewModel;

    public abstract void setViewModel(CategoryConditionViewModel viewModel);

    public CategoryConditionViewModel getViewModel() {
        return mViewModel;
    }

    public CategoryConditionBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
