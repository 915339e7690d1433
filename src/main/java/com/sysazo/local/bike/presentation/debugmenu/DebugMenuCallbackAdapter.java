/*
 * Lets one stored object serve as a mapping function, a value consumer or a dialog button
 * callback. Which of the three uses works depends on the object's runtime type.
 */
package com.sysazo.local.bike.presentation.debugmenu;

import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.infra.RouteSpotSwitchFunction;
import com.sysazo.local.bike.presentation.savedroute.SavedRouteFragment;
import com.sysazo.local.bike.usecase.RouteSpotUseCase;

import callbacks.ValueConsumer;
import mappers.Mapper;

// Shared callback; each interface method forwards the target to a different handler.
public final class DebugMenuCallbackAdapter implements ValueConsumer, MaterialDialog.SingleButtonCallback, Mapper {
	/**
	 * Each method casts this field to a different type (RouteSpotSwitchFunction,
	 * DebugMenuFragment, SavedRouteFragment), so calling a method that does not match the stored
	 * object throws ClassCastException.
	 */
	public final Object target;

	public DebugMenuCallbackAdapter(Object obj) {
		this.target = obj;
	}

	@Override
	public Object apply(Object obj) {
		return RouteSpotUseCase.mapRouteSpotList((RouteSpotSwitchFunction) this.target, obj);
	}

	@Override
	public final void accept(Object obj) {
		// The incoming value must be a Uri, and both it and the fragment go to
		// onReplayGpxUriSelected.
		DebugMenuFragment.onReplayGpxUriSelected((DebugMenuFragment) this.target, (Uri) obj);
	}

	@Override
	public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction dialogAction) {
		SavedRouteFragment.openMemberCoursePromotion((SavedRouteFragment) this.target, materialDialog, dialogAction);
	}
}
