/*
 * Data binding that shows or hides one placeholder view from a boolean flag. setFlag stores the
 * value, marks it dirty and schedules a rebind; executeBindings then applies the stored flag to
 * the view's visibility. It observes no fields, so onFieldChange never requests a rebind.
 */
package app.navi.binding;

import android.view.View;

import app.ui.binding.ViewBindings;

public final class ToggleViewBinding2
extends ToggleBinding
{

	public final View placeholder;
	
	/**
	 * Bits: 0x1 flag set, 0x2 full refresh; the starting -1 is replaced by 0x2 when the
	 * constructor calls invalidateAll.
	 */
	public long dirtyFlags = -1;
	
	public ToggleViewBinding2 (androidx.databinding.DataBindingComponent bindingComponent, View root ) {
		// One mapped view: the placeholder at index 0.
		this( bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings( bindingComponent, root, 1, null, null ) );
	}

	private ToggleViewBinding2 (androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// A local field count of 0 matches onFieldChange, which handles no field ids.
		super( root, 0, bindingComponent );
		this.placeholder = (View) bindings[0];
		this.placeholder.setTag( null );
		this.setRootTag( root );
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized( this ) {
			// Setting 0x2 makes the next pass apply the flag even if setFlag was never called, so
			// the placeholder starts hidden from the default false.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized( this ) {
			if ( dirtyFlags != 0 ) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
		// No observable is registered, so every field id reports no change.
		return false;
	}

	@Override
	public final void setFlag (boolean Flag) {
		this.flag = Flag;
		synchronized( this ) {
			// Bit 0x1 falls in the 0x3 mask, so the new value reaches the view on the next pass.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(164);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;

		synchronized( this ) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean flag = this.flag;
		// 0x3 is flag set or full refresh; the flag is read outside the lock after the bits are
		// taken.
		if ((dirtyFlags & 0x3L) != 0) {
			ViewBindings.setVisibleIfNotNull(this.placeholder, flag);
		}
	}
}
