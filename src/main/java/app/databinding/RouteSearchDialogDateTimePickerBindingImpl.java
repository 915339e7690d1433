package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.data.route.RouteTimeBasis;
import com.sysazo.local.bike.presentation.routesearch.datepicker.RouteSearchDateTimePickerDialogViewModel;

/**
 * route_search_dialog_date_time_picker: slots 1 to 9 are the views the base holds, in its order. As in
 * DateTimePickerDialogBinding3, the icon sets now, the first label cancels, the second confirms (with the view
 * model's positive text), the arrows step the day, the pager and the time picker follow the view model's day and
 * time and report theirs; the tabs follow the basis and report a tab chosen; a tap outside the content closes.
 * Bits: 0x1 hour, 0x2 minute, 0x4 selectedPosition, 0x8 basis, 0x10 view model, 0x20 full refresh.
 */
public final class RouteSearchDialogDateTimePickerBindingImpl extends RouteSearchDateTimePickerBinding {

    public long mDirtyFlags = -1L;

    private TabLayout.OnTabSelectedListener mBoundTabListener;

    public RouteSearchDialogDateTimePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private RouteSearchDialogDateTimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (ImageView) bindings[2], (ViewPager) bindings[3],
                (TextView) bindings[4], (ImageButton) bindings[5], (TextView) bindings[6], (ImageButton) bindings[7],
                (TabLayout) bindings[8], (TimePicker) bindings[9]);
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouteSearchDateTimePickerDialogViewModel model = viewModel;
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners read the view model when they fire, so a new view model needs no rewiring.
            getRoot().setOnClickListener(v -> { if (viewModel != null) viewModel.onClickDialogOutside(); });
            iconView.setOnClickListener(v -> { if (viewModel != null) viewModel.clearDate(); });
            titleView.setOnClickListener(v -> { if (viewModel != null) viewModel.onClickNegativeButton(); });
            subtitleView.setOnClickListener(v -> { if (viewModel != null) viewModel.onClickPositiveButton(); });
            prevButton.setOnClickListener(v -> { if (viewModel != null) viewModel.previousDay(); });
            nextButton.setOnClickListener(v -> { if (viewModel != null) viewModel.nextDay(); });
            timePicker.setOnTimeChangedListener((picker, h, m) -> {
                if (viewModel != null) viewModel.setTime(h, m);
            });
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (mBoundTabListener != null) {
                tabLayout.removeOnTabSelectedListener(mBoundTabListener);
            }
            mBoundTabListener = model != null ? model.getSelectedListener() : null;
            if (mBoundTabListener != null) {
                tabLayout.addOnTabSelectedListener(mBoundTabListener);
            }
            if (model != null) {
                subtitleView.setText(model.getPositiveText());
            }
        }
        // Both are read before either is written: the picker reports each change with its other field as it stands.
        ObservableInt hour = model != null ? model.getHour() : null;
        ObservableInt minute = model != null ? model.getMinute() : null;
        int hourValue = hour != null ? hour.get() : 0;
        int minuteValue = minute != null ? minute.get() : 0;
        if ((dirtyFlags & 0x31L) != 0) {
            updateRegistration(0, hour);
            if (hour != null && timePicker.getHour() != hourValue) {
                timePicker.setHour(hourValue);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            updateRegistration(1, minute);
            if (minute != null && timePicker.getMinute() != minuteValue) {
                timePicker.setMinute(minuteValue);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableInt position = model != null ? model.getSelectedPosition() : null;
            updateRegistration(2, position);
            if (position != null) {
                pager.setCurrentItem(position.get());
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableField<RouteTimeBasis> basis = model != null ? model.getBasis() : null;
            updateRegistration(3, basis);
            TabLayout.Tab tab = basis != null && basis.get() != null ? tabLayout.getTabAt(basis.get().ordinal()) : null;
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        }
    }

    @Override
    public final void setViewModel(RouteSearchDateTimePickerDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }
}
