package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mapui.DefaultCopyrightViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding2 extends ViewDataBinding {
  public DefaultCopyrightViewModel mModel;

  @NonNull
  public final TextView textView;

  public SimpleTextBinding2(DataBindingComponent _bindingComponent, View _root,
      TextView textView) {
    // One observable slot is reserved for subclasses.
    super(_bindingComponent, _root, 1);
    this.textView = textView;
  }

  public abstract void setModel(@Nullable DefaultCopyrightViewModel model);

  public DefaultCopyrightViewModel getModel() {
    return mModel;
  }
}
