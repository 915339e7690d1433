/*
 * One holder class serves as three unrelated callbacks, each casting the stored target to the type
 * that callback needs. An activity result is read as a permission map for
 * HlHudSettingPageFragment, component creation is delegated along with the container, and the
 * te.b_2 method works on the target's shared state under a lock.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.Map;

import te.b_2;
import te.c_2;

public final class SettingPageCallbacks implements ActivityResultCallback, ComponentFactory, b_2 {
    public final Object target;

    public SettingPageCallbacks(Object obj) {
        this.target = obj;
    }

    @Override // te.b_2
    public void a(te.a_2 callback) {
        // All access to owner's c and d happens while synchronized on owner. The callback is added
        // to d only when c is a c_2, but it is always passed to c.a, which is still inside the
        // lock.
        qe.b_2 owner = (qe.b_2) this.target;
        synchronized (owner) {
            if (owner.c instanceof c_2) {
                owner.d.add(callback);
            }
            owner.c.a(callback);
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // The cast assumes the result is a Map, such as the grant map from a multiple-permissions
        // request.
        HlHudSettingPageFragment.onBluetoothPermissionsResult((HlHudSettingPageFragment) this.target, (Map) obj);
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer container) {
        return FirebaseMessagingRegistrar.a((Qualified) this.target, container);
    }
}
