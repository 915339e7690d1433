/*
 * An RxJava Consumer whose type field picks the behaviour, so the target must match the type given
 * at construction. Type 0 forwards each item to ShowMapViewModel.acceptWithComposeCallback with a
 * ComposeCallbackDispatcher target. Any other type treats the target as b_2 and the item as
 * th.e_2, walks every entry of response.k(), gathers the condition names and hands the resulting
 * set to client.c.a.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import android.text.TextUtils;

import com.google.protobuf.a0_2;

import com.sysazo.local.bike.presentation.emergencycall.setting.mail.compose.ComposeCallbackDispatcher;

import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Iterator;

import font.v_2;

import yf.b_2;

public final class HighwayNaviState2 implements Consumer {
    public final int type;
    public final Object target;

    public HighwayNaviState2(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ShowMapViewModel.acceptWithComposeCallback((ComposeCallbackDispatcher) this.target, obj);
                return;
            default:
                b_2 client = (b_2) this.target;
                th.e_2 response = (th.e_2) obj;
                // Collects the non-empty names of the conditions of every fetched message.
                HashSet<String> hashSet = new HashSet<>();
                Iterator iterator = response.k().iterator();
                while (iterator.hasNext()) {
                    for (of.g_2 condition : (a0_2.i_2<of.g_2>) ((sh.b_2) iterator.next()).n()) {
                        if (!TextUtils.isEmpty(condition.h().i())) {
                            hashSet.add(condition.h().i());
                        }
                    }
                }
                // When there are more than 50 distinct names, v_2.c() runs first, but the whole
                // set is still passed on.
                if (hashSet.size() > 50) {
                    v_2.c();
                }
                hashSet.toString();
                v_2.b();
                client.c.a(hashSet);
                return;
        }
    }
}
