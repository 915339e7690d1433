/*
 * Declares the view references of a filter list layout, a RecyclerView and an included toolbar
 * binding, as an abstract ViewDataBinding. The concrete setViewModel is supplied by a subclass,
 * and mViewModel is the field its bindings can read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.category.filter.CategoryResultFilterViewModel;

/**
 * Abstract binding for a filter list. adapterHolder is an included ToolbarBinding, and the view
 * model comes through setViewModel.
 */
public abstract class CategoryResultFilterBinding extends androidx.databinding.ViewDataBinding {
  public CategoryResultFilterViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding adapterHolder;

  public CategoryResultFilterBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding adapterHolder) {
    // A local field count of 1 gives a subclass one observer slot, id 0, for updateRegistration.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.adapterHolder = adapterHolder;
  }

  public abstract void setViewModel(@Nullable com.sysazo.local.bike.presentation.category.filter.CategoryResultFilterViewModel viewModel);
}
