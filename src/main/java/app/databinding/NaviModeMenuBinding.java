/*
 * Binds a menu of three included icon-text-check layouts, giving each a fixed icon and title and
 * the same enabled value. Bits 1, 2 and 4 mark changes reported by the included bindings, bit 8
 * belongs only to the enabled mask, and bit 16 is a full invalidation. invalidateAll,
 * setLifecycleOwner and hasPendingBindings all fan out to the three children. executeBindings ends
 * by running each child's pending bindings, so their views update in the same pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.bike.R;

import navi.DisplayMode;

@SuppressWarnings("unchecked")
public final class NaviModeMenuBinding extends ThreeStepBindingBase {
    public static final IncludedLayouts includes;

    static {
        // The root at index 0 includes three widget_icon_text_check layouts at binding indexes 1
        // to 3, so IncludedLayouts is sized for four bindings.
        includes = new IncludedLayouts(4);
        String[] layouts = new String[]{"widget_icon_text_check", "widget_icon_text_check", "widget_icon_text_check"};
        int[] indexes = new int[]{1, 2, 3};
        int[] layoutIds = new int[]{R.layout.widget_icon_text_check, R.layout.widget_icon_text_check, R.layout.widget_icon_text_check};
        includes.setIncludes(0, layouts, indexes, layoutIds);
    }

    public long dirtyFlags;

    public NaviModeMenuBinding(DataBindingComponent bindingComponent, @NonNull View root, IconBinding secondStep, IconBinding thirdStep, IconBinding firstStep) {
        super(bindingComponent, root, secondStep, thirdStep, firstStep);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // The menu still reports pending work if any child has work queued, even when its own
        // flags are clear.
        if (step1.hasPendingBindings()) {
            return true;
        } else if (step2.hasPendingBindings()) {
            return true;
        } else if (step3.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is inside both the enabled mask 24 and the resource mask 16, so a full pass
            // sets the enabled state, icons and titles.
            this.dirtyFlags = 16L;
        }
        this.step1.invalidateAll();
        this.step2.invalidateAll();
        this.step3.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local fields 0, 1 and 2 each map to their own dirty bit: 1, 2 and 4.
                return onFieldChange((IconBinding) object, fieldId, 1L);
            case 1:
                return onFieldChange((IconBinding) object, fieldId, 2L);
            case 2:
                return onFieldChange((IconBinding) object, fieldId, 4L);
            default:
                return false;
        }
    }

    // Marks the given dirty bit when the included binding itself has changed
    private boolean onFieldChange(IconBinding step, int fieldId, long flag) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= flag;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.step1.setLifecycleOwner(lifecycleOwner);
        this.step2.setLifecycleOwner(lifecycleOwner);
        this.step3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        // Each step is given Boolean.FALSE as its enabled value.
        Boolean disabled = Boolean.FALSE;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        long enabledDirty = dirty & 24L;
        if (enabledDirty != 0L) {
            DisplayMode displayMode = DisplayMode.TURN;
            if (enabledDirty != 0L) {
                dirty |= 32L;
            }
        }
        if ((dirty & 32L) != 0L) {
            DisplayMode displayMode = DisplayMode.TURN;
        }

        // Mask 24 (bits 8 and 16) is the only condition; a change in a child alone (bits 1 to 4)
        // does not set the enabled state again.
        if ((dirty & 24L) != 0) {
            this.step3.setEnabled(disabled);
            this.step1.setEnabled(disabled);
            this.step2.setEnabled(disabled);
        }

        // Icons and titles come from fixed resources, so they are set only on a full invalidation.
        if ((dirty & 16) != 0L) {
            this.step3.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.map_menu_navimode_compass));
            this.step3.setTitle(this.getRoot().getResources().getString(R.string.map_menu_title_navimode_compass));
            this.step1.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.map_menu_navimode_map));
            this.step1.setTitle(this.getRoot().getResources().getString(R.string.map_menu_title_navimode_map));
            this.step2.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.map_menu_navimode_turn));
            this.step2.setTitle(this.getRoot().getResources().getString(R.string.map_menu_title_navimode_turn));
        }
        // The children are flushed after their setters run, so the new values reach their views in
        // this pass.
        this.step1.executePendingBindings();
        this.step2.executePendingBindings();
        this.step3.executePendingBindings();
    }
}
