/*
 * Abstract binding for a reserve item with two variables, the reserve data and a click listener.
 * Each is kept in a public field and read by a getter, while the setters are left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.data.EparkReserveData;

public abstract class EparkReserveBinding extends androidx.databinding.ViewDataBinding {
  public EparkReserveData mReserveData;

  public View.OnClickListener mClickListener;

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setReserveData(@Nullable EparkReserveData reserveData);

  public EparkReserveData getReserveData() {
    return mReserveData;
  }

  /**
   * Arguments come in as root, count and component, and are reordered into the base's component,
   * root and count order.
   */
  public EparkReserveBinding(@NonNull View _root, int _localFieldCount,
      @Nullable Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
