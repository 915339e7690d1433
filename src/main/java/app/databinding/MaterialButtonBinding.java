package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import j5.f_2;
import j5.s_2;

/**
 * Holds a single Material button and declares no variables or setters.
 */
public abstract class MaterialButtonBinding extends s_2 {
	public final MaterialButton button;

	public MaterialButtonBinding(f_2 dataBindingComponent, View view, MaterialButton materialButton) {
		super(view, 0, dataBindingComponent);
		this.button = materialButton;
	}
}
