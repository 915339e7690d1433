/*
 * Binds a four-button road type filter built from the same icon text widget included four times,
 * for all, express, none and ordinary. Every full rebind gives each button its fixed icon and
 * text. Any pass with bit 0x10 or 0x20 also sets each button's visibility. Dirty bits follow a
 * lock-guarded pattern: onFieldChange and invalidateAll raise them, and executeBindings clears
 * them and then runs each include's own pending bindings.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TrafficRoadTypeFilterBinding extends MultiViewBindingBase {
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	/**
	 * Bits 0x1 to 0x8 mark changes of the four includes and 0x20 the full rebind. It is read and
	 * changed only under this object's lock.
	 */
	public long mDirtyFlags;

	static {
		INCLUDES = new ViewDataBinding.IncludedLayouts(5);
		// The root at slot 0 includes the icon text widget at slots 1 to 4, one per filter choice.
		INCLUDES.setIncludes(0, new String[]{"widget_icon_text_button", "widget_icon_text_button", "widget_icon_text_button", "widget_icon_text_button"},
				new int[]{1, 2, 3, 4},
				new int[]{R.layout.widget_icon_text_button, R.layout.widget_icon_text_button, R.layout.widget_icon_text_button, R.layout.widget_icon_text_button});
	}

	public TrafficRoadTypeFilterBinding(DataBindingComponent dataBindingComponent, View view, ImageLabelBinding allBinding, ImageLabelBinding expressBinding, ImageLabelBinding noneBinding, ImageLabelBinding ordinaryBinding) {
		super(dataBindingComponent, view, allBinding, expressBinding, noneBinding, ordinaryBinding);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) return true;
		}
		return this.firstView.hasPendingBindings() || this.secondView.hasPendingBindings() || this.fourthView.hasPendingBindings() || this.thirdView.hasPendingBindings();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns 0x20 rather than ORing it, which matches both the 0x30 visibility mask and
			// the 0x20 icon and text block.
			mDirtyFlags = 0x20;
		}
		this.firstView.invalidateAll();
		this.secondView.invalidateAll();
		this.fourthView.invalidateAll();
		this.thirdView.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each local field id 0 to 3 is one include binding, raising bit 0x1, 0x2, 0x4 or 0x8.
		// Other ids return false.
		switch (localFieldId) {
			case 0: {
				return onChangeFirstView((ImageLabelBinding) object, fieldId);
			}
			case 1: {
				return onChangeSecondView((ImageLabelBinding) object, fieldId);
			}
			case 2: {
				return onChangeThirdView((ImageLabelBinding) object, fieldId);
			}
			case 3: {
				return onChangeFourthView((ImageLabelBinding) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeFirstView(ImageLabelBinding imageLabel, int fieldId) {
		// Only field id 0, a change of the whole include, raises the bit. Other property ids are
		// ignored.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSecondView(ImageLabelBinding imageLabel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeThirdView(ImageLabelBinding imageLabel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeFourthView(ImageLabelBinding imageLabel, int fieldId) {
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
		super.setLifecycleOwner(lifecycleOwner);
		this.firstView.setLifecycleOwner(lifecycleOwner);
		this.secondView.setLifecycleOwner(lifecycleOwner);
		this.fourthView.setLifecycleOwner(lifecycleOwner);
		this.thirdView.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Executes pending databinding updates. This method must be called on the UI thread. Bindings must be updated before
	 * screen draw takes place.
	 */
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		boolean expressSelected;
		boolean noneSelected;
		boolean ordinarySelected;
		boolean allSelected;
		synchronized (this) {
			// Reading and clearing under the lock keeps changes made during the pass for the next
			// one.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		// Bits 0x1 to 0x8 from the includes are outside both masks below, so they lead only to the
		// executeBindingsOn calls at the end.
		long filterFlags = dirtyFlags & 0x30;
		if (filterFlags != 0) {
			boolean noneMatches = TrafficRoadTypeFilter.NONE == null;
			boolean ordinaryMatches = TrafficRoadTypeFilter.ORDINARY == null;
			boolean expressMatches = TrafficRoadTypeFilter.EXPRESS == null;
			allSelected = TrafficRoadTypeFilter.ALL == null;
			noneSelected = noneMatches;
			ordinarySelected = ordinaryMatches;
			expressSelected = expressMatches;
		} else {
			// Without the 0x30 bits the booleans default to false. They are used only inside the
			// matching if below, so visibility is left as it was.
			expressSelected = false;
			noneSelected = false;
			ordinarySelected = false;
			allSelected = false;
		}
		if (filterFlags != 0) {
			// Visibility follows the order all, express, none and ordinary for firstView through
			// fourthView, the same order as the icons set below.
			this.firstView.setVisible(allSelected);
			this.secondView.setVisible(expressSelected);
			this.thirdView.setVisible(noneSelected);
			this.fourthView.setVisible(ordinarySelected);
		}
		if ((dirtyFlags & 0x20) != 0) {
			// Icons and labels are constants, so they are set once per full rebind rather than on
			// every pass.
			this.firstView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.map_menu_traffic_all_navi));
			this.firstView.setText(this.getRoot().getResources().getString(R.string.setting_map_traffic_line_filter_all));
			this.secondView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.map_menu_traffic_express_navi));
			this.secondView.setText(this.getRoot().getResources().getString(R.string.setting_map_traffic_line_filter_express));
			this.thirdView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.map_menu_traffic_none_navi));
			this.thirdView.setText(this.getRoot().getResources().getString(R.string.setting_map_traffic_line_filter_none));
			this.fourthView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.map_menu_traffic_ordinary_navi));
			this.fourthView.setText(this.getRoot().getResources().getString(R.string.setting_map_traffic_line_filter_ordinary));
		}
		executeBindingsOn(this.firstView);
		executeBindingsOn(this.secondView);
		executeBindingsOn(this.fourthView);
		executeBindingsOn(this.thirdView);
	}
}
