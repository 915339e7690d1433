/*
 * Binds three strings into the three TextViews of a price row. Each setter stores one field, sets
 * its bit and requests a rebind. executeBindings re-sets only the views whose field bit, or the
 * full-invalidation bit 0x8, is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.R;

public final class PriceTextBinding extends ThreeLineBinding {

    /**
     * Maps the grid line and yen text ids to slots 4 and 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_line, 4);
        sViewsWithIds.put(R.id.yen_text, 5);
    }

    public PriceTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        super(bindingComponent, root, firstTextView, secondTextView, thirdTextView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // bit 0x8 marks every variable as changed
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFirstText(String firstText) {
        this.mSecondText = firstText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public void setSecondText(String secondText) {
        this.mThirdText = secondText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public void setThirdText(String thirdText) {
        this.mFirstText = thirdText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field to view: mSecondText (bit 0x1) goes to thirdView, mThirdText (0x4) to secondView,
        // and mFirstText (0x2) to firstView.
        String secondText = this.mSecondText;
        String firstText = this.mFirstText;
        String thirdText = this.mThirdText;
        // Each mask joins one bit with 0x8. After invalidateAll all three views are set, while
        // after setThirdText alone (0x2) only the 0xa test passes.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdView, secondText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondView, thirdText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstView, firstText);
        }
    }

    /**
     * Bits 0x1, 0x2 and 0x4 each track one string; 0x8 is full invalidation.
     */
    public long mDirtyFlags;
}
