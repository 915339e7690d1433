/*
 * RxJava Consumer that casts each received value to StartupInformation and passes it to the stored
 * StartupInfoHandler; values of other types throw ClassCastException.
 */
package app.root.callbacks;

import com.sysazo.local.bike.data.startupinfo.StartupInformation;

public final class StartupInfoConsumer implements io.reactivex.functions.Consumer {

    public final StartupInfoHandler handler;

    public StartupInfoConsumer(StartupInfoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Object data) {
        handler.invoke((StartupInformation) data);
    }
}
