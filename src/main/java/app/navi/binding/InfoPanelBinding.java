/*
 * Abstract data binding for an info panel layout that exposes the panel's title text and icon
 * views and a public map overlay marker view model, which concrete subclasses apply to those views
 * through setViewModel.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.map.ui2.MapOverlayMarker;

public abstract class InfoPanelBinding
extends androidx.databinding.ViewDataBinding
{

	public final TextView title;
	
	public final ImageView icon;
	
	public MapOverlayMarker viewModel;
	
	public InfoPanelBinding (View root_, ImageView icon, TextView title, androidx.databinding.DataBindingComponent bindingComponent ) {
		// The zero tells the base binding that this layout tracks no observable fields of its own.
		super( bindingComponent, root_, 0 );
		this.title = title;
		this.icon = icon;
	}
	public abstract void setViewModel (MapOverlayMarker viewModel);
}
