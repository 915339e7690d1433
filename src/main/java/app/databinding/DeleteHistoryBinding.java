/*
 * Abstract binding base for a screen with a button, a recycler view and an included toolbar
 * binding, plus the view model held in mViewModel. Subclasses implement setViewModel, and
 * getViewModel only returns the field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.deletehistory.DeleteHistoryViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeleteHistoryBinding extends ViewDataBinding {
  public DeleteHistoryViewModel mViewModel;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  public DeleteHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton button, RecyclerView recyclerView, ToolbarBinding toolbar) {
    // The 4 is the number of observable slots reserved for the updateRegistration calls of
    // subclasses.
    super(_bindingComponent, _root, 4);
    this.button = button;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DeleteHistoryViewModel viewModel);

  public DeleteHistoryViewModel getViewModel() {
    return mViewModel;
  }
}
