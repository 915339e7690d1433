/*
 * Handles a back-button press from the service on the client. If an activity is attached, it hides
 * a visible keyboard first, or else dismisses every shown dialog, or else passes the press to the
 * activity. All state is reached through the owner stub's proxy listener, which is cast to
 * FenvaDexConnection, and through its feature holder.
 */
package com.bosch.myspin.serversdk.service.client;

import android.app.Dialog;

import com.bosch.myspin.serversdk.DialogVisibilityListener;
import com.bosch.myspin.serversdk.FenvaDexConnection;
import com.bosch.myspin.serversdk.utils.Logger;
import com.bosch.myspin.serversdk.utils.Logger.LogCategory;

import java.util.ArrayList;

import core.CheckInBindingBase;
import app.pelreza.ConnectionState2;
import core.RoadStructLabelTransform;

/**
 * Handles the back button: hides the keyboard, else dismisses shown dialogs, else passes it to the activity.
 */
public final class BackButtonTask implements Runnable {
    /**
     * Owner service client stub.
     */
    public final ServiceClientStub owner;

    /**
     * Constructs new instance of {@link BackButtonTask} type.
     * @param bindingOwner Owner service stub.
     */
    public BackButtonTask(final ServiceClientStub bindingOwner) {
        this.owner = bindingOwner;
    }

    @Override
    public final void run() {
        Logger.logDebug(LogCategory.FenvaDexProxy, "FenvaDexProxy/onBackButtonPressed");
        // The cast throws ClassCastException if the listener is any other type.
        final FenvaDexConnection connection = (FenvaDexConnection) owner.proxy.serviceClientListener;
        final RoadStructLabelTransform womenUsers = connection.features;
        Logger.logDebug(LogCategory.SDKMain, "FenvaDexServiceClient/onBackButtonPressedImpl");
        // With no activity attached, the press is dropped: nothing is hidden or dismissed.
        if (connection.activity != null) {
            final CheckInBindingBase whirling_axes = womenUsers.getKeyboardHandler();
            Logger.logDebug(LogCategory.Keyboard, "KeyboardHandler/isKeyboardVisible");
            // The keyboard counts as visible only when its view exists and the shown flag is set,
            // so a created but hidden keyboard falls through to the dialog check.
            if (whirling_axes.keyboardView != null && whirling_axes.keyboardShown) {
                womenUsers.getKeyboardHandler().hideKeyboard();
            } else {
                if (!womenUsers.getDialogHandler().shownDialogs.isEmpty()) {
                    final DialogVisibilityListener animation_controller = womenUsers.getDialogHandler();
                        final ArrayList<Dialog> mValue = animation_controller.shownDialogs;
                        // Dismissed dialogs are collected here and removed after the loop, because
                        // removing them from shownDialogs during the for-each would throw
                        // ConcurrentModificationException.
                        final ArrayList<Dialog> trendingGroups = new ArrayList<Dialog>();
                        for (final Dialog prayerRequest : mValue) {
                            prayerRequest.dismiss();
                            // The keyboard's dialog reference is cleared and the keyboard hidden
                            // for each dismissed dialog only while the client state is
                            // FENVADEX_CONNECTED.
                            if (animation_controller.connection.client.connectionState.get() == ConnectionState2.FENVADEX_CONNECTED) {
                                final CheckInBindingBase value = animation_controller.connection.client.features.getKeyboardHandler();
                                Logger.logDebug(LogCategory.Keyboard, "KeyboardHandler/onDialogHide()");
                                value.shownDialog = null;
                                value.hideKeyboard();
                            }
                            trendingGroups.add(prayerRequest);
                        }
                        mValue.removeAll(trendingGroups);
                } else {
                    // Reached only when no keyboard is visible and no dialog is shown.
                    connection.activity.onBackPressed();
                }
            }
        }
    }
}
