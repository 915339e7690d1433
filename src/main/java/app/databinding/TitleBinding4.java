package app.databinding;

import android.view.View;

import j5.s_2;

/**
 * A single bindable text value, which can be null.
 */
public abstract class TitleBinding4 extends s_2 {
  public String mText;

  public TitleBinding4(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_root, _localFieldCount, _bindingComponent);
  }

  public abstract void setText(String text);
}
