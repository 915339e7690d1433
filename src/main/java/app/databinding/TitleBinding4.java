package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A single bindable text value, which can be null.
 */
public abstract class TitleBinding4 extends ViewDataBinding {
  public String mText;

  public TitleBinding4(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(String text);

  public String getText() {
    return mText;
  }
}
