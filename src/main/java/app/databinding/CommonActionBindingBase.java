/*
 * Abstract binding contract for an action view that carries a click listener, text, count and
 * enabled flag. Subclasses implement the setters, while the getters return the public m-prefixed
 * fields directly.
 */
package app.databinding;

import android.view.View;

public abstract class CommonActionBindingBase extends androidx.databinding.ViewDataBinding {
  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setText(String text);

  public String getText() {
    return mText;
  }

  public abstract void setCount(Integer count);

  public Integer getCount() {
    return mCount;
  }

  public abstract void setEnabled(Boolean enabled);

  public Boolean getEnabled() {
    return mEnabled;
  }

  public View.OnClickListener mClickListener;
  public String mText;
  public Integer mCount;
  public Boolean mEnabled;

  /**
   * Forwards the caller's localFieldCount instead of fixing it at zero.
   */
  public CommonActionBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
  }
}
