/*
 * Abstract binding that holds a boolean flag for subclasses to apply through setFlag; its
 * constructor forwards the local observable field count to the base binding.
 */
package app.navi.binding;

import android.view.View;

public abstract class ToggleBinding
extends androidx.databinding.ViewDataBinding
{

	public static final int NO_FLAG =  0;
	
	public boolean flag;
	
	public ToggleBinding (View root_, int localFieldCount, Object bindingComponent ) {
		super( bindingComponent, root_, localFieldCount );
	}
	public abstract void setFlag (boolean Flag);
}
