/*
 * Binds a map screen's four included widget layouts to their view models. Each setter stores a
 * handler, raises a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under the lock, passes each handler only to the include whose mask matches, and finally
 * runs the pending bindings of all four includes. Changes to the four observables routed through
 * onFieldChange raise bits that no handler mask includes. hasPendingBindings, invalidateAll and
 * setLifecycleOwner each also forward to all four includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import com.sysazo.local.bike.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.listeners.CallbackViewModel;
import app.mapui.DefaultCopyrightViewModel;
import app.mapui.MapCopyrightViewModel;
import app.mapui.MapOrientationViewModel;
import app.mapui.MapZoomViewModel;

/**
 * Binds four map widget includes. Dirty bits: 0x1 to 0x8 are the observables routed by S, 0x10
 * thirdHandler, 0x20 fourthHandler, 0x40 secondHandler, 0x100 firstHandler, and 0x200 is the full
 * rebind set by P().
 */
public final class MapWidgetsBinding extends MapToolbarBinding {
	public static final ViewDataBinding.IncludedLayouts INCLUDES;

	public static final SparseIntArray VIEWS_WITH_IDS;

	/**
	 * Guarded by this object's lock. Setters and the onChange handlers OR bits into it, and
	 * executeBindings reads and clears it in one step.
	 */
	public long mDirtyFlags;

