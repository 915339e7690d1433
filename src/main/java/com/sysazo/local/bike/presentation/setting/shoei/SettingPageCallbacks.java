package com.sysazo.local.bike.presentation.setting.shoei;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.Map;

import oe.e_2;
import oe.u_2;
import oe.v_2;

import te.b_2;
import te.c_2;

/**
 * Implements several callback interfaces. target's required type differs per method, so call only
 * the method matching the object passed in.
 */
public final class SettingPageCallbacks implements f.a_2, e_2, b_2 {
    public final Object target;

    public SettingPageCallbacks(Object obj) {
        this.target = obj;
    }

    @Override // te.b_2
    public void a(te.a_2 callback) {
        qe.b_2 owner = (qe.b_2) this.target;
        // The check and the add run under the owner's lock, so no other thread can interleave
        // between them.
        synchronized (owner) {
            if (owner.c instanceof c_2) {
                owner.d.add(callback);
            }
            owner.c.a(callback);
        }
    }

    @Override // f.a_2
    public void b(Object obj) {
        HlHudSettingPageFragment.onBluetoothPermissionsResult((HlHudSettingPageFragment) this.target, (Map) obj);
    }

    @Override // oe.e_2
    public Object d(v_2 container) {
        return FirebaseMessagingRegistrar.a((u_2) this.target, container);
    }
}
