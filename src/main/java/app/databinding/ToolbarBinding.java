package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel;

/**
 * Abstract toolbar binding that holds a title string and a view model. Subclasses implement both
 * setters.
 */
public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {
  public String mTitle;

  public ToolbarViewModel mViewModel;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  /** The material toolbar of the layouts bound through the second constructor; null otherwise. */
  @Nullable
  public final MaterialToolbar toolbar;

  public ToolbarBinding(@NonNull View _root, LinearLayout layout, TextView title, androidx.databinding.DataBindingComponent _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.layout = layout;
    this.title = title;
    this.toolbar = null;
  }

  /**
   * Binding of a layout whose only view is a material toolbar. A local field count of 4 is passed
   * to the base; layout and title stay null.
   */
  public ToolbarBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, 4);
    this.layout = null;
    this.title = null;
    this.toolbar = toolbar;
  }

  public abstract void setTitle(@Nullable String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
