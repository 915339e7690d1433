/*
 * Factory that returns the CrashReportingSetup held in its CoreDependencies, read afresh on each
 * get and passed through Preconditions.checkNotNull.
 */
package di.components;

import app.util3.CrashReportingSetup;
import dependency.Factory;
import dependency.Preconditions;

public final class CoreServiceProvider implements Factory {

    public final CoreDependencies factory;

    public CoreServiceProvider(CoreDependencies factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        CrashReportingSetup core = factory.core;
        Preconditions.checkNotNull(core);
        return core;
    }
}
