/*
 * Wraps a list as a Kotlin Function1: invoke casts its argument to Integer and returns
 * invokeActionAt's result for that position and the stored list.
 */
package com.sysazo.local.bike.presentation.lanrazo.top;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LanraZoAddMenuInvoker implements Function1 {
    public final List items;

    public LanraZoAddMenuInvoker(List list) {
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MyFolderFragment$showLanraZoAddMenuDialog$1.invokeActionAt((Integer)obj, this.items);
    }
}