	static {
		// Seven binding slots: the view at slot 1 includes four widget layouts at slots 2 to 5,
		// and slot 6 is the menu button found by id.
		INCLUDES = new ViewDataBinding.IncludedLayouts(7);
		INCLUDES.setIncludes(1, new String[]{"widget_map_vics_view", "widget_map_compass_view", "widget_map_zoom_view", "widget_map_copyright_view"},
				new int[]{2, 3, 4, 5},
				new int[]{R.layout.widget_map_vics_view, R.layout.widget_map_compass_view, R.layout.widget_map_zoom_view, R.layout.widget_map_copyright_view});
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.fenvadex_menu_button, 6);
	}

	public MapWidgetsBinding(DataBindingComponent bindingComponent, View root, SapaListItemBinding mapState, ViewModelBinding trafficTerm, ImageButton imageButton, SimpleTextBinding2 transitPointState, MapScaleControlBinding navigationState) {
		super(bindingComponent, root, mapState, trafficTerm, imageButton, transitPointState, navigationState);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// This binding's own flags are checked under the lock and the includes outside it, so
			// a child with work still pending keeps this binding reported as pending.
			if (mDirtyFlags != 0) return true;
		}
		return this.thirdView.hasPendingBindings() || this.firstView.hasPendingBindings() || this.fourthView.hasPendingBindings() || this.secondView.hasPendingBindings();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs. Because 0x200 lies inside every handler mask in
			// executeBindings, one pass then pushes all four handlers.
			mDirtyFlags = 0x200;
		}
		this.thirdView.invalidateAll();
		this.firstView.invalidateAll();
		this.fourthView.invalidateAll();
		this.secondView.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		// Local field ids 0 to 3 each map to one observable. Returning true is what makes the data
		// binding library request a rebind, and any other id returns false.
		switch (localFieldId) {
			case 0: {
				return onChangeTrafficTerm((ViewModelBinding) observable, fieldId);
			}
			case 1: {
				return onChangeMapState((SapaListItemBinding) observable, fieldId);
			}
			case 2: {
				return onChangeNavigationState((MapScaleControlBinding) observable, fieldId);
			}
			case 3: {
				return onChangeTransitPointState((SimpleTextBinding2) observable, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeTrafficTerm(ViewModelBinding trafficTerm, int fieldId) {
		// Only field id 0, a change of the whole observable, marks it dirty. Changes to other
		// property ids are ignored.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeMapState(SapaListItemBinding mapState, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeNavigationState(MapScaleControlBinding navigationState, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeTransitPointState(SimpleTextBinding2 transitPointState, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		// The includes get the same owner, so any LiveData they bind follows this screen's
		// lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		this.thirdView.setLifecycleOwner(lifecycleOwner);
		this.firstView.setLifecycleOwner(lifecycleOwner);
		this.fourthView.setLifecycleOwner(lifecycleOwner);
		this.secondView.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final void setFirstHandler(MapOrientationViewModel mapOrientationViewModel) {
		// p() passes it to firstView under mask 0x300.
		this.mFirstHandler = mapOrientationViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x100;
		}
		notifyPropertyChanged(178);
		requestRebind();
	}

	@Override
	public final void setSecondHandler(MapCopyrightViewModel mapCopyrightViewModel) {
		// It is passed to secondView under mask 0x240.
		this.mSecondHandler = mapCopyrightViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x40;
		}
		notifyPropertyChanged(179);
		requestRebind();
	}

	@Override
	public final void setThirdHandler(DefaultCopyrightViewModel defaultCopyrightViewModel) {
		// It is passed to thirdView under mask 0x210.
		this.mThirdHandler = defaultCopyrightViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x10;
		}
		notifyPropertyChanged(182);
		requestRebind();
	}

	@Override
	public final void setFourthHandler(MapZoomViewModel mapZoomViewModel) {
		// It is passed to fourthView under mask 0x220.
		this.mFourthHandler = mapZoomViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x20;
		}
		notifyPropertyChanged(183);
		requestRebind();
	}

	@Override
	public final void setFifthHandler(CallbackViewModel callbackViewModel) {
		// No dirty bit is set and no rebind is requested, so setting this handler alone never
		// starts a binding pass. executeBindings here does not read it.
		this.mFifthHandler = callbackViewModel;
	}

	/**
	 * Executes pending databinding updates. This method must be called on the UI thread. Bindings must be updated before
	 * screen draw takes place.
	 */
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		long zoomFlags;
		long copyrightFlags;
		DefaultCopyrightViewModel defaultCopyrightViewModel;
		MapZoomViewModel mapZoomViewModel;
		MapCopyrightViewModel mapCopyrightViewModel;
		MapOrientationViewModel mapOrientationViewModel;
		synchronized (this) {
			// The flags are copied and reset inside the lock, so changes made during the pass are
			// kept for the next one rather than lost.
			long pendingFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
			dirtyFlags = pendingFlags;
		}
		DefaultCopyrightViewModel currentDefaultCopyright = this.mThirdHandler;
		MapZoomViewModel currentZoom = this.mFourthHandler;
		MapCopyrightViewModel currentCopyright = this.mSecondHandler;
		MapOrientationViewModel currentOrientation = this.mFirstHandler;
		// Example: after setFourthHandler alone the flags are 0x20, so only the 0x220 mask is
		// non-zero and only fourthView gets a new model. After invalidateAll, all four masks
		// match.
		long defaultCopyrightDirty = dirtyFlags & 0x210;
		long zoomDirty = dirtyFlags & 0x220;
		long copyrightDirty = dirtyFlags & 0x240;
		// Both branches copy the same handlers. The only difference is that firstView gets the
		// orientation model when bit 0x100 or 0x200 is set.
		if ((dirtyFlags & 0x300) != 0) {
			copyrightFlags = copyrightDirty;
			defaultCopyrightViewModel = currentDefaultCopyright;
			this.firstView.setViewModel(currentOrientation);
			mapZoomViewModel = currentZoom;
			mapCopyrightViewModel = currentCopyright;
			mapOrientationViewModel = currentOrientation;
			zoomFlags = zoomDirty;
		} else {
			zoomFlags = zoomDirty;
			copyrightFlags = copyrightDirty;
			defaultCopyrightViewModel = currentDefaultCopyright;
			mapZoomViewModel = currentZoom;
			mapCopyrightViewModel = currentCopyright;
			mapOrientationViewModel = currentOrientation;
		}
		if (copyrightFlags != 0) {
			this.secondView.setViewModel(mapCopyrightViewModel);
		}
		if (defaultCopyrightDirty != 0) {
			this.thirdView.setModel(defaultCopyrightViewModel);
		}
		if (zoomFlags != 0) {
			this.fourthView.setScaleModel(mapZoomViewModel);
		}
		// Each include runs its own pending bindings on every pass, even when no mask matched,
		// such as when only an observable bit 0x1 to 0x8 was set.
		executeBindingsOn(this.thirdView);
		executeBindingsOn(this.firstView);
		executeBindingsOn(this.fourthView);
		executeBindingsOn(this.secondView);
	}
}
