/*
 * An IntentFilter subclass whose constructor adds no actions; start adds ACTION_STATE_CHANGED to
 * it.
 */
package com.sysazo.shoei.domain.service.state;

import android.content.IntentFilter;

class BluetoothAdapterStateReceiver$1 extends IntentFilter {
    public BluetoothAdapterStateReceiver$1() {
    }
}
