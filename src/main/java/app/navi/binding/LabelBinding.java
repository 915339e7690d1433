/*
 * Abstract data binding that exposes one label text view and passes 3 as the base binding's local
 * field count.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

public abstract class LabelBinding
extends androidx.databinding.ViewDataBinding
{

	public final TextView label;
	
	public LabelBinding (androidx.databinding.DataBindingComponent bindingComponent, View root_, TextView label) {
		super( bindingComponent, root_, 3 );
		this.label = label;
	}
}
