/*
 * Captures a memory snapshot once, at construction. It keeps the runtime and the activity service
 * and fills a MemoryInfo a single time, so the stored values are never refreshed. The context must
 * return an ActivityManager for "activity" or the cast fails.
 */
package perf;

import android.app.ActivityManager;
import android.content.Context;

import logging.Logger;

public final class MemoryStats {

    public final Runtime runtime;
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;

    static {
        Logger.getInstance();
    }

    public MemoryStats(Context context) {
        runtime = Runtime.getRuntime();
        activityManager = (ActivityManager) context.getSystemService("activity");
        memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
    }
}
