/*
 * Abstract data binding for a layout with title, value and unit text views, a content LinearLayout
 * and an icon held by a nested RecyclerBindingBase. A concrete subclass supplies these views, and
 * callers pass it a RainfallViewModel and a RainfallListener through the two abstract setters.
 */
package app.navi.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rainfall.RainfallListener;
import app.rainfall.RainfallViewModel;

public abstract class BaseInfoBinding extends androidx.databinding.ViewDataBinding {
  public final TextView titleView;

  public final RecyclerBindingBase iconHolder;

  public final TextView valueView;

  public final LinearLayout contentLayout;

  public final TextView unitView;

  public RainfallViewModel mInfoState;

  public RainfallListener mInfoItem;

  public BaseInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      TextView titleView, RecyclerBindingBase iconHolder, TextView valueView,
      LinearLayout contentLayout, TextView unitView) {
    // The 5 is the number of observable local field slots the binding framework reserves for the
    // subclass.
    super(bindingComponent, root, 5);
    this.titleView = titleView;
    this.iconHolder = iconHolder;
    this.valueView = valueView;
    this.contentLayout = contentLayout;
    this.unitView = unitView;
  }

  public abstract void setInfoState(RainfallViewModel infoState);

  public abstract void setInfoItem(RainfallListener infoItem);
}
