/*
 * Action that, when run, calls the static MediaLogUseCase.doNothing and nothing else.
 */
package com.sysazo.local.bike.usecase;

public final class MediaLogRunnable implements io.reactivex.functions.Action {

    @Override
    public final void run() {
        MediaLogUseCase.doNothing();
    }
}
