package crashlytics;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the crash reporter's native component once it is available; empty until then.
 */
public final class ComponentHolder {

    public final AtomicReference<Component> component = new AtomicReference<>();
}
