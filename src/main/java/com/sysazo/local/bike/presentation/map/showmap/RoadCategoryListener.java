/*
 * Works either as a MaterialDialog list-selection callback or as a Task continuation, depending on
 * the target. With a Function1 target, it forwards the chosen position and text to
 * ShowMapFragment.onDialogListItemSelected. With a CountDownLatch target, it counts the latch
 * down.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function1;

public final class RoadCategoryListener implements MaterialDialog.ListCallback, Continuation {
    public final Object target;

    public RoadCategoryListener(Object target) {
        this.target = target;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.ListCallback
    public final void onSelection(MaterialDialog materialDialog, View view, int position, CharSequence charSequence) {
        ShowMapFragment.onDialogListItemSelected((Function1) this.target, materialDialog, view, position, charSequence);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        // The continuation always yields null, and the latch above is decremented whether the task
        // succeeded or failed.
        return null;
    }
}
