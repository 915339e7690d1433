/*
 * Holds a replaceable location setting and a final map options setting for each instance.
 */
package app.options;

import settings.LocationStarterSetting;
import settings.MapOptionsSetting;

public final class OptionsHolder {
    public LocationStarterSetting first = new LocationStarterSetting();
    public final MapOptionsSetting second = new MapOptionsSetting();
}
