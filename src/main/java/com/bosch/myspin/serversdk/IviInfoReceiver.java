/*
 * Keeps the latest IVI info Bundle delivered by the ACTION_IVI_VERSIONS_INFO broadcast. onReceive
 * passes the intent extras to onIviInfoReceived2, which replaces the stored bundle only when it
 * differs. Both methods are synchronized, so updates are handled one at a time, and the field is
 * volatile, so readers see the newest reference without taking the lock.
 */
package com.bosch.myspin.serversdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bosch.myspin.serversdk.utils.Logger;
import com.bosch.myspin.serversdk.utils.Logger.LogCategory;

import java.util.Objects;

/**
 * Receiver, which listening the IVI info updates.
 */
public final class IviInfoReceiver extends BroadcastReceiver {


    public volatile Bundle iviInfo;


    /**
     * IVI info update has been received.
     *
     * @param iviInfo - current IVI info versions.
     */
    public synchronized void onIviInfoReceived2(final Bundle iviInfo) {
        Logger.d(LogCategory.FenvaDexProtocol, "IviInfoFeature/onIviInfoReceived()");
        // Values are compared only for keys of the incoming bundle. With equal sizes, a renamed
        // key still counts as a change: for old {a:"1"} and new {b:"1"}, getString("b") on the old
        // bundle is null, which differs from "1". Bundle.getString returns null for non-String
        // values, so such values always compare equal.
        if (this.iviInfo != null && this.iviInfo.size() == iviInfo.size()) {
            boolean changed = false;
            for (final String key : iviInfo.keySet()) {
                if (!Objects.equals(iviInfo.getString(key), this.iviInfo.getString(key))) {
                    changed = true;
                    break;
                }
            }
            if (!changed) {
                return;
            }
        }
        // If IVI version was not set before or versions was updated
        Logger.d(LogCategory.FenvaDexProtocol, "IviInfoFeature/onIviInfoReceived()");
        boolean isNew = false;
        // The first check has already returned for an unchanged bundle, so execution reaching this
        // point always ends with isNew set to true.
        if (this.iviInfo != null && this.iviInfo.size() == iviInfo.size()) {
            for (final String key : iviInfo.keySet()) {
                if (!Objects.equals(iviInfo.getString(key), this.iviInfo.getString(key))) {
                    isNew = true;
                    break;
                }
            }
        } else {
            isNew = true;
        }

        if (!isNew) {
            Logger.d(LogCategory.FenvaDexProtocol, "IviInfoFeature/onIviInfoReceived, isNew = false");
            return;
        }
        Logger.d(LogCategory.FenvaDexProtocol, "IviInfoFeature/onIviInfoReceived, isNew = true , iviInfoListener = " + null);
        // Stores the passed bundle itself rather than a copy.
        this.iviInfo = iviInfo;
    }

    @Override
    public synchronized void onReceive(final Context context, final Intent intent) {
        // Ignores null intents and any action other than the IVI versions broadcast.
        if ((intent != null) && ("com.bosch.myspin.ACTION_IVI_VERSIONS_INFO".equals(intent.getAction()))) {
            Logger.d(LogCategory.FenvaDexProtocol, "IviInfoFeature/onReceive(), iviInfo: " + intent.getExtras());
            onIviInfoReceived2(intent.getExtras());
        }
    }
}
