/*
 * Promotes the given BackgroundNaviService to the foreground with the given id and notification,
 * using Service's three-argument startForeground, available from API level 29.
 */
package app.service;

import android.app.Notification;

import com.sysazo.navi.service.BackgroundNaviService;

public final class ForegroundNotifier {
    public static void startForeground(BackgroundNaviService service, int id, Notification notification) {
        // 8 is ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
        service.startForeground(id, notification, 8);
    }
}
