package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickListener;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.fenmetia.top.adapter.FenmeTiaTopAdapter;

/**
 * Dirty bits: 0x1 click callback, 0x2 full rebind.
 */
public final class FenmeTiaTopBinding3 extends FenmeTiaTopItemBinding2 implements ClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public long mDirtyFlags = -1L;
    public final ItemSpotHistorySampleBindingBase mboundView1;
    public final ItemSpotHistorySampleBindingBase mboundView2;
    public final ClickListener mCallback15;

    static {
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Two copies of the same sample layout sit inside the view at index 1, in slots 3 and 4.
        // The size 5 matches the count passed to the public constructor.
        includedLayouts.a(1,
                new int[]{3, 4},
                new int[]{R.layout.item_spot_history_sample, R.layout.item_spot_history_sample},
                new String[]{"item_spot_history_sample", "item_spot_history_sample"});
    }

    public FenmeTiaTopBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.R(bindingComponent, root, 5, includedLayouts, null));
    }

    private FenmeTiaTopBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[2]
        );
        this.msearchHitAll.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // included samples report their changes to this binding
        this.mboundView1 = (ItemSpotHistorySampleBindingBase) bindings[3];
        if (this.mboundView1 != null) {
            this.mboundView1.q = this;
        }
        this.mboundView2 = (ItemSpotHistorySampleBindingBase) bindings[4];
        if (this.mboundView2 != null) {
            this.mboundView2.q = this;
        }
        Y(root);
        // A single click listener with source id 1 routes clicks to _internalCallbackOnClick.
        mCallback15 = new ClickListener(this, 1);
        P();
    }

    @Override
    public final void P() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included samples keep their own flags, so they are reset separately.
        mboundView1.P();
        mboundView2.P();
        U();
    }

    @Override
    public final boolean M() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.M()) {
            return true;
        }
        if (mboundView2.M()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setItemClickCallback(FenmeTiaTopAdapter.FenmeTiaTopItemClickCallback itemClickCallback) {
        mItemClickCallback = itemClickCallback;
        synchronized (this) {
            // p() never tests 0x1; the callback is read at click time instead, so a new callback
            // takes effect without a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        U();
    }

    @Override
    public final boolean S(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so no change is ever reported here.
        return false;
    }

    @Override
    public final void X(LifecycleOwner lifecycleOwner) {
        super.X(lifecycleOwner);
        mboundView1.X(lifecycleOwner);
        mboundView2.X(lifecycleOwner);
    }

    @Override
    public final void p() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener and both sample texts are fixed, so they are set only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.msearchHitAll.setOnClickListener(mCallback15);
            this.mboundView1.setText(k.getResources().getString(R.string.free_word_spot_search_spot_history_induction_sample_1));
            this.mboundView2.setText(k.getResources().getString(R.string.free_word_spot_search_spot_history_induction_sample_2));
        }
        mboundView1.s();
        mboundView2.s();
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        FenmeTiaTopAdapter.FenmeTiaTopItemClickCallback itemClickCallback = mItemClickCallback;
        boolean itemClickCallbackJavaLangObjectNull = false;

        // A click with no callback set does nothing.
        itemClickCallbackJavaLangObjectNull = (itemClickCallback) != (null);
        if (itemClickCallbackJavaLangObjectNull) {

            itemClickCallback.onClickSpotHistoryInduction();
        }
    }
}
