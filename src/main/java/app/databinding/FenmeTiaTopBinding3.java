/*
 * Concrete binding for a top list item whose LinearLayout embeds two item_spot_history_sample
 * layouts and whose button reports clicks to a FenmeTiaTopItemClickCallback. Setting the callback
 * or invalidating marks bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock. Only on a full invalidation does it set the click listener and
 * the two sample strings; on every pass it then runs the included samples' pending bindings.
 * Clicks go through mCallback15 to onClick, which reads the callback at click time, so a callback
 * set after binding still takes effect.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.callback.ClickListener;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.fenmetia.top.adapter.FenmeTiaTopAdapter;

public final class FenmeTiaTopBinding3 extends FenmeTiaTopItemBinding2 implements ClickListener.ClickHandler {

    /**
     * Declares that view index 1, the LinearLayout, includes two sample layouts, which mapBindings
     * places at slots 3 and 4 of the five-slot bindings array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it. Bit 0x1 marks a
     * callback change and 0x2 a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final TextItemBindingBase mboundView1;
    public final TextItemBindingBase mboundView2;
    /**
     * Built with this binding as handler and id 1. onClick ignores the id, since only one view
     * uses this listener.
     */
    public final ClickListener mCallback15;

    static {
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1,
                new String[]{"item_spot_history_sample", "item_spot_history_sample"},
                new int[]{3, 4},
                new int[]{R.layout.item_spot_history_sample, R.layout.item_spot_history_sample});
    }

    public FenmeTiaTopBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, null));
    }

    private FenmeTiaTopBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[2]
        );
        // Tags that mapBindings used to locate these views are cleared once the views are held.
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // included samples report their changes to this binding
        this.mboundView1 = (TextItemBindingBase) bindings[3];
        // Registering each sample as a contained binding ties it to this binding's rebind cycle.
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        this.mboundView2 = (TextItemBindingBase) bindings[4];
        if (this.mboundView2 != null) {
            setContainedBinding(this.mboundView2);
        }
        // Associates this binding with the root view, so the binding can be looked up from the
        // view later.
        setRootTag(root);
        mCallback15 = new ClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets the listener and both sample
        // texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: a full invalidation is represented by 0x2 alone, which
            // executeBindings treats as rebinding everything.
            mDirtyFlags = 0x2L;
        }
        // The samples are invalidated too, so their own state is reapplied on the next pass.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding or either sample still holds unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setItemClickCallback(FenmeTiaTopAdapter.FenmeTiaTopItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings, because onClick reads the field directly.
            // Here the bit only schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any reported field change is ignored and schedules no rebind.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to both samples, so anything they observe follows the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock lets a setter that runs during binding mark
            // its change for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation touches the views. For example, after setItemClickCallback
        // alone dirtyFlags is 0x1, 0x1 & 0x2 is 0, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback15);
            this.mboundView1.setText(getRoot().getResources().getString(R.string.free_word_spot_search_spot_history_induction_sample_1));
            this.mboundView2.setText(getRoot().getResources().getString(R.string.free_word_spot_search_spot_history_induction_sample_2));
        }
        // The samples are bound after the texts above are set, so the new texts are applied in
        // this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }

    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // Copying the field to a local means the null check and the call see the same callback,
        // even if the field is replaced in between.
        FenmeTiaTopAdapter.FenmeTiaTopItemClickCallback itemClickCallback = this.itemClickCallback;
        boolean itemClickCallbackJavaLangObjectNull = false;

        itemClickCallbackJavaLangObjectNull = (itemClickCallback) != (null);
        if (itemClickCallbackJavaLangObjectNull) {

            // When no callback has been set, a click does nothing.
            itemClickCallback.onClickSpotHistoryInduction();
        }
    }
}
