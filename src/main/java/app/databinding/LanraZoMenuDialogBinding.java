/*
 * Abstract binding for the dialog_my_spot_menu layout, holding a LanraZoMenuDialogViewModel behind
 * an abstract setter. Two inflate overloads differ only in whether a parent and attach flag are
 * given.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialogViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class LanraZoMenuDialogBinding extends ViewDataBinding {

    /** Inflates dialog_my_spot_menu.xml, whose generated binding is this class. */
    public static LanraZoMenuDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_my_spot_menu, root, attachToRoot);
    }

    /**
     * Uses a null parent and attachToRoot false, so the returned root is detached and the caller
     * must place it, for example into a dialog.
     */
    public static LanraZoMenuDialogBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_my_spot_menu, null, false);
    }
  public LanraZoMenuDialogViewModel mViewModel;

  /**
   * Parameters arrive as root, count, component and are reordered into the base constructor's
   * component, root, count order.
   */
  public LanraZoMenuDialogBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(LanraZoMenuDialogViewModel viewModel);

  public LanraZoMenuDialogViewModel getViewModel() {
    return mViewModel;
  }
}
