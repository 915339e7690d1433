/*
 * Pushes one String into a text view. setText stores it in mText, sets bit 0x1 and requests a
 * rebind; executeBindings applies the text when bit 0x1 or the full-refresh bit 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SingleTextBinding8 extends SimpleTextBinding3  {

	/**
	 * Starts at zero because this constructor does not call invalidateAll, so nothing is pending
	 * until setText or invalidateAll runs.
	 */
	public long dirtyFlags;

	public SingleTextBinding8(DataBindingComponent bindingComponent, View root, TextView textView) {
		super(bindingComponent, root, textView);
	}


	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
				this.dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		default:
			return false;
		}
	}


	@Override
	public final void setText(String text) {
		this.mText = text;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(284);
		requestRebind();
	}


	@Override
	public final void executeBindings() {

		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Cleared under the lock, so a setText that arrives during the pass sets a fresh bit
			// and is applied by the next pass.
			this.dirtyFlags = 0;
		}

		java.lang.String text = this.mText;

		if ((dirtyFlags & 3) != 0) {
			TextViewBindingAdapter.setText(this.textView, text);
		}
	}
}
