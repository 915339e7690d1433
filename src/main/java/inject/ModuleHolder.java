/*
 * Wraps one AppModule in a final field for later reading.
 */
package inject;

import modules.AppModule;

public final class ModuleHolder {

    public final AppModule module;

    public ModuleHolder(AppModule module) {
        this.module = module;
    }
}
