/*
 * Declares a row binding with title, subtitle, enabled-flag and click-listener variables, plus an
 * inflate helper for the widget_radio_main_sub_text layout. Subclasses implement the four setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public abstract class StringRowBinding extends ViewDataBinding {

    /** Inflates widget_radio_main_sub_text.xml, whose generated binding is this class. */
    public static StringRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding registered for this layout, and root and
        // attachToRoot follow LayoutInflater's rules.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.widget_radio_main_sub_text, root, attachToRoot);
    }

  public final static int EnableTrue;

  @Nullable
  public String title;

  @Nullable
  public String subtitle;

  @Nullable
  public Boolean enabled;

  @Nullable
  public View.OnClickListener clickListener;

  static {
    // EnableTrue is fixed to 0 here and never reassigned, as it is final.
    EnableTrue = 0;
  }

  /**
   * Bind {@link #clickListener}
   */
  public abstract void setClickListener(@Nullable final View.OnClickListener clickListener);  /**
   * Bind {@link #enabled}
   */  public abstract void setEnabledFlag(@Nullable final Boolean enabled);  /**
   * Bind {@link #title}
   */  public abstract void setTitle(@Nullable final String title);  /**
   * Bind {@link #subtitle}
   */  public abstract void setSubtitle(@Nullable final String subtitle);

  /**
   * Reorders its arguments into ViewDataBinding's order: component, root, observable slot count.
   */
  public StringRowBinding(final View root, final int dataBindingLocalFieldCount, final Object bindingComponent) {
    super(bindingComponent, root, dataBindingLocalFieldCount);
  }
}
