package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one string to textView. Bit 0x1 is the text and 0x2 is the value P() sets.
 */
public final class SingleTextBinding8 extends SimpleTextBinding3  {

	public long dirtyFlags;

	public SingleTextBinding8(DataBindingComponent bindingComponent, View root, TextView textView) {
		super(bindingComponent, root, textView);
	}


	@Override
	public final boolean M() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void P() {
		synchronized (this) {
				this.dirtyFlags = 2;
		}
		U();
	}

	@Override
	public final boolean S(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
		default:
			return false;
		}
	}


	@Override
	public final void setText(String text) {
		this.text = text;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(284);
		U();
	}


	@Override
	public final void p() {

		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		java.lang.String text = this.text;

		// Mask 3 is the text bit plus 0x2, so a null text is still passed on after P().
		if ((dirtyFlags & 3) != 0) {
			TextViewBindingAdapter.c(this.textView, text);
		}
	}
}
