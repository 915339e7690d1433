package app.databinding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Toolbar view with its view model and title. A local field count of 4 is passed to the base.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  public final MaterialToolbar toolbar;

  public ToolbarViewModel mViewModel;

  public String mTitle;

  public ToolbarBinding(DataBindingComponent _bindingComponent, View _root, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, 4);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ToolbarViewModel viewModel);

  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }
}
