/*
 * A data binding for the tutorial balloon view. Each typed setter stores its value in the base's
 * field, sets one dirty bit and requests a rebind. executeBindings later applies to the root view
 * only the parts those bits touch: its visibility and its click listener. The setters and the
 * binding pass share the dirty flags, so they read and write them under the object's lock.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sysazo.local.bike.data.tutorial.TutorialBalloonType;

import recyclerview.MapEventListener;

/**
 * Binding of the tutorial balloon (widget_common_balloon): the balloon shows while visible is true (null counts as
 * false), and a tap on it is reported to the model with the balloon's type.
 */
public class CommonBalloonBinding extends EmergencyCallButtonBinding {

    /** Bits: 0x1 balloon type, 0x2 visible, 0x4 model, 0x8 full rebind. */
    private long mDirtyFlags = -1L;

    public CommonBalloonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(null);
        setRootTag(root);
        // Replaces the initial all-bits value with the full-rebind bit 0x8, which both masks in
        // executeBindings include, so the first pass sets visibility and the listener.
        invalidateAll();
    }

    @Override
    public void setBalloonType(TutorialBalloonType balloonType) {
        this.balloonType = balloonType;
        markDirty(0x1L);
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        markDirty(0x2L);
    }

    @Override
    public void setModel(MapEventListener model) {
        this.model = model;
        markDirty(0x4L);
    }

    private void markDirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the balloon's variables can be set only through the typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View root = getRoot();
        // 0xA is visible or full rebind. For example, setVisible(true) alone leaves 0x2, which
        // matches here but not 0xD, so the listener stays as it was.
        if ((dirtyFlags & 0xAL) != 0) {
            root.setVisibility(safeUnbox(visible) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xDL) != 0) {
            final MapEventListener listener = model;
            final TutorialBalloonType type = balloonType;
            // The lambda captures the values read now, so a later model or type takes effect only
            // through its setter's rebind. With either value null, taps are not reported.
            root.setOnClickListener(listener == null || type == null ? null : v -> listener.onTapBalloon(type));
        }
    }
}
