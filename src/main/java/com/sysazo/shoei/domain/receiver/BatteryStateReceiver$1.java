/*
 * An IntentFilter subclass whose constructor adds no actions, so callers add their own.
 */
package com.sysazo.shoei.domain.receiver;

import android.content.IntentFilter;

class BatteryStateReceiver$1 extends IntentFilter {
    public BatteryStateReceiver$1() {
    }
}
