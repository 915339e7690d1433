/*
 * Abstract binding base that pairs a ScaleIndicatorView with a label and holds a MapZoomViewModel
 * supplied through setScale.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.naviparts.view.map.widget.ScaleIndicatorView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.mapui.MapZoomViewModel;

public abstract class BaseScaleIndicatorBinding extends ViewDataBinding {

	public static final int DEFAULT_SCALE_ID = 0;

	public final ScaleIndicatorView indicatorView;
	public final TextView labelView;

	public MapZoomViewModel scale;

	public BaseScaleIndicatorBinding(DataBindingComponent bindingComponent, View root, ScaleIndicatorView indicatorView, TextView labelView) {
		// Two local field slots let a subclass register two observables, under ids 0 and 1,
		// through updateRegistration.
		super(bindingComponent, root, 2);
		this.indicatorView = indicatorView;
		this.labelView = labelView;
	}

	public abstract void setScale(MapZoomViewModel scale);
}
