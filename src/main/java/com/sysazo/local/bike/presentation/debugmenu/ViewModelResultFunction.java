/*
 * Exposes one of two view model calls as a Function1, passing invoke's argument to the call that
 * kind fixed at construction.
 */
package com.sysazo.local.bike.presentation.debugmenu;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.data.groupdrive.GroupInfoResult;
import com.sysazo.local.bike.presentation.groupdrive.top.GroupDriveTopViewModel;

import kotlin.jvm.functions.Function1;

// Shared callback whose target call is chosen by kind.
public final class ViewModelResultFunction implements Function1 {
	public final int kind;
	public final ViewModel viewModel;

	public ViewModelResultFunction(ViewModel viewModel, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object obj) {
		Object obj2;
		// Kind 0 expects a DebugMenuViewModel and an Integer for setDemoOrdinaryUpdateSpeed. Every
		// other kind expects a GroupDriveTopViewModel and a GroupInfoResult for joinGroupSuccess,
		// and mismatched types throw ClassCastException.
		switch (kind) {
			case 0:
				obj2 = DebugMenuViewModel.setDemoOrdinaryUpdateSpeed((DebugMenuViewModel) viewModel, (Integer) obj);
				return obj2;
			default:
				obj2 = GroupDriveTopViewModel.joinGroupSuccess((GroupDriveTopViewModel) viewModel, (GroupInfoResult) obj);
				return obj2;
		}
	}
}
