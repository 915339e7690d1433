/*
 * Binds a menu of five included circle-icon buttons and fills each with a fixed icon and label
 * string. The parent keeps one set of dirty bits: bits 0 to 4 record a change reported by the
 * matching included binding, and bit 5 is the full rebind set by invalidateAll. Pending checks,
 * invalidation, the lifecycle owner and execution all fan out to the five included bindings, so
 * the menu counts as pending while any one of them is. executeBindings sets the icons and labels
 * only on a full rebind, then runs each included binding's own pass.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.R;

public final class SearchAroundSpotMenuBinding extends app.databinding.FiveActionBinding {

    /**
     * Declares that the root layout at index 0 includes widget_circle_icon_text_button five times,
     * in binding slots 1 to 5.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        String[] includedLayouts = {
                "widget_circle_icon_text_button",
                "widget_circle_icon_text_button",
                "widget_circle_icon_text_button",
                "widget_circle_icon_text_button",
                "widget_circle_icon_text_button"
                  };
        sIncludes.setIncludes(0,
                includedLayouts,
                new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.widget_circle_icon_text_button, R.layout.widget_circle_icon_text_button,
                        R.layout.widget_circle_icon_text_button, R.layout.widget_circle_icon_text_button,
                        R.layout.widget_circle_icon_text_button}
              );
    }

    /**
     * Starts at 0. Bits 0 to 4 follow the button order from first to fifth, and bit 5 (0x20) is a
     * full rebind.
     */
    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the menu's own bits, so any included button with pending work keeps the
        // whole menu pending.
        if (fourthButton.hasPendingBindings()) {
            return true;
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        if (fifthButton.hasPendingBindings()) {
            return true;
        }
        if (thirdButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 5 is set here, because each included binding is invalidated separately just
            // below.
            mDirtyFlags = 1L << 5L;
        }
        fourthButton.invalidateAll();
        secondButton.invalidateAll();
        firstButton.invalidateAll();
        fifthButton.invalidateAll();
        thirdButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which included button reported, in order 0 for the first to 4 for the
        // fifth. The matching handler decides whether the report counts as a change. An unknown id
        // returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeFirstButton((DrawableClickBinding) object, fieldId);
            }
            case 1: {
                return onChangeSecondButton((DrawableClickBinding) object, fieldId);
            }
            case 2: {
                return onChangeThirdButton((DrawableClickBinding) object, fieldId);
            }
            case 3: {
                return onChangeFourthButton((DrawableClickBinding) object, fieldId);
            }
            case 4: {
                return onChangeFifthButton((DrawableClickBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeFirstButton(DrawableClickBinding drawableClickBinding, int fieldId) {
        // Only field id 0 marks the button dirty. Any other field id is ignored and returns false.
        // The four handlers below follow the same rule, each with its own bit.
        if (fieldId != 0)
            return false;
        synchronized (this) {
            mDirtyFlags |= 1L << 0;
        }
        return true;
    }

    private boolean onChangeSecondButton(DrawableClickBinding drawableClickBinding, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            mDirtyFlags |= 1L << 1;
        }
        return true;
    }

    private boolean onChangeThirdButton(DrawableClickBinding drawableClickBinding, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            mDirtyFlags |= 1L << 2;
        }
        return true;
    }

    private boolean onChangeFourthButton(DrawableClickBinding drawableClickBinding, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            mDirtyFlags |= 1L << 3;
        }
        return true;
    }

    private boolean onChangeFifthButton(DrawableClickBinding drawableClickBinding, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            mDirtyFlags |= 1L << 4;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to every included binding lets each one observe on the same lifecycle
        // as the menu.
        super.setLifecycleOwner(lifecycleOwner);
        fourthButton.setLifecycleOwner(lifecycleOwner);
        secondButton.setLifecycleOwner(lifecycleOwner);
        firstButton.setLifecycleOwner(lifecycleOwner);
        fifthButton.setLifecycleOwner(lifecycleOwner);
        thirdButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The fixed icons and labels are bound only after a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            // Drawables and strings are read from the root's context every time a full rebind
            // runs.
            firstButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_category_convenience_store));

            firstButton.setLabel(getRoot().getResources().getString(R.string.map_menu_search_around_spot_convenience_store));

            secondButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_category_gas));

            secondButton.setLabel(getRoot().getResources().getString(R.string.map_menu_search_around_spot_gas));

            thirdButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.vector_more));

            thirdButton.setLabel(getRoot().getResources().getString(R.string.map_menu_search_around_spot_other));

            fourthButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_category_parking));

            fourthButton.setLabel(getRoot().getResources().getString(R.string.map_menu_search_around_spot_parking));

            fifthButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_category_toilet));

            fifthButton.setLabel(getRoot().getResources().getString(R.string.map_menu_search_around_spot_toilet));
        }
        // Runs for every include on each pass, whether or not the menu's own bits were set, so
        // each button's own pending changes are applied here.
        executeBindingsOn(fourthButton);
        executeBindingsOn(secondButton);
        executeBindingsOn(firstButton);
        executeBindingsOn(fifthButton);
        executeBindingsOn(thirdButton);
    }

    public SearchAroundSpotMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, app.databinding.DrawableClickBinding firstButton, app.databinding.DrawableClickBinding secondButton, app.databinding.DrawableClickBinding thirdButton, app.databinding.DrawableClickBinding fourthButton, app.databinding.DrawableClickBinding fifthButton
                                 ) {
        // The five buttons are handed to FiveActionBinding unchanged. This constructor sets no
        // flags and requests no bind.
        super(bindingComponent, root, firstButton, secondButton, thirdButton, fourthButton, fifthButton
                );
    }

}
