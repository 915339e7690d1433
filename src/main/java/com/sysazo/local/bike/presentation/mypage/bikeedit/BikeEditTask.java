/*
 * Uses the same two-way dispatch as BikeEditLoader, except that kind 0 returns getEditGarage$bike
 * from the fragment. Other kinds call onPageShown on the root view model and return Unit.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit;

import com.sysazo.local.bike.activity.root.RootViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BikeEditTask implements Function0 {

    public final int kind;
    public final Object owner;

    public BikeEditTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Whoever constructs this must pair the kind with the owner's type, since the cast fails
        // otherwise.
        switch (this.kind) {
            case 0:
                return ((BikeEditFragment) this.owner).getEditGarage$bike();
            default:
                ((RootViewModel) this.owner).onPageShown();
                return Unit.INSTANCE;
        }
    }
}
