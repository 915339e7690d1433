/*
 * Abstract data binding with two nested bindings, a GuidePointDistanceBinding2 header and a
 * GuidePointDirectionBinding footer, whose three setters are implemented by subclasses such as
 * RouteGuidePointBinding.
 */
package app.navi.binding;

import android.view.View;

import app.navi.guidance.GuideTargetBinder;
import app.navi.guidance.TargetDistanceViewModel;

public abstract class RouteGuideBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_ID;

  public Boolean mEnabled;

  public GuideTargetBinder mRouteInfo;

  public TargetDistanceViewModel mRouteType;

  public final GuidePointDistanceBinding2 headerHolder;

  public final GuidePointDirectionBinding footerHolder;

  static {
    DEFAULT_ID = 0;
  }

  public RouteGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      GuidePointDistanceBinding2 headerHolder, GuidePointDirectionBinding footerHolder) {
    // Two local field slots, which RouteGuidePointBinding uses for the footer (slot 0) and the
    // header (slot 1).
    super(bindingComponent, root, 2);
    this.headerHolder = headerHolder;
    this.footerHolder = footerHolder;
  }

  public abstract void setRouteType(TargetDistanceViewModel routeType);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setRouteInfo(GuideTargetBinder routeInfo);
}
