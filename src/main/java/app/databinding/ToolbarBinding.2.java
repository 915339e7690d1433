package app.databinding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel;

import j5.f_2;
import j5.s_2;

/**
 * Toolbar view with its view model and title. A local field count of 4 is passed to the base.
 */
public abstract class ToolbarBinding extends s_2 {
  public final MaterialToolbar toolbar;

  public ToolbarViewModel mViewModel;

  public String mTitle;

  public ToolbarBinding(f_2 _bindingComponent, View _root, MaterialToolbar toolbar) {
    super(_root, 4, _bindingComponent);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ToolbarViewModel viewModel);

  public abstract void setTitle(String title);
}
