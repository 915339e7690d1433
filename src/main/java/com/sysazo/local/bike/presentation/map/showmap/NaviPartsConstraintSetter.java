/*
 * Shared one-argument callback for two view models, selected by type. Type 0 expects a
 * ShowMapViewModel and a Spot argument and routes a chosen MyFolderFolderItem to
 * onFolderItemSelected. Any other type expects a RouteArrangeViewModel and a RouteArrangeSpotData
 * and routes a Boolean to onSpotToggled. If the type does not match the field contents, invoke
 * fails with ClassCastException.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem;
import com.sysazo.local.bike.presentation.routearrange.RouteArrangeSpotData;
import com.sysazo.local.bike.presentation.routearrange.RouteArrangeViewModel;

import kotlin.jvm.functions.Function1;

public final class NaviPartsConstraintSetter implements Function1 {
    public final int type;
    public final androidx.lifecycle.ViewModel viewModel;
    public final Object argument;

    public NaviPartsConstraintSetter(int type, androidx.lifecycle.ViewModel viewModel, Object obj) {
        this.type = type;
        this.viewModel = viewModel;
        this.argument = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return ShowMapViewModel.onFolderItemSelected((ShowMapViewModel) this.viewModel, (Spot) this.argument, (MyFolderFolderItem) obj);
            default:
                return RouteArrangeViewModel.onSpotToggled((RouteArrangeViewModel) this.viewModel, (RouteArrangeSpotData) this.argument, (Boolean) obj);
        }
    }
}
