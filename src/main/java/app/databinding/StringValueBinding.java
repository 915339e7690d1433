/*
 * Abstract binding for a list header layout with one String variable, kept in mValue and returned
 * by getValue. Its setter comes from a subclass, and inflate builds it from the layout through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class StringValueBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates layout_etc_discount_fare_list_header.xml, whose generated binding is this class. */
    public static StringValueBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The return type is inferred as this class. attachToRoot decides whether the inflated
        // view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.layout_etc_discount_fare_list_header, root, attachToRoot);
    }

  public final static int _localFieldCount = 0;

  public String mValue;

  public abstract void setValue(@Nullable String value);

  public String getValue() {
    return mValue;
  }

  /**
   * Arguments come as root, count and component and are reordered into the base's component, root
   * and count order.
   */
  public StringValueBinding(@NonNull View _root, int _localFieldCount,
      @Nullable Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
