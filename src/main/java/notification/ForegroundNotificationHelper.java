/*
 * Static helpers for a location foreground service: one removes the NotificationManager's
 * notification delegate by setting it to null, the other posts a notification and promotes the
 * service to the foreground.
 */
package notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.ServiceInfo;

import com.kddi.android.klop2.service.KLoP2ForegroundService;

public final class ForegroundNotificationHelper {

    /**
     * NotificationManager にセットされたデリゲートを解除する
     *
     * @param manager NotificationManager
     */
    public static void clearDelegate(final NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }

    /**
     * 通知を送信しフォアグラウンドで起動する
     *
     * @param service 起動させているサービス
     * @param notification 送信する通知
     */
    public static void startForeground(final KLoP2ForegroundService service, final Notification notification) {
        // The notification id 999 is fixed, so repeated calls reuse one notification; the location
        // type has to be among the service's declared foreground types.
        service.startForeground(999, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
    }
}
