/*
 * Tracks dialogs as they are shown and dismissed and links them to the keyboard handling of a
 * connected client. onShow first prepares the dialog: it makes it non-cancelable, registers its
 * window under the dialog's hashCode and posts message 1 to the handler. onShow then records the
 * dialog in shownDialogs and, while enabled and connected, attaches it to the keyboard handler and
 * notifies InputFeedback. onDismiss removes the dialog from shownDialogs. While enabled, it also
 * detaches the dialog from the keyboard handler when connected, releases its view from
 * keyboardHelper and drops its registry entry. dialogRegistry, keyboardHelper and connection are
 * used without null checks once enabled is true, so they must be set before that.
 */
package com.bosch.myspin.serversdk;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;

import feedback.InputFeedback;

import com.bosch.myspin.serversdk.utils.Logger;
import com.bosch.myspin.serversdk.utils.Logger.LogCategory;

import java.util.ArrayList;
import java.util.Iterator;

import internal.CheckInBindingBase;
import app.pelreza.ClientHolder;
import app.pelreza.ConnectionState2;
import internal.DialogHandlerCallback;
import internal.DialogListener;
import internal.DialogWindowRegistry;
import internal.PositioningEngine;

/**
 * Listens to dialogs being shown and dismissed and passes them on to the keyboard handling while connected.
 */
public final class DialogVisibilityListener implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener {

    public DialogWindowRegistry dialogRegistry;
    public PositioningEngine keyboardHelper;
    public ClientHolder connection;
    public int dialogCount, dialogLimit;
    public boolean enabled;
    /**
     * Holds the currently shown Dialog objects; onShow keeps it free of duplicates.
     */
    public final ArrayList shownDialogs = new ArrayList<>();
    public final ArrayList listeners = new ArrayList<>();
    /**
     * Handler(Callback) binds to the looper of the thread that constructs this listener, so posted
     * messages are processed there by DialogHandlerCallback.
     */
    public final Handler handler = new Handler(new DialogHandlerCallback(this));


    /**
     * Does nothing for a null dialog or while disabled.
     */
    public void prepareDialog(Dialog dialog) {
        if (null != dialog && enabled) {
            dialog.setCancelable(false);

            // Only on API level 29 and above is the decor view forced visible before registration.
            if (Build.VERSION.SDK_INT > 28) {
                Window window = dialog.getWindow();
                if (window != null)
                    window.getDecorView().setVisibility(View.VISIBLE);
            }

            // The window is keyed by dialog.hashCode(); onDismiss removes the entry with the same
            // key.
            dialogRegistry.register(dialog.getWindow(), dialog.hashCode());

            Handler handler = this.handler;
            // Work for message code 1 is deferred to the handler rather than done inline during
            // the show callback.
            Message msg = handler.obtainMessage(1);
            msg.obj = dialog;
            handler.sendMessage(msg);
        }

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

        if (!(dialogInterface instanceof Dialog)) {
            return;
        }

        Dialog dialog = (Dialog) dialogInterface;
        // The removal matches the dialog by equals and is a no-op if it was never recorded.
        shownDialogs.remove(dialog);
        ArrayList copy = new ArrayList<>();
        Iterator all = listeners.iterator();

        while (all.hasNext()) {
            ((DialogListener) all.next()).getClass();
            throw null;
        }

        all = copy.iterator();

        while (all.hasNext()) {
            ((DialogListener) all.next()).getClass();
            throw null;
        }

        if (enabled) {
            ClientHolder interop = this.connection;
            // The keyboard handler is touched only in the connected state; otherwise execution
            // goes straight to releasing the window.
            if (interop.client.connectionState.get() == ConnectionState2.FENVADEX_CONNECTED) {
                CheckInBindingBase bt = interop.client.services.getKeyboardHandler();
                Logger.d(LogCategory.Keyboard, "KeyboardHandler/onDialogHide()");
                // The dialog reference is cleared before detachDialog runs.
                bt.dialog = null;
                bt.detachDialog();
            }

            Window win = dialog.getWindow();

            // getWindow() can return null, in which case there is nothing to release.
            if (win != null) {
                keyboardHelper.release(win.getDecorView().getRootView());
            }

            DialogWindowRegistry reg = this.dialogRegistry;
            int hash = dialogInterface.hashCode();
            // Drops the window registered under this dialog's hash in prepareDialog.
            reg.windows.remove(hash);
        }
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        if (!(dialogInterface instanceof Dialog)) {
            return;
        }

        Dialog dialog = (Dialog) dialogInterface;
        // Runs on every show, so a dialog that is shown again is registered and posted to the
        // handler again.
        prepareDialog(dialog);
        ArrayList shown = shownDialogs;
        if (!shown.contains(dialog)) {
            shown.add(dialog);
        }

        if (enabled) {
            ClientHolder holder = connection;
            if (holder.client.connectionState.get() == ConnectionState2.FENVADEX_CONNECTED) {
                CheckInBindingBase keyboardHandler = holder.client.services.getKeyboardHandler();
                String message = String.format("KeyboardHandler/onDialogShow(%s)", new Object[]{dialog});
                Logger.LogCategory category = LogCategory.Keyboard;
                Logger.d(category, message);
                // A dialog is attached only when the keyboard handler already has an activity;
                // otherwise it is logged and left unattached.
                if (keyboardHandler.activity != null) {
                    keyboardHandler.dialog = dialog;
                    keyboardHandler.attachDialog();
                } else {
                    Logger.logWarning(category, "onDialogShow/ dialog not added cause activity wasn't resumed");
                }
            }

            // InputFeedback is notified whenever the listener is enabled, whether or not a client
            // is connected.
            InputFeedback.getInstance().onDialogShown();
        }

        ArrayList copy = new ArrayList<>();

        Iterator all = listeners.iterator();
        while (all.hasNext()) {
            ((DialogListener) all.next()).getClass();
            throw null;
        }

        all = copy.iterator();
        while (all.hasNext()) {
            ((DialogListener) all.next()).getClass();
            throw null;
        }
    }
}
