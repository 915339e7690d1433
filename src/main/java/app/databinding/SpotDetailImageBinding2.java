/*
 * Binds an image pager dialog: it sets the pager's adapter and shows a page counter built from the
 * adapter's current position and item count. setAdapter and changes to the observed position set
 * dirty bits and request a rebind. executeBindings then formats the counter text and, when the
 * adapter itself changed, hands the adapter to the pager. The position observable is registered
 * again on each pass, so the counter follows later page changes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.spotdetail.image.SpotDetailImageDialogAdapter;

public final class SpotDetailImageBinding2 extends SpotDetailImageBinding {
    /**
     * Bits: 0x1 means the position changed, 0x2 a new adapter, 0x4 a full refresh. The field
     * starts at 0.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpotDetailImageDialogAdapter mAdapter = this.mAdapter;
        ObservableInt currentPosition = null;
        String pageCount = null;
        String pageCountViewAndroidStringSpotDetailImageCount = null;
        int viewAdapterItemCount = 0;
        int CurrentPositionInt = 0;
        Object[] CurrentPositionInt2 = null;

        // 0x7 means any of the three bits recomputes the counter.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null adapter the position and count stay 0, so the format receives 1 and
                // 0.
                if (mAdapter != null) {
                    // read mAdapter.currentPosition
                    currentPosition = mAdapter.getCurrentPosition();
                    // read mAdapter.getItemCount()
                    viewAdapterItemCount = mAdapter.getItemCount();
                }
            // Registers the adapter's position as local field 0 in place of an earlier one; with
            // null it stops watching.
            updateRegistration(0, currentPosition);

                if (currentPosition != null) {
                    // read mAdapter.currentPosition.get()
                    CurrentPositionInt = currentPosition.get();
                }

                // The format string is read from the text view's resources on each pass.
                pageCountViewAndroidStringSpotDetailImageCount = this.pageCount.getResources().getString(R.string.spot_detail_image_count);

            // shown as a one-based page number
            CurrentPositionInt2 = new Object[]{CurrentPositionInt + 1, viewAdapterItemCount};

            // Example: position 2 with 5 items passes 3 and 5 to the resource's format.
            pageCount = String.format(pageCountViewAndroidStringSpotDetailImageCount, CurrentPositionInt2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.pageCount, pageCount);
        }
        // 0x6 means only a new adapter or a full refresh resets the pager's adapter. A position
        // change alone (0x1) updates just the text, so paging does not reset the pager.
        if ((dirtyFlags & 0x6L) != 0) {
            this.pager.setAdapter(mAdapter);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdapterCurrentPosition((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAdapterCurrentPosition(ObservableInt currentPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: paging sets bit 0x1. 0x1 & 0x7 is non-zero, so the counter updates,
                    // while 0x1 & 0x6 is zero.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 1 routes to setAdapter; any other id returns false.
            if (1 == variableId) {
                setAdapter((SpotDetailImageDialogAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setAdapter(@Nullable SpotDetailImageDialogAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    public SpotDetailImageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, TextView pageCountView, ViewPager2 pager) {
        super(bindingComponent, root, pageCountView, pager);
    }
}
