package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract binding that holds one nullable string; subclasses implement setValue.
 */
public abstract class StringValueBinding extends androidx.databinding.ViewDataBinding {
  public final static int _localFieldCount = 0;

  public String mValue;

  public abstract void setValue(@Nullable String value);

  public String getValue() {
    return mValue;
  }

  public StringValueBinding(@NonNull View _root, int _localFieldCount,
      @Nullable Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
