package com.sysazo.local.bike.presentation.map.showmap;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt___SequencesKt$minus$2;

/**
 * Kind 0 configures a MaterialDialog.Builder with the Function0 owner. Other kinds need an Object[]
 * owner, which goes to SequencesKt___SequencesKt$minus$2.a with the argument.
 */
public final class ShowMapDialogHandler implements Function1 {
    public final Object owner;
    public final int kind;

    public ShowMapDialogHandler(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ShowMapFragment.configureEndWalkModeDialog((Function0) owner, (MaterialDialog.Builder) obj);
            default:
                return SequencesKt___SequencesKt$minus$2.a((Object[]) owner, obj);
        }
    }
}
