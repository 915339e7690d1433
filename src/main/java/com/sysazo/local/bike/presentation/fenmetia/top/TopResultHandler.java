/*
 * Kotlin function that casts its argument to MapResult and passes it, with the held
 * FenmeTiaTopViewModel, to the static onSyncResult, returning that result. TopDispatchConsumer
 * expects an instance of it as its kind 0 handler.
 */
package com.sysazo.local.bike.presentation.fenmetia.top;

import app.map.control.MapResult;

import kotlin.jvm.functions.Function1;

/**
 * トップの結果ハンドラー
 */
public final class TopResultHandler implements Function1 {
    public final FenmeTiaTopViewModel viewModel;

    public TopResultHandler(FenmeTiaTopViewModel fenmeTiaTopViewModel) {
        this.viewModel = fenmeTiaTopViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FenmeTiaTopViewModel.onSyncResult(
                this.viewModel, (MapResult) obj);
    }
}
