// Stand-in for the mySPIN server SDK's focus-control event (the SDK is served by no registry).
// Only the members the app calls: the action (c: 0 down, 1 up, or a focus-control code such as
// 1011), the key or focus-control code (i) and the event time (j), under the names the app reads.
package com.bosch.myspin.serversdk.focuscontrol;

public class MySpinFocusControlEvent {

    public int c;
    public int i;
    public long j;

    public MySpinFocusControlEvent(int action, int keyCode, long eventTime) {
        this.c = action;
        this.i = keyCode;
        this.j = eventTime;
    }
}
