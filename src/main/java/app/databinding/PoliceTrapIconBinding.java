/*
 * Declares a binding that carries a PoliceTrapIconItem and a nullable enabled flag, with inflate
 * helpers for the dialog_map_police_trap layout; subclasses implement the two setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.sysazo.local.bike.data.policetrap.PoliceTrapIconItem;

import androidx.databinding.ViewDataBinding;

public abstract class PoliceTrapIconBinding extends ViewDataBinding {
    /** Inflates dialog_map_police_trap.xml, whose generated binding is this class. */
    public static PoliceTrapIconBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_map_police_trap, root, attachToRoot);
    }

    /**
     * Inflates with no parent and no attachment, so the layout's root layout parameters are not
     * applied until a parent adds the view.
     */
    public static PoliceTrapIconBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_map_police_trap, null, false);
    }


  public final static int EnableTrue;

  @Nullable
  public PoliceTrapIconItem policeTrapIcon;

  @Nullable
  public Boolean enabled;

  static {
    // EnableTrue is fixed to 0 here and never reassigned, as it is final.
    EnableTrue = 0;
  }

  /**
   * Bind {@link #policeTrapIcon}
   */
  public abstract void setPoliceTrapIcon(@Nullable final PoliceTrapIconItem policeTrapIcon);  /**
   * Bind {@link #enabled}
   */  public abstract void setEnabledFlag(@Nullable final Boolean enabled);

  /**
   * Reorders its arguments into ViewDataBinding's order: component, root, observable slot count.
   */
  public PoliceTrapIconBinding(final View root, final int dataBindingLocalFieldCount, final Object bindingComponent) {
    super(bindingComponent, root, dataBindingLocalFieldCount);
  }
}
