/*
 * Abstract binding for a my-location menu dialog. It exposes the title view and a
 * ConstraintLayout, and keeps a MyLocationMenuDialogViewModel whose abstract setter a concrete
 * binding implements; the getter returns the stored model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.presentation.mylocationmenu.MyLocationMenuDialogViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseMyLocationMenuDialogBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ConstraintLayout layout;

  public MyLocationMenuDialogViewModel mViewModel;

  public BaseMyLocationMenuDialogBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleView, ConstraintLayout layout) {
    // The base reserves 2 observed local fields, slots a concrete binding can fill through
    // updateRegistration.
    super(_bindingComponent, _root, 2);
    this.titleView = titleView;
    this.layout = layout;
  }

  public abstract void setViewModel(MyLocationMenuDialogViewModel viewModel);

  public MyLocationMenuDialogViewModel getViewModel() {
    return mViewModel;
  }
}
