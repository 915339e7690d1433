package com.sysazo.local.bike.presentation.address.lower;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

import io.reactivex.functions.Function;

/**
 * Adapter used both as an Rx mapping function and as a success listener, depending on the target it wraps.
 */
public final class AddressLowerResultAdapter implements Function, OnSuccessListener {
    public final Object target;

    public AddressLowerResultAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        // Valid only when the target is an AddressLowerContentsFunction; any other target makes
        // this cast throw.
        return AddressLowerViewModel.applyContentsMapping((AddressLowerContentsFunction) this.target, obj);
    }

    @Override
    public void onSuccess(Object obj) {
        // Valid only when the target is a RemoteConfigManager and the value is a Boolean.
        RemoteConfigManager.b((RemoteConfigManager) this.target, (Boolean) obj);
    }
}
