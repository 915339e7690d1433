/*
 * Holds the last update time, with -1 meaning none yet, and a queue of recent update gaps guarded
 * by locking the list itself.
 */
package com.sysazo.components.positioning2.location;

import java.util.LinkedList;

/**
 * コールの時間を保持
 */
public final class IntervalTracker {

    /** 最後のコール時刻 **/
    public long lastTimeMs = -1;

    /** コール間隔を保持するキュー **/
    public final LinkedList<Long> intervals = new LinkedList<>();

    public IntervalTracker() {
        synchronized (intervals) {
            intervals.clear();
        }
    }
}
