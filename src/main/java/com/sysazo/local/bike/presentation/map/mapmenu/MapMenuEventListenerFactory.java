/*
 * Serves two roles by casting its target. As an OkHttp EventListener.Factory it passes the target
 * listener and the call to Util.a. As a map menu list click listener it calls
 * MapMenuViewModel.onSettingsClicked with the target.
 */
package com.sysazo.local.bike.presentation.map.mapmenu;

import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTextStateItem;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class MapMenuEventListenerFactory implements MapMenuTextStateItem.ListClickLister, EventListener.Factory {
    /**
     * Cast separately in each callback, so only the callback that matches the target's type can
     * run.
     */
    public final Object target;

    public MapMenuEventListenerFactory(Object obj) {
        this.target = obj;
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    @Override // com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTextStateItem.ListClickLister
    public final void onClick() {
        MapMenuViewModel.onSettingsClicked((MapMenuViewModel) this.target);
    }
}
