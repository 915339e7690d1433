/*
 * Abstract data binding that wraps a single ChangeRoadTypeView. A subclass receives an enabled
 * flag, a RoadCategoryViewModel and a RoadCategoryListener through the three setters, and the
 * m-prefixed fields hold those values.
 */
package app.navi.binding;

import android.view.View;

import app.navi.guidance.RoadCategoryListener;
import app.navi.guidance.RoadCategoryViewModel;

import com.sysazo.naviparts.view.navi.widget.ChangeRoadTypeView;

public abstract class ChangeRoadTypeBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_ID;

  /**
   * Boxed, so it can be null as well as true or false.
   */
  public Boolean mEnabled;

  public RoadCategoryViewModel mRoadTypeInfo;

  public RoadCategoryListener mRoadTypeState;

  public final ChangeRoadTypeView changeRoadTypeView;

  static {
    DEFAULT_ID = 0;
  }

  public ChangeRoadTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ChangeRoadTypeView changeRoadTypeView) {
    // A local field count of 0 reserves no slots for observable registration.
    super(bindingComponent, root, 0);
    this.changeRoadTypeView = changeRoadTypeView;
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setRoadTypeState(RoadCategoryListener roadTypeState);

  public abstract void setRoadTypeInfo(RoadCategoryViewModel roadTypeInfo);
}
