package app.carlocation;

import android.content.Context;

/**
 * サーバー構成情報です。
 * <p>
 * What the positioning log link is bound with (LinkBindAction): the context it writes from, the
 * service name the log server files it under (for example "bike") and the device's unique id.
 */
public final class ServerConfigurer {
    public final Context context;

    public final String serviceName;

    public final String uuid;

    public ServerConfigurer(final Context context, final String serviceName, final String uuid) {
        this.context = context;
        this.serviceName = serviceName;
        this.uuid = uuid;
    }
}
