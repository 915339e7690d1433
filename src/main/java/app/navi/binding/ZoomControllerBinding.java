/*
 * Abstract base for a zoom control binding that holds the controller widget, the zoom-in and
 * zoom-out buttons and the scale text. It also holds a ZoomButtonViewModel and a ZoomController2,
 * which subclasses set through the two setters and bind. The constructor reserves five
 * observed-field slots in the base ViewDataBinding.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageButton;

import app.map.ui2.ZoomButtonViewModel;
import app.map.ui2.ZoomController2;
import com.sysazo.naviparts.view.map.widget.ZoomController;
import com.sysazo.naviparts.view.map.widget.compose.ZoomControllerScaleTextView;

public abstract class ZoomControllerBinding
  extends androidx.databinding.ViewDataBinding
{
  public static final int NO_VALUE = 0;
  public final ZoomController zoomController;
  public final ImageButton zoomInButton;
  public ZoomButtonViewModel zoomInHandler;
  public final ImageButton zoomOutButton;
  public ZoomController2 zoomOutHandler;
  public final ZoomControllerScaleTextView scaleText;
  
  public ZoomControllerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ZoomController controller, ImageButton zoomIn, ImageButton zoomOut, ZoomControllerScaleTextView scale)
  {
    super(bindingComponent, root, 5);
    zoomController = controller;
    zoomInButton = zoomIn;
    zoomOutButton = zoomOut;
    scaleText = scale;
  }
  
  public abstract void setZoomInHandler(ZoomButtonViewModel zoomInHandler);
  
  public abstract void setZoomOutHandler(ZoomController2 zoomOutHandler);
}
