/*
 * Shows a row's indicator while its view has focus and the bound item has a viaIndex, and hides it
 * otherwise.
 */
package app.galnolor;

import android.view.View;

public final class FocusVisibilityListener implements View.OnFocusChangeListener {
    public final GuidePointAdapter2.ViewHolder $binding;
    public final FenvaDexTransitPoint $item;

    public FocusVisibilityListener(GuidePointAdapter2.ViewHolder viewHolder, FenvaDexTransitPoint item) {
        this.$binding = viewHolder;
        this.$item = item;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // 0 is VISIBLE and 4 is INVISIBLE, so the hidden indicator keeps its space in the layout.
        this.$binding.viewBinding.indicator.setVisibility((hasFocus && this.$item.viaIndex != null) ? 0 : 4);
    }
}
