/*
 * Data binding for a turn-by-turn guidance card: it maps a container, turn icon, guidance text,
 * alternate icon, distance text, an image and an included lane info layout, and fills them from a
 * lane view model. Changes in the model's eight observables, in the model itself or in the visible
 * value set bits in dirtyFlags; executeBindings takes and clears them, re-reads only the affected
 * observables through state.guidance or the state, re-registers listeners, updates views, and
 * finally runs the included lane binding. Clicks on the two icons come back through onItemClick
 * and change the model's count. Invalidation, pending checks and lifecycle owner are passed on to
 * the included binding so both stay in step.
 */
package app.navi.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import app.navi.guidance.LaneInfoViewModel2;
import com.sysazo.local.bike.R;
import app.resource2.ViewIds;
import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

import guide.via.LaneViewModel;

import ui.listener.IndexedClickListener;

public final class TurnByTurnBinding
extends FrameImageBinding
implements IndexedClickListener.ClickHandler
{

	/**
	 * Sized for the ten mapped bindings of this layout.
	 */
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
			new androidx.databinding.ViewDataBinding.IncludedLayouts( 10 );
	
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		// The view at index 3 includes the lane info layout, whose binding is placed at index 7
		// and becomes content.
		INCLUDES.setIncludes( 3, 
				new String[] {"widget_turn_lane_info"}, 
				new int[] {7},
				new int[] {R.layout.widget_turn_lane_info});
				// Views found by id rather than by tag: the header at index 8 and the footer at
				// index 9.
				VIEW_IDS.put(ViewIds.turn_by_turn_header, 8);
				VIEW_IDS.put(ViewIds.turn_by_turn_footer, 9);
	}

	/**
	 * Background colour and visibility of the whole card are applied to this view.
	 */
	public final ConstraintLayout container;
	
	public final ImageView iconView;
	
	public final TextView textView;
	
	public final ImageView altIconView;
	
	public final TextView subTextView;
	
	/**
	 * Bits: 0x1 lane visibility, 0x2 alt enabled, 0x4 distance, 0x8 text, 0x10 included binding,
	 * 0x20 colour, 0x40 alt icon, 0x80 enabled, 0x100 visible set, 0x200 state set, 0x400 full
	 * refresh.
	 */
	public long dirtyFlags = -1;
	
	public TurnByTurnBinding (androidx.databinding.DataBindingComponent bindingComponent, View root ) {
		// Mapped indices: 0 container, 1 icon, 2 text, 3 include frame, 4 image, 5 alt icon, 6
		// distance text, 7 included binding, 8 header, 9 footer.
		this( bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings( bindingComponent, root, 10, INCLUDES, VIEW_IDS ) );
	}

	private TurnByTurnBinding (androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// The image, included binding, footer frame and include frame are handed to the base
		// binding, which holds them as fields.
		super (bindingComponent, root,
			(ImageView) bindings[4],
			(SingleItemBinding) bindings[7],
			(FrameLayout) bindings[9],
			(FrameLayout) bindings[3]
		);
		LinearLayout frame1 = (LinearLayout) bindings[8];
		this.image.setTag( null );
		this.container = (ConstraintLayout) bindings[0];
		this.container.setTag( null );
		this.iconView = (ImageView) bindings[1];
		this.iconView.setTag( null );
		this.textView = (TextView) bindings[2];
		this.textView.setTag( null );
		this.altIconView = (ImageView) bindings[5];
		this.altIconView.setTag( null );
		this.subTextView = (TextView) bindings[6];
		this.subTextView.setTag( null );
		// Makes the included binding a child of this one, so its rebind requests are handled
		// through this binding.
		if ( this.content != null ) {
			setContainedBinding(this.content);
		}
		this.frame1.setTag( null );
		this.setRootTag( root );
		// listeners
		altIconViewAndroidViewViewOnClickListener = new IndexedClickListener( this, 2 );
		// Click index 1 is the turn icon and 2 the alternate icon; onItemClick tells them apart by
		// this index.
		iconOnClickListener = new IndexedClickListener( this, 1 );
		// Runs after the listener fields are set, so the first full pass, flagged 0x400, attaches
		// non-null listeners.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized( this ) {
			// 0x400 lies in every mask of executeBindings, so every view is refreshed and the
			// click listeners are attached.
			dirtyFlags = 0x400L;
		}
		// The included lane binding is refreshed too, since its views are part of this card.
		content.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized( this ) {
			if ( dirtyFlags != 0 ) {
				return true;
			}
		}
		// A pending change in the included binding counts as pending here, even when this
		// binding's own bits are clear.
		if ( content.hasPendingBindings() ) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
		// Each local field id matches the slot used by updateRegistration in executeBindings and
		// sets the bit of the same order, for example id 5 (colour) sets 0x20.
		switch ( localFieldId ) {
		case 0 :
			return onChangeStateLaneInfoIsLaneInfoVisible( (ObservableBoolean) object, fieldId );
		case 1 :
			return onChangeStateAltEnabled( (ObservableBoolean) object, fieldId );
		case 2 :
			return onChangeStateDistance( (androidx.databinding.ObservableField) object, fieldId );
		case 3 :
			return onChangeStateText( (androidx.databinding.ObservableField) object, fieldId );
		case 4 :
			return onChangeContent( (SingleItemBinding) object, fieldId );
		case 5 :
			return onChangeStateColor( (ObservableInt) object, fieldId );
		case 6 :
			return onChangeStateAltIcon( (androidx.databinding.ObservableField) object, fieldId );
		case 7 :
			return onChangeStateEnabled( (ObservableBoolean) object, fieldId );
		}
		return false;
	}
	private boolean onChangeStateLaneInfoIsLaneInfoVisible(ObservableBoolean StateLaneInfoIsLaneInfoVisible, int fieldId) {
		// Only field id 0, the whole-value change, marks the lane visibility dirty; the other
		// handlers follow the same rule.
		if ( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeStateAltEnabled(ObservableBoolean StateAltEnabled, int fieldId) {
		if ( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeStateDistance(androidx.databinding.ObservableField StateDistance, int fieldId) {
		if ( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeStateText(androidx.databinding.ObservableField StateText, int fieldId) {
		if ( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeContent(SingleItemBinding Content, int fieldId) {
		if ( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeStateColor(ObservableInt StateColor, int fieldId) {
		if ( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeStateAltIcon(androidx.databinding.ObservableField StateAltIcon, int fieldId) {
		if ( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeStateEnabled(ObservableBoolean StateEnabled, int fieldId) {
		if ( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		// Passing the owner on keeps the included binding bound to the same lifecycle.
		this.content.setLifecycleOwner(owner);
	}

	@Override
	public final void setVisible (java.lang.Boolean Visible) {
		// The container is always shown; the argument is not used.
		this.visible = Boolean.TRUE;
	synchronized( this ) {
		// Bit 0x100 is tested only by the 0x500 mask, which re-applies the container visibility.
		dirtyFlags |= 0x100L;
	}
		notifyPropertyChanged(164);
		requestRebind();
	}
	@Override
	public final void setState (LaneViewModel state) {
		this.state = state;
		synchronized( this ) {
			// A new state sets 0x200, which lies in every state-reading mask, so every observable
			// is read again from the new model.
			dirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(317);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		java.lang.Integer stateDistanceGet = null;
		boolean stateAltEnabledGet = false;
		java.lang.String stateTextGet = null;
		int stateColorGetForAndroidContext = 0;
		java.lang.Integer stateAltIconGet = null;
		ObservableBoolean stateLaneInfoIsLaneInfoVisible = null;
		androidx.databinding.ObservableField stateDistance = null;
		ObservableBoolean stateEnabled = null;
		androidx.databinding.ObservableField stateText = null;
		ObservableBoolean stateAltEnabled = null;
		boolean StateLaneInfoIsLaneInfoVisible = false;
		LaneInfoViewModel2 stateLaneInfo = null;
		androidx.databinding.ObservableField stateAltIcon = null;
		boolean stateEnabledGet = false;
		ObservableInt stateColor = null;
		LaneViewModel.Guidance stateGuidance = null;
		boolean stateAltIconNotNull = false;

		synchronized( this ) {
			// Bits are taken and cleared under the lock so a change during this pass is kept for
			// the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.Boolean visible = this.visible;
		LaneViewModel state = this.state;
		// 0x6ef is every bit except included binding and visible; only then is anything read from
		// the state.
		if ((dirtyFlags & 0x6efL) != 0) {

				// 0x66d groups the observables reached through state.guidance: lane visibility,
				// distance, text, colour and alt icon, plus state set and full refresh.
				if ((dirtyFlags & 0x66dL) != 0) {
						if (state != null) {
							// read state.guidance
							stateGuidance = state.guidance;
						}

						// Each group mask is that observable's bit plus 0x600; a distance change
						// alone, 0x4, re-reads only the distance.
						if ((dirtyFlags & 0x604L) != 0) {
								if (stateGuidance != null) {
									// read state.guidance.distance
									stateDistance = stateGuidance.distance;
								}
								// Re-registers slot 2 on the current distance observable; with no
								// guidance the slot is registered with null and the distance stays
								// null.
								updateRegistration(2, stateDistance);
								if(stateDistance != null) {
									stateDistanceGet = (java.lang.Integer) stateDistance.get();
								}
						}
						if ((dirtyFlags & 0x608L) != 0) {
								if (stateGuidance != null) {
									// read state.guidance.text
									stateText = stateGuidance.text;
								}
								updateRegistration(3, stateText);
								if(stateText != null) {
									stateTextGet = (java.lang.String) stateText.get();
								}
						}
						if ((dirtyFlags & 0x620L) != 0) {
								if (stateGuidance != null) {
									// read state.guidance.color
									stateColor = stateGuidance.color;
								}
								updateRegistration(5, stateColor);
								// A missing color observable gives 0, which is not converted.
								int stateColorGet = stateColor != null ? stateColor.get() : 0;
								// The observable holds a colour resource id that is resolved with
								// the root view's context; a value of 0 is passed on as is, and a
								// ColorDrawable of 0 is fully transparent.
								stateColorGetForAndroidContext = stateColorGet != 0 ? androidx.core.content.ContextCompat.getColor(this.getRoot().getContext(), stateColorGet) : 0;
						}
						if ((dirtyFlags & 0x640L) != 0) {
								if (stateGuidance != null) {
									// read state.guidance.altIcon
									stateAltIcon = stateGuidance.altIcon;
								}
								updateRegistration(6, stateAltIcon);
								if(stateAltIcon != null) {
									stateAltIconGet = (java.lang.Integer) stateAltIcon.get();
								}


									// The image is shown only when the alt icon observable holds a
									// non-null resource id; a missing guidance or observable gives
									// false.
									stateAltIconNotNull = (stateAltIconGet) != (null);
						}
						// The lane info model read here is also what content receives; every pass
						// that hits the 0x600 mask also passes this mask, so the value is fresh.
						if ((dirtyFlags & 0x601L) != 0) {
								if (stateGuidance != null) {
									// read state.guidance.laneInfo
									stateLaneInfo = stateGuidance.laneInfo;
								}
								if(stateLaneInfo != null) {
									// read state.guidance.laneInfo.isLaneInfoVisible
									stateLaneInfoIsLaneInfoVisible = stateLaneInfo.isLaneInfoVisible();
								}
								updateRegistration(0, stateLaneInfoIsLaneInfoVisible);
								if(stateLaneInfoIsLaneInfoVisible != null) {
									StateLaneInfoIsLaneInfoVisible = stateLaneInfoIsLaneInfoVisible.get();
								}
						}
				}
				// altEnabled and enabled are read straight from the state, not from guidance.
				if ((dirtyFlags & 0x602L) != 0) {
						if (state != null) {
							// read state.altEnabled
							stateAltEnabled = state.altEnabled;
						}
						updateRegistration(1, stateAltEnabled);
						if(stateAltEnabled != null) {
							// read state.altEnabled.get()
							stateAltEnabledGet = stateAltEnabled.get();
						}
				}
				// 0x680 is enabled change, state set or full refresh.
				if ((dirtyFlags & 0x680L) != 0) {
						if (state != null) {
							// read state.enabled
							stateEnabled = state.enabled;
						}
						updateRegistration(7, stateEnabled);
						if(stateEnabled != null) {
							// read state.enabled.get()
							stateEnabledGet = stateEnabled.get();
						}
				}
		}
		// The image's resource and its visibility are set together, so a null icon also hides the
		// image.
		if ((dirtyFlags & 0x640L) != 0) {
			ImageViewBindings.setImageResourceOrNull(this.image, stateAltIconGet);
			ViewBindings.setVisibleIfNotNull(this.image, stateAltIconNotNull);
		}
		// View.setBackground exists only from API level 16, hence the version check.
		if ((dirtyFlags & 0x620L) != 0 && androidx.databinding.ViewDataBinding.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			this.container.setBackground(new ColorDrawable(stateColorGetForAndroidContext));
		}
		// 0x500 is visible set or full refresh; the visible value itself comes from setVisible.
		if ((dirtyFlags & 0x500L) != 0) {
				ViewBindings.setVisibleIfNotNull(this.container, visible);
		}
		if ((dirtyFlags & 0x680L) != 0) {
			this.iconView.setEnabled(stateEnabledGet);
		}
		// Listeners are attached only on a full refresh, as the listener objects never change.
		if ((dirtyFlags & 0x400L) != 0) {
			this.iconView.setOnClickListener(iconOnClickListener);
			this.altIconView.setOnClickListener(altIconViewAndroidViewViewOnClickListener);
		}
		if ((dirtyFlags & 0x608L) != 0) {
			// The library adapter skips the update when the text is unchanged.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, stateTextGet);
		}
		if ((dirtyFlags & 0x602L) != 0) {
			this.altIconView.setEnabled(stateAltEnabledGet);
		}
		if ((dirtyFlags & 0x604L) != 0) {
			TextViewBindings.setFormattedDistance(this.subTextView, stateDistanceGet, false, false);
		}
		// The included binding gets the new lane info model on state set or full refresh; it then
		// re-reads its own observables.
		if ((dirtyFlags & 0x600L) != 0) {
			this.content.setInfo(stateLaneInfo);
		}
		if ((dirtyFlags & 0x601L) != 0) {
			ViewBindings.setVisibleIfNotNull(this.frame1, StateLaneInfoIsLaneInfoVisible);
		}
		// Runs the included binding's pending work last, after it has received the lane info
		// model, so the lane panel updates in the same pass.
		executeBindingsOn(this.content);
	}

	@Override
	public final void onItemClick(android.view.View callbackArg_0, int callbackArg_1) {
		// The index comes from the IndexedClickListener that was clicked; any other index does
		// nothing.
		switch(callbackArg_1) {
		case 1: {
			LaneViewModel state = this.state;
			if (state != null) {
				// The turn icon raises the count and asks the model to refresh; a click with no
				// state set is ignored.
				state.count++;
				state.refresh();
			}
			break;
		}
		case 2: {
			LaneViewModel state = this.state;
			if (state != null) {
				// The alternate icon lowers the count; nothing here stops it from going below
				// zero.
				state.count--;
				state.refresh();
			}
			break;
		}
		}
	}
	/**
	 * Created once in the constructor and attached to the views on full refresh.
	 */
	public final IndexedClickListener altIconViewAndroidViewViewOnClickListener;
	public final IndexedClickListener iconOnClickListener;
}
