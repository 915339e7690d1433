/*
 * Abstract binding for a route priority settings page bound to a SettingRoutePriorityViewModel. It
 * holds a linear layout, four text views, two checkboxes and a filled text button. setViewModel is
 * left to a generated subclass, and the 2 passed to the superclass lets it register up to two
 * observables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;
import com.sysazo.local.bike.presentation.setting.routecondition.priority.SettingRoutePriorityViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingRoutePriorityBinding extends ViewDataBinding {

    /** Inflates fragment_setting_route_priority.xml, whose generated binding is this class. */
    public static SettingRoutePriorityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the page layout. With attachToRoot false the parent only supplies layout
        // parameters, and the call site sets the result type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_route_priority, root, attachToRoot);
    }

	public static final int INCLUDES_COUNT = 0;

	public final LinearLayout layout;

	public final TextView firstText;

	public final MaterialCheckBox firstCheckBox;

	public final TextView secondText;

	public final TextView thirdText;

	public final MaterialCheckBox secondCheckBox;

	public final TextView fourthText;

	public final TextButtonMainHighFilledView button;

	public SettingRoutePriorityViewModel viewModel;

	/**
	 * Each view is taken in parameter order, so callers must pass the text and checkbox views in
	 * the same sequence as the fields.
	 */
	public SettingRoutePriorityBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, TextView textView, MaterialCheckBox materialCheckBox, TextView textView2, TextView textView3, MaterialCheckBox materialCheckBox2, TextView textView4, TextButtonMainHighFilledView textButtonMainHighFilledView) {
		super(dataBindingComponent, view, 2);
		this.layout = linearLayout;
		this.firstText = textView;
		this.firstCheckBox = materialCheckBox;
		this.secondText = textView2;
		this.thirdText = textView3;
		this.secondCheckBox = materialCheckBox2;
		this.fourthText = textView4;
		this.button = textButtonMainHighFilledView;
	}

	public abstract void setViewModel(SettingRoutePriorityViewModel viewModel);
}
