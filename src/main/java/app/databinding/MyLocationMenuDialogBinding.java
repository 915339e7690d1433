/*
 * Binds the location menu dialog to a MyLocationMenuDialogViewModel: the address text, a my-spot
 * entry whose label and start icon follow the isLanraZo flag, and four tappable views.
 * executeBindings registers the view model's two observables into slots 0 and 1. Their changes
 * arrive through onFieldChange, which sets the matching dirty bit for the next pass. Taps go
 * through four ClickListener objects that each carry an id, and onClick maps that id to a view
 * model call. The listeners are attached only on a full rebind, so they must exist before
 * invalidateAll runs in the constructor.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.mylocationmenu.MyLocationMenuDialogViewModel;

import app.callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Menu dialog for the current location. Dirty bits are 1 isLanraZo observable, 2 addressName
 * observable, 4 viewModel and 8 full rebind.
 */
public final class MyLocationMenuDialogBinding extends BaseMyLocationMenuDialogBinding implements ClickListener.ClickHandler {

    /**
     * Maps the end image id to slot 7 of the eight-slot array that mapBindings fills; that view
     * gets no field here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ClickListener spotDetailClickListener;

    public final ClickListener iconTypeClickListener;

    public final ClickListener lanraZoClickListener;

    public final ClickListener closeClickListener;
    public long dirtyFlags;

    public final TextView addressView;

    public final TextView spotDetailView;

    public final TextView lanraZoView;

    public final TextView iconTypeView;

    static {
        sViewsWithIds.put(R.id.my_location_menu_end_image, 7);
    }

    public MyLocationMenuDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    // Takes the views of the layout, mapped once
    private MyLocationMenuDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[6], null);
        // The -1 is replaced by invalidateAll, so the first pass sees only bit 8.
        this.dirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        TextView textView = (TextView) bindings[2];
        this.addressView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[3];
        this.spotDetailView = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[4];
        this.lanraZoView = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[5];
        this.iconTypeView = textView4;
        textView4.setTag(null);
        TextView textView5 = this.titleView;
        textView5.setTag(null);
        setRootTag(view);
        // Ids 1 to 4 must match the branches of onClick. The listeners are built before
        // P() so the first pass can attach them.
        this.lanraZoClickListener = new ClickListener(this, 2);
        this.spotDetailClickListener = new ClickListener(this, 1);
        this.closeClickListener = new ClickListener(this, 4);
        this.iconTypeClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the isLanraZo observable and sets bit 1. Slot 1 is addressName and sets bit 2. Only
     * field id 0 marks the view dirty; any other id is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableField observableField = (ObservableField) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // A null view model makes every tap a no-op, and ids outside 1 to 4 fall through and do
        // nothing.
        if (sourceId == 1) {
            MyLocationMenuDialogViewModel myLocationMenuDialogViewModel = this.mViewModel;
            if (myLocationMenuDialogViewModel != null) {
                myLocationMenuDialogViewModel.onClickSpotDetail();
                return;
            }
            return;
        } else if (sourceId == 2) {
            MyLocationMenuDialogViewModel myLocationMenuDialogViewModel2 = this.mViewModel;
            if (myLocationMenuDialogViewModel2 != null) {
                myLocationMenuDialogViewModel2.onClickLanraZo();
                return;
            }
            return;
        } else if (sourceId == 3) {
            MyLocationMenuDialogViewModel myLocationMenuDialogViewModel3 = this.mViewModel;
            if (myLocationMenuDialogViewModel3 != null) {
                myLocationMenuDialogViewModel3.onClickMyLocationIconType();
                return;
            }
            return;
        } else if (sourceId != 4) {
            return;
        } else {
            MyLocationMenuDialogViewModel myLocationMenuDialogViewModel4 = this.mViewModel;
            if (myLocationMenuDialogViewModel4 != null) {
                myLocationMenuDialogViewModel4.onClickClose();
                return;
            }
            return;
        }
    }

    @Override
    public void setViewModel(MyLocationMenuDialogViewModel myLocationMenuDialogViewModel) {
        this.mViewModel = myLocationMenuDialogViewModel;
        synchronized (this) {
            // Bit 4 is in masks 13 and 14, so a new view model re-registers both observables and
            // refreshes the address and my-spot views. With null, the address text becomes null
            // and the my-spot entry shows the record label.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        Drawable drawable;
        String addressText = null;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyLocationMenuDialogViewModel myLocationMenuDialogViewModel = this.mViewModel;
        String lanraZoLabel = null;
        // Mask 15 covers every bit, and the inner masks split the work: an address change alone
        // (dirty 2) skips the my-spot lookup.
        if ((15 & dirty) != 0) {
            // Mask 13 is 8|4|1. The my-spot label and icon are recomputed on a full rebind, a new
            // view model or an isLanraZo change.
            if ((dirty & 13) != 0) {
                ObservableBoolean isLanraZo = myLocationMenuDialogViewModel != null ? myLocationMenuDialogViewModel.isLanraZo() : null;
                // Slot 0 must stay the isLanraZo observable to match S.
                updateRegistration(0, isLanraZo);
                // A missing observable counts as false. For example, true picks the edit label and
                // the empty star, while false picks the record label and the add-my-spot icon.
                boolean isLanraZoValue = isLanraZo != null ? isLanraZo.get() : false;
                if ((dirty & 13) != 0) {
                    dirty |= isLanraZoValue ? 160L : 80L;
                }
                lanraZoLabel = this.lanraZoView.getResources().getString(isLanraZoValue ? R.string.my_location_menu_my_spot_edit : R.string.my_location_menu_my_spot_record);
                drawable = AppCompatResources.getDrawable(this.lanraZoView.getContext(), isLanraZoValue ? R.drawable.vector_star_empty : R.drawable.vector_add_my_spot);
            } else {
                drawable = null;
            }
            // Mask 14 is 8|4|2; a null view model or a null observable leaves addressText null.
            if ((dirty & 14) != 0) {
                ObservableField addressName = myLocationMenuDialogViewModel != null ? myLocationMenuDialogViewModel.getAddressName() : null;
                updateRegistration(1, addressName);
                if (addressName != null) {
                    addressText = (String) addressName.get();
                }
            }
        } else {
            drawable = null;
        }
        if ((dirty & 14) != 0) {
            TextViewBindingAdapter.setText(this.addressView, addressText);
        }
        // The listeners never change after construction, so they are attached only on the
        // full-rebind bit.
        if ((dirty & 8) != 0) {
            this.spotDetailView.setOnClickListener(this.spotDetailClickListener);
            this.lanraZoView.setOnClickListener(this.lanraZoClickListener);
            this.iconTypeView.setOnClickListener(this.iconTypeClickListener);
            this.titleView.setOnClickListener(this.closeClickListener);
        }
        // The drawable and label are applied under the same mask they were computed under, so
        // neither is pushed while still holding the null from the skipped branch.
        if ((dirty & 13) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.lanraZoView, drawable);
            TextViewBindingAdapter.setText(this.lanraZoView, lanraZoLabel);
        }
    }
}
