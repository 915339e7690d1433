/*
 * Abstract binding that only keeps the layout's MaterialButton. It declares no variables and
 * passes 0, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MaterialButtonBinding extends ViewDataBinding {
	public final MaterialButton button;

	public MaterialButtonBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton) {
		super(dataBindingComponent, view, 0);
		this.button = materialButton;
	}
}
