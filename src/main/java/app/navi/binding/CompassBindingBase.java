/*
 * Abstract data-binding base for a compass widget: it holds the compass view, a north indicator
 * image and three bindable variables (map mode, camera state and a visibility flag), which
 * subclasses store and apply through the abstract setters.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;

import com.sysazo.naviparts.view.map.widget.MapCompassView;

import app.map.ui2.MapDirectionListener;
import app.map.ui2.MapDirectionViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CompassBindingBase extends ViewDataBinding {
  public final MapCompassView compassView;

  public final ImageView northIndicator;

  public MapDirectionViewModel mapMode;

  public MapDirectionListener cameraState;

  public Boolean compassVisible;

  public static final int DEFAULT_MODE = 0;

  public CompassBindingBase(DataBindingComponent _bindingComponent, View _root,
      MapCompassView compassView, ImageView northIndicator) {
    // Five observable slots are reserved, so subclass registrations must use local field ids 0
    // through 4.
    super(_bindingComponent, _root, 5);
    this.compassView = compassView;
    this.northIndicator = northIndicator;
  }

  public abstract void setMapMode(MapDirectionViewModel mapMode);

  public abstract void setCameraState(MapDirectionListener cameraState);

  public abstract void setCompassVisible(Boolean compassVisible);
}
