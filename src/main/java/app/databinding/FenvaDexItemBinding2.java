/*
 * Binds three strings to three labels in a row, and shows or hides a container when the root
 * layout's focus changes. Each text setter sets its own bit (third text 1, first 2, second 4) and
 * requests a rebind, while bit 8 is a full refresh. executeBindings sets each label only when that
 * label's bit or the refresh bit is present, and it attaches the focus listener only on a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;

import app.databinding.listeners.FocusChangeHandler;

public final class FenvaDexItemBinding2 extends TrafficSummaryBinding implements FocusChangeHandler.FocusChangeCallback {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // This view has no binding expression, so it is found by id and mapBindings puts it in
        // slot 4 of the five-slot array.
        viewIds.put(R.id.fenvadex_item_focus, 4);
    }

    public final ConstraintLayout rootLayout;
    public final FocusChangeHandler focusHandler;
    public long dirtyFlags = -1;

    public FenvaDexItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private FenvaDexItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the view found by id above, and slots 3 to 1 are the text views whose tags are
        // cleared below; slot 0 is the root layout.
        super(bindingComponent, root, (LinearLayout) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        // listeners
        focusHandler = new FocusChangeHandler(this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public void setFirstText(String firstText) {
        this.firstText = firstText;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setSecondText(String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    public void setThirdText(String thirdText) {
        this.thirdText = thirdText;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void onFocusChanged(boolean visible) {
        android.view.View vc = this.container;
        // If the container is null, focus changes have no effect. True shows the container, and
        // false removes it from the layout with GONE.
        if (vc != null) {
            vc.setVisibility((visible) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String thirdText = this.thirdText;
        String firstText = this.firstText;
        String secondText = this.secondText;
        // Bit 8 alone gates this step, so the listener is attached once per full refresh and not
        // on every text change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnFocusChangeListener(focusHandler);
        }
        // Mask 0xa is the first-text bit (2) or the refresh bit (8). For example, setFirstText
        // alone leaves flags at 2: 2 & 0xa is nonzero while 2 & 0xc and 2 & 0x9 are zero, so only
        // the first label is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, firstText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, secondText);
        }
        // Mask 0x9 pairs the third-text bit (1) with the refresh bit.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLabel, thirdText);
        }
    }
}
