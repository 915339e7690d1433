package app.databinding;

import android.view.View;

import j5.s_2;

/**
 * Base holding one click listener for subclasses. Its constructor forwards all arguments
 * unchanged.
 */
public abstract class BaseClickListenerBinding extends s_2 {

	public View.OnClickListener clickListener;

	public BaseClickListenerBinding(View root, int localFieldCount, Object object) {
		super(root, localFieldCount, object);
	}

	public abstract void setClickListener(View.OnClickListener clickListener);
}
