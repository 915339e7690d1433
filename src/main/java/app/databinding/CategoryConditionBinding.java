package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.spotsearchcondition.category.CategoryConditionViewModel;

import j5.f_2;
import j5.s_2;

/**
 * Subclasses supply setViewModel. The recycler view is fixed at construction, and mViewModel stays
 * null until setViewModel is called.
 */
public abstract class CategoryConditionBinding extends s_2 {

    public final RecyclerView recyclerView;
    public CategoryConditionViewModel mViewModel;

    public abstract void setViewModel(CategoryConditionViewModel viewModel);

    public CategoryConditionBinding(f_2 _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_root, 0, _bindingComponent);
        this.recyclerView = recyclerView;
    }
}
