/*
 * Binds one title TextView to a MyDataType value. setDataType stores the value, sets a dirty bit
 * and requests a rebind. executeBindings later picks one of two dialog-title strings and writes it
 * to the view. Dirty bits are read and cleared under the object's lock, so a change that arrives
 * during a rebind is kept for the next pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.my.MyDataType;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MyDataTypeTitleBinding extends MyDataTypeBinding2 {

    /**
     * Bit 1 marks a new data type and bit 2 a full invalidation. The constructor's invalidateAll
     * replaces the initial all-ones value with 2.
     */
    public long mDirtyFlags = -1L;

    public final TextView titleView;

    public MyDataTypeTitleBinding(DataBindingComponent component, View view) {
        // Two views are mapped: index 0 is the root LinearLayout and index 1 is the title.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private MyDataTypeTitleBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(view, 0, component);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = ((TextView) bindings[1]);
        this.titleView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override  // ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override  // ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override  // MyDataTypeBinding2
    public final void setDataType(MyDataType dataType) {
        this.mDataType = dataType;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(0xC2);
        this.requestRebind();
    }

    @Override  // ViewDataBinding
    public final void executeBindings() {
        boolean isSpot = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MyDataType dataType = this.mDataType;
        String title;
        // Mask 3 covers both a data-type change and a full rebind. Only SPOT yields the spot
        // title; any other value, null included, yields the folder title. For example,
        // setDataType(SPOT) sets bit 1, so 1 & 3 is nonzero and the spot string is set.
        if ((dirtyFlags & 3L) != 0L) {
            if (dataType == MyDataType.SPOT) {
                isSpot = true;
            }

            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= (isSpot ? 8L : 4L);
            }

            if (isSpot) {
                title = this.titleView.getResources().getString(R.string.ex_my_spot_start_dialog_title);
            }
            else {
                title = this.titleView.getResources().getString(R.string.ex_my_folder_start_dialog_title);
            }
        }
        else {
            title = null;
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
