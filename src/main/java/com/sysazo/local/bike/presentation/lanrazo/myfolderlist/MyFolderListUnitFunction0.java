/*
 * Wraps a no-argument callback chosen by kind. Kind 0 shows a snack on its MyFolderListFragment
 * target, and any other kind does nothing. Both paths return Unit.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist;

import com.sysazo.local.bike.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyFolderListUnitFunction0 implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public MyFolderListUnitFunction0(Object target, int kind) {
        this.kind = kind;
        switch(this.kind){
            case 0:
                this.target = target;
                break;
            default:
                this.target = target;
                break;
        }
    }

    @Override
    public final Unit invoke() {
        switch (this.kind){
            case 0:
                // The sync-failed snack of MyFolderListFragment.onClickSync.
                ((MyFolderListFragment) this.target).snack(R.string.sync_failed);
                return Unit.INSTANCE;
            // Non-zero kinds never read the target, so for them it may be any object, including
            // null.
            default:
                return Unit.INSTANCE;
        }
    }
}
