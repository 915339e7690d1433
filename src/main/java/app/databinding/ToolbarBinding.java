package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

  public ToolbarBinding(@NonNull View _root, LinearLayout layout, TextView title, androidx.databinding.DataBindingComponent _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.layout = layout;
    this.title = title;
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
