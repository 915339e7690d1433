/*
 * Pairs the name given at construction with a header setting and an entry setting, both created
 * fresh for each instance.
 */
package app.options;

import settings.DefaultStarterSetting;
import settings.PollingSetting;

public final class ConfigBundle {
    public final String name;
    public final DefaultStarterSetting headers = new DefaultStarterSetting();
    public final PollingSetting entries = new PollingSetting();

    public ConfigBundle(String name) {
        super();
        this.name = name;
    }
}
