/*
 * Binds a screen that shows an address taken from MyAreaViewModel, or a not-registered text when
 * there is none. The screen also has a toolbar titled by the area type, a progress overlay and two
 * icon buttons for registering from the map or from an address. The constructor maps the inflated
 * views by tag and ends with invalidateAll, so the first executeBindings fills every view.
 * executeBindings registers two ObservableFields from the view model, and their changes return
 * through onFieldChange as dirty bits. Clicks reach onClick through three ClickListeners and go to
 * the view model when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.myarea.MyAreaViewModel;
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType;

import app.ui.binding.ViewBindings;
import app.callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import ui.binding.IncludedProgressBinding;

public final class MyAreaBinding2 extends MyAreaBinding implements ClickListener.ClickHandler {
	public static final ViewDataBinding.IncludedLayouts INCLUDES;

	public static final SparseIntArray VIEWS_WITH_IDS;

	public final IncludedProgressBinding progressInclude;

	public final LinearLayout addressLayout;

	public final IconTextBindingBase mapButton;

	public final IconTextBindingBase addressButton;

	public final TextView titleView;

	public final ClickListener registerFromMapListener;

	public final ClickListener registerFromAddressListener;

	public final ClickListener deleteListener;

	/**
	 * Bits: 0x1 toolbar, 0x2 address field, 0x4 search status field, 0x8 view model, 0x10 full
	 * rebind from invalidateAll. It is read and changed only under this object's lock.
	 */
	public long mDirtyFlags = -1;

	static {
		// Eleven slots indexed by tag. The root at 0 includes the toolbar at 6 and the progress
		// overlay at 9, the address layout at 1 includes the two icon buttons at 7 and 8, and
		// slots 5 and 10 are found by id.
		INCLUDES = new ViewDataBinding.IncludedLayouts(11);
		INCLUDES.setIncludes(0, new String[]{"toolbar", "widget_progress_over_view"},
				new int[]{6, 9},
				new int[]{R.layout.toolbar, R.layout.widget_progress_over_view});
		INCLUDES.setIncludes(1, new String[]{"item_simple_one_line_with_icon", "item_simple_one_line_with_icon"},
				new int[]{7, 8},
				new int[]{R.layout.item_simple_one_line_with_icon, R.layout.item_simple_one_line_with_icon});
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.my_area_current_address_divider, 5);
		VIEWS_WITH_IDS.put(R.id.my_area_edit_title, 10);
	}

	public MyAreaBinding2(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the inflated tree once and returns the eleven views and include
		// bindings that the private constructor unpacks.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
	}

	// bindings holds the views and included bindings of the layout, indexed by their tag
	private MyAreaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 2, 5, 4 and 6 go to the superclass fields. The root at slot 0 is then cast and its
		// binding tag cleared.
		super(bindingComponent, root
				, (LinearLayout) bindings[2]
				, (View) bindings[5]
				, (TextView) bindings[4]
				, (ToolbarBinding) bindings[6]);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.progressInclude = (IncludedProgressBinding) bindings[9];
		// Include bindings are checked for null before setContainedBinding, which links each one
		// to this binding as its container.
		if (this.progressInclude != null) {
			setContainedBinding(this.progressInclude);
		}
		this.addressLayout = (LinearLayout) bindings[1];
		this.addressLayout.setTag(null);
		this.mapButton = (IconTextBindingBase) bindings[7];
		if (this.mapButton != null) {
			setContainedBinding(this.mapButton);
		}
		this.addressButton = (IconTextBindingBase) bindings[8];
		if (this.addressButton != null) {
			setContainedBinding(this.addressButton);
		}
		this.titleView = (TextView) bindings[3];
		this.titleView.setTag(null);
		rootLayout.setTag(null);
		titleText.setTag(null);
		if (this.toolbarBinding != null) {
			setContainedBinding(this.toolbarBinding);
		}
		setRootTag(root);
		// The ids 2, 3 and 1 are the sourceId values onClick switches on: map registration,
		// address registration and delete.
		this.registerFromMapListener = new ClickListener(this, 2);
		this.registerFromAddressListener = new ClickListener(this, 3);
		this.deleteListener = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) return true;
		}
		if (this.toolbarBinding.hasPendingBindings()) return true;
		if (this.mapButton.hasPendingBindings()) return true;
		if (this.addressButton.hasPendingBindings()) return true;
		if (this.progressInclude.hasPendingBindings()) return true;
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 16;
		}
		this.toolbarBinding.invalidateAll();
		this.mapButton.invalidateAll();
		this.addressButton.invalidateAll();
		this.progressInclude.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Ids 0 to 2 are the toolbar, the address field and the search status field. The two
		// fields get their ids from updateRegistration in executeBindings.
		switch (localFieldId) {
			case 0: {
				return onChangeToolbar((ToolbarBinding) object, fieldId);
			}
			case 1: {
				return onChangeAddress((ObservableField) object, fieldId);
			}
			case 2: {
				return onChangeSearchStatus((ObservableField) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
		// Only field id 0, a change of the whole observable, sets a bit. Other property ids return
		// false and so trigger no rebind.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeAddress(ObservableField observableField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSearchStatus(ObservableField observableField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
		this.mapButton.setLifecycleOwner(lifecycleOwner);
		this.addressButton.setLifecycleOwner(lifecycleOwner);
		this.progressInclude.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final void onClick(View view, int sourceId) {
		boolean hasModel = false;
		switch (sourceId) {
			case 1: {
				// With no view model set, any of the three clicks is dropped without error. An
				// unknown sourceId is ignored too.
				MyAreaViewModel model = this.mViewModel;
				hasModel = false;
				if (model != null) {
					hasModel = true;
				}
				if (hasModel) {
					model.onClickDelete();
				}
				break;
			}
			case 2: {
				MyAreaViewModel model = this.mViewModel;
				hasModel = false;
				if (model != null) {
					hasModel = true;
				}
				if (hasModel) {
					model.onClickFromMap();
				}
				break;
			}
			case 3: {
				MyAreaViewModel model = this.mViewModel;
				boolean hasAddressModel = false;
				if (model != null) {
					hasAddressModel = true;
				}
				if (hasAddressModel) {
					model.onClickFromAddress();
				}
				break;
			}
		}
	}

	@Override
	public final void setViewModel(MyAreaViewModel mViewModel) {
		this.mViewModel = mViewModel;
		synchronized (this) {
			// Bit 0x8 is inside every mask of executeBindings except the 0x10 icon setup, so a new
			// view model refreshes the address, search status, title and toolbar.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(317);
		requestRebind();
	}

	/**
	 * Executes pending databinding updates. This method must be called on the UI thread. Bindings must be updated before
	 * screen draw takes place.
	 */
	@Override
	public final void executeBindings() {
		ObservableField observableField;
		MyAreaType type;
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			// Flags are read and reset under the lock, so changes arriving during the pass wait
			// for the next one.
			this.mDirtyFlags = 0;
		}
		MyAreaViewModel mViewModel = this.mViewModel;
		boolean addressMissing = false;
		boolean hasAddress = false;
		boolean loading = false;
		boolean searchNotFailed = false;
		String displayText = null;
		String address = null;
		String title = null;
		SearchStatus searchStatus = null;
		// 0x1e is any of the address, search status, view model or full bits. The masks 0x1a, 0x1c
		// and 0x18 below narrow it to what each value depends on.
		if ((dirtyFlags & 0x1eL) != 0) {
			long addressDirty = dirtyFlags & 0x1aL;
			if (addressDirty != 0) {
				if (mViewModel != null) {
					observableField = mViewModel.getAddress();
				} else {
					observableField = null;
				}
				// Registers the field under local id 1, replacing any earlier one, so its later
				// changes reach onChangeAddress. A null field removes the registration.
				updateRegistration(1, observableField);
				address = observableField != null ? (String) observableField.get() : null;
				hasAddress = address != null;
				addressMissing = address == null;
				if (addressDirty != 0) {
					dirtyFlags |= addressMissing ? 64L : 32L;
				}
			}
			if ((dirtyFlags & 0x1cL) != 0) {
				if (mViewModel != null) {
					observableField = mViewModel.getSearchStatus();
				} else {
					observableField = null;
				}
				updateRegistration(2, observableField);
				if (observableField != null) {
					searchStatus = (SearchStatus) observableField.get();
				}
				// Example: status Loading gives searchNotFailed true and loading true, Failed
				// gives false and false, and null gives true and false.
				searchNotFailed = searchStatus != SearchStatus.Failed;
				loading = searchStatus == SearchStatus.Loading;
			}
			if ((dirtyFlags & 0x18L) != 0) {
				if (mViewModel != null) {
					type = mViewModel.getType();
				} else {
					type = null;
				}
				int nameResId = type != null ? type.getNameResId() : 0;
				title = getRoot().getContext().getString(nameResId);
			}
		}
		long addressFlags = dirtyFlags & 0x1aL;
		if (addressFlags != 0) {
			// Example: a null address gives the not-registered string, hasAddress false and a
			// disabled titleView. A non-null address is shown as it is and enables the view.
			displayText = addressMissing ? this.titleView.getResources().getString(R.string.my_area_not_registered) : address;
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			this.progressInclude.setLoading(loading);
			ViewBindings.setVisibleIfNotNull(this.addressLayout, searchNotFailed);
		}
		// Icons, labels and click listeners never change, so they are set only on the full rebind
		// from invalidateAll.
		if ((dirtyFlags & 0x10L) != 0) {
			this.mapButton.setClickListener(this.registerFromMapListener);
			this.mapButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.vector_map_green));
			this.mapButton.setLabel(this.getRoot().getResources().getString(R.string.my_area_register_from_map));
			this.addressButton.setClickListener(this.registerFromAddressListener);
			this.addressButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.vector_address_green));
			this.addressButton.setLabel(this.getRoot().getResources().getString(R.string.my_area_register_from_address));
			this.titleText.setOnClickListener(this.deleteListener);
		}
		if (addressFlags != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, displayText);
			this.titleView.setEnabled(hasAddress);
			ViewBindings.setVisibleIfNotNull(this.rootLayout, hasAddress);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			this.toolbarBinding.setTitle(title);
			this.toolbarBinding.setViewModel(mViewModel);
		}
		// Each include runs its own pending bindings, including values just set on it, before this
		// pass returns.
		executeBindingsOn(this.toolbarBinding);
		executeBindingsOn(this.mapButton);
		executeBindingsOn(this.addressButton);
		executeBindingsOn(this.progressInclude);
	}
}
