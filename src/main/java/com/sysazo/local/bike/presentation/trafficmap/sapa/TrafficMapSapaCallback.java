/*
 * Adapts a one-argument callback to one of two view models. Kind 0 passes a Throwable to
 * TrafficMapSapaInfoViewModel.onSapaDetailError and returns that call's result. Every other kind
 * takes a ContentsResponse for a RootViewModel and returns Unit.
 */
package com.sysazo.local.bike.presentation.trafficmap.sapa;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.activity.root.RootView;
import com.sysazo.local.bike.activity.root.RootViewModel;
import com.sysazo.local.bike.data.ContentsResponse;
import com.sysazo.local.bike.data.address.AddressItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Runs one of two callbacks on the owner, chosen by kind.
public final class TrafficMapSapaCallback implements Function1 {
    /**
     * Picks the branch in invoke and must match the owner's type, because invoke casts owner to
     * the class that the branch expects.
     */
    public final int kind;
    public final ViewModel owner;

    public TrafficMapSapaCallback(ViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        ViewModel owner = this.owner;
        switch (kind) {
            case 0:
                return TrafficMapSapaInfoViewModel.onSapaDetailError((TrafficMapSapaInfoViewModel) owner, (Throwable) argument);
            default:
                RootViewModel rootViewModel = (RootViewModel) owner;
                ContentsResponse contentsResponse = (ContentsResponse) argument;
                int initialValue = RootViewModel.INITIAL_VALUE;
                // getOrNull returns null for an empty list, so no items means nothing is shown;
                // only the first item's name is used, and only while rootView is set.
                AddressItem addressItem = (AddressItem) CollectionsKt.getOrNull(contentsResponse.getItems(), 0);
                if (addressItem != null) {
                    RootView rootView = rootViewModel.rootView;
                    if (rootView != null) {
                        rootView.showLink(addressItem.getName());
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
