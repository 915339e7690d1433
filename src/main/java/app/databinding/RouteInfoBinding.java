/*
 * Abstract binding that holds five text views and a divider for one FenvaDexRouteCandidate, which
 * is set through setViewModel in a generated subclass. It passes 0 to the superclass, so it
 * registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.fenvadex.route.FenvaDexRouteCandidate;

public abstract class RouteInfoBinding extends ViewDataBinding {

	public static final int INCLUDES_COUNT = 0;

	public final TextView firstText;

	public final TextView secondText;

	public final TextView thirdText;

	public final TextView fourthText;

	public final TextView fifthText;

	public final View divider;

	public FenvaDexRouteCandidate viewModel;

	public RouteInfoBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view2) {
		super(dataBindingComponent, view, 0);
		this.firstText = textView;
		this.secondText = textView2;
		this.thirdText = textView3;
		this.fourthText = textView4;
		this.fifthText = textView5;
		this.divider = view2;
	}

	public abstract void setViewModel(FenvaDexRouteCandidate routeCandidate);
}
