package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import emergency.EmergencyHistoryState;

public final class DialogTitleHelper implements Function1 {
    public final int kind;
    public final Object target;
    public final Function1 callback;

    /**
     * Unlike the sibling wrappers, this constructor takes kind first.
     */
    public DialogTitleHelper(int kind, Object target, Function1 callback) { 
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) { 
        // Kind 0 expects a List target and an EmergencyHistoryState value. Other kinds expect a
        // SpotDetailFragment and a MaterialDialog.Builder. Both branches receive the same callback.
        switch(kind) {
        case 0: return MapMenuSpotIconSelectorKt.addLazyRowItems((List)target, callback, (EmergencyHistoryState)value);
        default: return SpotDetailFragment.showSelectRoadCategoryDialog((SpotDetailFragment)target, callback, (MaterialDialog.Builder)value);
        }
    }
}
