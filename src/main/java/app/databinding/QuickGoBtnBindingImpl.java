package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;

/**
 * quick_go_btn: the layout is the go button alone, so the button is the root (slot 0). A tap goes to the click
 * listener the including row hands over; the button type the row hands over gives the button its icon. Bits:
 * 0b001 click listener, 0b010 button type, 0b100 full refresh.
 */
public final class QuickGoBtnBindingImpl extends AbstractPeltaRiaButtonBinding {

    public long dirtyFlags = -1L;

    public QuickGoBtnBindingImpl(DataBindingComponent bindingComponent, View root, IconButtonMainHighFilledView buttonView) {
        super(bindingComponent, root, buttonView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0b101L) != 0) {
            buttonView.setOnClickButtonListener(mClickListener);
        }
        if ((flags & 0b110L) != 0 && mButtonType != null) {
            buttonView.setIconResId(mButtonType.getPeltaRiaResId());
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0b001L;
        }
        requestRebind();
    }

    @Override
    public final void setButtonType(PeltaRiaButtonType buttonType) {
        this.mButtonType = buttonType;
        synchronized (this) {
            dirtyFlags |= 0b010L;
        }
    }
}
