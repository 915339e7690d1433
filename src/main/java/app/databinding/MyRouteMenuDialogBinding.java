/*
 * Abstract binding for a route menu dialog that keeps its view model in a public field, leaves the
 * setter to subclasses and passes the local field count through to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.lanrazo.menudialog.MyRouteMenuDialogViewModel;

public abstract class MyRouteMenuDialogBinding extends ViewDataBinding {
    public MyRouteMenuDialogViewModel viewModel;

    public abstract void setViewModel(@Nullable MyRouteMenuDialogViewModel ViewModel);

    public MyRouteMenuDialogBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
