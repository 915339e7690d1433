/*
 * Declares the view references and view model slot of a selectable list layout as an abstract
 * ViewDataBinding, leaving all binding work to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.lanrazo.select.LanraZoSelectViewModel;

/**
 * Abstract binding for a selectable spot list with an included ToolbarBinding as adapterHolder.
 * The view model comes through setViewModel.
 */
public abstract class LanraZoSelectBinding extends androidx.databinding.ViewDataBinding {
  public LanraZoSelectViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding adapterHolder;

  public LanraZoSelectBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding adapterHolder) {
    // A local field count of 2 lets a subclass register up to two observables, with ids 0 and 1.
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
    this.adapterHolder = adapterHolder;
  }

  public abstract void setViewModel(@Nullable com.sysazo.local.bike.presentation.lanrazo.select.LanraZoSelectViewModel viewModel);
}
