/*
 * Abstract binding for item_address_index with a single text variable, set through an abstract
 * setter and returned by the getter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding4 extends ViewDataBinding {

    /** Inflates item_address_index.xml, whose generated binding is this class. */
    public static TitleBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_address_index, root, attachToRoot);
    }

  public String mText;

  /**
   * Arguments arrive as root, count, component and are reordered for the base constructor.
   */
  public TitleBinding4(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The stored text is null until this is called.
   */
  public abstract void setText(String text);

  public String getText() {
    return mText;
  }
}
