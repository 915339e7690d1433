/*
 * Abstract binding base that keeps a public click listener and leaves setClickListener, which
 * applies it to the views, to each subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseClickListenerBinding extends ViewDataBinding {

	public View.OnClickListener clickListener;

	public BaseClickListenerBinding(View root, int localFieldCount, Object object) {
		super(object, root, localFieldCount);
	}

	public abstract void setClickListener(View.OnClickListener clickListener);
}
