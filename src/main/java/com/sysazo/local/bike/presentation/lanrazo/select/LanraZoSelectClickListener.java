/*
 * Forwards a view click, plus the stored target and argument, to one of two static handlers; all
 * fields are final, so an instance always calls the same handler.
 */
package com.sysazo.local.bike.presentation.lanrazo.select;

import android.view.View;

import com.sysazo.local.bike.presentation.userlocaiton.store.UserLocationStoreViewModel;

// Shared click listener; type selects which handler receives target and argument.
public final class LanraZoSelectClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public LanraZoSelectClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0 needs an adapter target and an item argument; mismatched runtime types fail
            // with ClassCastException only when clicked, not at construction.
            case 0:
                LanraZoSelectAdapter.LanraZoSelectItemViewHolder.onClickItem((LanraZoSelectAdapter) this.target, (LanraZoSelectAdapter.LanraZoSelectItem) this.argument, view);
                return;
            // Every other type, such as 1 or -1, lands here and needs a UserLocationStoreViewModel
            // target and a String argument.
            default:
                UserLocationStoreViewModel.onSetUserLocationClick((UserLocationStoreViewModel) this.target, (String) this.argument, view);
                return;
        }
    }
}
