/*
 * Data binding that lays out a lane guidance panel of one lane info view and eight lane arrow
 * images from a lane info view model. Setting the model or a change in one of its four observables
 * (child width, visibility, child height, lane item list) sets a bit in dirtyFlags and schedules a
 * rebind. executeBindings then takes and clears those bits, re-reads only the affected
 * observables, re-registers listeners on them, and pushes the values into the views. The
 * constructor must run invalidateAll after mapping the views, so the first pass applies every
 * value.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.navi.guidance.LaneImageBinding;
import app.navi.guidance.LaneInfoViewModel2;
import app.ui.binding.ViewBindings;

import com.sysazo.naviparts.view.navi.widget.LaneInfoView;

public final class LaneInfoBinding2
extends SingleItemBinding
{

	/**
	 * Shown or hidden as a whole by the model's visibility observable.
	 */
	public final LaneInfoView laneInfo;
	
	/**
	 * laneArrow1 to laneArrow8 show lane items 0 to 7 in order and all share the model's child
	 * width and height.
	 */
	public final ImageView laneArrow1;
	
	public final ImageView laneArrow2;
	
	public final ImageView laneArrow3;
	
	public final ImageView laneArrow4;
	
	public final ImageView laneArrow5;
	
	public final ImageView laneArrow6;
	
	public final ImageView laneArrow7;
	
	public final ImageView laneArrow8;
	
	/**
	 * Bits: 0x1 width changed, 0x2 visibility changed, 0x4 height changed, 0x8 lane list changed,
	 * 0x10 model replaced, 0x20 full refresh; the starting -1 is replaced by 0x20 in the
	 * constructor.
	 */
	public long dirtyFlags = -1;
	
	public LaneInfoBinding2 (androidx.databinding.DataBindingComponent bindingComponent, View root ) {
		// The nine mapped views are the lane info view at index 0 and the eight arrows at indices
		// 1 to 8, in the order the private constructor reads them.
		this( bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings( bindingComponent, root, 9, null, null ) );
	}

	private LaneInfoBinding2 (androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// The four local fields match the localFieldId values 0 to 3 handled in onFieldChange.
		super( root, 4, bindingComponent );
		this.laneInfo = (LaneInfoView) bindings[0];
		// Clearing each tag after mapping removes the binding markers from the views; the same is
		// done for every arrow.
		this.laneInfo.setTag( null );
		this.laneArrow1 = (ImageView) bindings[1];
		this.laneArrow1.setTag( null );
		this.laneArrow2 = (ImageView) bindings[2];
		this.laneArrow2.setTag( null );
		this.laneArrow3 = (ImageView) bindings[3];
		this.laneArrow3.setTag( null );
		this.laneArrow4 = (ImageView) bindings[4];
		this.laneArrow4.setTag( null );
		this.laneArrow5 = (ImageView) bindings[5];
		this.laneArrow5.setTag( null );
		this.laneArrow6 = (ImageView) bindings[6];
		this.laneArrow6.setTag( null );
		this.laneArrow7 = (ImageView) bindings[7];
		this.laneArrow7.setTag( null );
		this.laneArrow8 = (ImageView) bindings[8];
		this.laneArrow8.setTag( null );
		// Tags the root view so the binding can later be found from it.
		this.setRootTag( root );
		// Runs last so every view field is assigned before the first rebind is requested.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized( this ) {
			// Replaces rather than ORs the bits; 0x20 lies in every mask tested in
			// executeBindings, so all values are recomputed.
			dirtyFlags = 0x20L;
		}
		// The rebind is scheduled, not run here, so several changes in a row are applied in one
		// pass.
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized( this ) {
			// Any bit left in dirtyFlags means executeBindings has not yet applied a change.
			if ( dirtyFlags != 0 ) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
		// Each local field id is the slot used by updateRegistration in executeBindings, so 0 is
		// child width, 1 visibility, 2 child height and 3 the lane list; unknown ids report no
		// change.
		switch ( localFieldId ) {
		case 0 :
			return onChangeInfoChildWidth( (ObservableInt) object, fieldId );
		case 1 :
			return onChangeInfoIsLaneInfoVisible( (ObservableBoolean) object, fieldId );
		case 2 :
			return onChangeInfoChildHeight( (ObservableInt) object, fieldId );
		case 3 :
			return onChangeInfoLaneItems( (androidx.databinding.ObservableArrayList) object, fieldId );
		}
		return false;
	}
	private boolean onChangeInfoChildWidth(ObservableInt InfoChildWidth, int fieldId) {
		// Field id 0 is the whole-value change these observables report; other ids are ignored and
		// return false so no rebind is requested.
		if ( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeInfoIsLaneInfoVisible(ObservableBoolean InfoIsLaneInfoVisible, int fieldId) {
		if ( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeInfoChildHeight(ObservableInt InfoChildHeight, int fieldId) {
		if ( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeInfoLaneItems(androidx.databinding.ObservableArrayList InfoLaneItems, int fieldId) {
		if ( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setInfo (LaneInfoViewModel2 info) {
		// Stores the new model; bit 0x10 falls in every group mask, so all four observables are
		// read again from it.
		this.info = info;
		synchronized( this ) {
			dirtyFlags |= 0x10L;
		}
		// Tells listeners of this binding that the model property changed before the rebind is
		// queued.
		notifyPropertyChanged(317);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		int infoChildWidthGet = 0;
		boolean infoIsLaneInfoVisibleGet = false;
		int infoChildHeightGet = 0;
		LaneInfoViewModel2.LaneItem infoLaneItemsGet0 = null;
		ObservableInt infoChildWidth = null;
		androidx.databinding.ObservableArrayList<LaneInfoViewModel2.LaneItem> infoLaneItems = null;
		ObservableBoolean infoIsLaneInfoVisible = null;
		ObservableInt infoChildHeight = null;
		LaneInfoViewModel2.LaneItem infoLaneItemsGet6 = null;
		LaneInfoViewModel2.LaneItem infoLaneItemsGet4 = null;
		LaneInfoViewModel2.LaneItem infoLaneItemsGet2 = null;
		LaneInfoViewModel2.LaneItem infoLaneItemsGet5 = null;
		LaneInfoViewModel2.LaneItem infoLaneItemsGet7 = null;
		LaneInfoViewModel2.LaneItem infoLaneItemsGet3 = null;
		LaneInfoViewModel2.LaneItem infoLaneItemsGet1 = null;
		
		// Takes and clears the bits under the lock, so a change arriving during this pass sets
		// fresh bits for the next pass instead of being lost.
		synchronized( this ) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		LaneInfoViewModel2 info = this.info;
		// 0x3f covers every bit; with no bits set nothing is read and no view is touched.
		if ((dirtyFlags & 0x3fL) != 0) {

				// 0x31 is width change, model replaced or full refresh; for example setInfo alone
				// gives 0x10, and 0x10 & 0x31 is not zero, so the width is re-read.
				if ((dirtyFlags & 0x31L) != 0) {
					if (info != null) {
						// read info.childWidth
						infoChildWidth = info.getChildWidth();
					}
					// Re-registers slot 0 on the current observable, moving the listener off an
					// older model's observable; with a null model the slot is registered with null
					// and the width stays 0.
					updateRegistration(0, infoChildWidth);
					if(infoChildWidth != null) {
						// read info.childWidth.get()
						infoChildWidthGet = infoChildWidth.get();
					}
				}
				if ((dirtyFlags & 0x32L) != 0) {
					if (info != null) {
						// read info.isLaneInfoVisible
						infoIsLaneInfoVisible = info.isLaneInfoVisible();
					}
					updateRegistration(1, infoIsLaneInfoVisible);
					if(infoIsLaneInfoVisible != null) {
						// read info.isLaneInfoVisible.get()
						infoIsLaneInfoVisibleGet = infoIsLaneInfoVisible.get();
					}
				}
				if ((dirtyFlags & 0x34L) != 0) {
					if (info != null) {
						// read info.childHeight
						infoChildHeight = info.getChildHeight();
					}
					updateRegistration(2, infoChildHeight);
					if(infoChildHeight != null) {
						// read info.childHeight.get()
						infoChildHeightGet = infoChildHeight.get();
					}
				}
				// 0x38 is lane list change, model replaced or full refresh; list edits such as
				// adding a lane set 0x8.
				if ((dirtyFlags & 0x38L) != 0) {
						if (info != null) {
							// read info.laneItems
							infoLaneItems = info.getLaneItems();
						}
						updateRegistration(3, infoLaneItems);
						if(infoLaneItems != null) {
							// getFromList returns null for an index past the end, so a list of
							// three lanes leaves items 3 to 7 null for arrows 4 to 8.
							infoLaneItemsGet0 = (LaneInfoViewModel2.LaneItem) androidx.databinding.ViewDataBinding.getFromList(infoLaneItems, 0);
							infoLaneItemsGet6 = (LaneInfoViewModel2.LaneItem) androidx.databinding.ViewDataBinding.getFromList(infoLaneItems, 6);
							infoLaneItemsGet4 = (LaneInfoViewModel2.LaneItem) androidx.databinding.ViewDataBinding.getFromList(infoLaneItems, 4);
							infoLaneItemsGet2 = (LaneInfoViewModel2.LaneItem) androidx.databinding.ViewDataBinding.getFromList(infoLaneItems, 2);
							infoLaneItemsGet5 = (LaneInfoViewModel2.LaneItem) androidx.databinding.ViewDataBinding.getFromList(infoLaneItems, 5);
							infoLaneItemsGet7 = (LaneInfoViewModel2.LaneItem) androidx.databinding.ViewDataBinding.getFromList(infoLaneItems, 7);
							infoLaneItemsGet3 = (LaneInfoViewModel2.LaneItem) androidx.databinding.ViewDataBinding.getFromList(infoLaneItems, 3);
							infoLaneItemsGet1 = (LaneInfoViewModel2.LaneItem) androidx.databinding.ViewDataBinding.getFromList(infoLaneItems, 1);
						}
				}
		}
		// When the model is null the visibility value stays false.
		if ((dirtyFlags & 0x32L) != 0) {
			ViewBindings.setVisibleIfNotNull(this.laneInfo, infoIsLaneInfoVisibleGet);
		}
		// All eight arrows get the same width value; with no model it is 0.
		if ((dirtyFlags & 0x31L) != 0) {
			ViewBindings.setWidthRes(this.laneArrow1, infoChildWidthGet);
			ViewBindings.setWidthRes(this.laneArrow2, infoChildWidthGet);
			ViewBindings.setWidthRes(this.laneArrow3, infoChildWidthGet);
			ViewBindings.setWidthRes(this.laneArrow4, infoChildWidthGet);
			ViewBindings.setWidthRes(this.laneArrow5, infoChildWidthGet);
			ViewBindings.setWidthRes(this.laneArrow6, infoChildWidthGet);
			ViewBindings.setWidthRes(this.laneArrow7, infoChildWidthGet);
			ViewBindings.setWidthRes(this.laneArrow8, infoChildWidthGet);
		}
		if ((dirtyFlags & 0x34L) != 0) {
			ViewBindings.setHeightRes(this.laneArrow1, infoChildHeightGet);
			ViewBindings.setHeightRes(this.laneArrow2, infoChildHeightGet);
			ViewBindings.setHeightRes(this.laneArrow3, infoChildHeightGet);
			ViewBindings.setHeightRes(this.laneArrow4, infoChildHeightGet);
			ViewBindings.setHeightRes(this.laneArrow5, infoChildHeightGet);
			ViewBindings.setHeightRes(this.laneArrow6, infoChildHeightGet);
			ViewBindings.setHeightRes(this.laneArrow7, infoChildHeightGet);
			ViewBindings.setHeightRes(this.laneArrow8, infoChildHeightGet);
		}
		// Arrow n is paired with list item n minus 1, so item order in the list is arrow order on
		// screen.
		if ((dirtyFlags & 0x38L) != 0) {
			LaneImageBinding.setLaneImage(this.laneArrow1, infoLaneItemsGet0);
			LaneImageBinding.setLaneImage(this.laneArrow2, infoLaneItemsGet1);
			LaneImageBinding.setLaneImage(this.laneArrow3, infoLaneItemsGet2);
			LaneImageBinding.setLaneImage(this.laneArrow4, infoLaneItemsGet3);
			LaneImageBinding.setLaneImage(this.laneArrow5, infoLaneItemsGet4);
			LaneImageBinding.setLaneImage(this.laneArrow6, infoLaneItemsGet5);
			LaneImageBinding.setLaneImage(this.laneArrow7, infoLaneItemsGet6);
			LaneImageBinding.setLaneImage(this.laneArrow8, infoLaneItemsGet7);
		}
	}
}
