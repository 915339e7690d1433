/*
 * Lets one Function1 back a single-choice dialog list, where onSelection returns whatever
 * onSelectUrlItem returns, or back a mapping step through invokeMaxLimitCheck.
 */
package com.sysazo.local.bike.presentation.debugmenu;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.usecase.RouteSpotUseCase;
import com.sysazo.local.bike.usecase.TrafficMapProviderFunction;

import mappers.Mapper;

import kotlin.jvm.functions.Function1;

// Shared callback; each interface method forwards the wrapped function to a different handler.
public final class DialogItemCallback implements MaterialDialog.ListCallbackSingleChoice, Mapper {
	public final Function1 callback;

	public DialogItemCallback(Function1 function1) {
		this.callback = function1;
	}

	@Override
	public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
		return DebugMenuFragment.onSelectUrlItem(callback, materialDialog, view, i, charSequence);
	}

	@Override
	public Object apply(Object obj) {
		// The cast requires the wrapped function to be a TrafficMapProviderFunction, so any other
		// Function1 throws ClassCastException here.
		return RouteSpotUseCase.invokeMaxLimitCheck((TrafficMapProviderFunction) this.callback, obj);
	}
}
