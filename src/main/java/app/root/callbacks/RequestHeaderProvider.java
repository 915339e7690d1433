/*
 * Function0 that builds a request header on demand: each invocation reads the application from the
 * stored ApplicationViewModel and returns requestHeader.libraRequestHeader for it.
 */
package app.root.callbacks;

import com.sysazo.local.bike.BikeApplication;
import com.sysazo.local.bike.infra.net.RequestHeader;

import kotlin.jvm.functions.Function0;

public final class RequestHeaderProvider implements Function0 {

    public final RequestHeader requestHeader;

    public final ApplicationViewModel applicationHolder;

    public RequestHeaderProvider(RequestHeader requestHeader, ApplicationViewModel applicationHolder) {
        this.requestHeader = requestHeader;
        this.applicationHolder = applicationHolder;
    }

    @Override
    public Object invoke() {
        // The application is read when invoke runs, not in the constructor, so the header uses
        // whatever the field holds at that moment.
        BikeApplication app = applicationHolder.application;
        return requestHeader.libraRequestHeader(app);
    }
}
