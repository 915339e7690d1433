/*
 * Data binding that feeds a rainfall view from a rainfall view model and a rainfall listener.
 * Setting either value, or a change in the model's base position observable, sets a bit in
 * dirtyFlags and schedules a rebind. executeBindings takes and clears the bits, re-reads the base
 * position only when needed, and passes the model, listener and position to the rainfall view.
 */
package app.navi.binding;

import android.view.View;

import androidx.databinding.ObservableInt;

import app.rainfall.RainfallListener;
import app.rainfall.RainfallViewModel;

import com.sysazo.naviparts.view.map.widget.rainfall.RainfallView;

public final class RainfallBinding2
extends RainfallBinding
{

	/**
	 * Bits: 0x1 base position changed, 0x2 listener set, 0x4 view model set, 0x8 full refresh.
	 */
	public long dirtyFlags;
	
	public RainfallBinding2 (androidx.databinding.DataBindingComponent bindingComponent, View root, RainfallView rainfall ) {
		super( bindingComponent, root, rainfall );
	}

	@Override
	public final void invalidateAll() {
		synchronized( this ) {
			// 0x8 lies in all three masks of executeBindings, so model, listener and position are
			// all pushed again.
			dirtyFlags = 0x8L;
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
		switch ( localFieldId ) {
		case 0 :
			return onChangeViewModelBasePosition( (ObservableInt) object, fieldId );
		}
		return false;
	}
	private boolean onChangeViewModelBasePosition(ObservableInt ViewModelBasePosition, int fieldId) {
		// Only field id 0, the whole-value change of the observable, marks the base position
		// dirty.
		if ( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setRainfallData (RainfallListener listener) {
		// The listener is kept in mRainfallData; p() reads it back from there.
		this.mRainfallData = listener;
		synchronized( this ) {
			// Bit 0x2 is tested only by the listener mask 0xa, so a new listener does not re-read
			// the base position.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(176);
		requestRebind();
	}
	@Override
	public final void setRainfallInfo (RainfallViewModel viewModel) {
		// The view model is kept in mRainfallInfo.
		this.mRainfallInfo = viewModel;
		synchronized( this ) {
			// A new model sets 0x4, which lies in both 0xc and 0xd, so the view gets the model and
			// its base position.
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(317);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		int viewModelBasePositionGet = 0;
		ObservableInt viewModelBasePosition = null;

		synchronized( this ) {
			// Bits are taken and cleared under the lock so a change during this pass schedules a
			// later pass instead of being dropped.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		RainfallListener listener = this.mRainfallData;
		RainfallViewModel viewModel = this.mRainfallInfo;
		// 0xd is position change, model set or full refresh; re-registering slot 0 here moves the
		// listener to the current model's observable, and with no model the position stays 0.
		if ((dirtyFlags & 0xdL) != 0) {

				if (viewModel != null) {
					// read viewModel.basePosition
					viewModelBasePosition = viewModel.getBasePosition();
				}
				updateRegistration(0, viewModelBasePosition);
				if(viewModelBasePosition != null) {
					// read viewModel.basePosition.get()
					viewModelBasePositionGet = viewModelBasePosition.get();
				}
		}
		// The view receives the model itself only on model set or full refresh, not on a mere
		// position change.
		if ((dirtyFlags & 0xcL) != 0) {
			this.rainfall.setViewModel(viewModel);
		}
		// 0xa is listener set or full refresh.
		if ((dirtyFlags & 0xaL) != 0) {
			this.rainfall.setListener(listener);
		}
		// This runs after setViewModel, so the view already holds the current model when it gets
		// the position.
		if ((dirtyFlags & 0xdL) != 0) {
			this.rainfall.setBasePosition(viewModelBasePositionGet);
		}
	}
}
